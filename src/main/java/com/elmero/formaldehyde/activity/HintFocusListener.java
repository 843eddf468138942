package com.elmero.formaldehyde.activity;

import android.view.View;
import android.widget.EditText;

/**
 * Hides an EditText's hint while it has focus, parking the hint in the view's tag and restoring it
 * from the tag on focus loss; v must be an EditText.
 */
class HintFocusListener implements View.OnFocusChangeListener {
	final FeedbackActivity activity;
	
	HintFocusListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		final EditText et = (EditText) v;
		if (!hasFocus) {
			et.setHint((CharSequence) et.getTag());
		} else {
			et.setTag(et.getHint());
			et.setHint("");
		}
	}
}
