/*
 * Wraps a list of club applications together with a total count, both decoded by Gson from one
 * JSON object.
 */
package com.melvilin.game.socket.wallet.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubApplyList {
    @SerializedName("ApplyInfos")
    private List<ClubApplyItem> applyInfos;
    /**
     * The total is its own value in the payload and is not computed from applyInfos, so it can
     * differ from the list's size.
     */
    @SerializedName("CountApplyNumber")
    private int countApplyNumber; //申请总数

    public List<ClubApplyItem> getApplyInfos() {
        return applyInfos;
    }

    public void setApplyInfos(List<ClubApplyItem> applyInfos) {
        this.applyInfos = applyInfos;
    }

    public int getCountApplyNumber() {
        return countApplyNumber;
    }

    public void setCountApplyNumber(int countApplyNumber) {
        this.countApplyNumber = countApplyNumber;
    }
}
