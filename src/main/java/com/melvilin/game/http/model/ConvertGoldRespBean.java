/*
 * Gold and diamond amounts, both int, with no behaviour.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class ConvertGoldRespBean implements BaseBean {


    public int gold;
    public int diamond;

}
