/*
 * Shows the outcome of a guess with a title, a message, a reward row and one confirm button. The
 * constructors and setters store title and content text, and onCreate applies them along with the
 * success flag, which picks the title icon and whether the reward row is visible. The confirm
 * button goes through ResultConfirmClickListener, which calls ResultCallback.onConfirm and
 * dismisses.
 */
package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.util.TextDrawableUtil;

/**
 * 竞猜结果对话框
 */
public class GuessResultDialog extends Dialog {

    private Context context;
    /**
     * Title and content both start as the dialog_prompt string; field initializers run after the
     * Dialog constructor, so getContext() works here.
     */
    private String titleText = getContext().getString(R.string.dialog_prompt);
    private String contentText = getContext().getString(R.string.dialog_prompt);
    private boolean success = true;

    ResultCallback callback;

    private TextView titleView;
    private TextView contentView;
    private View rewardLayout;
    private TextView rewardText;
    private Button confirmButton;


    public GuessResultDialog(Context context, ResultCallback callback) {
        super(context, R.style.Dialog_AlertDialog);
        this.context = context;
        this.callback = callback;
    }

    public GuessResultDialog(Context context, String title, String content,ResultCallback callback) {
        super(context, R.style.Dialog_AlertDialog);
        this.context = context;
        this.titleText = title;
        this.contentText = content;
        this.callback = callback;
    }

    /**
     * Sets only the content; the title keeps its default.
     */
    public GuessResultDialog(Context context, String content, ResultCallback callback) {
        super(context, R.style.Dialog_AlertDialog);
        this.context = context;
        this.contentText = content;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_guess_result_layout);

        titleView = (TextView) findViewById(R.id.dialog_title_tv);
        rewardLayout = findViewById(R.id.dialog_getgold_ll);
        rewardText = (TextView) findViewById(R.id.dialog_getgold_tv);
        contentView = (TextView) findViewById(R.id.dialog_content_tv);
        confirmButton = (Button) findViewById(R.id.dialog_confirm_btn);

        confirmButton.setOnClickListener(new ResultConfirmClickListener(this));
        TextDrawableUtil.setLeftDrawable(titleView, getIconRes());

        // success is read only here, so setSuccess has to come before onCreate to change the icon
        // or the reward row.
        rewardLayout.setVisibility(success ? View.VISIBLE : View.GONE);
        titleView.setText(titleText);
        contentView.setText(contentText);
    }

    /**
     * Updates no views; it only affects what onCreate shows.
     */
    public void setSuccess(boolean status) {
        success = status;
    }

    public int getIconRes() {
        return success ? R.mipmap.ic_friend_dialog_add_ok : R.mipmap.ic_friend_dialog_add_fail;
    }


    /**
     * Stores the text for onCreate and also updates the view if it is already bound.
     */
    public void setTitleText(String text) {
        titleText = text;
        if (null != titleView) {
            titleView.setText(text);
        }
    }

    /**
     * Same pattern as setTitleText, taking a string resource id.
     */
    @Override
    public void setTitle(int titleId) {
        titleText = getContext().getString(titleId);
        if (null != titleView) {
            titleView.setText(titleId);
        }

    }

    public void setContentText(String text) {
        contentText = text;
        if (null != contentView) {
            contentView.setText(text);
        }

    }

    /**
     * Resolves the id at once so the text is kept for onCreate even before the view exists.
     */
    public void setContentResId(int resId) {
        contentText = getContext().getString(resId);
        if (null != contentView) {
            contentView.setText(resId);
        }
    }

    public interface ResultCallback {
        void onConfirm();
    }

}
