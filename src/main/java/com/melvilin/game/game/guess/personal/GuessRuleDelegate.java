/*
 * Toolbar delegate for the guess rule screen. It sets the layout and the menu, blanks the
 * navigation text, and can show a dialog with the rule explanation layout.
 */
package com.melvilin.game.game.guess.personal;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.ToolbarLoadDelegate;
import com.melvilin.game.widgets.dialog.RuleExplanationDialog;

/**
 * 竞猜规则的展示
 */
public class GuessRuleDelegate extends ToolbarLoadDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guess_personal_main_activity_delegate;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setNavigationText("");
    }

    @Override
    public int getMenuRes() {
        return R.menu.guess_rule_menu;
    }

    /**
     * The dialog gets no listener, and its title and custom view are set before show().
     */
    public void showExplainDialog() {
        RuleExplanationDialog dialog = new RuleExplanationDialog(getActivity(), null);
        dialog.setTitle(R.string.dialog_guess_personal_explain);
        dialog.setCustomView(R.layout.guess_personal_rule_explain_layout, null);
        dialog.show();
    }
}
