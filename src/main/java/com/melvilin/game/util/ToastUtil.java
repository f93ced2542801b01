package com.melvilin.game.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 优雅的处理Toast弹窗
 * <p>
 * 解决 需求: 多次快速调用Toast, 会出现排队的情况
 */
public class ToastUtil {

  private static String lastMessage; // 上次显示的内容
  private static Toast toast = null;

  private static long lastShowTime = 0L;
  private static long currentShowTime = 0L;

  /**
   * 显示一个Toast
   *
   * @param context
   * @param message 显示内容
   */
  public static void show(Context context, String message) {
    // One Toast is reused, so quick calls replace its text instead of queueing new toasts. It is
    // built from the application context of the first context passed in.
    if (toast == null) {
      toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
      toast.show();
      lastShowTime = System.currentTimeMillis();
    } else {
      currentShowTime = System.currentTimeMillis();
      // The very first message is never stored in lastMessage, so repeating it goes through
      // setText.
      if (message.equals(lastMessage)) {
        if (currentShowTime - lastShowTime > 0) {
          toast.show();
        }
      } else {
        lastMessage = message;
        toast.setText(message);
        toast.show();
      }
    }
    lastShowTime = currentShowTime;
  }

}
