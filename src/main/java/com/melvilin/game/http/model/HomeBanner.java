/*
 * Holds a list of inner Banner entries with image, link, skip type, sort order, status and time
 * strings.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

import java.util.List;

public class HomeBanner implements BaseBean {

    public List<Banner> bannerList;

    /**
     * Non-static inner class, so each Banner is tied to an enclosing HomeBanner instance.
     */
    public class Banner implements BaseBean {
        public long id;
        public String type;
        public String carouselImg;
        public String carouselLinkUrl;
        public int skiptype;
        public int sort;
        public int status;
        public String createTime;
        public String updateTime;

        /**
         * Prints all nine fields. HomeBanner itself has no toString, so printing the wrapper gives
         * the default Object form, not the list.
         */
        @Override
        public String toString() {
            return "Banner{" +
                    "id=" + id +
                    ", type='" + type + '\'' +
                    ", carouselImg='" + carouselImg + '\'' +
                    ", carouselLinkUrl='" + carouselLinkUrl + '\'' +
                    ", skiptype=" + skiptype +
                    ", sort=" + sort +
                    ", status=" + status +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    '}';
        }
    }
}
