/*
 * Plain data holder that Gson fills from JSON whose keys match the snake_case field names;
 * AliAccountTest reads it back from the stored account JSON and compares its refresh token and
 * nick name.
 */
package com.github.tvbox.osc.bean;

/** The cloud drive account as the token endpoint answers it; an absent field reads as "". */
public class AliBean {
    private String refresh_token = "";
    private String avatar = "";
    private String nick_name = "";
    private String user_id = "";

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUser_id() {
        return user_id;
    }
}
