package com.elmero.formaldehyde.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps navigation inside the WebView: every requested URL is loaded into the same view, and true
 * is returned so the system does not handle it.
 */
class UrlLoadingWebViewClient extends WebViewClient {
	final WebViewActivity activity;
	
	UrlLoadingWebViewClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
