/*
 * Carries a battery level to TestMainActivity.setBatteryLevel, which posts this runnable from
 * other threads so the update runs on the UI thread.
 */
package com.elmero.formaldehyde.activity;

/**
 * 电量更新
 */

class ProgressUpdateRunnable implements Runnable {

	final TestMainActivity activity;
	
	private final int progress;
	ProgressUpdateRunnable(TestMainActivity activity, int progress) {
		this.activity = activity;
		this.progress = progress;
	}

	@Override
	public void run() {
		activity.setBatteryLevel(progress);
	}
}
