/*
 * Contract for the view side that presenters drive. A presenter calls onCreateView to build the
 * root view, reads getRootView to install it, then calls initWidget.
 */
package com.melvilin.lib_mvp_base.delegate;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**********************************************
 * Function: (主表示层接口)
 *********************************************/
public interface IDelegate {

    void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void initWidget();

    Toolbar getToolbar();

    View getRootView();

    /**
     * A value of 0 means no menu, and both presenters skip inflation in that case.
     */
    int getMenuRes();
}
