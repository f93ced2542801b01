package com.melvilin.game.race;

import com.melvilin.game.R;
import com.melvilin.lib_mvp_base.view.BaseFragment;

/**
 * View of the Race tab, which only tells that the module is not open yet.
 */
public class RaceFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.main_race_fragment;
    }
}
