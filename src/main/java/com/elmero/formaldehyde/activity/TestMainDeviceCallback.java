/*
 * When a power reading arrives and the device manager is enabled, reports a normal connection,
 * shows the battery level from the reading and enables the start button.
 */
package com.elmero.formaldehyde.activity;

import com.elmero.formaldehyde.audio.SignalManager;

class TestMainDeviceCallback implements SignalManager.PowerListener {
    final TestMainActivity activity;

    TestMainDeviceCallback(TestMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPowerValue(int powerValue) {
        if (activity.deviceManager.isEnabled()) {
            activity.showConnectInfo("设备正常连接");
            activity.setBatteryLevel(powerValue);

            activity.setStartButtonEnabled(true);
        }
    }
}
