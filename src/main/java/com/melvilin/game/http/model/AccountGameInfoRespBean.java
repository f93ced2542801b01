/*
 * Wraps a list of AccountGameInfoBean entries under gameInfos.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

import java.util.List;

public class AccountGameInfoRespBean implements BaseBean {

    public List<AccountGameInfoBean> gameInfos;
}
