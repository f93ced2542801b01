/*
 * One game record with display strings, image fields, a recommend flag, a weight and timestamps
 * kept as text. AccountGameInfoRespBean holds a list of these.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class AccountGameInfoBean implements BaseBean {

    public String clientLogo;
    public String cover;
    public String createTime;
    public String createUser;
    public String gameAbout;
    public int gametype;
    public long id;
    public String name;
    public String photo;
    public boolean recommend;
    public String shortName;
    public String updateTime;
    public int weight;

}
