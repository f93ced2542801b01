/*
 * Drives the rank screen. onCreate sets this presenter as both listeners of its SeniorityPlaceView
 * and requests the daily list right away. Each tab choice or refresh then reaches requestRank with
 * one of three ApiUrls constants, and a SeniorityRankCallback updates the same view. onDestroy
 * passes all three constants on again after the base teardown.
 */
package com.melvilin.game.find.seniority;

import android.os.Bundle;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.http.ApiUrls;

/**   
* @Title: SeniorityPlaceActivityPresenter.java 
* @Package com.melvilin.game.find.seniority 
*/
public class SeniorityPlaceActivityPresenter extends BaseToolbarActivityPresenter<SeniorityPlaceView> implements SeniorityPlaceView.CheckListener, SeniorityPlaceView.ActionListener{

	@Override
	protected Class<SeniorityPlaceView> getViewClass() {
		return SeniorityPlaceView.class;
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (null != getIntent()) {
			viewDelegate.setNavigationText(getIntent().getStringExtra("from"));
		}
        // Both listeners are set before the first request, so a tab change or refresh made after
        // creation reaches this presenter.
        viewDelegate.setActionListener(this);
        viewDelegate.setCheckListener(this);
        loadDailyRank();
    }
	
	/**加载每日榜*/
	private void loadDailyRank(){
		final String tag = ApiUrls.DAILY_WIN_RANK_URL;
		requestRank(tag);
	}

	@Override
	public void onDailyTabSelected() {
		loadDailyRank();
	}
	@Override
	public void onWeeklyTabSelected() {
		final String tag = ApiUrls.WEEKLY_WIN_RANK_URL;
		requestRank(tag);
	}
	/**
	 * 请求榜单数据，地址同时作为请求标签
	 */
	private void requestRank(final String tag){
		com.a.a.b_2.a(tag).a(tag).b(new SeniorityRankCallback(this));
	}
	@Override
	public void onMonthlyTabSelected() {
		// The third tab requests WEEKLY_LOSE_RANK_URL, and the view switches the adapter to loss
		// styling for that tab.
		final String tag = ApiUrls.WEEKLY_LOSE_RANK_URL;
		requestRank(tag);
	}
	@Override
	public void onTabChecked(int checkedID) {
		// Called by the refresh listener with the checked radio id. Any id outside the three tabs,
		// including the -1 RadioGroup gives when nothing is checked, sends no request.
		switch (checkedID) {
		case R.id.seniority_rb1:
			onDailyTabSelected();
			break;
		case R.id.seniority_rb2:
			onWeeklyTabSelected();
			break;
		case R.id.seniority_rb3:
			onMonthlyTabSelected();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		com.a.a.b_2.a().a((Object) ApiUrls.DAILY_WIN_RANK_URL);
		com.a.a.b_2.a().a((Object) ApiUrls.WEEKLY_WIN_RANK_URL);
		com.a.a.b_2.a().a((Object) ApiUrls.WEEKLY_LOSE_RANK_URL);
	}
}
