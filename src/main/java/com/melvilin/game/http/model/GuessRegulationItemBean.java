/*
 * Four String fields with upper-case names and no behaviour; GuessRegulationRespBean holds one.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class GuessRegulationItemBean implements BaseBean {

    public String BUDDY_QUIZ;
    public String BUDDY_IN_QUIZ;
    public String PERSON_QUIZ;
    public String PERSON_IN_QUIZ;
}
