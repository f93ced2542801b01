/*
 * Stores and reads guessing-related settings through SharedPrefsUtil: the selected game's name and
 * id, an app version number, and four rule texts for personal and buddy betting. Each getter
 * passes a built-in default to SharedPrefsUtil.getValue and casts the result, so a key holding a
 * value of another type throws ClassCastException.
 */
package com.melvilin.game.util;

public class GuessPrefs {
    /**
     * Public, as is SELECT_GAME_ID_KEY; the other keys are reachable only through the accessors
     * below.
     */
    public static final String SELECT_GAME_KEY = "sp_key_guess_select_game";
    private static final String PERSON_QUIZ_KEY = "sp_key_guess_person_quiz";
    private static final String PERSON_IN_QUIZ_KEY = "sp_key_guess_person_in_quiz";
    private static final String BUDDY_QUIZ_KEY = "sp_key_guess_buddy_quiz";
    private static final String BUDDY_IN_QUIZ_KEY = "sp_key_guess_buddy_in_quiz";
    private static final String APP_VERSION_KEY = "sp_key_guess_appversion";
    public static final String SELECT_GAME_ID_KEY = "sp_key_guess_select_game_id";

    public static void setSelectGame(String value) {
        SharedPrefsUtil.putValue(SELECT_GAME_KEY, value);
    }

    public static String getSelectGame() {
        return (String) SharedPrefsUtil.getValue(SELECT_GAME_KEY, "英雄联盟");
    }

    public static void setSelectGameId(int id) {
        SharedPrefsUtil.putValue(SELECT_GAME_ID_KEY, id);
    }

    public static int getSelectGameId() {
        // Name and id sit under separate keys and are written by separate setters, so nothing here
        // keeps them consistent; a caller changing the game should set both.
        return (Integer) SharedPrefsUtil.getValue(SELECT_GAME_ID_KEY, 1);
    }

    public static void setAppVersion(int version) {
        SharedPrefsUtil.putValue(APP_VERSION_KEY, version);
    }

    public static int getAppVersion() {
        return (Integer) SharedPrefsUtil.getValue(APP_VERSION_KEY, 0);
    }

    public static void setBuddyQuiz(String quiz) {
        SharedPrefsUtil.putValue(BUDDY_QUIZ_KEY, quiz);
    }

    public static String getBuddyQuiz() {
        return (String) SharedPrefsUtil.getValue(BUDDY_QUIZ_KEY, "好友比赛开始后，有5分钟的时间可以被下注，为好友接下来的一场比赛下注吧~");
    }

    public static void setBuddyInQuiz(String quiz) {
        SharedPrefsUtil.putValue(BUDDY_IN_QUIZ_KEY, quiz);
    }

    public static String getBuddyInQuiz() {
        return (String) SharedPrefsUtil.getValue(BUDDY_IN_QUIZ_KEY, "好友比赛开始后，有5分钟的时间可以被下注，为好友接下来的一场比赛下注吧~");
    }

    public static void setPersonQuiz(String quiz) {
        SharedPrefsUtil.putValue(PERSON_QUIZ_KEY, quiz);
    }

    public static String getPersonQuiz() {
        // Stored text uses "|" as a line separator, turned into "\n" here; the buddy getters
        // return their text without this replacement.
        return ((String) SharedPrefsUtil.getValue(PERSON_QUIZ_KEY, "1.来使用平台币竞猜您下局游戏的战况吧|2.下注金币不能低于2500且为100的倍数")).replace("|", "\n");
    }

    public static void setPersonInQuiz(String quiz) {
        SharedPrefsUtil.putValue(PERSON_IN_QUIZ_KEY, quiz);
    }

    public static String getPersonInQuiz() {
        return ((String) SharedPrefsUtil.getValue(PERSON_IN_QUIZ_KEY, "为了保证赛事结果的有效性，强烈建议您在英雄选择界面进行下注，若由于您自身下注时间错误导致无法获取结果，平台概不负责。其他竞猜规则请点击右上角按钮查看!")).replace("|", "\n");
    }
}
