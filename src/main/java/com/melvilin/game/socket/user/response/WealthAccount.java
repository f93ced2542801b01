/*
 * Holds one account balance record decoded from a JSON response, with Gson mapping each
 * capitalized key to the field under its annotation. Every field is a boxed type, so any key
 * missing from the payload leaves that field null rather than zero, and callers must check before
 * unboxing. The class is Serializable and no field is transient, so Java serialization writes all
 * nine fields, including the three Date values.
 */
package com.melvilin.game.socket.user.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class WealthAccount  implements Serializable{
	@SerializedName("Id")
	private Long id;
	@SerializedName("WealthNumber")
	private Double wealthNumber;
	@SerializedName("Diamond")
	private Integer diamond;
	@SerializedName("FrozenWealthNumber")
	private Double frozenWealthNumber;
	@SerializedName("Status")
	private Integer status;
	@SerializedName("UserId")
	private Long userId;
	/**
	 * How FrozenTime text becomes a Date depends on the date format set on the Gson instance doing
	 * the decoding, and a mismatched format makes parsing fail.
	 */
	@SerializedName("FrozenTime")
	private Date frozenTime;
	@SerializedName("CreateTime")
	private Date createTime;
	@SerializedName("UpdateTime")
	private Date updateTime;
	
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Double getWealthNumber() {
		return wealthNumber;
	}
	public void setWealthNumber(Double wealthNumber) {
		this.wealthNumber = wealthNumber;
	}
	public Integer getDiamond() {
		return diamond;
	}
	public void setDiamond(Integer diamond) {
		this.diamond = diamond;
	}
	public Double getFrozenWealthNumber() {
		return frozenWealthNumber;
	}
	public void setFrozenWealthNumber(Double frozenWealthNumber) {
		this.frozenWealthNumber = frozenWealthNumber;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Date getFrozenTime() {
		return frozenTime;
	}
	public void setFrozenTime(Date frozenTime) {
		this.frozenTime = frozenTime;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
