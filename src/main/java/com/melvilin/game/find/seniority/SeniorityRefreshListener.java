/*
 * Handles pull-to-refresh on the rank list by asking the CheckListener to reload whichever tab is
 * checked, then calls refreshComplete in the same call. Loading more does nothing.
 */
package com.melvilin.game.find.seniority;

import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

/**   
* @Title: SeniorityRefreshListener.java 
* @Package com.melvilin.game.find.seniority 
*/
class SeniorityRefreshListener implements XRecyclerView.LoadingListener{
	final SeniorityPlaceView view;
	
	SeniorityRefreshListener(SeniorityPlaceView view) {
		super();
		this.view = view;
	}

	@Override
	public void onRefresh() {
		if(view.checkListener != null)
			view.checkListener.onTabChecked(view.radioGroup.getCheckedRadioButtonId());
		view.recyclerView.refreshComplete(SeniorityPlaceView.class.getName());
	}

	@Override
	public void onLoadMore() {
		// 不支持加载更多
	}
	
}
