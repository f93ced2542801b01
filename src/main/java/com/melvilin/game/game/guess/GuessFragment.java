/*
 * View for the guess tab. initWidget looks up the current-game TextView and exposes it so the
 * presenter and GuessGameSelectCallback can set its text.
 */
package com.melvilin.game.game.guess;

import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.lib_mvp_base.view.BaseFragment;

public class GuessFragment extends BaseFragment {

    private TextView currentGameText;

    @Override
    public int getLayoutId() {
        return R.layout.main_game_guess_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        currentGameText = (TextView) getView(R.id.game_guess_current_game_tv);
    }

    /**
     * Returns null until initWidget has run.
     */
    public TextView getCurrentGameText() {
        return currentGameText;
    }

}
