/*
 * Prompt dialog with a title icon, a message and up to two buttons that turns into a progress view
 * once the action starts. Constructors and setters store texts, icon, button mode, gravity and
 * spanned content in fields; onCreate binds the views and applies them, and each setter also
 * updates its view if it is already bound. The left button cancels through
 * LeftButtonClickListener; the right button goes to ProgressStartClickListener, which hides the
 * message and buttons, shows the progress bar and hands it to ProgressCallback.onStart. The caller
 * then drives the bar, whose max is 100, and calls setProgressText.
 */
package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.util.TextDrawableUtil;

/**
 * 带左侧图标的提示对话框
 */

public class ProgressPromptDialog extends Dialog {

    /**
     * ONE hides the left button and its divider; TWO shows both.
     */
    public enum ButtonMode {
        ONE,
        TWO
    }

    /**
     * Each type carries the icon drawn to the left of the title.
     */
    public enum DialogType {
        PROMPT(R.mipmap.ic_base_dialog_prompt),
        WRING(R.mipmap.ic_base_dialog_wring),
        SUCCESS(R.mipmap.ic_friend_dialog_add_ok),
        FAIL(R.mipmap.ic_friend_dialog_add_fail);

        /**
         * The default is always replaced, since every constant passes an icon to the constructor.
         */
        public int iconResId = R.mipmap.ic_base_dialog_prompt;

        DialogType(int resId) {
            iconResId = resId;
        }
    }

    /**
     * The field defaults declared further down are set before any constructor body runs, so the
     * assignments in these constructors override them.
     */
    public ProgressPromptDialog(Context context, ProgressCallback callback) {
        super(context, R.style.Dialog_AlertDialog);
        this.context = context;
        this.callback = callback;
    }
    public ProgressPromptDialog(Context context, DialogType type, int titleResId, int contentResId, ProgressCallback callback) {
        super(context, R.style.Dialog_AlertDialog);
        this.context = context;
        this.iconResId = type.iconResId;
        // Resource ids are resolved here, so the text is fixed at construction.
        this.titleText = getContext().getString(titleResId);
        this.contentText = getContext().getString(contentResId);
        this.callback = callback;
    }

    public ProgressPromptDialog(Context context, DialogType type, String title, String content, ProgressCallback callback) {
        super(context, R.style.Dialog_AlertDialog);
        this.context = context;
        this.iconResId = type.iconResId;
        this.titleText = title;
        this.contentText = content;
        this.callback = callback;
    }

    /**
     * Null or empty arguments are skipped so the matching field keeps its default; a null type
     * keeps the prompt icon and a null mode keeps two buttons.
     */
    public ProgressPromptDialog(Context context, DialogType type, String title, String content, ButtonMode mode, String cancel, String confirm, ProgressCallback callback) {
        super(context, R.style.Dialog_AlertDialog);
        this.context = context;
        if (null != type) {
            this.iconResId = type.iconResId;
        }
        if (!TextUtils.isEmpty(title)) {
            this.titleText = title;
        }
        if (!TextUtils.isEmpty(content)) {
            this.contentText = content;
        }
        if (null != mode) {
            this.buttonMode = mode;
        }
        if (!TextUtils.isEmpty(cancel)) {
            this.cancelText = cancel;
        }
        if (!TextUtils.isEmpty(confirm)) {
            this.confirmText = confirm;
        }
        this.callback = callback;
    }

    public ProgressPromptDialog(Context context, String content, ProgressCallback callback) {
        super(context, R.style.Dialog_AlertDialog);
        this.context = context;
        this.contentText = content;
        this.callback = callback;
    }
    public ProgressPromptDialog(Context context, int contentResId, ProgressCallback callback) {
        super(context, R.style.Dialog_AlertDialog);
        this.context = context;
        this.contentText = context.getString(contentResId);
        this.callback = callback;
    }

    private Context context;
    /**
     * Title and content both default to the dialog_prompt string.
     */
    private String titleText = getContext().getString(R.string.dialog_prompt);
    private String contentText = getContext().getString(R.string.dialog_prompt);
    private Spanned spannedContent;
    private int iconResId = R.mipmap.ic_base_dialog_prompt;
    private ButtonMode buttonMode = ButtonMode.TWO;
    private String cancelText = getContext().getString(R.string.dialog_cancel);
    private String confirmText = getContext().getString(R.string.dialog_confirm);
    /**
     * -1 means the layout's own gravity is kept; onCreate applies only positive values.
     */
    private int gravity = -1;
    private boolean cancelable = false;

    private TextView titleView;
     /**
      * The package-private views and callback are read by ProgressStartClickListener and
      * LeftButtonClickListener.
      */
     TextView contentView;
    private View dividerView;
    private Button leftButton;
    private Button rightButton;
     ProgressBar progressBar;
     ProgressCallback  callback;
     TextView progressText;
     LinearLayout buttonContainer;
     TextView updateStatusView;

    /**
     * Touches the views directly, so it only works after onCreate has bound them; unlike
     * setButtonMode it leaves buttonMode unchanged.
     */
    public void hideLeftButton() {
        dividerView.setVisibility(View.GONE);
        leftButton.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_alertdialog_layout);

        titleView = (TextView) findViewById(R.id.dialog_title_tv);
        contentView = (TextView) findViewById(R.id.dialog_content_tv);
        dividerView = findViewById(R.id.dialog_diving_vertical_view);
        leftButton = (Button) findViewById(R.id.dialog_left_btn);
        rightButton = (Button) findViewById(R.id.dialog_right_btn);

        progressBar = (ProgressBar)findViewById(R.id.download_pb);
        progressText = (TextView)findViewById(R.id.progress_tv);

        buttonContainer = (LinearLayout)findViewById(R.id.button_container);
        updateStatusView = (TextView)findViewById(R.id.updata_status_tv);
        // The bar works in percent, matching the % that setProgressText appends.
        progressBar.setMax(100);

        leftButton.setOnClickListener(new LeftButtonClickListener(this));
        rightButton.setOnClickListener(new ProgressStartClickListener(this));

        TextDrawableUtil.setLeftDrawable(titleView, iconResId);

        titleView.setText(titleText);
        contentView.setText(contentText);

        leftButton.setText(cancelText);
        rightButton.setText(confirmText);

        // Runs after the buttons and divider are bound, since it sets their visibility.
        updateButtons();
        if (gravity > 0) {
            contentView.setGravity(gravity);
        }
        if (cancelable) {
            setCancelable(cancelable);
            setCanceledOnTouchOutside(true);
        }
        // Applied last so spanned content, when set, replaces the plain content text.
        if (null != spannedContent) {
            contentView.setText(spannedContent);
        }
    }

    /**
     * Stores the icon for onCreate and redraws it now if the title view exists.
     */
    public void setType(DialogType type) {
        iconResId = type.iconResId;
        if (null != titleView) {
            TextDrawableUtil.setLeftDrawable(titleView, type.iconResId);
        }
    }

    public void setTitleText(String title) {
        titleText = title;
        if (null != titleView) {
            titleView.setText(title);
        }
    }

    /**
     * Appends a percent sign, e.g. 42 shows as 42%; needs onCreate to have bound the text view.
     */
    public void setProgressText(String text) {
        progressText.setText(text + "%");
    }

    @Override
    public void setTitle(int titleId) {
        // Negative ids are ignored, as in the other resource-id setters.
        if (titleId >= 0) {
            titleText = getContext().getString(titleId);
            if (null != titleView) {
                titleView.setText(titleId);
            }
        }
    }

    /**
     * Null or empty text is ignored, so the previous content stays.
     */
    public void setContentText(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentText = content;
            if (null != contentView) {
                contentView.setText(content);
            }
        }
    }

    /**
     * Kept so onCreate shows it in place of the plain content text.
     */
    public void setSpannedContent(Spanned spanned) {
        this.spannedContent = spanned;
        if (null != contentView) {
            contentView.setText(spanned);
        }
    }

    public void setContentResId(int resId) {
        if (resId >= 0) {
            contentText = getContext().getString(resId);
            if (null != contentView) {
                contentView.setText(resId);
            }
        }
    }

    /**
     * Unlike onCreate, this applies any value at once when the view exists, including 0 or
     * negatives.
     */
    public void setContentGravity(int gravity) {
        this.gravity = gravity;
        if (null != contentView) {
            contentView.setGravity(gravity);
        }
    }

    public void setCancelText(String text) {
        cancelText = text;
        if (null != leftButton) {
            leftButton.setText(text);
        }
    }

    /**
     * Resolves the id now so the text survives until onCreate binds the button.
     */
    public void setCancelResId(int resId) {
        if (resId >= 0) {
            cancelText = getContext().getString(resId);
            if (null != leftButton) {
                leftButton.setText(resId);
            }
        }
    }

    public void setConfirmText(String text) {
        confirmText = text;
        if (null != rightButton) {
            rightButton.setText(text);
        }
    }

    public void setConfirmResId(int resId) {
        if (resId >= 0) {
            confirmText = getContext().getString(resId);
            if (null != rightButton) {
                rightButton.setText(resId);
            }
        }
    }

    /**
     * A non-null leftButton means onCreate has run, so updateButtons can touch the divider as
     * well.
     */
    public void setButtonMode(ButtonMode mode) {
        buttonMode = mode;
        if (null != leftButton) {
            updateButtons();
        }
    }

    /**
     * Null until onCreate has bound the views.
     */
    public TextView getContentView(){
        return contentView;
    }

    /**
     * Only an exact ONE hides; any other mode, including null set through setButtonMode, shows
     * both.
     */
    private void updateButtons() {
        if (buttonMode == ButtonMode.ONE) {
            dividerView.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
        }
    }

    public Button getLeftButton() {
        return leftButton;
    }

    /**
     * The right button, which starts the action; it sits in a RelativeLayout.
     */
    public Button getActionButton() {
        return rightButton;
    }

    /**
     * onStart gets the bar after the view has switched to progress mode; onCancel comes from the
     * left button before dismissal.
     */
    public interface ProgressCallback {
        void onStart(ProgressBar progressBar);
        void onCancel();
    }

}
