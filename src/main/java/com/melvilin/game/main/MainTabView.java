/*
 * Contract for a tab bar view: title, icon and text resources, a check listener, the root view,
 * and selecting or reporting the default tab.
 */
package com.melvilin.game.main;

import android.view.View;
import android.widget.RadioGroup;

public interface MainTabView {

    void setTitle(String text);

    void setIconRes(int resId);

    void setTextRes(int resId);

    void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener);

    View getRootView();

    void selectTab(int id);

    int getDefaultTab();
}
