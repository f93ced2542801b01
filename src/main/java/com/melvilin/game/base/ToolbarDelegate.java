/*
 * Base view delegate for screens with a toolbar. getToolbar finds R.id.toolbar and wires an
 * optional title view, right text view and navigation text view, each found by id. Every setter
 * does nothing when its view is missing from the layout or getToolbar has not run yet, because the
 * fields start null. Navigation uses the text view with NavigationClickListener when it exists,
 * otherwise a back icon with BackClickListener. Right-text taps reach onRightClick.
 */
package com.melvilin.game.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.lib_mvp_base.view.BaseFragment;

public abstract class ToolbarDelegate extends BaseFragment {
    protected TextView   navigationText = null;
    protected TextView   rightText      = null;
    protected Toolbar    toolbar;
    protected TextView   titleText      = null;

    @Override
    public Toolbar getToolbar(){
        // Looks up the toolbar and reruns initToolbar on every call, attaching new listeners each
        // time. A layout without R.id.toolbar throws here.
        toolbar =(Toolbar) findView(R.id.toolbar);
        if (toolbar == null)throw new NullPointerException("Must include Toolbar and define @+id/toolbar. You can get @layout/base_toolbar");
        initToolbar();
        return toolbar;
    }

    protected void initToolbar() {
        initTitle();
        initRightText();
        // 没有文字返回按钮时使用图标返回
        if (!initNavigationText()) {
            toolbar.setNavigationIcon(R.mipmap.ic_base_toolbar_back);
            toolbar.setNavigationOnClickListener(new BackClickListener(this));
        }
    }

    public void initTitle() {
        titleText = (TextView) findView(R.id.toolbar_title);
    }

    public void setTitleRes(int resId) {
        if (titleText != null) {
            titleText.setText(getActivity().getString(resId));
        }
    }

    public void setTitle2(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * Returns whether a text navigation view exists. initToolbar falls back to the back icon only
     * when this returns false.
     */
    protected boolean initNavigationText() {
        navigationText = (TextView) findView(R.id.toolbar_navigation_tv);
        if (navigationText == null) {
            return false;
        } else {
            navigationText.setOnClickListener(new NavigationClickListener(this));
            return true;
        }
    }

    public void setNavigationTextRes(int resId) {
        if (navigationText != null) {
            navigationText.setText(resId);
        }
    }

    public void setNavigationText(String text) {
        if (navigationText != null) {
            navigationText.setText(text);
        }
    }

    protected void initRightText() {
        rightText = (TextView) findView(R.id.toolbar_right_tv);
        if (rightText != null){
            rightText.setOnClickListener(new RightClickListener(this));
        }
    }
    public void setRightTextRes(int resId) {
        if (rightText != null) {
            rightText.setText(resId);
        }
    }

    public void setRightText(String text) {
        if (rightText != null) {
            rightText.setText(text);
        }
    }
    public void setRightBackground(int drawable){
        if (rightText != null){
            rightText.setBackgroundResource(drawable);
        }
    }
    /**
     * Does nothing by default; subclasses override it to react to taps that RightClickListener
     * forwards.
     */
    public void onRightClick(View view){

    }
}
