package com.melvilin.lib_mvp_base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Reuses one shared Toast, so a new message replaces the text on screen instead of queueing behind
 * the last one.
 */
public class ToastUtil {

    private static Toast toast = null;
    private static long lastShowTime = 0;
    private static long currentTime = 0;
    private static String lastMessage;

    public static void show(Context context, String message) {
        if (toast == null) {
            // The first caller's context stays held by this static Toast for every later message.
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
            lastShowTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            if (message.equals(lastMessage)) {
                // The same message is shown again only when the clock has moved since the last
                // call; a repeat within the same millisecond is dropped.
                if (currentTime - lastShowTime > 0) {
                    toast.show();
                }
            } else {
                lastMessage = message;
                toast.setText(message);
                toast.show();
            }
        }
        lastShowTime = currentTime;
    }
}
