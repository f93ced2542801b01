/*
 * Describes one club position by its id and two name fields, all decoded by Gson.
 */
package com.melvilin.game.socket.wallet.club;

import com.google.gson.annotations.SerializedName;

public class ClubJob {
    /**
     * This is a primitive long, so a payload without JobId yields 0, which cannot be told apart
     * from a real id of 0.
     */
    @SerializedName("JobId")
    private long jobId; //职位ID
    @SerializedName("JobName")
    private String jobName; //职位名称
    @SerializedName("JobNameStr")
    private String jobNameStr; //职位名称文本

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobNameStr() {
        return jobNameStr;
    }

    public void setJobNameStr(String jobNameStr) {
        this.jobNameStr = jobNameStr;
    }
}
