/*
 * One news article with ids, titles, author, level and status codes, source and link text, a click
 * count, a long ts, and create and update times kept as strings, plus a toString for logging.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class HomeNewsResultRespBean implements BaseBean {

    public long id;
    public long folderid;
    public String title;
    public String shortTitle;
    public String secondTitle;
    public long sysUserid;
    public String author;
    public int level;
    public int status;
    public String source;
    public String keyworld;
    public String linkerurl;
    public String indexImage;
    public String shortTitleStyle;
    public long clickcount;
    /**
     * ts is a long while createtime and updatetime are strings; toString prints them side by side
     * without converting either.
     */
    public long ts;
    public String createtime;
    public String updatetime;
    public String folderName;
    public String sysUserName;

    /**
     * Prints all twenty fields in declaration order. Each String is wrapped in single quotes, so a
     * null title prints title='null', while long and int fields such as clickcount and ts print
     * bare.
     */
    @Override
    public String toString() {
        return "HomeNewsResultRespBean{" +
                "id=" + id +
                ", folderid=" + folderid +
                ", title='" + title + '\'' +
                ", shortTitle='" + shortTitle + '\'' +
                ", secondTitle='" + secondTitle + '\'' +
                ", sysUserid=" + sysUserid +
                ", author='" + author + '\'' +
                ", level=" + level +
                ", status=" + status +
                ", source='" + source + '\'' +
                ", keyworld='" + keyworld + '\'' +
                ", linkerurl='" + linkerurl + '\'' +
                ", indexImage='" + indexImage + '\'' +
                ", shortTitleStyle='" + shortTitleStyle + '\'' +
                ", clickcount=" + clickcount +
                ", ts=" + ts +
                ", createtime='" + createtime + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", folderName='" + folderName + '\'' +
                ", sysUserName='" + sysUserName + '\'' +
                '}';
    }
}
