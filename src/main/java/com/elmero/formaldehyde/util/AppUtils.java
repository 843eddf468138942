/*
 * Reads the app's version code, and holds or releases a screen wake lock. The lock that
 * acquireWakeLock returns is meant to be handed back to releaseWakeLock.
 */
package com.elmero.formaldehyde.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PowerManager;

public class AppUtils {

    private static final String TAG = AppUtils.class.getSimpleName();

    /**
     * The running app's versionCode, or 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only logged; callers get 0 and cannot tell it from a real versionCode
            // of 0.
            Logger.error(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * Keeps the screen on while the activity measures; the caller releases the returned lock.
     */
    public static PowerManager.WakeLock acquireWakeLock(Activity activity) {
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness, and ON_AFTER_RELEASE
        // restarts the screen timeout on release, so the screen does not go dark at once.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
        // Acquired without a timeout, so the lock stays held until releaseWakeLock runs.
        wakeLock.acquire();
        return wakeLock;
    }

    public static void releaseWakeLock(PowerManager.WakeLock wakeLock) {
        // Releasing a lock that is not held throws, so this check makes a second call harmless.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
