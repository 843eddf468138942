/*
 * Download callback that reports failures as long toasts shown on the given FindMainActivity.
 * onStorageUnavailable and onEnqueueFailed each show a fixed message, and onComplete does nothing.
 */
package com.elmero.formaldehyde.activity;

import android.widget.Toast;

import com.elmero.formaldehyde.filedownload.LibDownloadUtils.DownloadCallback;

/**
 * 下载回调
 */

class DownloadCallbackImpl implements DownloadCallback {
	final FindMainActivity activity;
	
	DownloadCallbackImpl(FindMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStorageUnavailable() {
		Toast.makeText(activity, "Sdcard卡不存在，不能下载", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onEnqueueFailed() {
		Toast.makeText(activity, "下载管理器未启用，请到 “设置->应用程序” 里启用下载管理器", Toast.LENGTH_LONG).show();
	}
}
