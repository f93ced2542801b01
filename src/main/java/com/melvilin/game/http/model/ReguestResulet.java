/*
 * Carries one string and one int field, with no behaviour.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class ReguestResulet implements BaseBean {

    public String as;
    public int asdas;
}
