/*
 * Reacts to a change in the bet-amount radio group of a GuessPersonFragment and records the
 * checked id on the fragment. For a preset amount it hides the typed bet field and fills the
 * profit text with the odds times that amount. For the custom-amount button it clears the profit
 * and shows the field with a hint.
 */
package com.melvilin.game.game.guess.personal;

import android.view.View;
import android.widget.RadioGroup;

import com.melvilin.game.R;

class AmountRadioListener implements RadioGroup.OnCheckedChangeListener {
    final GuessPersonFragment fragment;

    AmountRadioListener(GuessPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The id is stored before the branch, so the fragment also holds the choice when the
        // custom-amount button is picked.
        fragment.selectedMoneyId = checkedId;
        if (checkedId != R.id.guess_money_other_rb) {
            fragment.betInput.setVisibility(View.GONE);
            // The odds text must hold a number here, because empty or non-numeric text makes
            // Double.parseDouble throw.
            String text = fragment.oddsTextView.getText().toString().trim();
            switch (checkedId) {
                case R.id.guess_money_2500_rb:
                    // The product becomes a string cut at the first dot, so only the integer part
                    // is kept, with no rounding. For odds 1.5, 1.5 * 2500 gives 3750.0 and shows
                    // 3750.
                    fragment.profitTextView.setText((Double.parseDouble(text) * 2500 + "").split("\\.")[0]);
                    break;
                case R.id.guess_money_5000_rb:
                    fragment.profitTextView.setText((Double.parseDouble(text) * 5000 + "").split("\\.")[0]);
                    break;
                case R.id.guess_money_7500_rb:
                    fragment.profitTextView.setText((Double.parseDouble(text) * 7500 + "").split("\\.")[0]);
                    break;

            }
        } else {
            fragment.profitTextView.setText("");
            fragment.betInput.setVisibility(View.VISIBLE);
            fragment.betInput.setHint("请输入下注金额,最低1000,最高7500");
        }
    }
}
