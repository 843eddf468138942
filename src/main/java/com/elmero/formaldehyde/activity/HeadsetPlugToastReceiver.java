/*
 * Broadcast receiver that shows a long toast for each headset plug event, with one fixed message
 * when the state extra is 0 and another when it is 1. An intent without a state extra, or with any
 * other state, shows nothing.
 */
package com.elmero.formaldehyde.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 监听是否插入耳机 的BroadcastReceiver，监视HEADSET_PLUG系统事件
 */
public class HeadsetPlugToastReceiver extends BroadcastReceiver {
	private static final String TAG = "HeadsetPlugReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.hasExtra("state")) {
			if (intent.getIntExtra("state", 0) == 0) {
				Toast toast = Toast.makeText(context, "\ufffd\u8c78\u03b4\ufffd\ufffd\ufffd\ufffd",
						Toast.LENGTH_LONG);
				// The toast is centered, then shifted by 100 pixels in x and -270 in y.
				toast.setGravity(Gravity.CENTER, 100, -270);
				toast.show();
			} else if (intent.getIntExtra("state", 0) == 1) {
				Toast toast = Toast.makeText(context, "\ufffd\u8c78\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd",
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 100, -270);
				toast.show();
			}
		}
	}
}
