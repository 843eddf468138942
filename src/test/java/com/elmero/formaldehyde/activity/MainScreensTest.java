/*
 * Covers the main screens: the splash's delayed handoff, MainActivity's tab bar, and the share
 * button's contents and completion toast. The share test reads MainView's private service by
 * reflection. It steers the outcome through UMSocialService's static completion code, which is why
 * every test resets that code afterwards.
 */
package com.elmero.formaldehyde.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.view.MainView;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.ShareContent;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @After
    public void resetShareCode() {
        UMSocialService.setCompletionCode(UMSocialService.NOT_SHARED);
    }

    @Test
    public void splashOpensMainActivityAfterItsDelay() {
        Activity splash = Robolectric.buildActivity(LaunchSplashActivity.class).setup().get();
        // Nothing is started before the delay has run.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Three seconds of looper time passes the 2000 ms delay.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash also finishes itself, so going back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void radioBarSwitchesTabsByTag() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabHost = main.getTabHost();

        // Each bar button selects its tab by tag: history opens second, more opens third, and test
        // goes back to first.
        main.findViewById(R.id.tab_history_button).performClick();
        assertEquals("second", tabHost.getCurrentTabTag());
        main.findViewById(R.id.tab_more_button).performClick();
        assertEquals("third", tabHost.getCurrentTabTag());
        main.findViewById(R.id.tab_test_button).performClick();
        assertEquals("first", tabHost.getCurrentTabTag());
    }

    @Test
    public void shareButtonHandsFourContentsAndToastsOnlyOnSuccess() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainView mainView = (MainView) main.findViewById(android.R.id.tabhost);
        // shareService is private to MainView, so it is read by reflection.
        UMSocialService service = ReflectionHelpers.getField(mainView, "shareService");

        // The scan button both fills the service with content and opens the share panel.
        main.findViewById(R.id.tab_scan_button).performClick();

        // Four contents in a fixed order, one per share target; the last one carries the product
        // image and the link.
        assertEquals(4, service.getMedia().size());
        assertTrue(service.getMedia().get(0) instanceof WeiXinShareContent);
        assertTrue(service.getMedia().get(1) instanceof CircleShareContent);
        assertTrue(service.getMedia().get(2) instanceof QQShareContent);
        assertTrue(service.getMedia().get(3) instanceof QZoneShareContent);
        ShareContent qzone = (ShareContent) service.getMedia().get(3);
        assertEquals(R.drawable.blue_product, qzone.getImage().getResourceId());
        assertEquals("http://www.formaldehyde-meter.example", qzone.getLink());
        // One click opens the panel exactly once.
        assertEquals(1, service.getOpenCount());
        // With the default completion code, no toast appears.
        assertNull(ShadowToast.getLatestToast());

        // Code 200 makes the next share report success, and only then does the success toast show.
        UMSocialService.setCompletionCode(200);
        main.findViewById(R.id.tab_scan_button).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
