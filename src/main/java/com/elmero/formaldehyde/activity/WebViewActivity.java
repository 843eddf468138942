/*
 * Screen that shows one web page in a WebView, with the page and an optional title bar set by the
 * KEY_URL and KEY_TITLE intent extras. Links keep loading in the same view. The back key steps
 * back through WebView history before leaving, and the title bar's back button closes the screen.
 */
package com.elmero.formaldehyde.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.elmero.formaldehyde.R;

/**
 * 通用WebView显示Activity
 */
public class WebViewActivity extends Activity implements View.OnClickListener {
	
	public static final String KEY_TITLE = "key_title";
	public static final String KEY_URL = "key_url";
	
	/**
	 * webview对象
	 */
	private WebView webView = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view_activity);
		webView = (WebView) findViewById(R.id.webview);
		// JavaScript is enabled for every page loaded in this view.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.setWebViewClient(new UrlLoadingWebViewClient(this));
		// 标题
		String title = this.getIntent().getStringExtra(KEY_TITLE);
		// url
		String url = this.getIntent().getStringExtra(KEY_URL);
		ViewGroup titleLayout = (ViewGroup) findViewById(R.id.title_layout);
		// A null or empty title hides the whole title bar, and the back button then gets no click
		// listener.
		if(TextUtils.isEmpty(title)) {
			// 隐藏标题栏
			titleLayout.setVisibility(View.GONE);
		}else {
			// 显示标题栏
			View backButton = findViewById(R.id.back_button);
			TextView titleView = (TextView)findViewById(R.id.title_text_view);
			backButton.setOnClickListener(this);
			titleView.setText(title);
		}
		// The URL extra is loaded as given.
		webView.loadUrl(url);
	}

	/**
	 * 按下返回键时，如果WebView可以后退，则退回至上一页
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed only when there is history; otherwise it falls through to the
			// default handling.
			if(webView.canGoBack()){
				webView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	

	@Override
	public void onClick(View v) {
		// 关闭界面
		switch(v.getId()) {
		case R.id.back_button:
			WebViewActivity.this.finish();
			break;
		default:
				break;
		}
	}
	
	/**
	 * The remaining lifecycle overrides only delegate to Activity.
	 */
	@Override
    protected void onResume() {
    	super.onResume();
    }
    
	@Override
    protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
