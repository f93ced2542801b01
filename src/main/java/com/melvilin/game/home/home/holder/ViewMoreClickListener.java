/*
 * Starts SeniorityPlaceActivityPresenter from the stored context on each tap, passing a from extra
 * naming the home page.
 */
package com.melvilin.game.home.home.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melvilin.game.find.seniority.SeniorityPlaceActivityPresenter;

class ViewMoreClickListener implements View.OnClickListener {
    /**
     * The intent sets no new-task flag, so this context should be an activity.
     */
    final Context context;
    final HomeFirstHotMatchTitleViewHolder holder;
    ViewMoreClickListener(HomeFirstHotMatchTitleViewHolder holder,Context context) {
        this.holder =holder;
        this.context = context;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, SeniorityPlaceActivityPresenter.class);
        intent.putExtra("from","首页");
        context.startActivity(intent);
    }
}
