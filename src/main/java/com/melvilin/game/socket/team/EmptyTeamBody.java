package com.melvilin.game.socket.team;

/**
 * Has no fields, so Gson writes it as {} and drops any keys it reads.
 */
public class EmptyTeamBody {
	// empty body
}
