/*
 * Gson model listing the members of one team: the TeamId they belong to and the MemberResults list
 * of MemberInfo entries. The list is null when its key is missing.
 */
package com.melvilin.game.socket.team.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamMembers {
    @SerializedName("TeamId")
    private long teamId;    //战队id
    @SerializedName("MemberResults")
    private List<MemberInfo> memberResults;

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public List<MemberInfo> getMemberResults() {
        return memberResults;
    }

    public void setMemberResults(List<MemberInfo> memberResults) {
        this.memberResults = memberResults;
    }
}
