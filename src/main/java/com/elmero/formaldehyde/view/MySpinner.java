/*
 * Spinner that reports every setSelection call, even one that keeps the current position, to a
 * separately registered listener.
 */
package com.elmero.formaldehyde.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class MySpinner extends Spinner {
	
	private static final String logTag = MySpinner.class.getSimpleName();
	private OnItemSelectedListener selectionListener = null;

	public MySpinner(Context context) {
		super(context);
	}

	public MySpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MySpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void setSelection(int pos) {
		//Always call the super method.
		super.setSelection(pos);
		
		// Notify the listener even when the selection did not change.
		if (selectionListener != null) {
			selectionListener.onItemSelected(this, getSelectedView(), pos, getItemIdAtPosition(pos));
		}
	}
	
	/**
	 * Replaces any earlier listener, and null stops the extra callbacks. It is separate from
	 * setOnItemSelectedListener, whose callback the base class still handles.
	 */
	public void setOnItemSelectedEvenIfUnchangedListener(OnItemSelectedListener listener) {
		selectionListener = listener;
	}
}
