/*
 * Click handler for the invite row of the personal data screen: it builds an Intent for
 * InviteFriendPresenter from the delegate's activity and starts it.
 */
package com.melvilin.game.main.personal;

import android.content.Intent;
import android.view.View;

class InviteClickListener implements View.OnClickListener {

    final PersonalDataActivity personalActivity;

    InviteClickListener(final PersonalDataActivity activity) {
         this. personalActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(personalActivity.getActivity(), InviteFriendPresenter.class);
        personalActivity.getActivity().startActivity(intent);
    }
}
