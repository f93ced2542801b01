/*
 * Three result fields, with a toString for logging.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class AutoLoginRespBean implements BaseBean {

    public int avatarId;
    public boolean indexGuide;
    public boolean status;

    /**
     * Prints status first, then avatarId, and wraps indexGuide in single quotes, for example
     * indexGuide='true'.
     */
    @Override
    public String toString() {
        return "AutoLoginRespBean{" +
                "status=" + status +
                ", avatarId=" + avatarId +
                ", indexGuide='" + indexGuide + '\'' +
                '}';
    }
}
