/*
 * Runnable that opens the main screen and then finishes the splash activity, so going back from
 * the main screen does not return to the splash.
 */
package com.elmero.formaldehyde.activity;

import android.content.Intent;

class SplashLaunchTask implements Runnable {
    final LaunchSplashActivity activity;

    SplashLaunchTask(LaunchSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
