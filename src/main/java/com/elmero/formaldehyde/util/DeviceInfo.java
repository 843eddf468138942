/*
 * Builds two strings from android.os.Build and the display metrics: a short maker-and-model name,
 * and a longer one-line report of brand, OS release, SDK level and screen.
 */
package com.elmero.formaldehyde.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class DeviceInfo {

    /**
     * Maker and model, e.g. "Google Pixel 8": the phone type sent with the user and the log.
     */
    public static String getPhoneInfoBasic(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceReport(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height come from the current resources, so they follow the orientation; the
        // text ends like ", display: 1080x2400, density: 2.75".
        return "brand: " + Build.BRAND
                + ", model: " + Build.MODEL
                + ", manufacturer: " + Build.MANUFACTURER
                + ", release: " + Build.VERSION.RELEASE
                + ", sdk: " + Build.VERSION.SDK_INT
                + ", display: " + metrics.widthPixels + "x" + metrics.heightPixels
                + ", density: " + metrics.density;
    }
}
