/*
 * Supplies the match screen's layout resource to the shared data-loading view base and adds
 * nothing else.
 */
package com.melvilin.game.game.match;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.LoadDataDelegate;

public class MatchFragment extends LoadDataDelegate {
    @Override
    public int getLayoutId() {
        return R.layout.main_game_match_fragment;
    }

}
