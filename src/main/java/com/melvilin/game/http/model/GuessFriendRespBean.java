/*
 * Holds buddyQuizList, a list of inner GuessFriendBean entries with buddy identity, rates, tier,
 * bet and timing fields. Both levels have a toString for logging, and the outer one prints the
 * list through each entry's own toString.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

import java.util.List;

public class GuessFriendRespBean implements BaseBean {

    public List<GuessFriendBean> buddyQuizList;

    /**
     * Non-static inner class, so each entry belongs to an enclosing GuessFriendRespBean.
     */
    public class GuessFriendBean implements BaseBean {

        public int buddyId;
        public String buddyName;
        public float winRate;
        public long quizId;
        public int tier;
        public boolean isFollow;
        public String tierName;
        public float rate;
        public int status;
        public int betGold;
        public long createTime;

        public long requestTs;
        public String gameNickName;
        public String RegionName;
        public int quizType;
        public long countdowms;
        public long pastTs;

        /**
         * Prints the eleven fields down to createTime. It leaves out requestTs, gameNickName,
         * RegionName, quizType, countdowms and pastTs.
         */
        @Override
        public String toString() {
            return "GuessFriendBean{" +
                    "buddyId=" + buddyId +
                    ", buddyName='" + buddyName + '\'' +
                    ", winRate=" + winRate +
                    ", quizId=" + quizId +
                    ", tier=" + tier +
                    ", isFollow=" + isFollow +
                    ", tierName='" + tierName + '\'' +
                    ", rate=" + rate +
                    ", status=" + status +
                    ", betGold=" + betGold +
                    ", createTime=" + createTime +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "GuessFriendRespBean{" +
                "buddyQuizList=" + buddyQuizList +
                '}';
    }
}
