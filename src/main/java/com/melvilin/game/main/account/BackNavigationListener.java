/*
 * Handles the toolbar back text on the account creation screen, whose host must be a
 * NewCreateAccountActivityPresenter.
 */
package com.melvilin.game.main.account;

import android.support.v4.app.FragmentManager;
import android.view.View;

class BackNavigationListener implements View.OnClickListener {

    final NewCreateAccountView activity ;

    BackNavigationListener(NewCreateAccountView activity) {
        this.activity = activity ;
    }


    @Override
    public void onClick(View view) {
        int backStackEntryCount = ((NewCreateAccountActivityPresenter)activity.getActivity()).getSupportFragmentManager().getBackStackEntryCount();
        // go back one step, or close when only the first step is left
        if(backStackEntryCount > 1){
            // Popping the top entry by name with flag 1, the inclusive flag, removes that step
            // itself. With no entries on the stack, nothing happens.
            FragmentManager.BackStackEntry current = ((NewCreateAccountActivityPresenter)activity.getActivity()).getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 1);
            ((NewCreateAccountActivityPresenter)activity.getActivity()).getSupportFragmentManager().popBackStack(current.getName(),1);
        }
        // A count of 1 means the first step is on screen, so the activity is closed instead.
        if(backStackEntryCount == 1){
            activity.getActivity().finish();
        }
    }
}
