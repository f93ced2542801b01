package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.z;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.ak;
import android.support.v4.app.aw;
import android.support.v7.app.AppCompatDialog;

/**
 * Base fragment that calls an optional dismiss listener and is shown under its class's simple name
 * as tag.
 */
public class BaseDialogFragment extends DialogFragment {

    private OnDismissListener dismissListener;

    @Override
    public Dialog c() {
        return getAppCompatDialog();
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @z
    @Override
    public Dialog a(Bundle savedInstanceState) {
         return new AppCompatDialog(r(), d());
    }

    public AppCompatDialog getAppCompatDialog(){
        return (AppCompatDialog) super.c();
    }

    public int showInTransaction(aw transaction){
        return super.a(transaction, getDialogTag());
    }

    public void showInFragmentManager(ak fm) {
        super.a(fm, getDialogTag());
    }

    @Override
    public void a() {
        // The dismiss listener, if set, is called before the inherited handling.
        if (dismissListener != null)
            dismissListener.onDismiss();

        super.b();
    }

    @Override
    public void M() {
        super.M();
    }

    /**
     * Subclasses with the same simple name share a tag; override to tell them apart.
     */
    protected String getDialogTag(){
        return getClass().getSimpleName();
    }

    ////////////////////////////////////////////////////////////////////
    // Listeners
    ////////////////////////////////////////////////////////////////////
    public interface OnDismissListener{
        void onDismiss();
    }
}
