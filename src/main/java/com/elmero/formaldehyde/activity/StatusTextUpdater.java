/*
 * Runnable that carries one fixed status string and writes it into the test main screen's
 * connection info text when run.
 */
package com.elmero.formaldehyde.activity;

class StatusTextUpdater implements Runnable {
    final TestMainActivity activity;
    private final String text;

    StatusTextUpdater(TestMainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.connectInfo.setText(text);
    }
}
