/*
 * Wraps the club summaries sent under ClubList, where each element decodes with every ClubDetail
 * key plus the ClubSummary ones.
 */
package com.melvilin.game.socket.wallet.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubListResult {
    @SerializedName("ClubList")
    private List<ClubSummary> clubList;

    public List<ClubSummary> getClubList() {
        return clubList;
    }

    public void setClubList(List<ClubSummary> clubList) {
        this.clubList = clubList;
    }
}
