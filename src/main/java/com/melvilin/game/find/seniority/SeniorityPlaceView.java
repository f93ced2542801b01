/*
 * Builds the rank screen from activity_seniority, with a three-tab RadioGroup, a header text, a
 * pull-to-refresh XRecyclerView backed by SeniorityPlaceRecyclerViewAdapter, a loading view and a
 * no-data text. Checking a tab switches to the loading state, sets the header and adapter mode,
 * then calls ActionListener. The reply ends in showRankList or showNoData, and each leaves exactly
 * one of the list, loading view or no-data text visible. Pull-to-refresh goes through
 * SeniorityRefreshListener to CheckListener instead.
 */
package com.melvilin.game.find.seniority;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;
import com.melvilin.game.http.model.HomeDailyWinRank;
import com.melvilin.game.widgets.loadview.WCALoadView;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import java.util.List;

/**   
* @Title: SeniorityPlaceView.java 
* @Package com.melvilin.game.find.seniority 
* @Description:排行榜页面
*/ 
public class SeniorityPlaceView extends ToolbarDelegate implements RadioGroup.OnCheckedChangeListener{
	private TextView noDataTextView;// 没有数据
	/**
	 * Package-visible, like radioGroup, because SeniorityRefreshListener reads both directly;
	 * checkListener is public for the same reader.
	 */
	XRecyclerView recyclerView;
	private WCALoadView loadView; // 载入
	private SeniorityPlaceRecyclerViewAdapter adapter;
	RadioGroup radioGroup;
	/** 数据类型 TextView */
	private TextView goldTextView;
	
	private ActionListener actionListener;
	public CheckListener checkListener;
	public void setActionListener(ActionListener actionListener) {
		this.actionListener = actionListener;
	}
	public void setCheckListener(CheckListener checkListener) {
		this.checkListener = checkListener;
	}
	/**
	 * Implemented by the presenter, with one call per tab, made from onCheckedChanged after the
	 * loading state is shown.
	 */
	public static interface ActionListener {
		// ------------榜单获取-----------
		void onDailyTabSelected();

		void onWeeklyTabSelected();

		void onMonthlyTabSelected();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_seniority;
	}
	@Override
	public void initWidget() {
		super.initWidget();
		setTitle2("排行榜");
		noDataTextView = (TextView) findView(R.id.seniority_nodata_tv);
		recyclerView = (XRecyclerView) findView(R.id.recyclerview);
		loadView = (WCALoadView) findView(R.id.laodview);
		radioGroup = (RadioGroup) findView(R.id.seniority_rg);
		goldTextView = (TextView) findView(R.id.seniority_get_gold_tv);
		//---------初始化列表控件---------------
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(OrientationHelper.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setRefreshProgressStyle(23);  
		recyclerView.setLoadingMoreProgressStyle(23);
		recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
		recyclerView.setLoadingMoreEnabled(false);
		// A refresh re-requests the currently checked tab through CheckListener, and loading more
		// stays off.
		recyclerView.setLoadingListener(new SeniorityRefreshListener(this));
		recyclerView.setLoadingMoreEnabled(false); 
		adapter = new SeniorityPlaceRecyclerViewAdapter(getActivity());
		recyclerView.setAdapter(adapter);

		radioGroup.setOnCheckedChangeListener(this);
	}
	
	/**
	 * 加载页面数据
	 */
	public void showRankList(
			List<HomeDailyWinRank.HomeDailyWinRankBean> rankList) {
		noDataTextView.setVisibility(View.GONE);
		if(loadView.getVisibility() == View.VISIBLE)
			loadView.setVisibility(View.GONE);
		// Visibility changes only when needed, so views already in the right state are left
		// untouched.
		if(recyclerView.getVisibility() != View.VISIBLE)
			recyclerView.setVisibility(View.VISIBLE);
		adapter.setRankList(rankList);
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		noDataTextView.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);
		loadView.setVisibility(View.VISIBLE);
		// The mode and header are set before the listener is called, so rows bound when the reply
		// arrives use the new styling. The daily and weekly tabs use mode 0 with a gain label, and
		// the third tab uses mode 1 with a loss label.
		switch (checkedId) {
		case R.id.seniority_rb1:
			adapter.setMode(0);
			goldTextView.setText("竞猜获得");
			if(actionListener != null)
				actionListener.onDailyTabSelected();
			break;
		case R.id.seniority_rb2:
			adapter.setMode(0);
			goldTextView.setText("竞猜获得");
			if(actionListener != null)
				actionListener.onWeeklyTabSelected();
			break;
		case R.id.seniority_rb3:
			goldTextView.setText("竞猜损失");
			adapter.setMode(1);
			if(actionListener != null)
				actionListener.onMonthlyTabSelected();
			break;
		default:
			break;
		}
	}

	/**
	 * 显示无数据
	 */
	public void showNoData() {
		noDataTextView.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);
		loadView.setVisibility(View.GONE);
	}

	/**
	 * Takes a radio button id rather than a tab, so the caller can pass RadioGroup's checked id
	 * straight through.
	 */
	public static interface CheckListener {
		void onTabChecked(int checkedID);
	}
	
}
