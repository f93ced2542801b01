package com.melvilin.game.socket.user.response;

/**
 * Base of the result bodies (match2.MatchResultInfo); no field of it is read.
 */
public class ResultBaseResponse {
}
