/*
 * Hosts the game tabs in a LazyViewPager. initWidget gives the pager a GameViewPagerAdapter and a
 * GamePageChangeListener, which reports page selections to tabListener. selectTab lets other code
 * move the pager.
 */
package com.melvilin.game.game;

import android.support.v7.app.AppCompatActivity;

import com.melvilin.game.R;
import com.melvilin.game.widgets.lazyviewpager.LazyViewPager;
import com.melvilin.lib_mvp_base.view.BaseFragment;

public class GameFragment extends BaseFragment {

    private LazyViewPager viewPager;

    /**
     * Package-private so GamePageChangeListener can read it. It stays null until setTabListener is
     * called, and page changes are not reported before then.
     */
    GameTabListener tabListener;

    public void setTabListener(GameTabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_game_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        viewPager = (LazyViewPager) getView(R.id.viewpager_lvp);
        AppCompatActivity appCompatActivity = ((AppCompatActivity) getActivity());
        viewPager.setAdapter(new GameViewPagerAdapter(appCompatActivity.getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new GamePageChangeListener(this));
    }

    public void selectTab(int index){
        viewPager.setCurrentItem(index);
    }
}
