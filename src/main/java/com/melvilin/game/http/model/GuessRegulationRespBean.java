/*
 * An int appVersion plus one GuessRegulationItemBean under regulationMap.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class GuessRegulationRespBean implements BaseBean {

    public int appVersion;

    public GuessRegulationItemBean regulationMap;
}
