/*
 * Handles the reply to the token refresh request. A 200 reply with a non-empty refresh token is
 * saved to the token preference, the cache file, the update time and the stored bean. It is then
 * announced with a type 26 refresh event and copied into the package-named preferences. Any other
 * reply clears the stored token, time and bean. Success and error both clear
 * AliAccount.refreshing.
 */
package com.lorretec;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.github.tvbox.osc.bean.AliBean;

import java.io.File;

public final class TokenRefreshCallback extends StringResponseCallback {
    @Override
    public void onSuccess(HttpResponse<String> response) {
        String token;
        CharSequence refresh_token;
        // Cleared first so that every return path below lets a new refresh start.
        AliAccount.refreshing = false;
        if (response != null && response.code() == 200) {
            AliBean aliBean = JsonUtil.fromJson(response.body, AliBean.class);
            if (aliBean != null) {
                refresh_token = aliBean.getRefresh_token();
            } else {
                refresh_token = null;
            }
            // A 200 reply without a token is treated like a rejected one, and the stored token,
            // time and bean are reset.
            if (refresh_token == null || refresh_token.length() == 0) {
                ToastUtils.showShort("没有获取到最新的tk");
                CommonUtil.putString("ali_token", "");
                CommonUtil.putLong("ali_token_update_time", 0L);
                CommonUtil.putString("ali_user_bean", "");
                return;
            }
            ToastUtils.showShort("token已刷新");
            if (aliBean != null) {
                token = aliBean.getRefresh_token();
            } else {
                token = null;
            }
            if (token == null) {
                token = "";
            }
            CommonUtil.putString("ali_token", token);
            File userFile = AliAccount.Companion.getUserFile();
            // Every store is written before the event is posted, so handlers that call getUserBean
            // see the new account.
            FileUtil.writeText(userFile, JsonUtil.toJson(aliBean));
            CommonUtil.putLong("ali_token_update_time", System.currentTimeMillis());
            CommonUtil.putObject("ali_user_bean", aliBean);
            // 26: token refreshed event
            EventDispatcher.getDefault().post(new RefreshEvent(26));
            // The package name plus "_preferences" is the file name Android uses for an app's
            // default shared preferences.
            PrefsWrapper prefsWrapper = PrefsWrapper.of(Utils.getApp().getPackageName() + "_preferences");
            String publicToken = aliBean != null ? aliBean.getRefresh_token() : null;
            prefsWrapper.prefs.edit().putString("PublicRefreshToken", publicToken).apply();
            return;
        }
        ToastUtils.showShort("token错误，请重新输入");
        CommonUtil.putString("ali_token", "");
        CommonUtil.putLong("ali_token_update_time", 0L);
        CommonUtil.putString("ali_user_bean", "");
    }

    @Override
    public void onError(HttpResponse<String> response) {
        super.onError(response);
        AliAccount.refreshing = false;
    }
}
