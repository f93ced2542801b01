/*
 * Shows a title, a confirm button and a custom view that takes the place of the layout's content
 * area. One RuleExplanationClickListener serves the confirm button and each custom child whose id
 * is given to setCustomView, and it routes clicks to the RuleExplanationListener. If setCustomView
 * is called before onCreate, the view and ids are stored and attached in onCreate; if called
 * after, they are attached at once. Touches outside the dialog do not close it.
 */
package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.widgets.SizeChangeTextView;

/**
 * <p/>
 * description：设置显示规则对话框
 */
public class RuleExplanationDialog extends Dialog {

    private TextView titleView;
    private SizeChangeTextView contentView;
    private Button confirmButton;
    private LinearLayout contentLayout;
    private String titleText;
    private String confirmText;
    // 自定义View控件
    private View customView;
    //自定义View上控件需要点击的ID
    private int[] viewIds;

    /**
     * Used to inflate layout ids in setCustomView.
     */
    private Context context;

    RuleExplanationListener listener;

    /**
     * Created in the constructor so it exists before any binding, including setCustomView calls
     * made before onCreate.
     */
    private android.view.View.OnClickListener clickListener;


    /**
     * Lets the caller choose the style; the other constructor uses the overlay style.
     */
    public RuleExplanationDialog(Context context, int dialogStyle, RuleExplanationListener listener) {
        super(context, dialogStyle);
        this.context = context;
        titleText = getContext().getString(R.string.dialog_guess_result_explain);
        confirmText = getContext().getString(R.string.dialog_confirm);
        customView = null;
        clickListener = new RuleExplanationClickListener(this);
        this.listener = listener;
    }

    /**
     * 提示对话框构造方法
     */
    public RuleExplanationDialog(Context context, RuleExplanationListener listener) {
        super(context, R.style.Dialog_ContentOverlay);
        this.context = context;
        titleText = getContext().getString(R.string.dialog_guess_result_explain);
        confirmText = getContext().getString(R.string.dialog_confirm);
        customView = null;
        clickListener = new RuleExplanationClickListener(this);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rule_explanation_addview_layout);
        titleView = (TextView) findViewById(R.id.dialog_title_tv);

        contentLayout = (LinearLayout) findViewById(R.id.dialog_content_ll);

        confirmButton = (Button) findViewById(R.id.dialog_confirm_btn);
        confirmButton.setOnClickListener(clickListener);

        titleView.setText(titleText);
        confirmButton.setText(confirmText);
        // Removes whatever the layout put in the content area before adding the custom view.
        if (customView != null) {
            contentLayout.removeAllViews();
            contentLayout.addView(customView);
        }
        setCanceledOnTouchOutside(false);
        bindViewClicks();

    }


    private void bindViewClicks() {
        // Nothing to bind without a custom view or with a null or empty id array.
        if (customView == null || viewIds == null || viewIds.length <= 0) {
            return;
        }

        for (int i = 0; i < viewIds.length; i++) {
            // Each id must name a view inside customView, because findViewById returns null
            // otherwise and this call then throws.
            customView.findViewById(viewIds[i]).setOnClickListener(clickListener);
        }
    }

    /**
     * 设置标题文本
     */
    public void setTitleText(String titleText) {
        if (titleView == null) {
            this.titleText = titleText;
        } else {
            titleView.setText(titleText);
        }
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(int titleTextId) {
        if (titleView == null) {
            titleText = getContext().getString(titleTextId);
        } else {
            titleView.setText(titleTextId);
        }
    }

    /**
     * 设置自定义View
     */
    public void setCustomView(View customView, int[] viewIds) {
        // The ids are stored even when the view is null; binding then does nothing until a view is
        // set.
        this.viewIds = viewIds;
        this.customView = customView;
        // Before onCreate, contentLayout is null, so attaching is left to onCreate.
        if (contentLayout != null && this.customView != null) {
            contentLayout.removeAllViews();
            contentLayout.addView(this.customView);
            bindViewClicks();
        }
    }

    public void setCustomView(int layoutId, int[] viewIds) {
        this.viewIds = viewIds;
        // Inflating with no parent means the root's layout parameters from the XML are not
        // applied.
        this.customView = LayoutInflater.from(context).inflate(layoutId, null);
        if (contentLayout != null && this.customView != null) {
            contentLayout.removeAllViews();
            contentLayout.addView(this.customView);
            bindViewClicks();
        }
    }

    /**
     * 设置确认按钮的文本内容
     */
    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (confirmButton != null) {
            confirmButton.setText(confirmText);
        }
    }

    /**
     * 设置确认按钮的文本内容
     */
    public void setConfirmText(int confirmTextId) {
        this.confirmText = getContext().getString(confirmTextId);
        if (confirmButton != null) {
            confirmButton.setText(confirmTextId);
        }
    }

    /**
     * 添加对话框点击回调监听器
     */
    public void setRuleExplanationDialogOnClickListener(RuleExplanationListener listener) {
        this.listener = listener;
    }

    /**
     * 对话框点击回调监听器接口
     */
    public interface RuleExplanationListener {
        /**
         * Called on the confirm tap, before the dialog is dismissed.
         */
        void onConfirm();

        /**
         * Called for registered custom children; the dialog stays open.
         */
        void onViewClick(View view);
    }
}
