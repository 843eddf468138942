/*
 * Captures a target activity and an enabled flag at construction, so run() later applies exactly
 * the value chosen when the runnable was created.
 */
package com.elmero.formaldehyde.activity;

/**
 * Holds the flag so the start-button change can be posted as a Runnable and applied later.
 */
class StartButtonUpdater implements Runnable {
    final TestMainActivity activity;
    private final boolean enabled;

    StartButtonUpdater(TestMainActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        activity.setStartButtonEnabled(enabled);
    }
}
