/*
 * Routes one click to an action chosen by kind; only kind 3 does anything, and it casts the dialog
 * to AliUserDialog, so that kind must only be paired with that dialog, or the cast throws
 * ClassCastException.
 */
package com.lorretec;

import android.app.Dialog;
import android.view.View;

/** Click listener over a dialog; kind tells which of its controls it serves. */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // 3: AliUserDialog's action button stores the typed token and forces a refresh with it.
        if (kind == 3) {
            CommonUtil.putString("ali_token", ((AliUserDialog) dialog).binding.input.getText().toString());
            AliAccount.Companion.refreshToken(true);
        }
    }
}
