/*
 * Detects the soft keyboard from the gap between the root view height and the bottom of the
 * visible window frame. While the keyboard is up, it makes room for a chosen bottom view by hiding
 * the given views in order and then scrolling the content view. When the keyboard is down or
 * handling is disabled, it shows the hidden views again and scrolls back to the top.
 * FocusChangeListener switches enabled and calls onGlobalLayout directly, and it shares
 * focusableViews and focusedView with this class.
 */
package com.melvilin.game.login;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.melvilin.game.MelviLinApplication;
import com.melvilin.game.util.DeviceUtil;

import java.util.List;

/**
 * 用于监听输入法显示状态
 */
public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "InputMethodListenerImpl";

    //根视图
    private View contentView;
    //标记输入法是否已经显示
    private boolean keyboardVisible = false;
    //参与触发键盘监听的view
    List<? extends View> focusableViews;

    private boolean enabled = true;

    View focusedView = null;

    //键盘弹出时需保持可见的底部View
    private View bottomView;
    //弹出键盘时隐藏上面的视图
    private View[] hiddenViews;

    private View.OnFocusChangeListener focusListener = new FocusChangeListener(this);

    private boolean hasNavBar;


    /**
     * @param contentView 根视图
     * @param bottomView  键盘下方的View
     * @param hiddenViews 键盘弹起时要隐藏的View
     */
    public KeyboardLayoutListener(View contentView, View bottomView, View... hiddenViews) {
        this.contentView = contentView;
        this.bottomView = bottomView;
        this.hiddenViews = hiddenViews;
        //判断是否有底部导航栏,有导航栏就要减导航栏的高计算屏幕底部与View的高度差
        hasNavBar = DeviceUtil.hasSoftNavigationBar(MelviLinApplication.getInstance());
    }

    /**
     * 计算View位置差，实现上滑动效果
     */
    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        //获取root在窗体的可视区域
        contentView.getWindowVisibleDisplayFrame(rect);
        //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
        int heightDiff = !hasNavBar ? contentView.getRootView().getHeight() - rect.bottom :
                contentView.getRootView().getHeight() - rect.bottom - DeviceUtil
                        .getNavigationBarHeight(MelviLinApplication.getInstance());
        //不可视区域高度大于100，则键盘显示
        if (heightDiff > 100 && enabled) {//弹起键盘
            keyboardVisible = true;
            int[] location = new int[2];
            //获取底部View在窗口的坐标
            bottomView.getLocationInWindow(location);
            //计算参考View底部到可视区域底部的距离
            int bottomViewDistance = location[1] + bottomView.getHeight() - rect.bottom;
            if (bottomViewDistance < 0) {//底部View未被遮挡
                return;
            }
            if (hiddenViews != null && hiddenViews.length > 0) {
                for (int i = 0; i < hiddenViews.length; i++) {
                    // Each hidden view's height is taken off the distance. With 50 left and a view
                    // 200 high, the result is -150, so the loop stops after hiding that view and
                    // no scroll follows.
                    bottomViewDistance -= hiddenViews[i].getHeight();//计算需要移动的距离
                    hiddenViews[i].setVisibility(View.GONE);//隐藏键盘上方视图和间距
                    if (bottomViewDistance < 0) {
                        break;
                    }
                }
            }
            if (bottomViewDistance > 0) {//防止底部View被弹出的键盘遮挡，将View上移
                //scrollTo（x，y）移动到指定位置
                contentView.scrollTo(0, bottomViewDistance);
            }
        } else {
            if (hiddenViews != null && hiddenViews.length > 0) {
                for (int i = 0; i < hiddenViews.length; i++) {
                    // Views are restored in order up to the first one that is already visible,
                    // which matches the leading run that the keyboard branch hid.
                    if (hiddenViews[i].getVisibility() != View.VISIBLE) {
                        hiddenViews[i].setVisibility(View.VISIBLE);//显示键盘上方视图和间距
                    } else {//键盘上方视图和间距均显示
                        break;
                    }
                }
            }
            contentView.scrollTo(0, 0);
        }
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The list decides which views turn handling on, but the listener is attached only to the
     * varargs views. With null or empty varargs, only the list is stored.
     */
    public void bindFocusListeners(List<? extends View> focusableViews, View... views) {
        this.focusableViews = focusableViews;
        if (views != null && views.length > 0) {
            for (View view : views) {
                view.setOnFocusChangeListener(focusListener);
            }
        }
    }
}
