/*
 * Applies its content lazily. Constructors and setters only store values in fields; onCreate
 * inflates the layout, finds the views, wires the two buttons and calls applyViews, which copies
 * every stored value onto the views. Because applyViews returns at once while the views are still
 * null, setters called before the dialog is first shown only record state, and onCreate applies
 * all of it in one pass. Any text field left null keeps the layout's own text.
 */
package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvilin.game.R;

/**
 * 确认提示框: an icon for its type, a title, a message and one or two buttons. The first (left)
 * button cancels, the second (right) confirms; both dismiss. Setters work before and after
 * show(); a resource id of -1 or an empty text leaves the value unchanged.
 */
public class ConfirmDialog2 extends Dialog {

    public enum DialogType {
        PROMPT, FAIL, WRING, SUCCESS
    }

    public enum ButtonStyle {
        ONE, TWO
    }

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Set by the two-argument constructor, which every other constructor chains to.
     */
    final ConfirmDialogListener callback;

    /**
     * Defaults used when a shorter constructor sets no type or button style.
     */
    private DialogType type = DialogType.PROMPT;
    private ButtonStyle buttonStyle = ButtonStyle.TWO;
    private CharSequence titleText;
    private CharSequence messageText;
    private CharSequence firstButtonText;
    private CharSequence secondButtonText;
    /**
     * -1 marks "no gravity set", so the message view keeps the layout's gravity.
     */
    private int messageGravity = -1;

    private ImageView iconView;
    private TextView titleView;
    private TextView messageView;
    private Button firstButton;
    private Button secondButton;

    public ConfirmDialog2(Context context, ConfirmDialogListener callback) {
        super(context, R.style.Dialog_AlertDialog);
        this.callback = callback;
    }

    public ConfirmDialog2(Context context, DialogType type, String title, String message, ConfirmDialogListener callback) {
        this(context, callback);
        this.type = type;
        this.titleText = title;
        this.messageText = message;
    }

    /**
     * Chains through the five-argument constructor, so callback, type, title and message are set
     * before the style and the button texts.
     */
    public ConfirmDialog2(Context context, DialogType type, String title, String message, ButtonStyle buttonStyle,
                          String firstButtonText, String secondButtonText, ConfirmDialogListener callback) {
        this(context, type, title, message, callback);
        this.buttonStyle = buttonStyle;
        this.firstButtonText = firstButtonText;
        this.secondButtonText = secondButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm2_layout);
        iconView = (ImageView) findViewById(R.id.confirm_dialog_icon_iv);
        titleView = (TextView) findViewById(R.id.confirm_dialog_title_tv);
        messageView = (TextView) findViewById(R.id.confirm_dialog_message_tv);
        firstButton = (Button) findViewById(R.id.confirm_dialog_first_btn);
        secondButton = (Button) findViewById(R.id.confirm_dialog_second_btn);
        firstButton.setOnClickListener(new NegativeClickListener(this));
        secondButton.setOnClickListener(new PositiveClickListener(this));
        // Needed because any earlier setter call stopped at the null-view check in applyViews and
        // changed only the fields.
        applyViews();
    }

    private void applyViews() {
        // titleView is assigned only in onCreate, together with the other four views, so one null
        // check covers all of them.
        if (titleView == null) {
            return;
        }
        // PROMPT falls to the default icon. type must not be null once the views exist, because a
        // switch on a null enum throws NullPointerException.
        switch (type) {
            case FAIL:
                iconView.setImageResource(R.drawable.ic_dialog_fail);
                break;
            case WRING:
                iconView.setImageResource(R.drawable.ic_dialog_wring);
                break;
            case SUCCESS:
                iconView.setImageResource(R.drawable.ic_dialog_success);
                break;
            default:
                iconView.setImageResource(R.drawable.ic_dialog_prompt);
                break;
        }
        if (titleText != null) {
            titleView.setText(titleText);
        }
        if (messageText != null) {
            messageView.setText(messageText);
        }
        if (messageGravity != -1) {
            messageView.setGravity(messageGravity);
        }
        if (firstButtonText != null) {
            firstButton.setText(firstButtonText);
        }
        if (secondButtonText != null) {
            secondButton.setText(secondButtonText);
        }
        // ONE hides the first button and TWO shows it again, so the style can be switched either
        // way after show.
        firstButton.setVisibility(buttonStyle == ButtonStyle.ONE ? View.GONE : View.VISIBLE);
    }

    public void setType(DialogType type) {
        this.type = type;
        applyViews();
    }

    public void setButtonStyle(ButtonStyle buttonStyle) {
        this.buttonStyle = buttonStyle;
        applyViews();
    }

    /**
     * Overrides Dialog.setTitle so the text goes to the layout's title view rather than the window
     * title; an id other than -1 that names no string makes getString throw
     * Resources.NotFoundException.
     */
    @Override
    public void setTitle(int titleId) {
        if (titleId != -1) {
            setTitle(getContext().getString(titleId));
        }
    }

    /**
     * Stored in titleText so a title set before show is still applied when onCreate runs.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (!TextUtils.isEmpty(title)) {
            titleText = title;
            applyViews();
        }
    }

    public void setMessage(int messageId) {
        if (messageId != -1) {
            setMessageText(getContext().getString(messageId));
        }
    }

    public void setMessageText(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            messageText = message;
            applyViews();
        }
    }

    /**
     * Unlike the text setters, this stores any value. Passing -1 restores "not set" for later
     * applyViews calls but leaves the gravity already given to the view in place.
     */
    public void setGravity(int gravity) {
        messageGravity = gravity;
        applyViews();
    }

    /**
     * Button texts are resolved to strings right away; apart from these id setters, they come only
     * from the eight-argument constructor.
     */
    public void setFirstButtonText(int textId) {
        if (textId != -1) {
            firstButtonText = getContext().getString(textId);
            applyViews();
        }
    }

    public void setSecondButtonText(int textId) {
        if (textId != -1) {
            secondButtonText = getContext().getString(textId);
            applyViews();
        }
    }
}
