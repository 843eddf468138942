package com.elmero.formaldehyde.view;

import android.widget.Toast;

import com.elmero.formaldehyde.util.Logger;
import com.umeng.socialize.bean.g;
import com.umeng.socialize.bean.m;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener{
	final MainView owner;
	
	ShareResultListener(MainView view) {
		owner = view;
	}

    @Override
    public void a() {
    		Logger.debug(MainView.logTag, "openShare onStart");
    }

    @Override
    public void a(g platform, int stCode, m entity) {
        Logger.debug(MainView.logTag, "openShare onComplete, eCode : " + stCode);
        // Only status 200 shows the toast; any other code is only logged. The toast uses
        // owner.hostActivity, which is set in initTabs.
        if (stCode == 200) {
        		Toast.makeText(owner.hostActivity, "分享成功", Toast.LENGTH_SHORT).show();
        }
    }
}
