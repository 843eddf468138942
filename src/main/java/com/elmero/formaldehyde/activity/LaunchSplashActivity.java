/*
 * Shows the splash layout, then runs SplashLaunchTask two seconds later through a Handler made in
 * onCreate, so the task runs on the main looper.
 */
package com.elmero.formaldehyde.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.elmero.formaldehyde.R;

/**
 * 启动画面
 */
public class LaunchSplashActivity extends Activity {

    private static final long SPLASH_DELAY_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_splash_view);
        new Handler().postDelayed(new SplashLaunchTask(this), SPLASH_DELAY_MS);
    }
}
