/*
 * Represents one club log entry: the owning club, its text, a numeric kind and when it happened,
 * decoded by Gson.
 */
package com.melvilin.game.socket.wallet.club;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ClubLog {
    /**
     * None of the four fields is a primitive, so a missing key leaves null, and type must be
     * null-checked before unboxing into an int.
     */
    @SerializedName("ClubId")
    private Long clubId; //所属联盟的ID
    @SerializedName("Content")
    private String content; //日志内容
    @SerializedName("Type")
    private Integer type; //日志类型
    @SerializedName("Date")
    private Date date; //发生时间

    public Long getClubId() {
        return clubId;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
