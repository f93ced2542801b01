/*
 * Maps server response codes to user-facing text taken from the app's string resources. The first
 * lookup builds a code-to-text map from MelviLinApplication's resources and keeps it in a static
 * field, so later lookups reuse the texts resolved at that moment. Codes with no entry, or whose
 * text is empty, resolve to the message stored for code 20000, and the int overload converts to
 * the same string keys.
 */
package com.melvilin.game.util;

import android.text.TextUtils;

import com.melvilin.game.R;
import com.melvilin.game.MelviLinApplication;

import java.util.LinkedHashMap;
import java.util.Map;

public class ResponseMessages {

    /**
     * Null until the first getMessageMap call; afterwards it holds the fully built map and is
     * never cleared here.
     */
    private static Map<String,String> messageCache;


    /**
     * Resolves resId through MelviLinApplication.getInstance(), so any lookup depends on that
     * returning the running application.
     */
    private static String getResourceString(int resId) {
        return MelviLinApplication.getInstance().getString(resId);
    }

    /**
     * Looks up code as an exact string key: e.g. "20001" finds its entry, while "020001", " 20001"
     * or a null code find nothing and take the fallback.
     */
    public static String getMessage(String code){
        String msg = getMessageMap().get(code);

        // unknown codes fall back to the generic failure message
        if(TextUtils.isEmpty(msg)){
            // The fallback is the same text as the "20000" entry, so an unknown code and 20000
            // produce identical messages.
            msg = getResourceString(R.string.net_resp_20000);
        }
        return msg;
    }

    /**
     * Converts the int by string concatenation, e.g. 200 becomes "200" and -1 becomes "-1", which
     * has no entry and gets the fallback.
     */
    public static String getMessage(int code){
        return getMessage(""+code);
    }

    private static Map<String,String> getMessageMap(){
        // Built once; later calls return this same map instance.
        if(messageCache != null){
            return messageCache;
        }

        // LinkedHashMap keeps entries in the order they are put below; lookups do not depend on
        // that order.
        messageCache = new LinkedHashMap<String,String>();
        // Keys are decimal strings that must match the codes callers pass exactly; each value is
        // read from the resource with the matching name.
        messageCache.put("200", getResourceString(R.string.net_resp_200)) ;
        messageCache.put("201", getResourceString(R.string.net_resp_201)) ;
        messageCache.put("400", getResourceString(R.string.net_resp_400)) ;
        messageCache.put("410", getResourceString(R.string.net_resp_410)) ;
        messageCache.put("500", getResourceString(R.string.net_resp_500)) ;
        messageCache.put("20000", getResourceString(R.string.net_resp_20000)) ;
        messageCache.put("20001", getResourceString(R.string.net_resp_20001)) ;
        messageCache.put("20002", getResourceString(R.string.net_resp_20002)) ;
        messageCache.put("20003", getResourceString(R.string.net_resp_20003)) ;
        messageCache.put("20004", getResourceString(R.string.net_resp_20004)) ;
        messageCache.put("20005", getResourceString(R.string.net_resp_20005)) ;
        messageCache.put("20006", getResourceString(R.string.net_resp_20006)) ;
        messageCache.put("20007", getResourceString(R.string.net_resp_20007)) ;
        messageCache.put("20008", getResourceString(R.string.net_resp_20008)) ;
        messageCache.put("20009", getResourceString(R.string.net_resp_20009)) ;
        messageCache.put("20010", getResourceString(R.string.net_resp_20010)) ;
        messageCache.put("20011", getResourceString(R.string.net_resp_20011)) ;
        messageCache.put("20012", getResourceString(R.string.net_resp_20012)) ;
        messageCache.put("20013", getResourceString(R.string.net_resp_20013)) ;
        messageCache.put("20014", getResourceString(R.string.net_resp_20014)) ;
        messageCache.put("20015", getResourceString(R.string.net_resp_20015)) ;
        messageCache.put("20016", getResourceString(R.string.net_resp_20016)) ;
        messageCache.put("20017", getResourceString(R.string.net_resp_20017)) ;
        messageCache.put("20018", getResourceString(R.string.net_resp_20018)) ;
        messageCache.put("20019", getResourceString(R.string.net_resp_20019)) ;
        messageCache.put("20020", getResourceString(R.string.net_resp_20020)) ;
        messageCache.put("20021", getResourceString(R.string.net_resp_20021)) ;
        messageCache.put("20022", getResourceString(R.string.net_resp_20022)) ;
        messageCache.put("20023", getResourceString(R.string.net_resp_20023)) ;
        messageCache.put("20024", getResourceString(R.string.net_resp_20024)) ;
        messageCache.put("20025", getResourceString(R.string.net_resp_20025)) ;
        messageCache.put("20026", getResourceString(R.string.net_resp_20026)) ;
        messageCache.put("20027", getResourceString(R.string.net_resp_20027)) ;
        messageCache.put("20028", getResourceString(R.string.net_resp_20028)) ;
        messageCache.put("20029", getResourceString(R.string.net_resp_20029)) ;
        messageCache.put("20030", getResourceString(R.string.net_resp_20030)) ;
        messageCache.put("20031", getResourceString(R.string.net_resp_20031)) ;
        messageCache.put("20032", getResourceString(R.string.net_resp_20032)) ;
        messageCache.put("20033", getResourceString(R.string.net_resp_20033)) ;
        messageCache.put("20034", getResourceString(R.string.net_resp_20034)) ;
        messageCache.put("20035", getResourceString(R.string.net_resp_20035)) ;
        messageCache.put("20036", getResourceString(R.string.net_resp_20036)) ;
        messageCache.put("20037", getResourceString(R.string.net_resp_20037)) ;
        messageCache.put("20038", getResourceString(R.string.net_resp_20038)) ;
        messageCache.put("20039", getResourceString(R.string.net_resp_20039)) ;
        messageCache.put("20040", getResourceString(R.string.net_resp_20040)) ;
        messageCache.put("20041", getResourceString(R.string.net_resp_20041)) ;
        messageCache.put("20042", getResourceString(R.string.net_resp_20042)) ;
        messageCache.put("20043", getResourceString(R.string.net_resp_20043)) ;
        messageCache.put("20044", getResourceString(R.string.net_resp_20044)) ;
        messageCache.put("20045", getResourceString(R.string.net_resp_20045)) ;
        messageCache.put("20046", getResourceString(R.string.net_resp_20046)) ;
        messageCache.put("20047", getResourceString(R.string.net_resp_20047)) ;
        messageCache.put("20048", getResourceString(R.string.net_resp_20048)) ;
        messageCache.put("20049", getResourceString(R.string.net_resp_20049)) ;
        messageCache.put("20050", getResourceString(R.string.net_resp_20050)) ;
        messageCache.put("20051", getResourceString(R.string.net_resp_20051)) ;
        messageCache.put("20052", getResourceString(R.string.net_resp_20052)) ;
        messageCache.put("20053", getResourceString(R.string.net_resp_20053)) ;
        messageCache.put("20054", getResourceString(R.string.net_resp_20054)) ;
        messageCache.put("20055", getResourceString(R.string.net_resp_20055)) ;
        // The 200xx range is not contiguous: 20056 to 20058, 20061 and 20064 to 20069 have no
        // entry, so those codes get the fallback message.
        messageCache.put("20059", getResourceString(R.string.net_resp_20059)) ;
        messageCache.put("20060", getResourceString(R.string.net_resp_20060)) ;
        messageCache.put("20062", getResourceString(R.string.net_resp_20062)) ;
        messageCache.put("20063", getResourceString(R.string.net_resp_20063)) ;
        messageCache.put("20070", getResourceString(R.string.net_resp_20070)) ;
        messageCache.put("20071", getResourceString(R.string.net_resp_20071)) ;
        // 99999 is the last entry; codes such as 20072 or 30000 have no entry and fall back.
        messageCache.put("99999", getResourceString(R.string.net_resp_99999)) ;
        // A new code must be put above this return to be found, since the map is never rebuilt
        // once cached.
        return messageCache;

    }
}
