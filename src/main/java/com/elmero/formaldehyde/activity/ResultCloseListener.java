/*
 * Click listener that closes the result screen by finishing it, without calling the save step.
 */
package com.elmero.formaldehyde.activity;

import android.view.View;

class ResultCloseListener implements View.OnClickListener {
    final ResultActivity activity;

    ResultCloseListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
