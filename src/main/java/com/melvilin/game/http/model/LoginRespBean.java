/*
 * Login result with account identity, contact details, avatar, lock and binding flags, several
 * times kept as strings, the token, an int autoLoginTime and an indexGuide flag, plus a toString.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class LoginRespBean implements BaseBean {


    public long id;
    public String userName;
    public String mobile;
    public String avatars;
    public int avatarId;
    public boolean locked;
    /**
     * lockedTime and the other time fields stay as strings; nothing in this class parses them.
     */
    public String lockedTime;
    public int type;
    public int registerType;
    public boolean emailBound;
    public boolean mobileBound;
    public boolean activite;
    public boolean isVerify;
    public String lastLoginTime;
    public String updateTime;
    public String createTime;
    public String token;
    public int autoLoginTime;
    public boolean status;
    public String email;
    public String openId;
    public boolean indexGuide;

    /**
     * Prints all twenty-two fields in declaration order. Strings are quoted, so null shows as
     * 'null'. The boolean indexGuide is quoted too, for example indexGuide='false', unlike the
     * other booleans.
     */
    @Override
    public String toString() {
        return "LoginRespBean{" +
                "id=" + id +
                ", userName='" + userName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatars='" + avatars + '\'' +
                ", avatarId=" + avatarId +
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
                ", token='" + token + '\'' +
                ", autoLoginTime=" + autoLoginTime +
                ", status=" + status +
                ", email='" + email + '\'' +
                ", openId='" + openId + '\'' +
                ", indexGuide='" + indexGuide + '\'' +
                '}';
    }
}
