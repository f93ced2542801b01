/*
 * Toolbar view for the rules screen that sets the rules layout, a title string and empty
 * navigation text.
 */
package com.melvilin.game.game.guess;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;

public class GuessRuleView extends ToolbarDelegate {
    @Override
    public int getLayoutId() {
        return R.layout.activity_guess_rule;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle2("竞猜规则");
        setNavigationText("");
    }
}
