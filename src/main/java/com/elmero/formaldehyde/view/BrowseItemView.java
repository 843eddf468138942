/*
 * Row view for the browse list: it looks up its image and three text children once after
 * inflation, and populate then fills them in one call, showing the value as its decimal text.
 */
package com.elmero.formaldehyde.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmero.formaldehyde.R;

public class BrowseItemView extends RelativeLayout {
	
	/**
	 * These stay null until onFinishInflate, so populate only works on a view inflated from a
	 * layout with these ids, not on one built through the constructors alone.
	 */
	private ImageView imageView;
	private TextView  addressText;
	private TextView  dateText;
	private TextView  valueText;

	public BrowseItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BrowseItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BrowseItemView(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		imageView  = (ImageView)findViewById(R.id.browse_item_img);
		addressText= (TextView) findViewById(R.id.browse_item_address_text);
		dateText   = (TextView) findViewById(R.id.browse_item_date_text);
		valueText  = (TextView) findViewById(R.id.browse_item_value_text);
	}
	
	public void populate(Bitmap bmp, String address, String date, int value) {
		imageView.setImageBitmap(bmp);
		addressText.setText(address);
		dateText.setText(date);
		valueText.setText(Integer.toString(value));
	}

}
