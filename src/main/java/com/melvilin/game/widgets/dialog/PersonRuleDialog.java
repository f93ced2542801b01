/*
 * Shows a title, scrollable rule text and a confirm button that stays disabled until the whole
 * text has been seen. isContentFullyShown decides this. It is checked when the text view changes
 * size (ContentSizeChangeListener) and on each drag (ContentTouchListener); when it is true, the
 * button is enabled and notifyContentRead may relabel it and tell the listener. Text set before
 * onCreate is kept in fields and applied when the views are built. DialogKeyListener consumes back
 * key presses.
 */
package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.widgets.SizeChangeTextView;

/**
 * <p/>
 * <p/>
 * description：活动规则说明dialog界面
 */
public class PersonRuleDialog extends Dialog {

    private TextView titleView;
    private SizeChangeTextView contentView;
    /**
     * Package-visible so the helper listeners can enable it and change its label.
     */
    Button confirmButton;

    private String titleText;
    private String contentText;
    private String confirmText;
    /**
     * Label shown on the confirm button once the text is read; when empty, the confirm label
     * stays.
     */
    private String readButtonText;

    /**
     * May be null; the confirm and read callbacks are then skipped.
     */
    PersonRuleListener listener;

    private Context context;

    public PersonRuleDialog(Context context, PersonRuleListener listener) {
        super(context, R.style.Dialog_AlertDialog);
        this.titleText = getContext().getString(R.string.dialog_person_rule_title);
        this.contentText = getContext().getString(R.string.dialog_person_rule_detail);
        this.confirmText = getContext().getString(R.string.dialog_confirm);
        this.readButtonText = "";
        this.context = context;
        this.listener = listener;
    }

    public PersonRuleDialog(Context context, String content, PersonRuleListener listener) {
        super(context, R.style.Dialog_AlertDialog);
        this.titleText = getContext().getString(R.string.dialog_person_rule_title);
        this.contentText = getContext().getString(R.string.dialog_person_rule_detail);
        this.confirmText = getContext().getString(R.string.dialog_confirm);
        this.readButtonText = "";
        this.context = context;
        this.listener = listener;
        // Replaces the default rule text read just above.
        contentText = content;
    }

    public PersonRuleDialog(Context context, String title, String content, String confirm, PersonRuleListener listener) {
        super(context, R.style.Dialog_AlertDialog);
        this.titleText = getContext().getString(R.string.dialog_person_rule_title);
        this.contentText = getContext().getString(R.string.dialog_person_rule_detail);
        this.confirmText = getContext().getString(R.string.dialog_confirm);
        this.readButtonText = "";
        this.context = context;
        // The values passed in replace all three defaults, even when they are null.
        this.titleText = title;
        this.contentText = content;
        this.confirmText = confirm;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rule_explanation_layout);
        titleView = (TextView) findViewById(R.id.dialog_title_tv);
        contentView = (SizeChangeTextView) findViewById(R.id.dialog_content_tv);
        confirmButton = (Button) findViewById(R.id.dialog_confirm_btn);
        // Starts disabled; it is enabled only once the text has been seen in full.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(new PersonRuleConfirmClickListener(this));
        titleView.setText(titleText);
        contentView.setText(contentText);
        confirmButton.setText(confirmText);
        // Makes the text view scroll its own text, so getScrollY shows how far the user has
        // scrolled.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentView.setITextViewSizeChangedListener(new ContentSizeChangeListener(this));
        contentView.setOnTouchListener(new ContentTouchListener(this));
        setOnKeyListener(new DialogKeyListener(this));
    }


    /**
     * Before onCreate it stores the text for later; after that it writes only to the view and
     * leaves the field unchanged.
     */
    public void setTitleText(String titleText) {
        if (titleView == null) {
            this.titleText = titleText;
        } else {
            titleView.setText(titleText);
        }
    }

    @Override
    public void setTitle(int titleTextId) {
        if (titleView == null) {
            titleText = getContext().getString(titleTextId);
        } else {
            titleView.setText(titleTextId);
        }
    }

    /**
     * The field is always updated, and the view is updated only once it exists.
     */
    public void setContentText(String contentText) {
        this.contentText = contentText;
        if (contentView != null) {
            contentView.setText(contentText);
        }
    }

    public void setContentText(int contentTextId) {
        this.contentText = getContext().getString(contentTextId);
        if (contentView != null) {
            contentView.setText(contentTextId);
        }
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (confirmButton != null) {
            confirmButton.setText(confirmText);
        }
    }

    public void setConfirmText(int confirmTextId) {
        this.confirmText = getContext().getString(confirmTextId);
        if (confirmButton != null) {
            confirmButton.setText(confirmTextId);
        }
    }

    public void setReadButtonText(String readButtonText) {
        this.readButtonText = readButtonText;
    }

    /**
     * Only stored here; it is applied at the next notifyContentRead.
     */
    public void setReadButtonText(int readButtonTextId) {
        this.readButtonText = getContext().getString(readButtonTextId);
    }

    /**
     * Can run many times, once per drag event while the text is fully shown, so onContentRead may
     * fire repeatedly.
     */
    final void notifyContentRead() {
        if (!TextUtils.isEmpty(readButtonText)) {
            confirmButton.setText(readButtonText);
        }
        if (listener != null) {
            listener.onContentRead();
        }
    }

    public void setRuleExplanationDialogOnClickListener(PersonRuleListener listener) {
        this.listener = listener;
    }

    /**
     * Enables the button before notifying; notifyContentRead itself handles a null listener.
     */
    final void checkContentRead() {
        if (isContentFullyShown()) {
            confirmButton.setEnabled(true);
            notifyContentRead();
        }
    }

    final boolean isContentFullyShown() {
        // Text height is estimated as line count times line height. For example, 20 lines of 30 px
        // give 600. With a view height of 400 and scrollY 150, the sum is 550, so the text is not
        // read; at scrollY 200 the sum is 600, so it is read.
        int contentHeight = contentView.getLineCount() * contentView.getLineHeight();
        if (contentHeight <= (contentView.getHeight() + contentView.getScrollY())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * onConfirm runs on the confirm tap, before the dialog is dismissed. onContentRead runs each
     * time the text is found to be fully shown.
     */
    public interface PersonRuleListener {
        void onConfirm();

        void onContentRead();
    }
}
