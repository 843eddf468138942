/*
 * Save button handler for the result screen: with a scene chosen it saves the records under it and
 * closes the screen, otherwise it shows a toast asking for a test location.
 */
package com.elmero.formaldehyde.activity;

import android.view.View;
import android.widget.Toast;

class ResultSaveListener implements View.OnClickListener {
    final ResultActivity activity;

    ResultSaveListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.currentScene != null) {
            activity.saveRecords(activity.currentScene);
            activity.finish();
        } else {
            Toast.makeText(activity, "请选择测试地点", Toast.LENGTH_SHORT).show();
        }
    }
}
