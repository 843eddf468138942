/*
 * Reacts to history spinner selections by loading the chosen record's data into the main series
 * and redrawing the chart.
 */
package com.elmero.formaldehyde.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elmero.formaldehyde.model.SceneData;
import com.elmero.formaldehyde.util.Logger;

class HistorySpinnerListener implements AdapterView.OnItemSelectedListener {
    final HistoryMainActivity activity;

    HistorySpinnerListener(HistoryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Logger.debug(HistoryMainActivity.TAG, "Spinner onItemSelected , position : " + position + ", id : " + id);
        // Position 0 has no record behind it, so selecting it changes nothing.
        if (position == 0) {
            return;
        }

        // Records are shifted one place from spinner positions, e.g. position 3 reads records[2].
        SceneData record = activity.records.get(position - 1);
        activity.fillSeries(activity.seriesMain, record.id);
        activity.refreshChart();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Logger.debug(HistoryMainActivity.TAG, "Spinner onNothingSelected");
    }
}
