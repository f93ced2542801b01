/*
 * Builds a support AlertDialog from values stored by setter calls made before the fragment creates
 * its dialog. Each part (custom view, title, message, three buttons) can be given as a resource id
 * or as direct text. At creation a non-zero resource id is resolved and overwrites the text. A
 * part is added only when the result is non-empty.
 */
package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 弹框
 */
public class AlertDialogFragment extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // A layout resource wins over a view passed to setCustomView, because the inflated view
        // replaces customView.
        if (customLayoutRes != 0) {
            customView = LayoutInflater.from(getActivity()).inflate(customLayoutRes, null);
        }
        if (customView != null) {
            builder.setView(customView);
        }

        // Resource ids are resolved with getString, so this needs the fragment to be attached.
        // Zero means no resource was set.
        if (titleRes != 0) {
            titleText = getString(titleRes);
        }
        if (!TextUtils.isEmpty(titleText)) {
            builder.setTitle(titleText);
        }

        if (messageRes != 0) {
            messageText = getString(messageRes);
        }
        if (!TextUtils.isEmpty(messageText)) {
            builder.setMessage(messageText);
        }

        if (positiveRes != 0) {
            positiveText = getString(positiveRes);
        }
        // A button appears only when its text is non-empty. Its listener may be null, and the
        // builder accepts that.
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveListener);
        }

        if (negativeRes != 0) {
            negativeText = getString(negativeRes);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }

        if (neutralRes != 0) {
            neutralText = getString(neutralRes);
        }
        if (!TextUtils.isEmpty(neutralText)) {
            builder.setNeutralButton(neutralText, neutralListener);
        }

        return builder.create();
    }


    /////////////////////////////////////////////////////////////////////////
    // 内容视图
    /////////////////////////////////////////////////////////////////////////
    private int customLayoutRes;
    /**
     * Set directly or produced by inflating customLayoutRes in onCreateDialog.
     */
    private View customView;

    private String titleText;
    /**
     * Zero means unset; otherwise it takes precedence over titleText whatever the order of the
     * setter calls.
     */
    private int titleRes;

    private CharSequence messageText;
    private int messageRes;

    /////////////////////////////////////////////////////////////////////////
    // 按钮
    /////////////////////////////////////////////////////////////////////////
    private CharSequence positiveText;
    private int positiveRes;
    /**
     * Shared by the text and resource setters. The last call decides the listener, but a non-zero
     * resource always decides the text. For example, setPositiveButtonRes(r, b) followed by
     * setPositiveButton("OK", a) shows r's string with listener a.
     */
    private DialogInterface.OnClickListener positiveListener;

    private CharSequence negativeText;
    private int negativeRes;
    private DialogInterface.OnClickListener negativeListener;

    private CharSequence neutralText;
    private int neutralRes;
    private DialogInterface.OnClickListener neutralListener;

    public void setTitle(String title) {
        this.titleText = title;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setCustomLayoutRes(int customLayoutRes) {
        this.customLayoutRes = customLayoutRes;
    }

    public void setMessageRes(int messageRes) {
        this.messageRes = messageRes;
    }

    public void setMessage(CharSequence message) {
        this.messageText = message;
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    public void setPositiveButtonRes(int textRes, DialogInterface.OnClickListener listener) {
        this.positiveRes = textRes;
        this.positiveListener = listener;
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    public void setNegativeButtonRes(int textRes, DialogInterface.OnClickListener listener) {
        this.negativeRes = textRes;
        this.negativeListener = listener;
    }

    public void setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.neutralText = text;
        this.neutralListener = listener;
    }

    public void setNeutralButtonRes(int textRes, DialogInterface.OnClickListener listener) {
        this.neutralRes = textRes;
        this.neutralListener = listener;
    }
}
