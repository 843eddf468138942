/*
 * Click listener that closes the QR code screen by finishing its activity when tapped.
 */
package com.elmero.formaldehyde.activity;

import android.view.View;

class QRcodeCloseListener implements View.OnClickListener {
    final QRcodeActivity activity;

    QRcodeCloseListener(QRcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
