/*
 * Gson model for a MatchResults array. Its elements stay untyped, so each arrives as a generic
 * Gson structure, and the list is null when the key is absent.
 */
package com.melvilin.game.socket.match2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchResultsResponse{
    @SerializedName("MatchResults")
    private List<Object> matchResults;

    public List<Object> getMatchResults() {
        return matchResults;
    }

    public void setMatchResults(List<Object> matchResults) {
        this.matchResults = matchResults;
    }
}
