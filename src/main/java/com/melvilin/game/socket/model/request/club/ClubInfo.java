package com.melvilin.game.socket.model.request.club;

/**
 * Body of a MessageType code that no screen of the app sends or reads yet.
 */
public class ClubInfo {
}
