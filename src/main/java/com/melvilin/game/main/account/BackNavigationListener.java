package com.melvilin.game.main.account;

import android.support.v4.app.ak;
import android.view.View;

class BackNavigationListener implements View.OnClickListener {

    final NewCreateAccountView activity ;

    BackNavigationListener(NewCreateAccountView activity) {
        this.activity = activity ;
    }


    @Override
    public void onClick(View view) {
        int backStackEntryCount = ((NewCreateAccountActivityPresenter)activity.getActivity()).j().f();
        // go back one step, or close when only the first step is left
        if(backStackEntryCount > 1){
            // backStackEntryCount - 1 is the top entry's index; with 3 entries, index 2 is read.
            ak.a_2 current = ((NewCreateAccountActivityPresenter)activity.getActivity()).j().b(backStackEntryCount - 1);
            ((NewCreateAccountActivityPresenter)activity.getActivity()).j().a(current.l(),1);
        }
        // A count of 0 matches neither branch, so the tap does nothing.
        if(backStackEntryCount == 1){
            activity.getActivity().finish();
        }
    }
}
