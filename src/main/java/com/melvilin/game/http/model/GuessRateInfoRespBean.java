/*
 * Nickname, region, tier name, level, rate and a needReadQuizDesc flag.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class GuessRateInfoRespBean implements BaseBean {

    public String gameNickName;
    public String regionName;
    public String tierName;
    public int level;
    public double rate;
    public boolean needReadQuizDesc;

    /**
     * Prints all six fields. The three strings are quoted; level, rate and the flag are not.
     */
    @Override
    public String toString() {
        return "GuessRateInfoRespBean{" +
                "gameNickName='" + gameNickName + '\'' +
                ", regionName='" + regionName + '\'' +
                ", tierName='" + tierName + '\'' +
                ", level=" + level +
                ", rate=" + rate +
                ", needReadQuizDesc=" + needReadQuizDesc +
                '}';
    }
}
