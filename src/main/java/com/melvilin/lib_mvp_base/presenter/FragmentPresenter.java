/*
 * Fragment counterpart of ActivityPresenter. onCreate creates the broadcast handler over the host
 * activity and instantiates the delegate from getViewClass. onCreateView lets the delegate inflate
 * into the container and returns its root view. onViewCreated then runs initWidget followed by
 * initViews. Menu items come from the delegate's getMenuRes, and every broadcast method forwards
 * to the handler.
 */
package com.melvilin.lib_mvp_base.presenter;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvilin.lib_mvp_base.delegate.IDelegate;
import com.melvilin.lib_mvp_base.loaclbroadcast.ILocalBroadcast;
import com.melvilin.lib_mvp_base.loaclbroadcast.LocalBroadcastHandlerImpl;

import java.util.List;

/**
 * Fragment version of ActivityPresenter. Here a failed delegate creation in onCreate is rethrown.
 */
public abstract class FragmentPresenter<T extends IDelegate> extends Fragment implements ILocalBroadcast {

    public T viewDelegate;
    protected ILocalBroadcast broadcastHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastHandler = new LocalBroadcastHandlerImpl(getActivity());
        try {
            // If creation fails, a RuntimeException carrying the cause is thrown.
            viewDelegate = getViewClass().newInstance();
        } catch (java.lang.InstantiationException e) {
            throw new RuntimeException("create IDelegate error", e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("create IDelegate error", e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        viewDelegate.onCreateView(inflater, container, savedInstanceState);
        // The framework attaches the returned root to the container itself. BaseFragment therefore
        // inflates with attachToRoot set to false.
        return viewDelegate.getRootView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs once the root view exists, so the delegate's view lookups against it succeed.
        viewDelegate.initWidget();
        initViews();
    }

    /**
     * Subclass hook that runs after initWidget each time the view is created.
     */
    protected void initViews() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The framework calls this only if the fragment has called setHasOptionsMenu(true). A
        // resource id of 0 skips inflation.
        if (viewDelegate.getMenuRes() != 0)
            inflater.inflate(viewDelegate.getMenuRes(), menu);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Recreate the delegate if it was lost
        if (viewDelegate == null){
            try {
                viewDelegate = getViewClass().newInstance();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any later call that uses viewDelegate throws NullPointerException. Registered receivers
        // are not removed here.
        viewDelegate = null;
    }


    protected abstract Class<T> getViewClass();

    @Override
    public List<BroadcastReceiver> getReceivers() {
        return broadcastHandler.getReceivers();
    }

    @Override
    public void unregisterAll() {
        broadcastHandler.unregisterAll();
    }

    @Override
    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        broadcastHandler.registerLocalReceiver(receiver, intentFilter);
    }

    @Override
    public void registerReceiver(BroadcastReceiver receiver, String... localBroadcastActions) {
        broadcastHandler.registerReceiver(receiver, localBroadcastActions);
    }

    @Override
    public void unregisterActionReceiver(BroadcastReceiver receiver) {
        broadcastHandler.unregisterActionReceiver(receiver);
    }

    @Override
    public boolean sendLocalBroadcast(Intent intent) {
        return broadcastHandler.sendLocalBroadcast(intent);
    }

    @Override
    public void sendBroadcastSync(Intent intent) {
        broadcastHandler.sendBroadcastSync(intent);
    }
}
