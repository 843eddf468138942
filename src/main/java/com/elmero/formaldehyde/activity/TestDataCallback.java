/*
 * Turns each raw reading from the signal manager into a concentration and appends it to the test
 * screen's live chart. Readings are ignored unless the screen is resumed and its sensor controller
 * is enabled. The x axis counts seconds, measured on the wall clock between calls, and the visible
 * window scrolls when points pass set marks.
 */
package com.elmero.formaldehyde.activity;

import com.elmero.formaldehyde.audio.SignalManager;
import com.elmero.formaldehyde.util.Logger;

class TestDataCallback implements SignalManager.DataListener {
    final TestActivity activity;

    TestDataCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataValue(int dataValue) {
        if (activity.resumed && activity.sensorController.isEnabled()) {
            // On the first reading elapsedTime is zero, so it is set one second back and the first
            // interval comes out near 1 s.
            if (activity.elapsedTime == 0) {
                activity.elapsedTime = System.currentTimeMillis() - 1000;
            }

            long currentTime = System.currentTimeMillis();
            // Seconds since the previous reading, e.g. readings 1500 ms apart give 1.5.
            double intervalTime = (currentTime - activity.elapsedTime) / 1000D;
            activity.elapsedTime = currentTime;
            // scale the raw reading and convert it to mg/m³ (molar mass 30.03, molar volume 22.4)
            activity.currentValue = dataValue * 0.01 * 30.03 / 22.4;
            Logger.debug(TestActivity.TAG, "毫克/立方 ：" + activity.currentValue);

            // With an empty series lastXnum stays 0, so the first point lands at x equal to the
            // interval.
            int size = activity.series0.getItemCount();
            double lastXnum = 0;
            if (size > 0) {
                lastXnum = activity.series0.getX(size - 1);
                double firstXnum = activity.series0.getX(0);
                double firstYnum = activity.series0.getY(0);
                // drop the initial point at the origin
                if (firstXnum < 0.000001 && firstYnum < 0.000001) {
                    activity.series0.remove(0);
                }
            }

            // scroll once the x axis passes 50 and then every further 25
            boolean needscroll = false;
            if ((lastXnum < 50) && (lastXnum + intervalTime >= 50)) {
                needscroll = true;
            } else if (lastXnum > 50) {
                // Position inside the current 25-wide block, e.g. lastXnum 80 gives 80 / 25 = 3.2,
                // so xnumMod is 0.2 × 25 = 5.
                double xnumMod = (lastXnum / 25D - (int) (lastXnum / 25D)) * 25D;
                // Scroll when this step would reach the next multiple of 25, e.g. xnumMod 24.5
                // with a 1 s interval reaches 25.5.
                if ((xnumMod < 25) && (xnumMod + intervalTime >= 25)) {
                    needscroll = true;
                }
            }

            if (needscroll) {
                Logger.debug(TestActivity.TAG, "scroll");
                // The new window is 50 wide and ends 25 past the last x, truncated, e.g. lastXnum
                // 49.6 gives max 74 and min 24.
                int scrollNum = (int) (lastXnum + 25D);
                activity.renderer.setXAxisMax(scrollNum);
                activity.renderer.setXAxisMin(scrollNum - 50D);

                // Reference lines are redrawn for the new right edge using the screen's current
                // measurement.
                activity.updateLines(scrollNum, activity.measurement);
            }

            double newXnum = lastXnum + intervalTime;
            Logger.debug(TestActivity.TAG, "interval : " + intervalTime);
            // The y value is the concentration mapped through valueToPosition, not the
            // concentration itself.
            double newYnum = TestActivity.valueToPosition(activity.currentValue);
            activity.series0.add(newXnum, newYnum);

            activity.refreshChart();
        }
    }
}
