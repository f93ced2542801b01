/*
 * Caches the three containers and four count labels of the home guess row, so binding code fills
 * them without repeating view lookups.
 */
package com.melvilin.game.home.home.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvilin.game.R;

public class HomeFirstGuessViewHolder extends HomeFirstRecyclerViewViewHolder{

    public RelativeLayout matchContainer;
    public RelativeLayout personContainer;
    public RelativeLayout friendContainer;

    public TextView quizCountText;
    public TextView matchCountText;
    public TextView friendCountText;
    public TextView guessingCountText;

    public HomeFirstGuessViewHolder(View view) {
        super(view);
        matchContainer = (RelativeLayout)view.findViewById(R.id.home_frist_guess_match_container);
        personContainer = (RelativeLayout)view.findViewById(R.id.home_frist_guess_person_container);
        friendContainer = (RelativeLayout)view.findViewById(R.id.home_frist_guess_friend_container);

        quizCountText = (TextView)view.findViewById(R.id.home_first_guess_win_money);
        matchCountText = (TextView)view.findViewById(R.id.home_first_guess_match_count);
        // guessingCountText is bound to the person count view and quizCountText to the win-money
        // view, so field names and layout ids do not line up one to one.
        guessingCountText= (TextView)view.findViewById(R.id.home_first_guess_person_count);
        friendCountText= (TextView)view.findViewById(R.id.home_first_guess_friend_count);
    }
}
