/*
 * One page of matches: offset, totals, limit, page numbers and an untyped filter, plus a result
 * list of inner MatchInfo entries. Each entry has match naming, images, status codes held as byte,
 * enrollment counts and time strings. Both levels carry a toString for logging, and the outer one
 * prints the list through each entry's own toString.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

import java.util.List;

public class HomeMatch implements BaseBean {

    public long offect;
    public long total;
    public int limit;
    /**
     * Declared as Object, so any value fits. toString prints it through the value's own toString,
     * or as null.
     */
    public Object filter;
    public long totalPage;
    public long page;
    public List<MatchInfo> result;

    /**
     * Non-static inner class, so each MatchInfo needs an enclosing HomeMatch instance.
     */
    public class MatchInfo implements BaseBean {

        public int id;
        public long createMatchUserId;
        public byte matchModel;
        public String matchName;
        public byte contestType;
        public byte wealthNumberType;
        public double wealthNumber;
        public String smailImage;
        public String largeImage;
        public byte isHot;
        public byte matchStatus;
        public String matchBeginTime;
        public String enrollBeginTime;
        public String enrollEndTime;
        public byte enrollType;
        public byte enrollStatus;
        public int enrollCount;
        public int enrollTeamCount;
        public byte isValid;
        public int boCount;
        public long matchBeginTimeMobile;
        public String matchEndTime;
        /**
         * Boxed Long, so unlike the primitive ids it can stay null; toString then prints
         * gameId=null.
         */
        public Long gameId;
        public String logo;
        public String appSmailImage;

        /**
         * Lists every field except logo, in declaration order. Strings are quoted and byte codes
         * print as plain numbers, for example isHot=1.
         */
        @Override
        public String toString() {
            return "MatchInfo{" +
                    "id=" + id +
                    ", createMatchUserId=" + createMatchUserId +
                    ", matchModel=" + matchModel +
                    ", matchName='" + matchName + '\'' +
                    ", contestType=" + contestType +
                    ", wealthNumberType=" + wealthNumberType +
                    ", wealthNumber=" + wealthNumber +
                    ", smailImage='" + smailImage + '\'' +
                    ", largeImage='" + largeImage + '\'' +
                    ", isHot=" + isHot +
                    ", matchStatus=" + matchStatus +
                    ", matchBeginTime='" + matchBeginTime + '\'' +
                    ", enrollBeginTime='" + enrollBeginTime + '\'' +
                    ", enrollEndTime='" + enrollEndTime + '\'' +
                    ", enrollType=" + enrollType +
                    ", enrollStatus=" + enrollStatus +
                    ", enrollCount=" + enrollCount +
                    ", enrollTeamCount=" + enrollTeamCount +
                    ", isValid=" + isValid +
                    ", boCount=" + boCount +
                    ", matchBeginTimeMobile=" + matchBeginTimeMobile +
                    ", matchEndTime='" + matchEndTime + '\'' +
                    ", gameId=" + gameId +
                    ", appSmailImage='" + appSmailImage + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HomeMatch{" +
                "offect=" + offect +
                ", total=" + total +
                ", limit=" + limit +
                ", filter=" + filter +
                ", totalPage=" + totalPage +
                ", page=" + page +
                ", result=" + result +
                '}';
    }
}
