/*
 * Stateless, so one shared INSTANCE serves every view; unlike the action button, it reads no typed
 * input.
 */
package com.lorretec;

import android.view.View;

/** A click on the account name forces a token refresh. */
public final class UserNameClickListener implements View.OnClickListener {
    public static final UserNameClickListener INSTANCE = new UserNameClickListener();

    @Override
    public void onClick(View view) {
        AliAccount.Companion.refreshToken(true);
    }
}
