/*
 * Shows the signed-in account's avatar and name in a dialog and keeps them current after token
 * refreshes. The constructor inflates the layout, checks that all five child views exist, wires
 * click listeners, asks for a non-forced refresh and registers for events, then draws the account
 * data. When a refresh event of type 26 arrives, the account bean is reloaded and loadAvatar and
 * updateNickName redraw it. dismiss unregisters the dialog from the dispatcher.
 */
package com.lorretec;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.github.tvbox.osc.bean.AliBean;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class AliUserDialog extends BaseDialog {
    public static final int DEFAULT_FLAG = 0;
    public AliUserBinding binding;
    /**
     * Read once as the dialog is built, before the constructor body runs, and replaced on each
     * matching refresh event.
     */
    public AliBean aliBean = AliAccount.Companion.getUserBean();

    public AliUserDialog(Context context) {
        super(context);
        // Each required child is looked up in turn. missingId holds the ID being checked so that
        // a missing view can be named in the exception below.
        View rootView = getLayoutInflater().inflate(R.layout.dialog_ali_user, null, false);
        int missingId = R.id.confirm;
        TextView actionView = ViewBindings.findChildViewById(rootView, R.id.confirm);
        if (actionView != null) {
            // The root view is itself the LinearLayout, and it is passed to the binding in both
            // the first and third positions.
            LinearLayout layout = (LinearLayout) rootView;
            missingId = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, R.id.input);
            if (input != null) {
                missingId = R.id.tip;
                TextView tip = ViewBindings.findChildViewById(rootView, R.id.tip);
                if (tip != null) {
                    missingId = R.id.avatar;
                    ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
                    if (avatar != null) {
                        missingId = R.id.userName;
                        TextView userName = ViewBindings.findChildViewById(rootView, R.id.userName);
                        if (userName != null) {
                            this.binding = new AliUserBinding(layout, actionView, layout, input, tip, avatar, userName);
                            setContentView(layout);
                            userName.setOnClickListener(UserNameClickListener.INSTANCE);
                            actionView.setOnClickListener(new DialogClickListener(this, 3));
                            // A non-forced refresh sends a request only when a token is stored but
                            // the cache file has none.
                            AliAccount.Companion.refreshToken(false);
                            // Registration lets later type 26 events redraw this dialog; dismiss
                            // undoes it.
                            EventDispatcher.getDefault().register(this);
                            loadAvatar();
                            updateNickName();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; missingId then holds that
        // view's ID.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Does nothing when the bean or its avatar URL is null or empty. Otherwise the image is
     * cropped to 240 by 240 mm, converted to pixels for this screen, with 12 mm corners. The
     * transformation is keyed by KeyUtil's key for the URL.
     */
    public final void loadAvatar() {
        AliBean aliBean = this.aliBean;
        String avatar = aliBean != null ? aliBean.getAvatar() : null;
        if (avatar == null || avatar.length() == 0) {
            return;
        }
        ImageRequest request = ImageLoader.get().load(avatar);
        RoundTransformation transformation = new RoundTransformation(KeyUtil.toKey(avatar));
        transformation.crop = true;
        transformation.width = AutoSizeUtils.mm2px(getContext(), 240.0f);
        transformation.height = AutoSizeUtils.mm2px(getContext(), 240.0f);
        transformation.setCorner(AutoSizeUtils.mm2px(getContext(), 12.0f), 0);
        request.transform(transformation);
        request.into(binding != null ? binding.avatar : null, null);
    }

    /**
     * Shows the nickname, or the user ID when the nickname is null or empty, and hides the label
     * when neither has a value. Example: nickname "" and user ID "42" displays "42" followed by
     * the fixed suffix.
     */
    public final void updateNickName() {
        AliBean aliBean = this.aliBean;
        String name = aliBean != null ? aliBean.getNick_name() : null;
        if (name == null || name.length() == 0) {
            name = aliBean != null ? aliBean.getUser_id() : null;
        }
        TextView userName = binding != null ? binding.userName : null;
        if (userName != null) {
            // The text is set even when name is empty or null; the hide below keeps it from
            // showing.
            userName.setText(name + "已登录");
        }
        if (name == null || name.length() == 0) {
            CommonUtil.hide(userName);
            return;
        }
        CommonUtil.show(userName);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering stops the dismissed dialog from reacting to later refresh events.
        EventDispatcher.getDefault().unregister(this);
    }

    @EventHandler
    public final void onAliYunTokenRefresh(RefreshEvent refreshEvent) {
        // Only type 26, which TokenRefreshCallback posts after a successful refresh, triggers a
        // reload; other types are ignored.
        if (refreshEvent.type == 26) {
            this.aliBean = AliAccount.Companion.getUserBean();
            loadAvatar();
            updateNickName();
        }
    }
}
