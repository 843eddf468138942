/*
 * Hotline screen: the back button closes the activity, and the call button places a call to
 * whatever number the hotline_phone_num text view shows.
 */
package com.elmero.formaldehyde.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elmero.formaldehyde.R;

public class HotlineActivity extends Activity implements View.OnClickListener {



	private Button call;
	private Button back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotline);

		
		call = (Button)findViewById(R.id.hotline_call);
		back = (Button)findViewById(R.id.hotline_back);
		
		call.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hotline_back:
			finish();
			break;
		case R.id.hotline_call:
			TextView phone =  (TextView) findViewById(R.id.hotline_phone_num);
			// The number is read from the view at click time. ACTION_CALL starts the call directly
			// rather than opening the dialer, which Android allows only with the call-phone
			// permission.
			Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phone.getText()));
			startActivity(intent);
			break;
		}
		
	}

}
