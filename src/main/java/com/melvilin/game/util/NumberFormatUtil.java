/*
 * String helpers for displaying numbers: thousands grouping, truncating to two or one decimal
 * places, and reading a percent string capped at 100.
 */
package com.melvilin.game.util;

public final class NumberFormatUtil {
  public static String addThousandSeparators(String s) {
    StringBuffer stringBuffer = new StringBuffer(s);
    // 这相当于是把字符串对象转换成为字符数组
    char[] chs = stringBuffer.reverse().toString().toCharArray();
    stringBuffer = new StringBuffer();
    // 每三位插入一个逗号
    for (int i = 0; i < chs.length; i++) {
      if (i % 3 == 0 && i != 0) {
        stringBuffer.append(",").append(chs[i]);
      } else {
        stringBuffer.append(chs[i]);
      }
    }
    // 反转回原来的顺序
    stringBuffer = stringBuffer.reverse();
    return stringBuffer.toString();
  }

  public static String formatTwoDecimals(String key) {
    if (key.contains(".")) {
      // Pads a single decimal digit so the two-character substring fits: "3.5" becomes "3.50", and
      // "3.456" is truncated to "3.45".
      if (key.length() - key.indexOf('.') <= 2) {
        key = key + "0";
      }
      String[] keyStrings = key.split("\\.");
      key = keyStrings[0] + "." + keyStrings[1].substring(0, 2);
    }
    return key;
  }

  public static String formatOneDecimal(String key) {
    if (key.contains(".")) {
      if (key.length() <= 2) {
        key = key + "00";
      }
      String[] keyStrings = key.split("\\.");
      key = keyStrings[0] + "." + keyStrings[1].substring(0, 1);
    }
    return key;
  }

  public static int parsePercent(String key) {
    // Drops the last character, so "85%" gives 85. A non-numeric remainder throws
    // NumberFormatException.
    int value = Integer.parseInt(key.substring(0, key.length() - 1));
    if (value > 100) {
      value = 100;
    }
    return value;
  }
}
