package com.melvilin.game.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Fixes window height to match keyboard show/hide events.
 * Only active on Android API 23 and above.
 */
public class WindowHeightFixer {
  /**
   * The listener holds the only reference to the new fixer, which keeps the fixer alive while the
   * view tree observer keeps the listener.
   */
  public static void attach(Activity activity) {
    new WindowHeightFixer(activity);
  }

  private View contentView;

  private FrameLayout.LayoutParams contentParams;

  private int lastVisibleBottom;

  private WindowHeightFixer(Activity activity) {

    // Below API 23 no listener is registered, so adjustForKeyboard never runs while the fields are
    // still null.
    if (Build.VERSION.SDK_INT >= 23) {

      FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
      contentView = content.getChildAt(0);

      ViewTreeObserver observer = contentView.getViewTreeObserver();
      observer.addOnGlobalLayoutListener(new WindowHeightListener(this, activity));

      contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();

    }

  }

  final void adjustForKeyboard(Activity activity) {

      /*
       * Recalculate layout metrics when keyboard state changes.
       */

    int nowVisibleBottom = getVisibleBottom();

    // Skipping unchanged frames matters because requestLayout below triggers another global
    // layout.
    if (nowVisibleBottom != lastVisibleBottom) {

      int resourceId = activity.getResources().getIdentifier(
          "navigation_bar_height", "dimen", "android");
      int navBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
      boolean hasNavBar = hasNavigationBar(activity);

      int screenBottom = contentView.getRootView().getHeight();
      int keyboardHeight = screenBottom - nowVisibleBottom;

      // A gap larger than a quarter of the root height counts as the keyboard. For example, root
      // 1920 with visible bottom 1200 gives 720, which is more than 480. A detected navigation bar
      // also takes this branch, even when no keyboard is shown.
      if (keyboardHeight > screenBottom / 4 || hasNavBar) {

             /*
              * Keyboard probably just became visible.
              * Resize content so that it is drawn just above the keyboard, filling
              * whatever space is left:
              */

        contentParams.height = keyboardHeight != 0 ? screenBottom - keyboardHeight : screenBottom
            - navBarHeight;

      } else {

             /*
              * Keyboard probably just became hidden.
              * Allow full content rendering.
              */

        contentParams.height = screenBottom;

      }

      contentView.requestLayout();

      lastVisibleBottom = nowVisibleBottom;

    }

  }

  private int getVisibleBottom() {

      /*
       * Bottom edge of the visible window frame, which excludes the keyboard
       * and system UI such as soft navigation buttons.
       */

    Rect rect = new Rect();
    contentView.getWindowVisibleDisplayFrame(rect);

    return rect.bottom;

  }

  /**
   * Any gap between the real height and the app's display height counts as a bottom bar.
   * Below API 17 the real metrics stay zero, so the result is false.
   */
  private boolean hasNavigationBar(Activity activity) {

    // current resolution
    Display display = activity.getWindowManager().getDefaultDisplay();

    DisplayMetrics outMetrics = new DisplayMetrics();

    if (Build.VERSION.SDK_INT >= 17) {
      display.getRealMetrics(outMetrics);
    }

    int realHeight = outMetrics.heightPixels;
    int realWidth = outMetrics.widthPixels;

    // display size available to the app
    DisplayMetrics outMetrics2 = new DisplayMetrics();
    display.getMetrics(outMetrics2);

    return realHeight - outMetrics2.heightPixels > 0;

  }

}
