/*
 * Callback for the share panel that MainView opens. It logs the start and each completion code,
 * and shows a short toast only when the code is 200; any other code is only logged. The toast uses
 * the owner's hostActivity, which initTabs sets.
 */
package com.elmero.formaldehyde.view;

import android.widget.Toast;

import com.elmero.formaldehyde.util.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener{
	final MainView owner;
	
	ShareResultListener(MainView view) {
		owner = view;
	}

    @Override
    public void onStart() {
    		Logger.debug(MainView.logTag, "openShare onStart");
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
        Logger.debug(MainView.logTag, "openShare onComplete, eCode : " + stCode);
        if (stCode == 200) {
        		Toast.makeText(owner.hostActivity, "分享成功", Toast.LENGTH_SHORT).show();
        }
    }
}
