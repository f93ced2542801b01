/*
 * Holds two lists: currency scale tiers, with start number, giving and convert scale as doubles,
 * and button values described by text and an enum key and value.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

import java.util.List;

public class RechargeGetScaleRespBean implements BaseBean {

    public List<CurrencyScalesBean> currencyScales;
    public List<MoneyValueBean> appButton;


    public static class CurrencyScalesBean implements BaseBean {

        public long id;
        public double startNumber;
        public double giving;
        public int type;
        public String createDate;
        public double convertScale;
    }

    public static class MoneyValueBean implements BaseBean {

        public String description;
        /**
         * Boxed Long, so it can be null, unlike the primitive long id in CurrencyScalesBean.
         */
        public Long id;
        public String dataType;
        public String enumValue;
        public String enumKey;

    }
}
