/*
 * The error message body that Gson fills from the "ErrorMsg" key.
 */
package com.melvilin.game.socket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 错误回包（RPC_ERROR）的消息体
 */
public class ErrorInfo implements Serializable {

    /**
     * The key match is case-sensitive. If the key is missing, the field stays null.
     */
    @SerializedName("ErrorMsg")
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }
}
