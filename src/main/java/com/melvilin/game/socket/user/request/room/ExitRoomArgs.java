package com.melvilin.game.socket.user.request.room;

/**
 * Body of a MessageType code that no screen of the app sends or reads yet.
 */
public class ExitRoomArgs {
}
