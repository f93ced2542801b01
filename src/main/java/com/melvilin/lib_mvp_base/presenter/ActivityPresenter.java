/*
 * Base activity that builds its screen from an IDelegate. The constructor instantiates the class
 * returned by getViewClass. onCreate lets the delegate inflate its root view, sets that view as
 * the content, sets up the toolbar and widgets, and finally calls initViews. Every ILocalBroadcast
 * method forwards to a LocalBroadcastHandlerImpl that is created in onCreate, so calling any of
 * them before onCreate throws NullPointerException. onDestroy calls onReleaseResources and then
 * drops the delegate.
 */
package com.melvilin.lib_mvp_base.presenter;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.melvilin.lib_mvp_base.delegate.IDelegate;
import com.melvilin.lib_mvp_base.loaclbroadcast.ILocalBroadcast;
import com.melvilin.lib_mvp_base.loaclbroadcast.LocalBroadcastHandlerImpl;

import java.util.List;

/**
 * Activity presenter. The view is built by the delegate from getViewClass, and broadcast calls
 * are routed through broadcastHandler.
 */
public abstract class ActivityPresenter<T extends IDelegate> extends AppCompatActivity implements ILocalBroadcast {

    protected ILocalBroadcast broadcastHandler;
    public T viewDelegate;

    public ActivityPresenter() {
        try {
            // getViewClass runs during construction, before the subclass's own field initialisers,
            // so it must not depend on instance state. The delegate class needs an accessible
            // no-arg constructor.
            viewDelegate = getViewClass().newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("create IDelegate error");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("create IDelegate error");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastHandler = new LocalBroadcastHandlerImpl(this);
        // Passing a null container means the delegate inflates its layout with no parent.
        viewDelegate.onCreateView(getLayoutInflater(), null, savedInstanceState);
        setContentView(viewDelegate.getRootView());
        initToolbar();
        viewDelegate.initWidget();

        // 4.4及以上使状态栏透明
        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams params = getWindow().getAttributes();

            // Below API 19 this block is skipped and the status bar keeps its default look.
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

            // Only on API 19 and 20, the root view fits system windows so content starts below the
            // translucent status bar. Setting clipToPadding to false lets children draw into that
            // padding.
            if (Build.VERSION.SDK_INT < 21) {
                viewDelegate.getRootView().setFitsSystemWindows(true);
                if (viewDelegate.getRootView() instanceof ViewGroup) {
                    ((ViewGroup) viewDelegate.getRootView()).setClipToPadding(false);
                }
            }
        }

        // The toolbar becomes the action bar again here, after initToolbar and initWidget have
        // run, and its title is cleared so no activity label shows.
        if (viewDelegate.getToolbar() != null) {
            setSupportActionBar(viewDelegate.getToolbar());
            viewDelegate.getToolbar().setTitle("");
        }
        initViews();
    }

    /**
     * Hook for subclasses. It runs as the very last step of onCreate.
     */
    protected void initViews() {

    }

    /**
     * Subclasses may override this, but the toolbar block near the end of onCreate still installs
     * the toolbar regardless.
     */
    protected void initToolbar() {
        Toolbar toolbar = viewDelegate.getToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A delegate created here has no root view, because onCreateView is not called again.
        if (viewDelegate == null) {
            try {
                viewDelegate = getViewClass().newInstance();
            } catch (InstantiationException e) {
                throw new RuntimeException("create IDelegate error");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("create IDelegate error");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A resource id of 0 means the delegate has no menu, so nothing is inflated.
        if (viewDelegate != null && viewDelegate.getMenuRes() != 0) {
            getMenuInflater().inflate(viewDelegate.getMenuRes(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onReleaseResources runs after super.onDestroy but while viewDelegate is still set.
        onReleaseResources();
        viewDelegate = null;
    }

    protected void onReleaseResources() {

    }

    protected abstract Class<T> getViewClass();

    /**
     * Asked by the toolbar's back controls; true keeps the activity open.
     */
    public boolean interceptBack() {
        return false;
    }

    public boolean isImmersiveMode() {
        return false;
    }

    @Override
    public List<BroadcastReceiver> getReceivers() {
        return broadcastHandler.getReceivers();
    }

    @Override
    public void unregisterAll() {
        // onDestroy does not call this, so receivers stay registered unless a subclass removes
        // them.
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
