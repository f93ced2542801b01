/*
 * A success flag plus kill, death and assist counts.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class GuessEndRespBean implements BaseBean {

    public boolean success;
    public int kills;
    public int deads;
    public int assists;

    /**
     * Prints all four fields in declaration order.
     */
    @Override
    public String toString() {
        return "GuessEndRespBean{" +
                "success=" + success +
                ", kills=" + kills +
                ", deads=" + deads +
                ", assists=" + assists +
                '}';
    }
}
