/*
 * Holds process-wide state in public static fields that any code can read or replace directly,
 * with no accessors or locking. The response beans start as empty instances, while homeNews starts
 * as null. The three lists are LinkedLists shared by every caller.
 */
package com.melvilin.game.state;

import com.melvilin.game.http.model.GuessEndRespBean;
import com.melvilin.game.http.model.GuessInfoRespBean;
import com.melvilin.game.http.model.GuessRateInfoRespBean;
import com.melvilin.game.http.model.HomeNewsResultRespBean;
import com.melvilin.game.http.model.UserInfoRespBean;
import com.melvilin.game.socket.Message2;
import com.melvilin.game.socket.user.response.BuddyApplyNotice;
import com.melvilin.game.socket.user.response.BuddyInfo;

import java.util.LinkedList;
import java.util.List;

/**
 * 本地变量，存入内存
 */
public final class SessionCache {

  public static HomeNewsResultRespBean homeNews;
  public static List<BuddyApplyNotice> socketListeners = new LinkedList<BuddyApplyNotice>();
  public static List<Message2> socketMessages = new LinkedList<Message2>();
  public static List<BuddyInfo> socketCallbacks = new LinkedList<BuddyInfo>();

  public static GuessInfoRespBean guessInfo = new GuessInfoRespBean();

  public static GuessRateInfoRespBean guessRateInfo = new GuessRateInfoRespBean();

  public static UserInfoRespBean userInfo = new UserInfoRespBean();

  public static GuessEndRespBean guessEndInfo = new GuessEndRespBean();

  /**
   * Both counters start at zero, and nothing in this class resets or bounds them.
   */
  public static int reconnectCount = 0;
  public static int heartbeatCount = 0;
}
