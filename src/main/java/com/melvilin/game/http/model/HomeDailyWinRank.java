/*
 * Wraps rankInfo, a list of inner entries with rank, user ids, avatar, names, a winRate kept as
 * text and a winGold amount.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

import java.util.List;

public class HomeDailyWinRank implements BaseBean {

    public List<HomeDailyWinRankBean> rankInfo;


    /**
     * Non-static inner class, tied to an enclosing HomeDailyWinRank instance.
     */
    public class HomeDailyWinRankBean implements BaseBean {

        public int rank;
        public long userId;
        public int avatarId;
        public String gameNickName;
        public String userName;
        public String winRate;
        public int winGold;

        @Override
        public String toString() {
            return "HomeDailyWinRankBean{" +
                    "rank=" + rank +
                    ", userId=" + userId +
                    ", avatarId=" + avatarId +
                    ", gameNickName='" + gameNickName + '\'' +
                    ", userName='" + userName + '\'' +
                    ", winRate='" + winRate + '\'' +
                    ", winGold=" + winGold +
                    '}';
        }
    }

    /**
     * Labels the list as dailyWinRank although the field is rankInfo, so logs show that label.
     * Each entry prints through its own toString.
     */
    @Override
    public String toString() {
        return "HomeDailyWinRank{" +
                "dailyWinRank=" + rankInfo +
                '}';
    }
}
