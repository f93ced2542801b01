/*
 * Presenter for the home screen that keeps the pager and the rest of the app in step through
 * broadcasts. Toggle intents reach HomeToggleReceiver, which moves the pager, while page
 * selections come back through selectPage. selectPage stores the index in the static pageIndex and
 * announces it in a local broadcast.
 */
package com.melvilin.game.home;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

public class HomeFragmentPresenter extends FragmentPresenter<HomeFragment> implements HomePageSelector {
    private BroadcastReceiver toggleReceiver = new HomeToggleReceiver(this);

    /**
     * Static, so a single value is shared by every instance, and HomeToggleReceiver writes it
     * directly.
     */
    public static int pageIndex = 0;


    @Override
    protected Class<HomeFragment> getViewClass() {
        return HomeFragment.class;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(toggleReceiver, "main_toggle_status_change");
        // From here on, pager swipes are routed to selectPage through the fragment's listener.
        viewDelegate.setPageSelector(this);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectPage(0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterActionReceiver(toggleReceiver);
        selectPage(1);
    }


    @Override
    public void selectPage(int index) {
        pageIndex = index;
        Intent intent = new Intent("aciton_home_viewpager");
        intent.putExtra("home_viewpager_status", index);
        sendLocalBroadcast(intent);
    }
}
