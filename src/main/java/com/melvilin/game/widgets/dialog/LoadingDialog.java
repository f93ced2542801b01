/*
 * A loading indicator kept as one static instance. show2 and show3 fetch or create it, set its
 * text and show it; hideLoading dismisses it and clears the instance, so the next show builds a
 * new dialog. Text set before onCreate is held in fields and applied when the views are built. The
 * icon's background animation starts on window focus changes.
 */
package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvilin.game.R;

/**
 * <p/>
 * description：加载界面对话框
 */
public class LoadingDialog extends Dialog {

    private TextView messageView;
    private ImageView iconView;
    /**
     * Pending text applied in onCreate; when it is non-empty it takes priority over messageResId.
     */
    private String message;
    private int messageResId;
    /**
     * The shared dialog. It is null before the first getInstance and again after hideLoading, and
     * it keeps the context it was created with.
     */
    private static LoadingDialog instance;

    private LoadingDialog(Context context) {
        super(context, R.style.Dialog_ContentOverlay);
        this.message = getContext().getString(R.string.dialog_loading_loadtext);
        this.messageResId = R.string.dialog_loading_loadtext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_layout);
        iconView = (ImageView) findViewById(R.id.dialog_loading_iv);
        messageView = (TextView) findViewById(R.id.dialog_loading_tv);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The constructor sets both fields, so the resource id is used only if message is empty.
        if (!TextUtils.isEmpty(message)) {
            setMessage(message);
        } else if (messageResId > 0) {
            setMessage(messageResId);
        }
        setCancelable(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The icon's background must be an AnimationDrawable, or this cast throws.
        if (instance != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) iconView.getBackground();
            animationDrawable.start();
        }
    }

    @Override
    public void show() {
        // Repeated show2 or show3 calls on a visible dialog only update its text instead of
        // showing it again.
        if (!isShowing()) {
            super.show();
        }
    }

    /**
     * Needs onCreate to have run first, because messageView is null until then.
     */
    public void setMessage(String message) {
        this.message = message;
        messageView.setText(message);
    }

    public void setMessage(int messageResId) {
        this.messageResId = messageResId;
        messageView.setText(messageResId);
    }

    public static void show2(Context context, final int resId) {
        LoadingDialog loadingDialog = getInstance(context);
        // A resId of zero or less keeps the earlier text. When views are not built yet, only the
        // fields change, and onCreate applies them later.
        if (resId > 0) {
            loadingDialog.message = context.getString(resId);
            loadingDialog.messageResId = resId;
            if (loadingDialog.messageView != null) {
                loadingDialog.messageView.setText(resId);
            }
        }
        loadingDialog.show();
    }

    public static void show3(Context context, final String message) {
        LoadingDialog loadingDialog = getInstance(context);
        // A null or empty message keeps the earlier text.
        if (!TextUtils.isEmpty(message)) {
            loadingDialog.message = message;
            if (loadingDialog.messageView != null) {
                loadingDialog.messageView.setText(message);
            }
        }
        loadingDialog.show();
    }

    /**
     * Creates the dialog lazily; once an instance exists, the context argument is ignored.
     */
    public static LoadingDialog getInstance(Context context) {
        if (instance == null) {
            instance = new LoadingDialog(context);
        }
        return instance;
    }


    /**
     * Clearing the instance means the next show builds a fresh dialog with the default text and
     * the context passed at that time.
     */
    public static void hideLoading() {
        if (instance != null) {
            if (instance.isShowing()) {
                instance.dismiss();
            }
            instance = null;
        }
    }
}
