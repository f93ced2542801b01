/*
 * Holds just code and msg from a reply; toBaseResponse copies both into a new raw BaseResponse
 * whose t stays null, which is what BaseResponseConverter returns for Void payloads.
 */
package com.melvilin.game.http;

import java.io.Serializable;

public class ErrorResponse implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;
    public int code;
    public String msg;

    public BaseResponse toBaseResponse() {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.code = code;
        baseResponse.msg = msg;
        return baseResponse;
    }
}
