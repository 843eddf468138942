/*
 * Click listener that closes the presentation screen by finishing its activity when the bound view
 * is tapped.
 */
package com.elmero.formaldehyde.activity;

import android.view.View;

class PresentationCloseListener implements View.OnClickListener {
    final PresentationActivity activity;

    PresentationCloseListener(PresentationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
