/*
 * Confirm handler for the new-scene dialog: it closes the dialog, reads the name typed into its
 * text field and asks the result screen to insert a scene with that name.
 */
package com.elmero.formaldehyde.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.util.Logger;

class SceneNameDialogListener implements View.OnClickListener {
    final ResultActivity activity;
    private final Dialog dialog;
    private final Window window;

    SceneNameDialogListener(ResultActivity activity, Dialog dialog, Window window) {
        this.activity = activity;
        this.dialog = dialog;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        // The dialog is cancelled on every tap, so it closes even when no name was given.
        this.dialog.cancel();
        EditText editText = (EditText) window.findViewById(R.id.scene_dialog_edit_text);
        String sceneName = editText.getText().toString();
        // Null or empty text is only logged and no scene is inserted; text made only of spaces
        // still passes this check.
        if (!TextUtils.isEmpty(sceneName)) {
            activity.insertScene(sceneName);
        } else {
            Logger.warn(ResultActivity.TAG, "scene name is empty, do nothing");
        }
    }
}
