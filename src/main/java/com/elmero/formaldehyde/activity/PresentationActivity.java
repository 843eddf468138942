/*
 * Shows a presentation layout whose back button is handled by a PresentationCloseListener that is
 * given this activity.
 */
package com.elmero.formaldehyde.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.elmero.formaldehyde.R;

public class PresentationActivity extends Activity {


	private TextView presenText;
	private Button back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.presentation);
		
		back = (Button)findViewById(R.id.preback);
		back.setOnClickListener(new PresentationCloseListener(this));
	}



}
