package com.elmero.formaldehyde;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmero.formaldehyde.activity.FaqActivity;
import com.elmero.formaldehyde.activity.FindMainActivity;
import com.elmero.formaldehyde.activity.LaunchSplashActivity;
import com.elmero.formaldehyde.activity.MainActivity;
import com.elmero.formaldehyde.activity.TestActivity;
import com.elmero.formaldehyde.activity.TestMainActivity;
import com.elmero.formaldehyde.meter.MeterAudioTrack;
import com.elmero.formaldehyde.meter.MeterStandIn;
import com.elmero.formaldehyde.server.ServerStandIn;

import org.achartengine.model.XYSeries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host, as a phone would: the splash, then MainActivity and
 * its first tab, with the meter stand-in plugged in, then the More tab and the FAQ, served by the
 * server stand-in. Each screen's visible texts are printed and its picture saved under target/.
 * Run it with the README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MeterAudioTrack.class)
public class AppLauncher {

    /**
     * The step order matters: later screens are built from intents the earlier ones started, so
     * reordering breaks getNextStartedActivity.
     */
    @Test
    public void start() throws Exception {
        // Started before any activity, so the screens' first requests already reach it.
        ServerStandIn.start(ServerStandIn.DATA_FILE);
        Activity splash = Robolectric.buildActivity(LaunchSplashActivity.class).setup().get();
        show(splash, "1-splash");

        // Three seconds of main-looper time passes the splash's 2000 ms delay, so its posted task
        // runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Robolectric only records the started intent; MainActivity is built from it, so it sees
        // the same extras.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        show(main, "2-main");

        // The host's TabHost starts no tab activity: start the first tab as the real one would.
        Activity testMain = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        show(testMain, "3-test-main-unplugged");

        // Plug the meter into the headphone jack.
        MeterStandIn.plugIn(80, 12);
        // An ACTION_HEADSET_PLUG broadcast with state 1 is the plug event the app listens for.
        testMain.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        ShadowLooper.idleMainLooper();
        // The extra half second runs the delayed posts the receiver queued.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        TextView connectInfo = testMain.findViewById(R.id.connect_info);
        Waits.until("the meter", () -> "设备正常连接".equals(connectInfo.getText().toString()));
        show(testMain, "4-test-main-connected");

        testMain.findViewById(R.id.start_test_button).performClick();
        TestActivity test = Robolectric.buildActivity(TestActivity.class,
                shadowOf(testMain).getNextStartedActivity()).setup().get();
        // series0 is read by reflection because this class sits in another package.
        XYSeries readings = ReflectionHelpers.getField(test, "series0");
        Waits.until("three readings", () -> readings.getItemCount() >= 3);
        show(test, "5-measurement");
        test.findViewById(R.id.stop).performClick();

        // The More tab: the server reports a newer apk, and the FAQ comes from the server.
        FindMainActivity more = Robolectric.buildActivity(FindMainActivity.class).setup().get();
        View upgrade = more.findViewById(R.id.apk_upgrade);
        Waits.until("the upgrade entry", () -> upgrade.getVisibility() == View.VISIBLE);
        show(more, "6-more");
        more.findViewById(R.id.faq).performClick();
        Activity faq = Robolectric.buildActivity(FaqActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        ViewGroup questions = faq.findViewById(R.id.faq_container);
        Waits.until("the server's FAQ", () -> questions.getChildCount() == 3);
        show(faq, "7-faq");
    }

    static void show(Activity activity, String name) throws Exception {
        // Idling first runs pending layout and posts, so the texts and the picture show the
        // settled screen.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
        // Bitmap.createBitmap rejects a zero size, so a root that was never measured still yields
        // a 1x1 picture instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on the first call and does nothing afterwards.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("   saved " + file.getPath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Texts are appended depth-first, each as " [text]", so a screen prints as "==
        // MainActivity: [a] [b]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
