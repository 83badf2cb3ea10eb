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

/**
 * Dialog showing the signed-in account's avatar and name. It listens for token-refresh events from
 * construction until dismiss().
 */
public final class AliUserDialog extends BaseDialog {
    public static final int DEFAULT_FLAG = 0;
    public AliUserBinding binding;
    public AliBean aliBean = AliAccount.Companion.getUserBean();

    public AliUserDialog(Context context) {
        super(context);
        // Each required child is looked up in turn. i2 holds the ID being checked so that a
        // missing view can be named in the exception below.
        View inflate = getLayoutInflater().inflate(2131558443, null, false);
        int i2 = 2131361957;
        TextView button = (TextView) ViewBindings.findChildViewById(inflate, 2131361957);
        if (button != null) {
            LinearLayout layout = (LinearLayout) inflate;
            i2 = 2131362024;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131362024);
            if (editText != null) {
                i2 = 2131362190;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362190);
                if (textView != null) {
                    i2 = 2131362391;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362391);
                    if (imageView != null) {
                        i2 = 2131362680;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362680);
                        if (textView2 != null) {
                            // The root LinearLayout is passed twice, once as the binding root and
                            // once as a layout field.
                            this.binding = new AliUserBinding(layout, button, layout, editText, textView, imageView, textView2);
                            setContentView(layout);
                            AliUserBinding userBinding = this.binding;
                            if (userBinding != null) {
                                TextView textView3 = userBinding.userName;
                                if (textView3 != null) {
                                    textView3.setOnClickListener(UserNameClickListener.INSTANCE);
                                }
                            }
                            AliUserBinding userBinding2 = this.binding;
                            if (userBinding2 != null) {
                                TextView textView4 = userBinding2.actionView;
                                if (textView4 != null) {
                                    textView4.setOnClickListener(new DialogClickListener(this, 3));
                                }
                            }
                            // Runs a non-forced refresh check. It returns without a request when
                            // no refresh is needed or one is already running.
                            AliAccount.Companion.refreshToken(false);
                            // This registration is paired with the unregister in dismiss(). A
                            // dialog that is never dismissed stays registered.
                            EventDispatcher.getDefault().register(this);
                            loadAvatar();
                            updateNickName();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; i2 then holds that view's ID.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Does nothing when there is no bean or the avatar URL is empty. Otherwise it loads the URL
     * into the avatar view, cropped to 240x240 mm-scaled pixels with 12 mm corners.
     */
    public final void loadAvatar() {
        CharSequence avatar;
        AliBean aliBean = this.aliBean;
        if (aliBean != null) {
            avatar = aliBean.getAvatar();
        } else {
            avatar = null;
        }
        if (avatar == null || avatar.length() == 0) {
            return;
        }
        ImageRequest request = ImageLoader.get().load(this.aliBean != null ? this.aliBean.getAvatar() : null);
        RoundTransformation transformation = new RoundTransformation(KeyUtil.toKey(this.aliBean != null ? this.aliBean.getAvatar() : null));
        transformation.crop = true;
        int width = AutoSizeUtils.mm2px(getContext(), 240.0f);
        int height = AutoSizeUtils.mm2px(getContext(), 240.0f);
        transformation.width = width;
        transformation.height = height;
        transformation.setCorner(AutoSizeUtils.mm2px(getContext(), 12.0f), 0);
        request.transform(transformation);
        AliUserBinding userBinding = this.binding;
        request.into(userBinding != null ? userBinding.avatar : null, null);
    }

    /**
     * Shows the nickname, falling back to the user id when the nickname is empty. If both are
     * empty, the label is hidden.
     */
    public final void updateNickName() {
        String str;
        AliBean aliBean = this.aliBean;
        TextView textView = null;
        if (aliBean != null) {
            str = aliBean.getNick_name();
        } else {
            str = null;
        }
        if (str == null || str.length() == 0) {
            AliBean aliBean2 = this.aliBean;
            if (aliBean2 != null) {
                str = aliBean2.getUser_id();
            } else {
                str = null;
            }
        }
        AliUserBinding userBinding = this.binding;
        if (userBinding != null) {
            textView = userBinding.userName;
        }
        if (textView != null) {
            // The text is set even when str is empty or null; the hide below keeps it from
            // showing.
            textView.setText(str + "已登录");
        }
        if (str == null || str.length() == 0) {
            AliUserBinding userBinding2 = this.binding;
            if (userBinding2 != null) {
                textView = userBinding2.userName;
            }
            CommonUtil.hide(textView);
            return;
        }
        AliUserBinding userBinding3 = this.binding;
        if (userBinding3 != null) {
            textView = userBinding3.userName;
        }
        CommonUtil.show(textView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering after super.dismiss() stops refresh events from reaching a closed dialog.
        EventDispatcher.getDefault().unregister(this);
    }

    @EventHandler
    public final void onAliYunTokenRefresh(RefreshEvent refreshEvent) {
        // Only type 26, posted by TokenRefreshCallback after a successful refresh, triggers a
        // redraw. The bean is re-read from storage first.
        if (refreshEvent.type == 26) {
            this.aliBean = AliAccount.Companion.getUserBean();
            loadAvatar();
            updateNickName();
        }
    }
}
