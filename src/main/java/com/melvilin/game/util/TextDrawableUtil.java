/*
 * Places a drawable resource on one side of a TextView through setCompoundDrawables. The four side
 * helpers each call setDrawable with a fixed Gravity value.
 */
package com.melvilin.game.util;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import com.melvilin.game.MelviLinApplication;

public class TextDrawableUtil {

  public static void setDrawable(TextView view, int drawableType, int gravity) {
    MelviLinApplication application = MelviLinApplication.getInstance();

    // An unknown resource id makes getDrawable throw Resources.NotFoundException.
    Drawable drawable = application.getResources().getDrawable(drawableType);
    //这一步必须要做,否则不会显示. ( 0 , 0 )代表 相对于控件的左上角的相对距离,一般为0,0不变
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
    switch (gravity) {
      // Only these four exact Gravity values are handled. Any other value, including combined
      // flags such as TOP|LEFT, leaves the view unchanged. Each branch passes null for the other
      // three sides, so a drawable set earlier on another side is cleared.
      case Gravity.TOP:
        view.setCompoundDrawables(null, drawable, null, null);//设置上图标
        break;
      case Gravity.BOTTOM:
        view.setCompoundDrawables(null, null, null, drawable);//设置下图标
        break;
      case Gravity.LEFT:
        view.setCompoundDrawables(drawable, null, null, null);//设置左图标
        break;
      case Gravity.RIGHT:
        view.setCompoundDrawables(null, null, drawable, null);//设置右图标
        break;
    }
  }

  public static void setLeftDrawable(TextView view, int drawableType) {
    setDrawable(view, drawableType, Gravity.LEFT);
  }

  public static void setTopDrawable(TextView view, int drawableType) {
    setDrawable(view, drawableType, Gravity.TOP);
  }

  public static void setRightDrawable(TextView view, int drawableType) {
    setDrawable(view, drawableType, Gravity.RIGHT);
  }

  public static void setBottomDrawable(TextView view, int drawableType) {
    setDrawable(view, drawableType, Gravity.BOTTOM);
  }
}
