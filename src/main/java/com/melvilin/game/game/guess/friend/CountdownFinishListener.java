package com.melvilin.game.game.guess.friend;

import com.melvilin.game.widgets.countdown.CountDownButton;

class CountdownFinishListener implements CountDownButton.OnFinishListener {
    final GuessBettingView view;

    CountdownFinishListener(GuessBettingView view) {
        this.view = view;
    }

    /**
     * Time is up: betting input and the button are disabled, and the scroll view takes touches
     * again. In detail mode the button is the way back, so it stays enabled.
     */
    @Override
    public void onFinish() {
        view.countdownButton.setText("(0S)");
        view.scrollContainer.setOnTouchListener(new CountdownTouchPassthrough(this));
        if (((GuessBettingActivityPresenter) view.getActivity()).mode == 0)
            view.confirmButton.setEnabled(false);
        view.goldEdit.setEnabled(false);
    }
}
