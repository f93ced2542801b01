/*
 * A quiz record with ids, game, mode and type codes, gold staked and earned, a rate, a status and
 * three long time values, plus a toString.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class GuessInfoRespBean implements BaseBean {


    public long id;
    public int type;
    public long userId;
    public int buddyId;
    public long gameId;
    public String gameNickName;
    public String gameAreaName;
    public int gameMode;
    public int quizType;
    public int quizGold;
    public int quizEarnGold;
    public double rate;
    public int status;
    public long ts;
    public long pastTs;
    public long localTime;

    /**
     * Lists all sixteen fields in declaration order. Strings are quoted, while numbers and the
     * double rate print bare, so a null nickname shows as gameNickName='null'.
     */
    @Override
    public String toString() {
        return "GuessInfoRespBean{" +
                "id=" + id +
                ", type=" + type +
                ", userId=" + userId +
                ", buddyId=" + buddyId +
                ", gameId=" + gameId +
                ", gameNickName='" + gameNickName + '\'' +
                ", gameAreaName='" + gameAreaName + '\'' +
                ", gameMode=" + gameMode +
                ", quizType=" + quizType +
                ", quizGold=" + quizGold +
                ", quizEarnGold=" + quizEarnGold +
                ", rate=" + rate +
                ", status=" + status +
                ", ts=" + ts +
                ", pastTs=" + pastTs +
                ", localTime=" + localTime +
                '}';
    }
}
