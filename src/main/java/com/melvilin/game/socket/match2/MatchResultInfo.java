/*
 * Gson model that adds a MatchResult payload to the shared result base. The field is typed Object,
 * so Gson fills it with generic maps, lists or primitives rather than a concrete class.
 */
package com.melvilin.game.socket.match2;

import com.google.gson.annotations.SerializedName;
import com.melvilin.game.socket.user.response.ResultBaseResponse;

import java.util.regex.MatchResult;

public class MatchResultInfo extends ResultBaseResponse {
    @SerializedName("MatchResult")
    private Object matchResult;

    public Object getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(MatchResult matchResult) {
        this.matchResult = matchResult;
    }
}
