/*
 * Presenter for GameFragment that keeps the selected game tab in currentIndex and links tab
 * changes to local broadcasts. onCreate registers GameToggleReceiver for the toggle action and
 * makes itself the fragment's tab listener; onDestroy unregisters the receiver. Each tab change is
 * sent out as a broadcast carrying the new index.
 */
package com.melvilin.game.game;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;

import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

public class GameFragmentPresenter extends FragmentPresenter<GameFragment> implements GameTabListener {

    private BroadcastReceiver toggleReceiver = new GameToggleReceiver(this);

    /**
     * Static, so every instance shares one value. It is written both here and by
     * GameToggleReceiver.
     */
    public static int currentIndex = 0;

    @Override
    protected Class<GameFragment> getViewClass() {
        return GameFragment.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(toggleReceiver, new String[]{"game_toggle_status_change"});
        viewDelegate.setTabListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterActionReceiver(toggleReceiver);
    }

    @Override
    public void onGameTabChanged(int index) {
        currentIndex = index;
        Intent intent = new Intent("aciton_game_viewpager");
        intent.putExtra("game_viewpager_status", index);
        sendLocalBroadcast(intent);
    }

}
