/*
 * Base IDelegate for views backed by a layout. onCreateView inflates getLayoutId without attaching
 * it, and findView caches child lookups by id in a SparseArray. The toolbar and menu default to
 * none. Helper methods attach click listeners, show toasts and cast the root view's context to an
 * activity.
 */
package com.melvilin.lib_mvp_base.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvilin.lib_mvp_base.delegate.IDelegate;
import com.melvilin.lib_mvp_base.utils.ToastUtil;

public abstract class BaseFragment implements IDelegate {

    protected View rootView;
    protected final SparseArray<View> viewCache = new SparseArray<>();

    @Override
    public void onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(getLayoutId(), viewGroup, false);
    }

    @Override
    public int getMenuRes() {
        return 0;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    public abstract int getLayoutId();

    @Override
    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void initWidget() {

    }

    public <T extends View> T findView(int id){
        View view = viewCache.get(id);
        if (view == null){
            // An id not found under rootView is cached as null, and null reads as a cache miss, so
            // the search repeats on the next call.
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        // The cast is unchecked: if the wrong type is requested, ClassCastException occurs at the
        // caller's assignment, not here.
        return (T) view;
    }

    public <T extends View> T getView(int id){
        return findView(id);
    }

    public void setOnClickListener(View.OnClickListener listener, int... ids){
        if (ids != null){
            for (int id : ids){
                // An id that is not under rootView yields null, which throws NullPointerException
                // here.
                getView(id).setOnClickListener(listener);
            }
        }
    }

    public void showToast(CharSequence charSequence){
        // showToast and showToastRes both need rootView set, so they work only after onCreateView
        // or setRootView.
        ToastUtil.show(rootView.getContext(), charSequence.toString());
    }

    public void showToastRes(int res){
        ToastUtil.show(rootView.getContext(), rootView.getContext().getResources().getString(res));
    }

    public <T extends Activity> T getActivity() {
        // The cast holds only when the root view's context is itself the Activity subtype the
        // caller expects.
        return (T) rootView.getContext();
    }
}
