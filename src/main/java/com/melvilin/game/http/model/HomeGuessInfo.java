/*
 * Four long quiz counts, a total and three per-kind counts, with a toString.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class HomeGuessInfo implements BaseBean {

    public long quizCount;
    public long personalQuizCount;
    public long buddyQuizCount;
    public long matchQuizCount;

    /**
     * Prints all four counts in declaration order, for example HomeGuessInfo{quizCount=3,
     * personalQuizCount=1, ...}.
     */
    @Override
    public String toString() {
        return "HomeGuessInfo{" +
                "quizCount=" + quizCount +
                ", personalQuizCount=" + personalQuizCount +
                ", buddyQuizCount=" + buddyQuizCount +
                ", matchQuizCount=" + matchQuizCount +
                '}';
    }
}
