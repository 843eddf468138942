/*
 * Click listener that starts the test screen from the test main screen; the current screen is not
 * finished and stays beneath it.
 */
package com.elmero.formaldehyde.activity;

import android.content.Intent;
import android.view.View;

class StartTestClickListener implements View.OnClickListener {
    final TestMainActivity activity;

    StartTestClickListener(TestMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TestActivity.class);
        activity.startActivity(intent);
    }
}
