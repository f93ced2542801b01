/*
 * Callback that reports a newly chosen index to its listener.
 */
package com.melvilin.game.main;

public interface IndexSelectListener {
    void onIndexChanged(int index);
}
