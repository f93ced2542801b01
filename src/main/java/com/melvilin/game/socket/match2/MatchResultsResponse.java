package com.melvilin.game.socket.match2;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.regex.MatchResult;

/**
 * List parsed from the "MatchResults" key; null when the key is absent.
 */
public class MatchResultsResponse{
    @SerializedName("MatchResults")
    private List<MatchResult> matchResults;

    public List<MatchResult> getMatchResults() {
        return matchResults;
    }

    public void setMatchResults(List<MatchResult> matchResults) {
        this.matchResults = matchResults;
    }
}
