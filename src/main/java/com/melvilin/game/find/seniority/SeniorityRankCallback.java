package com.melvilin.game.find.seniority;

import b.ay;
import b.k;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.GenericCallback;
import com.melvilin.game.http.model.HomeDailyWinRank;

/**   
* @Title: SeniorityRankCallback.java 
* @Package com.melvilin.game.find.seniority 
*/
class SeniorityRankCallback extends GenericCallback<BaseResponse<HomeDailyWinRank>>{
	final SeniorityPlaceActivityPresenter presenter;

	SeniorityRankCallback(SeniorityPlaceActivityPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(BaseResponse<HomeDailyWinRank> response, k call, ay httpResponse) {
		// Only code 200 with a non-empty rankInfo shows the list; other codes and null or empty
		// data show the no-data view.
		if(response.code == 200){
			if(response.t.rankInfo != null && response.t.rankInfo.size() > 0){
				presenter.view.showRankList(response.t.rankInfo);
			}
			else
				presenter.view.showNoData();
		}else
			presenter.view.showNoData();
	}

	@Override
	public void onFailure(k call, ay httpResponse, Exception exception) {
		// The base failure handling runs before the no-data view is shown.
		super.onFailure(call, httpResponse, exception);
		presenter.view.showNoData();
	}
	
}
