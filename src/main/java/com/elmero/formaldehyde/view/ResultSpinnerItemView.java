/*
 * Row view for the result spinner. After inflation it holds its title text and indicator image,
 * and the setters change the text, swap the indicator between checked and unchecked drawables, or
 * set its visibility.
 */
package com.elmero.formaldehyde.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmero.formaldehyde.R;

public class ResultSpinnerItemView extends RelativeLayout {
	
	/**
	 * Null until onFinishInflate, so every setter needs the view to come from a layout that holds
	 * both child ids.
	 */
	private TextView titleText = null;
	private ImageView  indicatorImage = null;

	public ResultSpinnerItemView(Context context) {
		super(context);
	}

	public ResultSpinnerItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResultSpinnerItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleText      = (TextView)findViewById(R.id.result_spinner_item_text);
		indicatorImage = (ImageView)findViewById(R.id.spinner_item_indicate_img);
	}
	
	public void setText(CharSequence text) {
		titleText.setText(text);
	}
	
	public void setImageIndicaterChecked(boolean checked) {
		if(checked) {
			indicatorImage.setImageResource(R.drawable.checkbox_highlight);
		} else {
			indicatorImage.setImageResource(R.drawable.checkbox);
		}
	}
	
	public void setImageIndicaterVisibility(int visibility) {
		indicatorImage.setVisibility(visibility);
	}

}
