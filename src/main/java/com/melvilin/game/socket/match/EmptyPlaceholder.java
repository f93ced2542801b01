package com.melvilin.game.socket.match;

/**
 * Has no fields, so it serializes as {} and reading it drops every key.
 */
public class EmptyPlaceholder {
    // empty placeholder
}
