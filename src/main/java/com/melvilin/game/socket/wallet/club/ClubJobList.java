/*
 * Wraps the list of positions sent under GetClubJobResults; the field name drops the Get prefix,
 * but Gson matches on the annotation.
 */
package com.melvilin.game.socket.wallet.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubJobList {
    @SerializedName("GetClubJobResults")
    private List<ClubJob> clubJobResults;

    public List<ClubJob> getClubJobResults() {
        return clubJobResults;
    }

    public void setClubJobResults(List<ClubJob> clubJobResults) {
        this.clubJobResults = clubJobResults;
    }
}
