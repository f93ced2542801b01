/*
 * Groups a list of game bindings by region name for the account filters. Each name list starts
 * with a title entry. buildGroups then adds each non-null region once, in first-seen order, and
 * files its bindings in areaGroups. setBindingList clears and rebuilds everything in place, so the
 * lists the getters return are the same objects and change along with it.
 */
package com.melvilin.game.main.account;

import com.melvilin.game.http.model.AccountManagerRespBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountRegionGroups {

    private String allGameTitle = "" ;

    private String allAreaTitle = "" ;

    private List<String> gameNames = new ArrayList<>() ;

    private List<String> areaNames = new ArrayList<>() ;

    private Map<String, List<AccountManagerRespBean.GameBindingInfoBean>> gameGroups = new HashMap<String, List<AccountManagerRespBean.GameBindingInfoBean>>();

    private Map<String, List<AccountManagerRespBean.GameBindingInfoBean>> areaGroups = new HashMap<String, List<AccountManagerRespBean.GameBindingInfoBean>>();

    private List<AccountManagerRespBean.GameBindingInfoBean> bindingList ;

    /**
     * The titles are assigned before buildGroups runs because it adds them as the first entries.
     */
    public AccountRegionGroups(List<AccountManagerRespBean.GameBindingInfoBean> bindingList, String allGameTitle , String allAreaTitle){
        this.bindingList = bindingList ;
        this.allGameTitle = allGameTitle ;
        this.allAreaTitle = allAreaTitle ;
        buildGroups();
    }

    private void buildGroups() {
        gameNames.add(allGameTitle);
        areaNames.add(allAreaTitle);
        // Example: regions A, B, A give areaNames [title, A, B], with A mapped to two beans and B
        // to one. A null region falls into the else branch, finds no group and is skipped.
        for (AccountManagerRespBean.GameBindingInfoBean bean : bindingList) {
            //build area list
            String areaName = bean.RegionName ;
            if(areaName != null && !areaNames.contains(areaName)){
                areaNames.add(areaName);

                List<AccountManagerRespBean.GameBindingInfoBean> areaList = new ArrayList<>();
                areaList.add(bean);
                areaGroups.put(areaName, areaList);
            }else{
                List<AccountManagerRespBean.GameBindingInfoBean> subList = areaGroups.get(areaName);
                if(subList != null)
                    subList.add(bean);
            }
        }
    }

    public void setBindingList(List<AccountManagerRespBean.GameBindingInfoBean> bindingList) {
        this.bindingList = bindingList;
        // Clearing first keeps the title entries from being added twice.
        gameNames.clear();
        areaNames.clear();
        gameGroups.clear();
        areaGroups.clear();
        buildGroups();
    }

    public List<AccountManagerRespBean.GameBindingInfoBean> getBindingList() {
        return bindingList;
    }

    public List<String> getGameNames() {
        return gameNames;
    }

    public List<String> getAreaNames() {
        return areaNames;
    }

    public List<AccountManagerRespBean.GameBindingInfoBean> getGroupByGame(String gameName) {
        return gameGroups.get(gameName);
    }

    public List<AccountManagerRespBean.GameBindingInfoBean> getGroupByArea(String areaName) {
        return areaGroups.get(areaName);
    }

    /**
     * Takes the game's group from gameGroups and keeps the beans whose RegionName equals areaName.
     * Because the comparison starts from areaName, a bean with no region simply fails the test,
     * but areaName itself must not be null.
     */
    public List<AccountManagerRespBean.GameBindingInfoBean>  filterByArea(String gameName, String areaName) {
        List<AccountManagerRespBean.GameBindingInfoBean> gameList = gameGroups.get(gameName);
        List<AccountManagerRespBean.GameBindingInfoBean> areaList = new ArrayList<>();
        for(AccountManagerRespBean.GameBindingInfoBean bean: gameList) {
            if (areaName.equals(bean.RegionName)) {
                areaList.add(bean);
            }
        }
        return areaList ;
    }
}
