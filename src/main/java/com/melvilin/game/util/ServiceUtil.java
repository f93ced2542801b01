/*
 * Reports whether a service with the given fully qualified class name appears among the running
 * services returned by ActivityManager, checking at most 100 entries.
 */
package com.melvilin.game.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtil {
  /**
   * 判断服务是否运行
   *
   * @param context
   * @param className 判断的服务名字 "com.xxx.xx..XXXService"
   * @return true 在运行 false 不在运行
   */
  public static boolean isServiceRunning(Context context, String className) {
    boolean isRunning = false;
    ActivityManager activityManager = (ActivityManager)
        context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningServiceInfo> serviceList
        = activityManager.getRunningServices(100);
    for (int i = 0; i < serviceList.size(); i++) {
      // Matches only the exact class name string.
      if (className.equals(serviceList.get(i).service.getClassName())) {
        isRunning = true;
        break;
      }
    }
    return isRunning;
  }
}
