/*
 * Hands each caller a newly made share service, so two screens never share one service's state.
 */
package com.elmero.formaldehyde.share;

import android.app.Activity;

import com.umeng.socialize.controller.UMSocialService;

public class ShareManager {

    /**
     * The share service a screen shares through.
     */
    public static UMSocialService createService(Activity activity) {
        return new UMSocialService();
    }
}
