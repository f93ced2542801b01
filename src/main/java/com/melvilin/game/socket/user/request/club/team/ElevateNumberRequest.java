package com.melvilin.game.socket.user.request.club.team;

/**
 * Body of a MessageType code that no screen of the app sends or reads yet.
 */
public class ElevateNumberRequest {
}
