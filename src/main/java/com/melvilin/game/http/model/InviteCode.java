/*
 * Invite code text, a long invite count, and bonus and maximum bonus kept as strings.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class InviteCode implements BaseBean {
    public String inviteCode;
    public long inviteCount;
    public String inviteBonus;
    public String inviteBonusMax;
}
