/*
 * When run, makes the given FindMainActivity's apkUpgradeView visible.
 */
package com.elmero.formaldehyde.activity;

import android.view.View;

class ShowViewRunnable implements Runnable {
	final FindMainActivity activity;
	
	ShowViewRunnable(FindMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.apkUpgradeView.setVisibility(View.VISIBLE);
	}

}
