/*
 * One page of quiz records: page, limit, total, totalPage, offset and level counters, plus a
 * result list of static nested ResultBean entries.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

import java.util.List;

public class GuessRecordRespBean implements BaseBean {


    public int page;
    public int limit;
    public int total;
    public int totalPage;
    public int offset;
    public int level;
    public List<ResultBean> result;


    /**
     * Static, so entries exist without an enclosing page object; it has no toString.
     */
    public static class ResultBean implements BaseBean {

        public long id;
        public int type;
        public long userId;
        public long gameId;
        public String gameNickName;
        public int gameMode;
        public int quizType;
        public int quizGold;
        public int quizEarnGold;
        public int status;
        public long ts;
    }
}
