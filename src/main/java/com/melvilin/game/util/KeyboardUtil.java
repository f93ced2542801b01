/*
 * Hides the soft keyboard for the window that holds a given view, and does nothing when the input
 * method service is unavailable.
 */
package com.melvilin.game.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtil {

    public static void hideKeyboard(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The token comes from the view, so the view must be attached to a window.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
