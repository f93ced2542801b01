/*
 * Gson fills newWealth from "NewWealth" and honor from "Honor".
 */
package com.melvilin.game.socket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 推送：金币（和荣誉）变化
 */
public class WealthChange implements Serializable {

    /**
     * This is a double, so gold can arrive with a fraction. A missing key leaves both fields at 0.
     */
    @SerializedName("NewWealth")
    private double newWealth;
    @SerializedName("Honor")
    private int honor;

    public double getNewWealth() {
        return newWealth;
    }

    public int getHonor() {
        return honor;
    }

    @Override
    public String toString() {
        return "WealthChange{newWealth=" + newWealth + ", honor=" + honor + '}';
    }
}
