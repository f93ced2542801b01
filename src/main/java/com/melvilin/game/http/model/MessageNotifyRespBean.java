/*
 * Holds the three display strings of one notice row. They are set only through the constructor,
 * and the date stays text with no parsing.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

/**
 * One row of the message notice list.
 */
public class MessageNotifyRespBean implements BaseBean {

    public String title;
    public String author;
    public String date;

    public MessageNotifyRespBean(String title, String author, String date) {
        this.title = title;
        this.author = author;
        this.date = date;
    }
}
