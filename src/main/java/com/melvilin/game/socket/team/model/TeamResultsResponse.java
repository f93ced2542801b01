/*
 * Gson model that maps the TeamResults array to a list of TeamInfo. The list is null, not empty,
 * when the key is absent.
 */
package com.melvilin.game.socket.team.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamResultsResponse {
    @SerializedName("TeamResults")
    private List<TeamInfo> teamResults;

    public List<TeamInfo> getTeamResults() {
        return teamResults;
    }

    public void setTeamResults(List<TeamInfo> teamResults) {
        this.teamResults = teamResults;
    }
}
