/*
 * Wraps one list of club members with an online count and a total, all decoded by Gson.
 */
package com.melvilin.game.socket.wallet.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubMemberList {
    @SerializedName("MemberResults")
    private List<ClubMember> memberResults;
    /**
     * Both counts are read from the payload, not computed from memberResults, so they may not
     * match the list's length or its Status values.
     */
    @SerializedName("OnlineMember")
    private int onlineMember;
    @SerializedName("MemberSum")
    private int memberSum; //成员总数

    public List<ClubMember> getMemberResults() {
        return memberResults;
    }

    public void setMemberResults(List<ClubMember> memberResults) {
        this.memberResults = memberResults;
    }

    public int getOnlineMember() {
        return onlineMember;
    }

    public void setOnlineMember(int onlineMember) {
        this.onlineMember = onlineMember;
    }

    public int getMemberSum() {
        return memberSum;
    }

    public void setMemberSum(int memberSum) {
        this.memberSum = memberSum;
    }
}
