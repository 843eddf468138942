/*
 * Drives the headset-jack meter flow under Robolectric, with MeterAudioTrack registered as a
 * shadow for the whole class. A MeterStandIn is plugged in, and a headset-plug broadcast reaches
 * TestMainActivity through connect(), the shared first step. The tests then check the commands the
 * meter heard, the battery and button state, the live chart in TestActivity and the screen-capture
 * share. closeAudio() runs after every test and stops the recording thread so it does not run past
 * the test.
 */
package com.elmero.formaldehyde.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.Waits;
import com.elmero.formaldehyde.meter.MeterAudioTrack;
import com.elmero.formaldehyde.meter.MeterStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.achartengine.model.XYSeries;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.ShareContent;
import com.umeng.socialize.media.UMImage;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeterAudioTrack.class)
public class MeterJobsTest {

    /** Ends the recording thread, as the app does when it leaves the foreground. */
    @After
    public void closeAudio() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getSignalManager().closeReceive();
        app.getSignalManager().releaseAudio();
    }

    /**
     * Battery percentage the meter reports; the main screen must show it as the 76% text.
     */
    static final int BATTERY = 76;
    /**
     * Raw value sent with each reading; the chart expects 20 * 0.01 * 30.03 / 22.4 = 0.268125
     * after conversion.
     */
    static final int RAW_READING = 20;

    /** Plugs the meter in, as the user does, and waits for TestMainActivity to show it connected. */
    static TestMainActivity connect(MeterStandIn meter) throws InterruptedException {
        TestMainActivity activity = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        // state=1 in the headset-plug broadcast means plugged in, and the activity must show the
        // connecting text before any meter reply arrives.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1));
        ShadowLooper.idleMainLooper();
        assertEquals("设备正在连接中......", activity.connectInfo.getText().toString());

        // Runs main-looper tasks scheduled up to 500 ms ahead, then polls, because the reply
        // arrives asynchronously rather than within one idle.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Waits.until("the meter's battery answer", () -> "设备正常连接".equals(activity.connectInfo.getText().toString()));
        return activity;
    }

    /**
     * Drawables have no useful equality, so this compares the resource id the button's background
     * was inflated from.
     */
    private static boolean hasBackground(Button button, int drawable) {
        return shadowOf(button.getBackground()).getCreatedFromResId() == drawable;
    }

    @Test
    public void plugConnectsShowsBatteryAndUnplugDisconnects() throws Exception {
        MeterStandIn meter = MeterStandIn.plugIn(BATTERY, RAW_READING);
        TestMainActivity activity = connect(meter);

        // On connect the meter hears the power query and nothing else.
        assertEquals(Arrays.asList(MeterStandIn.POWER_COMMAND), meter.heardCommands());
        assertEquals("剩余电量76%", ((TextView) activity.findViewById(R.id.power_text_view)).getText().toString());
        Button start = (Button) activity.findViewById(R.id.start_test_button);
        assertTrue(hasBackground(start, R.drawable.start_test_selector));
        assertEquals(View.GONE, activity.findViewById(R.id.disconnect_group).getVisibility());

        // state=0 is the unplug: the disconnect group must appear, the battery group hide and the
        // start button take its disabled background.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0));
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.disconnect_group).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.powser_group).getVisibility());
        assertTrue(hasBackground(start, R.drawable.start_test_disable_selector));
    }

    @Test
    public void liveMeasurementPlotsReadingsAndStopsAndResumes() throws Exception {
        MeterStandIn meter = MeterStandIn.plugIn(BATTERY, RAW_READING);
        TestMainActivity main = connect(meter);
        main.findViewById(R.id.start_test_button).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, started).setup().get();

        Waits.until("a reading", () -> activity.series0.getItemCount() > 0);
        // Command index 1 follows the power query sent by connect(); indexes 2 and 3 below are the
        // stop and the restart.
        assertEquals(MeterStandIn.START_COMMAND, (int) meter.heardCommands().get(1));
        double mg = RAW_READING * 0.01 * 30.03 / 22.4;
        // series0 holds plotted positions rather than raw values, so 0.268125 goes through the
        // same valueToPosition mapping before the comparison within 1e-9.
        assertEquals(TestActivity.valueToPosition(mg), activity.series0.getY(0), 1e-9);
        XYSeries excellent = ReflectionHelpers.getField(activity, "excellentSeries");
        assertEquals(TestActivity.valueToPosition(0.1f), excellent.getY(0), 1e-9);
        assertEquals("优", excellent.getAnnotationAt(0));

        activity.findViewById(R.id.stop).performClick();
        assertEquals(MeterStandIn.STOP_COMMAND, (int) meter.heardCommands().get(2));
        // Lets readings already in flight be plotted and takes the count, then waits 1.5 s more;
        // an unchanged count shows that stop halts plotting.
        Thread.sleep(600);
        ShadowLooper.idleMainLooper();
        int stopped = activity.series0.getItemCount();
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(stopped, activity.series0.getItemCount());

        activity.findViewById(R.id.start).performClick();
        assertEquals(MeterStandIn.START_COMMAND, (int) meter.heardCommands().get(3));
        Waits.until("readings to resume", () -> activity.series0.getItemCount() > stopped);

        // Going back must open MainActivity and finish this screen.
        activity.findViewById(R.id.testback).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void captureSharesAPictureOfTheScreen() {
        // Built without an intent, so no meter is connected; NATIVE graphics mode lets drawing the
        // screen produce real pixels.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        UMSocialService service = ReflectionHelpers.getField(activity, "shareService");

        activity.findViewById(R.id.capture).performClick();

        // The share service's media list holds the captured image at index 2, and its bytes must
        // start with the PNG signature, 0x89 then "PNG". Index 3 holds a ShareContent that must
        // point at that same image object.
        UMImage image = (UMImage) service.getMedia().get(2);
        byte[] png = image.getBytes();
        assertEquals((byte) 0x89, png[0]);
        assertEquals("PNG", new String(png, 1, 3));
        assertSame(image, ((ShareContent) service.getMedia().get(3)).getImage());
        // Capturing opens the share service exactly once.
        assertEquals(1, service.getOpenCount());
    }
}
