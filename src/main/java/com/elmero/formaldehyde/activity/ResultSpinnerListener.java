/*
 * Handles the result screen's location spinner: position 0 opens the dialog for a new location,
 * and any other position picks an existing scene as the current one.
 */
package com.elmero.formaldehyde.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elmero.formaldehyde.util.Logger;
import com.elmero.formaldehyde.view.ResultSpinnerAdapter;
import com.elmero.formaldehyde.view.ResultSpinnerItemView;

class ResultSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ResultActivity activity;

    ResultSpinnerListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Logger.debug(ResultActivity.TAG, "Spinner onItemSelected , position : " + position + ", id : " + id);
        if (position == 0) {
            // 添加新测试地点
            activity.showCreateSceneDialog();
            // Clearing the current scene means the save button keeps asking for a location until a
            // real entry is selected.
            activity.currentScene = null;
        } else {
            // Positions after the first map to sceneList shifted by one, e.g. position 2 selects
            // sceneList[1].
            activity.currentScene = activity.sceneList.get(position - 1);
            // The chosen row's indicator is set checked but hidden, then the adapter is notified
            // so every row redraws with the new selection.
            ResultSpinnerItemView itemView = (ResultSpinnerItemView) view;
            itemView.setImageIndicaterChecked(true);
            itemView.setImageIndicaterVisibility(View.INVISIBLE);

            ResultSpinnerAdapter adapter = (ResultSpinnerAdapter) activity.placeSpinner.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Logger.debug(ResultActivity.TAG, "Spinner onNothingSelected");
    }
}
