/*
 * Parses strings into Date or epoch milliseconds and formats them back with SimpleDateFormat,
 * creating a new formatter on each call. Parse failures are swallowed: parseDate returns null, and
 * parseMillis turns that null into 0. The parseMillis, formatMillis and normalizeDate overloads
 * without a locale pass Locale.CHINESE. parseDate and formatDate without a locale use the device
 * default. timeAgo turns a past timestamp into a coarse relative label.
 */
package com.melvilin.game.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date格式工具类
 */
public class DateUtil {

  /**
   * Matches an abbreviated month name, day, four-digit year, 12-hour time and AM/PM marker.
   * parseMillis(String) pairs it with Locale.ENGLISH so the month and the marker parse.
   */
  public static final String DEFAULT_PATTERN = "MMM d, yyyy hh:mm:ss aa";

  /**
   * 一分钟毫秒数
   */
  private static final long ONE_MINUTE_MILLIS = 60 * 1000L;
  /**
   * 一小时毫秒数
   */
  private static final long ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS;
  /**
   * 一天毫秒数
   */
  private static final long ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS;
  /**
   * 一周毫秒数
   */
  private static final long ONE_WEEK_MILLIS = 7 * ONE_DAY_MILLIS;
  /**
   * 一月毫秒数
   */
  private static final long ONE_MONTH_MILLIS = 30 * ONE_DAY_MILLIS;
  /**
   * 一年毫秒数
   */
  private static final long ONE_YEAR_MILLIS = 365 * ONE_DAY_MILLIS;

  public static long parseMillis(String strDate, String pattern) {
    return parseMillis(strDate, pattern, Locale.CHINESE);
  }

  public static long parseMillis(String strDate, String pattern, Locale locale) {
    Date date = parseDate(strDate, pattern, locale);
    // A result of 0 stands for any unparseable input, so it cannot be told apart from the epoch
    // instant itself.
    return date == null ? 0 : toMillis(date);
  }

  /**
   * 默认解析格式
   *
   * @param strDate
   * @return
   */
  public static long parseMillis(String strDate) {
    return parseMillis(strDate, DEFAULT_PATTERN, Locale.ENGLISH);
  }

  /**
   * 根据指定的格式将字符串转换成Date，解析失败返回null
   *
   * @param strDate
   * @param pattern
   * @return
   */
  public static Date parseDate(String strDate, String pattern) {
    SimpleDateFormat df = new SimpleDateFormat(pattern);
    Date date = null;
    try {
      date = df.parse(strDate);
    } catch (Exception e) {

    }
    return date;
  }

  public static Date parseDate(String strDate, String pattern, Locale locale) {
    SimpleDateFormat df = new SimpleDateFormat(pattern, locale);
    Date date = null;
    try {
      date = df.parse(strDate);
    } catch (Exception e) {

    }
    return date;
  }

  public static long toMillis(Date date) {
    return date.getTime();
  }

  /**
   * yyyy-MM-dd HH:mm:ss.S
   *
   * @param strDatetime
   * @return
   */
  public static long parseDateTimeMillis(String strDatetime) {
    // S reads the digits after the dot as a plain millisecond count, so ".5" parses as 5 ms, not
    // 500.
    return parseMillis(strDatetime, "yyyy-MM-dd HH:mm:ss.S");
  }

  public static String formatDate(Date date, String pattern) {
    return new SimpleDateFormat(pattern).format(date);
  }

  public static String formatDate(Date date, String pattern, Locale locale) {
    return new SimpleDateFormat(pattern, locale).format(date);
  }

  public static String formatMillis(long milliseconds, String pattern) {
    return formatMillis(milliseconds, pattern, Locale.CHINESE);
  }

  public static String formatMillis(long milliseconds, String pattern, Locale locale) {
    return formatDate(normalizeDate(milliseconds, pattern, locale), pattern, locale);
  }

  public static Date normalizeDate(long milliseconds, String pattern) {
    return normalizeDate(milliseconds, pattern, Locale.CHINESE);
  }

  public static Date normalizeDate(long milliseconds, String pattern, Locale locale) {
    // Round-trips the instant through the pattern, which drops every field the pattern omits. For
    // example, with "yyyy-MM-dd" the time of day becomes midnight in the default time zone.
    String strTime = formatDate(new Date(milliseconds), pattern, locale);
    return parseDate(strTime, pattern, locale);
  }

  //统计人物距离当前的时间
  public static String timeAgo(long timestamp) {
    long currentTime = System.currentTimeMillis();
    long millisDiff = currentTime - timestamp;
    // Tests the largest unit first and divides by it, truncating. For example, a 90-minute gap
    // passes the hour test and gives 1 with the hour suffix. Months count as 30 days and years as
    // 365. Each test is strict, so a gap of exactly one minute, or a future timestamp with a
    // negative gap, falls through to the final just-now label.
    if (millisDiff > ONE_YEAR_MILLIS) {
      return millisDiff / ONE_YEAR_MILLIS + "年前";
    } else if (millisDiff > ONE_MONTH_MILLIS) {
      return millisDiff / ONE_MONTH_MILLIS + "月前";
    } else if (millisDiff > ONE_WEEK_MILLIS) {
      return millisDiff / ONE_WEEK_MILLIS + "周前";
    } else if (millisDiff > ONE_DAY_MILLIS) {
      return millisDiff / ONE_DAY_MILLIS + "天前";
    } else if (millisDiff > ONE_HOUR_MILLIS) {
      return millisDiff / ONE_HOUR_MILLIS + "小时前";
    } else if (millisDiff > ONE_MINUTE_MILLIS) {
      return millisDiff / ONE_MINUTE_MILLIS + "分钟前";
    } else {
      return "刚刚";
    }
  }
}
