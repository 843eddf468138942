package com.elmero.formaldehyde.activity;

/**
 * Holds the flag so the start-button change can be posted as a Runnable and applied later.
 */
class ScanStateUpdater implements Runnable {
    final TestMainActivity activity;
    private final boolean value;

    ScanStateUpdater(TestMainActivity activity, boolean value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        activity.setStartButtonEnabled(value);
    }
}
