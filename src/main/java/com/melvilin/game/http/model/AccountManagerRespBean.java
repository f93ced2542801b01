/*
 * Carries an unBindDay count and a list of game bindings. Each binding is a static nested record
 * of region, nickname, game ids, battle value and status.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

import java.util.List;

public class AccountManagerRespBean implements BaseBean {


    public int unBindDay;
    public List<GameBindingInfoBean> gameBindingInfo;


    public static class GameBindingInfoBean implements BaseBean{

        public int BattleValue;
        public String GameId;
        public String GameNickName;
        public String GameUid;
        public long Id;
        public int RegionId;
        public String RegionName;
        public int Status;
        public int UserId;
    }
}
