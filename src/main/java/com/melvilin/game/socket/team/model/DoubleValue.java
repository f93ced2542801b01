/*
 * Holder for a boxed Double, so the value can be null as well as a number.
 */
package com.melvilin.game.socket.team.model;

public class DoubleValue {

    private Double value;

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
