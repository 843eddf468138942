/*
 * Runnable that has the test main screen's device manager create its audio and then send the power
 * command, in that order.
 */
package com.elmero.formaldehyde.activity;

class DeviceStartTask implements Runnable {
    final TestMainActivity activity;

    DeviceStartTask(TestMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.deviceManager.createAudio();
        activity.deviceManager.sendPowerCommand();
    }
}
