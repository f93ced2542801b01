package com.melvilin.game.util;

import android.app.Activity;
import android.view.ViewTreeObserver;

  /**
   * Keeps the fixer and the activity referenced for as long as the observer keeps this listener
   * registered.
   */
  class WindowHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final WindowHeightFixer owner;
    final Activity activity;

    WindowHeightListener(WindowHeightFixer owner, Activity activity) {
      this.owner = owner;
      this.activity = activity;
    }

    /**
     * Does nothing when the visible bottom of the content view has not changed.
     */
    @Override
    public void onGlobalLayout() {
      owner.adjustForKeyboard(activity);
    }

  }
