/*
 * Wraps a list of inner entries, each holding a friend's invite name, avatar id and long ts.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

import java.util.List;

public class InviteFriend implements BaseBean {


    public List<InviteFriendBean> friendInviteCodeInfos;

    /**
     * Non-static inner class, tied to an enclosing InviteFriend instance.
     */
    public class InviteFriendBean implements BaseBean {

        public String friendInviteName;
        public int avatarId;
        public long ts;

        @Override
        public String toString() {
            return "InviteFriendBean{" +
                    "friendInviteName='" + friendInviteName + '\'' +
                    ", avatarId=" + avatarId +
                    ", ts=" + ts +
                    '}';
        }
    }

    /**
     * Prints the list through each entry's toString; a null list prints as
     * friendInviteCodeInfos=null.
     */
    @Override
    public String toString() {
        return "InviteFriend{" +
                "friendInviteCodeInfos=" + friendInviteCodeInfos +
                '}';
    }
}
