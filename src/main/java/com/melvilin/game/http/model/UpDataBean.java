/*
 * Holds the app update details: a description, an apk string, a check string and a force-update
 * flag, with a toString that prints all four.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

/**
 * @Description: app更新bean
 */
public class UpDataBean implements BaseBean {

    public String appVersionDesc;
    public String appVersionApk;
    public String appVersionCheck;
    /**
     * Defaults to false when not set.
     */
    public boolean appForceUpdate;

    @Override
    public String toString() {
        return "UpDataBean{" +
                "appVersionDesc='" + appVersionDesc + '\'' +
                ", appVersionApk='" + appVersionApk + '\'' +
                ", appVersionCheck='" + appVersionCheck + '\'' +
                ", appForceUpdate=" + appForceUpdate +
                '}';
    }
}
