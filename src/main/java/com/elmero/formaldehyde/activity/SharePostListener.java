/*
 * Receives share progress callbacks from the Umeng social library for the test screen, logging the
 * start and the result code of each share.
 */
package com.elmero.formaldehyde.activity;

import android.widget.Toast;

import com.elmero.formaldehyde.util.Logger;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SharePostListener implements SocializeListeners.SnsPostListener {
    final TestActivity activity;

    SharePostListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.debug(TestActivity.TAG, "openShare onStart");
    }

    @Override
    public void onComplete(com.umeng.socialize.bean.SHARE_MEDIA platform, int eCode,
                  com.umeng.socialize.bean.SocializeEntity entity) {
        Logger.debug(TestActivity.TAG, "openShare onComplete, eCode : " + eCode);
        // Only result code 200 counts as success and shows a toast; any other code is just logged
        // above.
        if (eCode == 200) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        }
    }
}
