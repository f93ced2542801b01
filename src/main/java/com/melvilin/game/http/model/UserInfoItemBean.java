/*
 * Holds one user's profile: id, names, contact data, lock, binding, activation and verification
 * flags, client types and time fields. All time fields are strings, left unparsed here. toString
 * prints every field except avatarId, under the label UserBean rather than the class name.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class UserInfoItemBean implements BaseBean {
    public long id; // 用户ID
    public String userName; // 用户名
    public String mobile; // 手机号码
    public String avatars; // 头像
    public boolean locked; // 是否锁定
    public String lockedTime; // 锁定时间
    /**
     * Only the three values in the comment are documented; any other int is stored as is.
     */
    public int type; // 用户类型 0 为系统用户 1为代理 2为普通会员
    public int registerType; // 注册客户端类型
    public boolean emailBound; // 是否绑定邮箱
    public boolean mobileBound; // 是否绑定手机
    public boolean activite; // 是否已经激活
    public boolean isVerify; // 是否已实名认证
    //====时间字段===========
    public String lastLoginTime; // 最后一次登录时间
    public String updateTime; //  更新时间
    public String createTime; // 创建时间
    /**
     * An int kept beside the avatars string; toString does not print it.
     */
    public int avatarId; // 头像
    public int autoLoginTime; //  注册时为首次登录时间：自动登录 0：否 1：是

    @Override
    public String toString() {
        // Printed under the label UserBean; avatarId is missing from the output.
        return "UserBean{" +
                "id=" + id +
                ", userName='" + userName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatars='" + avatars + '\'' +
                ", locked=" + locked +
                ", lockedTime='" + lockedTime + '\'' +
                ", type=" + type +
                ", registerType=" + registerType +
                ", emailBound=" + emailBound +
                ", mobileBound=" + mobileBound +
                ", activite=" + activite +
                ", isVerify=" + isVerify +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", autoLoginTime=" + autoLoginTime +
                '}';
    }
}
