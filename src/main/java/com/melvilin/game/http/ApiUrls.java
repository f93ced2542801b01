/*
 * Holds the server endpoint addresses as static strings, each made of a base address plus a fixed
 * path. The bases are read once from the melvilin.api.url system property when the class
 * initializes, with a built-in default if the property is unset, so setting the property later
 * changes nothing. The endpoint fields are not final and can be reassigned at run time; SHOP_URL
 * and the bases cannot.
 */
package com.melvilin.game.http;

public final class ApiUrls {

    /**
     * All three bases read the same property with the same default.
     */
    public static final String BASE_URL = System.getProperty("melvilin.api.url", "http://game-api.example");
    /**
     * Used for the two /msg endpoints and for the news detail page.
     */
    public static final String BASE_URL_2 = System.getProperty("melvilin.api.url", "http://game-api.example");
    /**
     * In this class, only SHOP_URL uses this base.
     */
    public static final String BASE_URL_3 = System.getProperty("melvilin.api.url", "http://game-api.example");
    /**
     * The bases are not compile-time constants, so they must stay declared above every field that
     * concatenates them; a field placed earlier would see null and get a path starting with the
     * text null.
     */
    public static final String SHOP_URL = BASE_URL_3+"/shop";

    //注册时发送验证码
    public static String SEND_MOBILE_CODE_URL = BASE_URL_2 + "/msg/sendMobileCode.json";

    //用户注册地址
    public static String REGISTER_URL = BASE_URL + "/api/index/register.json";
    //用户登录地址
    public static String LOGIN_URL = BASE_URL + "/api/index/login.json";

    /**
     * Third-party login; like most endpoints here it is a plain path under BASE_URL.
     */
    public static String WX_LOGIN_URL = BASE_URL + "/api/thirdLogin/wxlogin.json";
    //忘记密码时设置新密码接口
    public static String RESET_PASSWORD_URL = BASE_URL + "/api/index/resetPasswordByMobile.json";
    //重置密码时发送验证码
    public static String SEND_SECURITY_CODE_URL = BASE_URL_2 + "/msg/sendSecurityCodeByMobile.json";
    //轮播图列表
    public static String CAROUSEL_LIST_URL = BASE_URL + "/api/news/getCarouselList.json";
    //获取用户信息
    public static String GET_USER_URL = BASE_URL + "/api/user/getUser.json";

    public static String GET_USER_WEALTH_URL = BASE_URL + "/api/user/getUserWealth.json";
    //经验等级
    public static String GET_USER_EXPERIENCE_LEVEL_URL = BASE_URL + "/api/user/getUserExperienceLevelInfo.json";
    //赛事列表
    public static String CLIENT_MATCH_LIST_URL = BASE_URL + "/api/clientMatch/clientMatchList.json";
    //游戏新闻列表
    public static String NEWS_LIST_URL = BASE_URL + "/api/news/getNewsListByLimit.json";

    /**
     * HomeNewsFragmentPersenter reads this, appends ?id= and the item id, and opens the page; it
     * is an HTML page rather than a .json endpoint.
     */
    public static String NEWS_DETAIL_URL = BASE_URL_2 + "/app/news/detail.html";

    /**
     * Because these fields are not final, a caller that reassigns one changes it for every later
     * reader in the process.
     */
    public static String IS_LOGIN_URL = BASE_URL + "/api/index/isLogin.json";
    //修改密码
    public static String CHANGE_PASSWORD_URL = BASE_URL + "/api/user/changePassword.json";
    //获取账号列表
    public static String GET_ACCOUNTS_URL = BASE_URL + "/api/gameAccount/getAccounts.json";
    //游戏服务器列表
    public static String GAME_INFO_ALL_URL = BASE_URL + "/api/game/getGameInfoAll.json";
    
    /**
     * The area list and the two entries after it belong to the /api/gameAccount group, along with
     * GET_ACCOUNTS_URL and DELETE_ACCOUNT_URL.
     */
    public static String AREA_LIST_URL = BASE_URL + "/api/gameAccount/areaList.json";
    
    public static String BIND_ACCOUNT_URL = BASE_URL + "/api/gameAccount/bind.json";
    
    public static String SET_DEFAULT_ACCOUNT_URL = BASE_URL + "/api/gameAccount/setDefault.json";
    //删除游戏账户
    public static String DELETE_ACCOUNT_URL = BASE_URL + "/api/gameAccount/del.json";
    //获取信息
    public static String SIGN_PAGE_URL = BASE_URL + "/api/sign/getSignPage.json";
    //签到详细
    public static String SIGN_WEEK_URL = BASE_URL + "/api/sign/userSignWeek.json";
    //签到详细
    public static String SIGN_MONTH_URL = BASE_URL + "/api/sign/userSignMonth.json";

    /**
     * The sign record and the sign action below share /api/sign with the page, week and month
     * entries above.
     */
    public static String SIGN_RECORD_URL = BASE_URL + "/api/sign/userSignRecord.json";
    
    public static String SIGN_URL = BASE_URL + "/api/sign/userSign.json";
    //获取竞猜列表
    public static String QUIZ_LIST_URL = BASE_URL + "/api/quiz/getQuizList.json";

    public static String QUIZ_INFO_URL = BASE_URL + "/api/quiz/getQuizInfo.json";

    public static String RATE_INFO_URL = BASE_URL + "/api/quiz/getRateInfo.json";

    public static String START_QUIZ_URL = BASE_URL + "/api/quiz/startQuiz.json";

    public static String CANCEL_QUIZ_URL = BASE_URL + "/api/quiz/cancelQuiz.json";
    
    /**
     * The only entry under /api/getconfig.
     */
    public static String QUIZ_REGULATION_URL = BASE_URL + "/api/getconfig/getQuizRegulation.json";

    public static String FOLLOW_URL = BASE_URL + "/api/follow/follow.json";

    public static String UNFOLLOW_URL = BASE_URL + "/api/follow/unfollow.json";

    public static String BUDDY_QUIZ_LIST_URL = BASE_URL + "/api/quiz/getBuddyQuizList.json";

    public static String START_BUDDY_QUIZ_URL = BASE_URL + "/api/quiz/startBuddyQuiz.json";

    public static String END_QUIZ_URL = BASE_URL + "/api/quiz/endQuiz.json";

    public static String SET_NEED_READ_QUIZ_DESC_URL = BASE_URL + "/api/quiz/setNeedReadQuizDesc.json";
    //修改头像API地址
    public static String CHANGE_AVATAR_URL = BASE_URL + "/api/user/changeAvatar.json";
    //客户端首页接口信息
    public static String GUESS_LIST_URL = BASE_URL + "/api/index/getIndexQuizInfo.json";
    //版本更新
    public static String CHECK_APP_VERSION_URL = BASE_URL + "/api/index/checkAppVersion.json";

    /**
     * Sits under /order directly, without the /api prefix that most endpoints use.
     */
    public static String CHECK_USER_URL = BASE_URL + "/order/checkUser.json";

    public static String GET_GOLD_URL = BASE_URL + "/order/getGold.json";

    /**
     * Same path as WX_PREPAY_ID_URL below, so both fields resolve to one address.
     */
    public static String PREPAY_ID_URL = BASE_URL + "/wxPay/getPrepayId.json";

    /**
     * Same path as WX_ORDER_STATUS_URL below.
     */
    public static String ORDER_STATUS_URL = BASE_URL + "/wxPay/getOrderStatus.json";

    public static String CHECK_THIRD_SHARE_URL = BASE_URL + "/api/thirdShare/checkThirdShare.json";

    /**
     * The daily and weekly rank lists all sit under /api/index.
     */
    public static String WEEKLY_WIN_RANK_URL = BASE_URL + "/api/index/getWeeklyWinRankList.json";

    public static String DAILY_WIN_RANK_URL = BASE_URL + "/api/index/getDailyWinRankList.json";

    public static String WEEKLY_LOSE_RANK_URL = BASE_URL + "/api/index/getWeeklyLoseRankList.json";


    public static String INVITE_CODE_URL = BASE_URL + "/api/friendInvite/getInviteCode.json";

    public static String INVITE_INFO_URL = BASE_URL + "/api/friendInvite/getInviteInfo.json";

    /**
     * The /withdrawal group, like /order, /wxPay and /aliPay, sits beside /api rather than under
     * it.
     */
    public static String WITHDRAWAL_INFO_URL = BASE_URL + "/withdrawal/getWithdrawalInfo.json";

    public static String BINDING_ACCOUNT_URL = BASE_URL + "/withdrawal/bindingAccount.json";

    public static String EDIT_ACCOUNT_URL = BASE_URL + "/withdrawal/editAccount.json";

    public static String APPLY_WITHDRAWAL_URL = BASE_URL + "/withdrawal/applyWithdrawal.json";

    public static String SELECT_ORDER_LIST_URL = BASE_URL + "/withdrawal/selectOrderList.json";

    public static String WITHDRAWAL_URL = BASE_URL +"/withdrawal/getWithdrawal.json";

    public static String CURRENCY_SCALE_URL = BASE_URL + "/order/getCurrencyScale.json";

    public static String CREATE_ORDER_URL = BASE_URL + "/order/createOrder.json";

    public static String ALI_CHECK_ORDER_URL =BASE_URL + "/aliPay/aliCheckOrder.json";

    public static String WX_PREPAY_ID_URL = BASE_URL + "/wxPay/getPrepayId.json";

    public static String WX_ORDER_STATUS_URL = BASE_URL + "/wxPay/getOrderStatus.json";

    public static String PAY_RECORD_LIST_URL = BASE_URL + "/api/payrecord/payRecordList.json";

    public static String CONVERT_TO_GOLD_URL = BASE_URL + "/api/user/convertToGold.json";

    public static String GREEN_HAND_GUIDE_URL = BASE_URL + "/api/user/setGreenHandGuide.json";
}
