/*
 * One-method contract for starting a connection, implemented by ConnectionManager.
 */
package com.melvilin.game.socket;

public interface Connector {
    void connect();

}
