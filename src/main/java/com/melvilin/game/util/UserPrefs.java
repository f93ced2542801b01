/*
 * Keeps the signed-in user's profile and app flags in SharedPrefsUtil, one key per value, with
 * static getters and setters. String setters turn null into "", and getters pass defaults such as
 * "", 0, -1 or true and cast the result to the expected boxed type. The token is cached in memory
 * and reread only after setToken, and the session flag lives only in a static field. Avatar
 * methods map a stored index into a fixed list of drawable resource ids and load or round that
 * image through the application's resources.
 */
package com.melvilin.game.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.melvilin.game.R;
import com.melvilin.game.MelviLinApplication;

import java.util.Arrays;
import java.util.List;

public class UserPrefs {
    private static final String USERNAME_KEY        = "username_sp_key";
    private static final String ID_KEY              = "id_sp_key";
    private static final String MOBILE_KEY           = "mobile_sp_key";
    private static final String TOKEN_KEY           = "token_sp_key";
    private static final String AVATARS_KEY         = "avatars_sp_key";
    private static final String AVATARS_ID_KEY      =  "avatarsId_sp_key";
    private static final String PASSWORD_KEY        = "password_sp_key";
    private static final String LEVEL_KEY           = "level_sp_key";
    private static final String EMAIL_KEY           = "e_mail";
    private static final String GUESS_HONOR_KEY     = "guess_honor";
    private static final String LOGIN_TYPE_KEY      = "login_type";
    private static final String FIRST_OPEN_KEY      = "is_first_open";
    private static final String CHAT_UID_KEY        = "user_chat_uid";
    private static final String INDEX_GUIDE_KEY     = "indexGuide";
    private static final String GUESS_CLOUD_START_KEY    = "guess_cloud_start";
    private static final String GUESSING_CLOUDZ_START_KEY   = "guessing_cloudz_start";
    private static final String HOME_CLOUD_RECOVER_KEY   = "home_cloud_recover";
    /**
     * Starts true so the first getToken call loads from storage; setToken sets it again to force a
     * reload.
     */
    private static boolean tokenDirty = true;
    private static String cachedToken = "";

    /**
     * Held only in memory, not stored, so it is false again after each process start until
     * setSessionFlag(true) is called.
     */
    private static boolean sessionFlag = false;

    public static boolean getSessionFlag() {
        return sessionFlag;
    }

    public static void setSessionFlag(boolean sessionFlag) {
        UserPrefs.sessionFlag = sessionFlag;
    }

    /**
     * Resets token, username, user id and session flag only; mobile, password, avatar, login type
     * and the other keys keep their stored values.
     */
    public static void clear() {
        setToken("");
        setUsername("");
        setUserId(-1L);
        setSessionFlag(false);
    }

    public static String getUsername() {
        return (String) SharedPrefsUtil.getValue(USERNAME_KEY, "");
    }

    public static void setUsername(String username) {
        SharedPrefsUtil.putValue(USERNAME_KEY, username == null ? "" : username);
    }

    public static void setUserId(long id) {
        SharedPrefsUtil.putValue(ID_KEY, id);
    }

    /**
     * Returns the boxed Long; the default -1 matches what clear() writes, so after clear() this
     * returns -1 just as when nothing was stored.
     */
    public static Long getUserId() {
        return (Long) SharedPrefsUtil.getValue(ID_KEY, -1L);
    }

    public static void setMobile(String mobile) {
        SharedPrefsUtil.putValue(MOBILE_KEY, mobile == null ? "" : mobile);
    }

    public static String getMobile() {
        return (String) SharedPrefsUtil.getValue(MOBILE_KEY, "");
    }

    public static void setToken(String token) {
        if (token == null) {
            token = "";
        }
        // Marked dirty before the write; the next getToken reads the stored value back instead of
        // the cached one.
        tokenDirty = true;
        SharedPrefsUtil.putValue(TOKEN_KEY, token);
    }

    public static String getToken() {
        // Only setToken marks the cache dirty, so a token written under TOKEN_KEY by any other
        // path is not seen here until setToken is called.
        if (tokenDirty) {
            cachedToken = (String) SharedPrefsUtil.getValue(TOKEN_KEY, "");
            tokenDirty = false;
        }
        return cachedToken;
    }

    public static void setAvatars(String avatarsStr){
        SharedPrefsUtil.putValue(AVATARS_KEY,avatarsStr == null? "":avatarsStr);
    }

    public static String getAvatars() {
        return (String)SharedPrefsUtil.getValue(AVATARS_KEY,"");
    }

    public static void setAvatarsId(int avatarsId) {
        SharedPrefsUtil.putValue(AVATARS_ID_KEY, avatarsId);
    }

    public static int getAvatarsId() {
        return (Integer)SharedPrefsUtil.getValue(AVATARS_ID_KEY,0);
    }

    public static int getCurrentAvatarResId() {
        // Reads the raw index directly rather than through getAvatarsId; any index outside
        // 0..size-1, for example 11 or -1 with the 11-entry list, falls back to the default avatar
        // id.
        int avatarsId = (Integer)SharedPrefsUtil.getValue(AVATARS_ID_KEY,0);
        if(avatarsId >= 0 && avatarsId < AVATAR_RES_IDS.size()) {
            return AVATAR_RES_IDS.get(avatarsId);
        }else {
            return getDefaultAvatarResId();
        }
    }

    /**
     * Same bounds rule as getCurrentAvatarResId, but for a caller-given index.
     */
    public static int getAvatarResIdAt(int index) {
        if(index >= 0 && index < AVATAR_RES_IDS.size()) {
            return AVATAR_RES_IDS.get(index);
        }else {
            return getDefaultAvatarResId();
        }
    }

    public static Drawable getAvatarDrawable() {
        return MelviLinApplication.getInstance().getResources().getDrawable(getCurrentAvatarResId());
    }

    public static int getDefaultAvatarResId() {
        return R.mipmap.ic_base_avatars0;
    }

    public static Drawable getDefaultAvatarDrawable() {
        return MelviLinApplication.getInstance().getResources().getDrawable(getDefaultAvatarResId());
    }

    public static Bitmap getRoundedAvatarBitmap() {
        // Decodes the current avatar resource to a full bitmap on each call and rounds its corners
        // with a radius of 20 dp converted to pixels.
        return BitmapUtils.roundBitmapCorners(BitmapFactory.decodeResource(MelviLinApplication.getInstance().getResources(), getCurrentAvatarResId()), DensityUtil.dpToPx(20.0F));
    }

    public static Drawable getRoundedAvatarDrawable() {
        return new BitmapDrawable(getRoundedAvatarBitmap());
    }

    /**
     * The stored avatar index selects an entry here; the list is fixed-size from Arrays.asList, so
     * add or remove throws UnsupportedOperationException while set changes the entry every caller
     * sees.
     */
    private static List<Integer> AVATAR_RES_IDS = Arrays.asList(
            new Integer[]{R.mipmap.ic_base_avatars0, R.mipmap.ic_base_avatars1, R.mipmap.ic_base_avatars2, R.mipmap.ic_base_avatars3,
                    R.mipmap.ic_base_avatars4, R.mipmap.ic_base_avatars5, R.mipmap.ic_base_avatars6, R.mipmap.ic_base_avatars0,
                    R.mipmap.ic_base_avatars8, R.mipmap.ic_base_avatars9, R.mipmap.ic_base_avatars10});

    /**
     * Ten entries, each equal to AVATAR_RES_IDS shifted by one: entry i here is entry i+1 there,
     * for example index 0 gives ic_base_avatars1 where the main list's index 0 gives
     * ic_base_avatars0.
     */
    private static List<Integer> AVATAR_ALT_RES_IDS =Arrays.asList(
            new Integer[] { R.mipmap.ic_base_avatars1, R.mipmap.ic_base_avatars2,
                    R.mipmap.ic_base_avatars3, R.mipmap.ic_base_avatars4,
                    R.mipmap.ic_base_avatars5, R.mipmap.ic_base_avatars6,
                    R.mipmap.ic_base_avatars0, R.mipmap.ic_base_avatars8, R.mipmap.ic_base_avatars9,
                    R.mipmap.ic_base_avatars10});

    /**
     * Returns the shared list itself, not a copy, so a set on it changes what
     * getCurrentAvatarResId and getAvatarResIdAt return.
     */
    public static List<Integer> getAvatarResIds() {
        return AVATAR_RES_IDS;
    }

    public static List<Integer> getAltAvatarResIds() {
        return AVATAR_ALT_RES_IDS;
    }

    public static void setPassword(String password) {
        SharedPrefsUtil.putValue(PASSWORD_KEY, password == null ? "" : password);
    }

    public static String getPassword() {
        return (String) SharedPrefsUtil.getValue(PASSWORD_KEY, "");
    }

    public static String getChatUid() {
        return (String) SharedPrefsUtil.getValue(CHAT_UID_KEY, "");
    }

    public static void setChatUid(String chatUid) {
        SharedPrefsUtil.putValue(CHAT_UID_KEY, chatUid == null ? "" : chatUid);
    }

    public static void setLevel(int level) {
        SharedPrefsUtil.putValue(LEVEL_KEY, level);
    }

    public static int getLevel() {
        return (Integer) SharedPrefsUtil.getValue(LEVEL_KEY, 0);
    }

    public static void setEmail(String email) {
        SharedPrefsUtil.putValue(EMAIL_KEY, email == null ? "" : email);
    }

    public static String getEmail() {
        return (String) SharedPrefsUtil.getValue(EMAIL_KEY, "");
    }

    public static boolean isFirstOpen() {
        // Defaults to true, so a fresh install reports a first open until setFirstOpen(false) is
        // stored.
        return (Boolean) SharedPrefsUtil.getValue(FIRST_OPEN_KEY, true);
    }

    public static void setFirstOpen(boolean isFirstOpen) {
        SharedPrefsUtil.putValue(FIRST_OPEN_KEY, isFirstOpen);
    }

    public static void setLoginType(int type) {
        SharedPrefsUtil.putValue(LOGIN_TYPE_KEY, type);
    }

    public static int getLoginType() {
        return (Integer) SharedPrefsUtil.getValue(LOGIN_TYPE_KEY, 0);
    }

    /**
     * True only for stored login types 4, 5 and 6; the default 0 and any other type give false.
     */
    public static boolean isThirdPartyLogin() {
        int loginType = getLoginType();
        return loginType == 4 || loginType == 5
                || loginType == 6;
    }

    public static int getGuessHonor() {
        return (Integer) SharedPrefsUtil.getValue(GUESS_HONOR_KEY, 0);
    }

    public static void setGuessHonor(int honor) {
        SharedPrefsUtil.putValue(GUESS_HONOR_KEY, honor);
    }

    public static boolean isIndexGuide() {
        // Like isFirstOpen, defaults to true until a value is stored, while the three cloud flags
        // below default to false.
        return (Boolean) SharedPrefsUtil.getValue(INDEX_GUIDE_KEY, true);
    }

    public static void setIndexGuide(boolean indexGuide) {
        SharedPrefsUtil.putValue(INDEX_GUIDE_KEY, indexGuide);
    }

    public static boolean isGuessCloudStarted() {
        return (Boolean) SharedPrefsUtil.getValue(GUESS_CLOUD_START_KEY, false);
    }

    public static void setGuessCloudStarted(boolean started) {
        SharedPrefsUtil.putValue(GUESS_CLOUD_START_KEY, started);
    }
    public static boolean isGuessingCloudzStarted() {
        return (Boolean) SharedPrefsUtil.getValue(GUESSING_CLOUDZ_START_KEY, false);
    }

    public static void setGuessingCloudzStarted(boolean started) {
        SharedPrefsUtil.putValue(GUESSING_CLOUDZ_START_KEY, started);
    }

    public static boolean isHomeCloudRecovered() {
        return (Boolean) SharedPrefsUtil.getValue(HOME_CLOUD_RECOVER_KEY, false);
    }
    public static void setHomeCloudRecover(boolean recover) {
        SharedPrefsUtil.putValue(HOME_CLOUD_RECOVER_KEY, recover);
    }
}
