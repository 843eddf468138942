/*
 * Shows the QR code layout, with its back button handled by a QRcodeCloseListener that is given
 * this activity.
 */
package com.elmero.formaldehyde.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.elmero.formaldehyde.R;

public class QRcodeActivity extends Activity {

	private ImageView qrImg;
	private Button back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qrcode);
		back = (Button)findViewById(R.id.qrback);
		back.setOnClickListener(new QRcodeCloseListener(this));
	}

}
