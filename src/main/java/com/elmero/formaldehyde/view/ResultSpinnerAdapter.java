/*
 * Spinner adapter that shows a header row at position 0, followed by one row per SceneData
 * labelled with its name. Each row is a ResultSpinnerItemView with its indicator hidden and a
 * transparent background, and the header text comes from setHeader.
 */
package com.elmero.formaldehyde.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.model.SceneData;

import java.util.List;

public class ResultSpinnerAdapter extends BaseAdapter {
	
	private CharSequence header = "";
	
	private Context context;
	private List<SceneData> items;
	
	public ResultSpinnerAdapter(Context context, List<SceneData> items) {
		this.context = context;
		this.items = items;
	}
	
	/**
	 * Takes effect the next time the header row is drawn; until it is set, the header shows empty
	 * text.
	 */
	public void setHeader(CharSequence header) {
		this.header = header;
	}

	@Override
	public int getCount() {
		// One extra slot for the header, so a null list still shows the header alone; with three
		// scenes the count is 4.
		int count = (items != null) ? (items.size() + 1) : 1;
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
	    // The first position is the header row.
	    if (position == 0)  
	        return 1;  
	    else  
	        return 0;  
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if(convertView == null) {
	        view = View.inflate(context, R.layout.result_spinner_item, null);
		} else {
			view = convertView;
		}
		
		ResultSpinnerItemView spinnerItem = ((ResultSpinnerItemView)view);
		if(position == 0) {		    
		    spinnerItem.setText(header);
		    spinnerItem.setImageIndicaterVisibility(View.INVISIBLE);
		    
		    //It is always a title. 
	        spinnerItem.setBackgroundColor(0x00000000);
		} else {	
	        spinnerItem.setImageIndicaterVisibility(View.INVISIBLE);
	        spinnerItem.setBackgroundColor(0x00000000);
	        spinnerItem.setImageIndicaterChecked(false);
	        // Data rows are shifted by one for the header: position 2 shows items.get(1).
	        spinnerItem.setText(items.get(position - 1).name);
		}
		
		return view;
	}
}
