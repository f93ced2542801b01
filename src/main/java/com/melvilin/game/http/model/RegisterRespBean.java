/*
 * Carries the user data returned for a registration, including id, names, binding and activation
 * flags, token and client types, with a toString for display.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class RegisterRespBean implements BaseBean {
    public long id; // 用户ID
    public String userName; // 用户名
    public String mobile; // 手机号
    public String avatars; // 头像
    public int registerType; // 注册客户端类型
    public boolean mobileBound; // 是否绑定手机
    public boolean activite; // 是否已经激活
    public String token; // token信息
    public int LoginClientType; // 登录的客户端类型
    public String confirmPassword; // 确认密码
    public int autoLoginTime; // 注册时为首次登录时间：自动登录 0：否 1：是
    /**
     * Not covered by a field comment, and the only field that toString leaves out.
     */
    public boolean indexGuide;

    @Override
    public String toString() {
        // Prints every field but indexGuide, in declaration order.
        return "RegisterRespBean{" +
                "id=" + id +
                ", userName='" + userName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatars='" + avatars + '\'' +
                ", registerType=" + registerType +
                ", mobileBound=" + mobileBound +
                ", activite=" + activite +
                ", token='" + token + '\'' +
                ", LoginClientType=" + LoginClientType +
                ", confirmPassword='" + confirmPassword + '\'' +
                ", autoLoginTime=" + autoLoginTime +
                '}';
    }
}
