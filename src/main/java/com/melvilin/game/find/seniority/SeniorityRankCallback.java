/*
 * Turns a rank reply into an update of the presenter's SeniorityPlaceView. The method taking a
 * BaseResponse shows the list only when the code is 200 and rankInfo has at least one entry. A
 * null body, a null or empty list, or any other code shows the no-data state instead. The method
 * taking an Exception runs the base handling first, then also shows no data.
 */
package com.melvilin.game.find.seniority;

import okhttp3.Response;
import okhttp3.Call;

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
	public void a(BaseResponse<HomeDailyWinRank> response, Call call, Response httpResponse) {
		if(response.code == 200){
			if(response.t != null && response.t.rankInfo != null && response.t.rankInfo.size() > 0){
				presenter.viewDelegate.showRankList(response.t.rankInfo);
			}
			else
				presenter.viewDelegate.showNoData();
		}else
			presenter.viewDelegate.showNoData();
	}

	@Override
	public void a(Call call, Response httpResponse, Exception exception) {
		super.a(call, httpResponse, exception);
		presenter.viewDelegate.showNoData();
	}
	
}
