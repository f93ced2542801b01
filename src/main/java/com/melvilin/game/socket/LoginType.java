/*
 * Lists the login methods, each paired with a numeric code and a readable label; fromCode maps a
 * code back to its constant.
 */
package com.melvilin.game.socket;

public enum LoginType {
    USER_NAME_LOGIN(0, "用户名登录"), MOBILE_LOGIN(1, "手机号登录"), EMAIL_LOGIN(2, "邮箱登录"), TOKEN_LOGIN(3, "Token登录"),
    QQ_LOGIN(4, "QQ号登录"), SINA_MICROBLOG_LOGIN(5, "新浪微博登录"), WX_LOGIN(6, "微信登录"),
    MOBILE_EMAIL_LOGIN(7, "手机邮箱登录中的一种"), USER_NAME_MOBILE_EMAIL_LOGIN(8, "用户手机邮箱登录中的一种");

    private Integer code;
    private String description;

    LoginType(Integer code, String description) {
        this.code = code;
        this.description = description;
    }


    /**
     * Scans the constants in declaration order and returns null for an unmatched code; for
     * example, fromCode(9) gives null because the codes run from 0 to 8.
     */
    public static LoginType fromCode(int code) {
        for (LoginType loginType : LoginType.values()) {
            // getCode() returns an Integer, which is unboxed for comparison with the int, so
            // values are compared rather than references.
            if (loginType.getCode() == code) {
                return loginType;
            }
        }
        return null;
    }


    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
