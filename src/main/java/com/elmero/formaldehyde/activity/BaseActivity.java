/*
 * Shared base for the app's activities that ties the audio held by the application-wide
 * SignalManager to the app's visibility. onCreate fetches the manager from MyApplication, and
 * onResume reopens audio whenever the manager is enabled. onStop closes reception and releases
 * audio only once no process of this package is in the foreground, so moving between the app's own
 * activities keeps audio open.
 */
package com.elmero.formaldehyde.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import com.elmero.formaldehyde.audio.SignalManager;

import java.util.List;

public class BaseActivity extends Activity {
	SignalManager deviceManager = null;
	/**
	 * True only between this activity's onResume and onPause; volatile so a read from another
	 * thread sees the latest lifecycle write.
	 */
	volatile boolean resumed = false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumed = false;
        MyApplication myApp = (MyApplication) getApplication();
        deviceManager = myApp.getSignalManager();
    }
	
	@Override  
	protected void onStop() {
		super.onStop();
		// Runs after super.onStop, so switching to another activity of this app, which keeps the
		// package in the foreground, does not tear down audio.
		if(!isAppInForeground()) {
			deviceManager.closeReceive();
			deviceManager.releaseAudio();
		}
	}
	
	@Override  
	protected void onResume() {
		super.onResume();
		resumed = true;
		if(deviceManager.isEnabled()) {
			deviceManager.createAudio();
		}
	}
	
    @Override
    protected void onPause() {
    	super.onPause();
    	resumed = false;
    }
	
	
    /**
     *  判断程序是否在前台运行
     *
     */
    public boolean isAppInForeground() {
        boolean foreground = false;
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that counts as not in the foreground.
        if (runningAppProcessInfos == null) {
            return foreground;
        }
        // The loop never stops early; any entry with this package's process name and
        // IMPORTANCE_FOREGROUND makes the result true.
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfos) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                foreground = true;
            }
        }
        return foreground;
    }
}
