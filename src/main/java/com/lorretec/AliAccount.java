/*
 * Keeps the signed-in account's data in two places, a string preference and a JSON file in the app
 * cache directory, and starts a network refresh of its refresh token. readUserJson parses the
 * cache file. getUserBean prefers the stored preference and falls back to that file. refreshToken
 * copies the stored bean into the file before deciding whether to post a token request. The shared
 * static refreshing flag is set before a request is sent and cleared by the response callback, so
 * a later call returns early while it is true.
 */
package com.lorretec;

import com.blankj.utilcode.util.Utils;
import com.github.tvbox.osc.bean.AliBean;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

public final class AliAccount {
    /**
     * Set to true just before the token request is sent; TokenRefreshCallback clears it on both
     * success and error. volatile makes the change visible to other threads.
     */
    public static volatile boolean refreshing;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }

        public final File getUserFile() {
            return new File(Utils.getApp().getCacheDir(), "aliyundrive_user");
        }

        /**
         * A missing or unreadable file is swallowed by the inner catch and leaves str empty. new
         * JSONObject("") then throws, so the outer catch returns null; malformed JSON also gives
         * null.
         */
        public final JSONObject readUserJson() {
            JSONObject userJson;
            File userFile;
            try {
                userFile = getUserFile();
                String str = "";
                try {
                    str = FileUtil.readText(new FileInputStream(userFile));
                } catch (Exception ignored) {
                }
                userJson = new JSONObject(str);
            } catch (Exception ignored2) {
                userJson = null;
            }
            return userJson;
        }

        /**
         * Starts from an empty AliBean and parses the preference JSON when it is non-empty. A
         * parse failure removes the stored entry and keeps the empty bean. If the resulting bean's
         * refresh token is empty, the cache file's JSON is parsed instead.
         */
        public final AliBean getUserBean() {
            AliBean aliBean = new AliBean();
            String userBeanJson = CommonUtil.getStringDefault("ali_user_bean", null, 2);
            if (!(userBeanJson == null || userBeanJson.length() == 0)) {
                try {
                    aliBean = JsonUtil.fromJson(userBeanJson, AliBean.class);
                } catch (Exception e) {
                    CommonUtil.remove("ali_user_bean");
                }
            }
            if (aliBean.getRefresh_token().length() == 0) {
                JSONObject userJson = readUserJson();
                return JsonUtil.fromJson(String.valueOf(userJson), AliBean.class);
            }
            return aliBean;
        }

        /**
         * The token comes from the ali_token preference, or from the cache file's refresh_token
         * when that preference is empty. It always ends as a string, with "" used instead of null.
         */
        public final void refreshToken(boolean force) {
            String fileToken;
            String storedToken;
            try {
                String token = CommonUtil.getString("ali_token", "");
                if (token != null && token.length() == 0) {
                    JSONObject userJson = readUserJson();
                    if (userJson != null) {
                        storedToken = userJson.optString("refresh_token");
                    } else {
                        storedToken = null;
                    }
                    token = storedToken;
                    if (token == null) {
                        token = "";
                    }
                }
                if (token == null) {
                    token = "";
                }
                System.currentTimeMillis();
                CommonUtil.getLong("ali_token_update_time", 0L);
                // The stored bean JSON overwrites the cache file first, so the file check below
                // sees the latest stored account.
                String userBeanJson = CommonUtil.getString("ali_user_bean", "");
                if (!(userBeanJson == null || userBeanJson.length() == 0)) {
                    File userFile = getUserFile();
                    FileUtil.writeText(userFile, userBeanJson);
                }
                JSONObject userJson2 = readUserJson();
                fileToken = null;
                if (userJson2 != null) {
                    fileToken = userJson2.optString("refresh_token");
                }
                boolean hasFileToken = !(fileToken == null || fileToken.length() == 0);
                // Refresh when forced, or when a token is stored but the cached user file has none
                boolean needsRefresh = token.length() > 0 && !hasFileToken;
                // Example: with force false, token "abc" and a file token "abc", needsRefresh is
                // false and the method returns without a request. With an empty file token it goes
                // on to send one.
                if (!force && !needsRefresh) {
                    return;
                }
                // A request already in flight makes this call return without sending another.
                if (refreshing) {
                    return;
                }
                refreshing = true;
                // TokenRefreshCallback handles the reply, stores the new token and clears
                // refreshing.
                JSONObject body = new JSONObject();
                body.put("refresh_token", token);
                body.put("grant_type", "refresh_token");
                new HttpPost<String>("https://auth.aliyundrive.com/v2/account/token").headers("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36 uacq").headers("Referer", "https://www.aliyundrive.com/").upJson(body).execute(new TokenRefreshCallback());
            } catch (Throwable error) {
                // Any failure, including a checked JSON exception, leaves the method unchecked
                // through sneakyThrow.
                throw sneakyThrow(error);
            }
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
