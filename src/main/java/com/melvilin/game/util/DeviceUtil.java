/*
 * Looks up device and package facts: the app's version name and code, whether a package is
 * installed or a permission is granted, a JSON string with the MAC address and a device id, and
 * whether a soft navigation bar exists and how tall it is. Several lookups go through reflection
 * and return a default value when it fails. installApk hands a file to the system package
 * installer and then ends the current process.
 */
package com.melvilin.game.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.melvilin.game.MelviLinApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * @描述： 关于设备的工具类
 */

public class DeviceUtil {

  /**
   * These are sentinels meaning "not looked up"; each getter returns the cached value only when it
   * differs from its sentinel.
   */
  private static String cachedVersionName = "0.0.0";
  private static int cachedVersionCode = -1;

  /**
   * 获取APP 版本名称
   */
  public static String getAppVersionName() {
    if (!"0.0.0".equals(cachedVersionName)) {
      return cachedVersionName;
    }
    // Returned when the package lookup throws.
    String versionName = "1.0.0";
    try {
      versionName = MelviLinApplication.getInstance().getPackageManager()
          .getPackageInfo(MelviLinApplication.getInstance().getPackageName(), 0).versionName;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return versionName;
  }

  /**
   * 获取APP 版本号
   */
  public static int getAppVersionCode() {
    if (-1 != cachedVersionCode) {
      return cachedVersionCode;
    }
    int versionCode = 1;
    try {
      versionCode = MelviLinApplication.getInstance().getPackageManager()
          .getPackageInfo(MelviLinApplication.getInstance().getPackageName(), 0).versionCode;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  /**
   * 检测APP是否安装
   */
  public static boolean isPackageInstalled(Context context, String packageName) {
    PackageInfo packageInfo = null;
    try {
      packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    // A NameNotFoundException leaves packageInfo null, which gives false.
    return packageInfo != null;
  }

  public static boolean hasPermission(Context context, String permission) {
    int status = 0;
    boolean isGranted = false;
    // From API 23, Context.checkSelfPermission is called by reflection. A result of 0 is
    // PERMISSION_GRANTED and -1 is PERMISSION_DENIED, and any reflection failure leaves the result
    // false. Older releases ask the package manager instead.
    if (Build.VERSION.SDK_INT >= 23) {
      try {
        Class cls = Class.forName("android.content.Context");
        Method declaredMethod = cls.getMethod("checkSelfPermission", String.class);
        status = ((Integer) declaredMethod.invoke(context, permission)).intValue();
        if (status == 0)
         isGranted = true;
        if (status == -1)
          isGranted = false;

      } catch (Exception e) {
      }
    } else {
      PackageManager pkManager = context.getPackageManager();
      if (pkManager.checkPermission(permission, context.getPackageName()) == 0)
        isGranted = true;
    }
    return isGranted;
  }

  /**
   * 获取用户设备信息
   */
  public static String getDeviceInfoJson(Context context) {
    String phone_id = null;
    String mac = null;
    JSONObject jsonObj = null;
    try {
      jsonObj = new JSONObject();
      TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      // Without READ_PHONE_STATE, phone_id stays null and device_id falls back to the MAC address
      // or ANDROID_ID.
      if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
        phone_id = phoneMgr.getDeviceId();
      }

      FileReader fstream = null;

      // Tries wlan0 first. If eth0 is missing as well, mac stays null and the fallbacks below
      // are used.
      try {
        fstream = new FileReader("/sys/class/net/wlan0/address");
      } catch (FileNotFoundException e) {
        try {
          fstream = new FileReader("/sys/class/net/eth0/address");
        } catch (FileNotFoundException e2) {
          // mac stays null
        }
      }

      if (fstream != null) {
        BufferedReader in = null;
        try {
          in = new BufferedReader(fstream, 1024);
          mac = in.readLine();
        } catch (IOException e) {
          // mac stays null
        } finally {
          // Both the FileReader and the BufferedReader wrapping it are closed; close errors are
          // only printed.
          if (fstream != null) {
            try {
              fstream.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
          if (in != null) {
            try {
              in.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
      }

      // With org.json, putting a null value removes the key, so "mac" is absent when no address
      // was read.
      jsonObj.put("mac", mac);
      // device_id is the first non-empty value of the phone id, the MAC address, then
      // Settings.Secure.ANDROID_ID.
      jsonObj.put("device_id",
          (!TextUtils.isEmpty(phone_id)) ? phone_id : ((!TextUtils.isEmpty(mac)) ? mac :
              Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
      return jsonObj.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // null is returned only when an exception escapes the steps above.
    return null;
  }

  public static boolean hasSoftNavigationBar(Context context) {
    Resources rs = context.getResources();
    // Starts from the framework's config_showNavigationBar resource, if it exists. The
    // qemu.hw.mainkeys system property then overrides it: "1" means hardware keys and no bar, and
    // "0" forces a bar. Any other value, or a reflection failure, keeps the resource value.
    int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
    boolean hasNavigationBar = false;
    if (id > 0) {
      hasNavigationBar = rs.getBoolean(id);
    }
    try {
      Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
      Method m = systemPropertiesClass.getMethod("get", String.class);
      String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
      if ("1".equals(navBarOverride)) {
        hasNavigationBar = false;
      } else if ("0".equals(navBarOverride)) {
        hasNavigationBar = true;
      }
    } catch (Exception e) {

    }
    return hasNavigationBar;
  }


  /**
   * @param context上下文
   * @return 获取底部虚拟导航键的高度（若当前版本不支持虚拟导航键返回0，否则返回虚拟导航键的高度）
   */
  public static int getNavigationBarHeight(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    DisplayMetrics realDisplayMetrics = new DisplayMetrics();
    Class displayClass = null;
    //冗余异常捕获
    try {
      // getRealMetrics is reached by reflection; if that fails, the height is reported as 0.
      displayClass = Class.forName("android.view.Display");
      Method getRealMetrics = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
      getRealMetrics.invoke(display, realDisplayMetrics);
    } catch (Exception e) {
      e.printStackTrace();
      return 0;
    }

    int heightPixels = realDisplayMetrics.heightPixels;
    //当前屏幕高度
    int realHeight = wm.getDefaultDisplay().getHeight();

    // The physical height minus the height the display reports to the app. For example, 2340 real
    // pixels and 2210 reported pixels give 130.
    return heightPixels - realHeight;
  }


  public static void installApk(String filePath, Context context) {
    // Makes the file readable by other apps, so the installer can open it. A chmod failure is only
    // printed, and the install intent is still sent.
    String[] cmd = {"chmod", "644", filePath};
    try {
      Runtime.getRuntime().exec(cmd).waitFor();
    } catch (Exception e) {
      e.printStackTrace();
    }
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // NEW_TASK is required because context may not be an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setDataAndType(Uri.fromFile(new File(filePath)),
        "application/vnd.android.package-archive");
    context.startActivity(intent);
    // Kills the current process as soon as startActivity returns, so no caller code after
    // installApk runs.
    Process.killProcess(Process.myPid());
  }
}
