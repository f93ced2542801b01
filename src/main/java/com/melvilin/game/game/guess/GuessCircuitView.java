/*
 * Toolbar view for the circuit screen. showCircuitButton makes guess_circuit_btn visible, and
 * GuessAccountCallback calls it when no game account is bound.
 */
package com.melvilin.game.game.guess;

import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.ToolbarLoadDelegate;

public class GuessCircuitView extends ToolbarLoadDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guess_circuit;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle2("竞猜流程");
        setNavigationText("竞猜");
    }

    public void showCircuitButton() {
        getView(R.id.guess_circuit_btn).setVisibility(View.VISIBLE);
    }

}
