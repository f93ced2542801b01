/*
 * Base for the app's dialog fragments. It builds an AppCompatDialog by default and exposes it
 * through a cast. Every show method uses the subclass's simple class name as the fragment tag.
 * dismiss() notifies an optional listener, then dismisses while allowing state loss.
 */
package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialog;

public class BaseDialogFragment extends DialogFragment {

    private OnDismissListener dismissListener;

    @Override
    public Dialog getDialog() {
        // Delegates to getAppCompatDialog, so subclasses whose dialog is not an AppCompatDialog
        // hit a ClassCastException here.
        return getAppCompatDialog();
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
         return new AppCompatDialog(getActivity(), getTheme());
    }

    public AppCompatDialog getAppCompatDialog(){
        // Needs onCreateDialog to have produced an AppCompatDialog; the support AlertDialog
        // qualifies.
        return (AppCompatDialog) super.getDialog();
    }

    public int showInTransaction(FragmentTransaction transaction){
        // Returns the back-stack entry id that DialogFragment.show(transaction, tag) yields.
        return super.show(transaction, getDialogTag());
    }

    public void showInFragmentManager(FragmentManager fm) {
        super.show(fm, getDialogTag());
    }

    @Override
    public void dismiss() {
        // In the shown code the dismiss listener is called only from this method, before the
        // fragment is removed.
        if (dismissListener != null)
            dismissListener.onDismiss();

        // Allowing state loss avoids the IllegalStateException that a plain dismiss throws after
        // the host has saved its state.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected String getDialogTag(){
        // Two instances of the same class share this tag.
        return getClass().getSimpleName();
    }

    ////////////////////////////////////////////////////////////////////
    // Listeners
    ////////////////////////////////////////////////////////////////////
    public interface OnDismissListener{
        void onDismiss();
    }
}
