/*
 * Groups the seven views of the account dialog so the dialog code, its click listeners and tests
 * reach them as public final fields; DialogClickListener reads input, and the test drives
 * actionView and checks userName and avatar.
 */
package com.lorretec;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of AliUserDialog's layout. */
public final class AliUserBinding {
    public final LinearLayout root;
    public final TextView actionView;
    public final LinearLayout layout;
    public final EditText input;
    public final TextView tip;
    public final ImageView avatar;
    public final TextView userName;

    public AliUserBinding(LinearLayout root, TextView actionView, LinearLayout layout, EditText input, TextView tip, ImageView avatar, TextView userName) {
        this.root = root;
        this.actionView = actionView;
        this.layout = layout;
        this.input = input;
        this.tip = tip;
        this.avatar = avatar;
        this.userName = userName;
    }
}
