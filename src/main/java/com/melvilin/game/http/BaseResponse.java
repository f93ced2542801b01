/*
 * Generic reply envelope holding code, msg and a payload t, which Gson fills from JSON keys with
 * the same names.
 */
package com.melvilin.game.http;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class BaseResponse<T> implements BaseBean {

    /**
     * Gson skips static fields, so serialVersionUID never appears in the JSON.
     */
    private static final long serialVersionUID = -8483914608011972768L;
    public int code;
    public String msg;
    public T t;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", t=" + t +
                '}';
    }
}
