/*
 * Package-private class with no members and a constructor that does nothing.
 */
package com.melvilin.game.socket;

class EmptyHolder {
    EmptyHolder() {
    }
}
