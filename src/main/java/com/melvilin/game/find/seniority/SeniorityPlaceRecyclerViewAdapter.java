/*
 * Shows rank entries in a RecyclerView, alternating two holder types by position. Even rows use
 * HomeGuessWinViewHolder2 and bindGoldRow, and odd rows use HomeGuessWinViewHolder and
 * bindHonorRow. Both types inflate item_home_win and are filled the same way except for the
 * background color. setRankList swaps in a new list and redraws, and setMode picks the gain or
 * loss styling used the next time rows bind.
 */
package com.melvilin.game.find.seniority;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvilin.game.R;
import com.melvilin.game.home.home.holder.HomeFirstRecyclerViewViewHolder;
import com.melvilin.game.home.home.holder.HomeGuessWinViewHolder;
import com.melvilin.game.home.home.holder.HomeGuessWinViewHolder2;
import com.melvilin.game.http.model.HomeDailyWinRank;
import com.melvilin.game.http.model.HomeDailyWinRank.HomeDailyWinRankBean;
import com.melvilin.game.util.NumberFormatUtil;
import com.melvilin.game.util.UserPrefs;

import java.util.List;

/**   
* @Title: SeniorityPlaceRecyclerViewAdapter.java 
* @Package com.melvilin.game.find.seniority 
* @Description: 竞猜榜适配器
*/
public class SeniorityPlaceRecyclerViewAdapter extends RecyclerView.Adapter<HomeFirstRecyclerViewViewHolder>{
	private static final int TYPE_WIN =0;
	private static final int TYPE_WIN_GOLD =1;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * 0 gives the honor icon with a green amount, and any other value gives the gold icon with a
	 * red amount. SeniorityPlaceView sets 0 for the first two tabs and 1 for the third.
	 */
	private int mode;
	/*
	 * 设置适配器展示模式
	 */
	public void setMode(int mode){
		this.mode = mode;
	}
	/**
	 * Null until the first setRankList call; until then getItemCount reports 0 and the bind
	 * methods return early.
	 */
	private List<HomeDailyWinRank.HomeDailyWinRankBean> rankList;
	public SeniorityPlaceRecyclerViewAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getItemViewType(int position) {
		// The type depends only on position parity, so position 0 is a gold row, 1 an honor row
		// and 2 a gold row again.
		if(position%2 == 0)
			return TYPE_WIN_GOLD;
		else 
			return TYPE_WIN;
	}

	@Override
	public HomeFirstRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		// Stays null only for a view type other than the two constants, which getItemViewType
		// never returns.
		HomeFirstRecyclerViewViewHolder row = null;
		View itemView;
		switch (viewType) {
		case TYPE_WIN:
			itemView = inflater.inflate(R.layout.item_home_win, parent, false);
			row = new HomeGuessWinViewHolder(itemView);
			break;
		case TYPE_WIN_GOLD:
			itemView = inflater.inflate(R.layout.item_home_win, parent, false);
			row = new HomeGuessWinViewHolder2(itemView);
			break;
		}
		return row;
	}

	@Override
	public void onBindViewHolder(HomeFirstRecyclerViewViewHolder row, int position) {
		// Dispatches by holder class, not by view type, and a holder of neither class is left
		// unbound.
		if(row instanceof HomeGuessWinViewHolder){
			bindHonorRow(row, position);
		} else if(row instanceof HomeGuessWinViewHolder2) {
			bindGoldRow(row, position);
		}
	}
	/*
	 * 绑定偶数行数据
	 */
	private void bindGoldRow(HomeFirstRecyclerViewViewHolder row, int position){
		HomeGuessWinViewHolder2 holder = (HomeGuessWinViewHolder2)row;
		// A position past the end of the current list returns without touching the row.
		if(rankList == null || rankList.size() == 0|| position >= rankList.size())
			return;
		HomeDailyWinRankBean rankBean = rankList.get(position);
		// Ranks 1 to 3 show a medal image and hide the number, and any other rank hides the image
		// and shows the number as text. Every branch sets both visibilities, because a recycled
		// holder may still carry the state of another rank.
		switch (rankBean.rank) {
		case 1:
			holder.rankIcon.setVisibility(View.VISIBLE);
			holder.rankText.setVisibility(View.GONE);
			holder.rankIcon.setImageResource(R.mipmap.ic_home_guess_first);
			break;
		case 2:
			holder.rankIcon.setVisibility(View.VISIBLE);
			holder.rankText.setVisibility(View.GONE);
			holder.rankIcon.setImageResource(R.mipmap.ic_home_guess_second);
			break;
		case 3:
			holder.rankIcon.setVisibility(View.VISIBLE);
			holder.rankText.setVisibility(View.GONE);
			holder.rankIcon.setImageResource(R.mipmap.ic_home_guess_three);
			break;
		default:
			holder.rankText.setText(rankBean.rank+"");
			holder.rankIcon.setVisibility(View.GONE);
			holder.rankText.setVisibility(View.VISIBLE);
			break;
		}
		if(mode == 0){
			holder.goldIcon.setImageResource(R.mipmap.ic_main_left_honor);
			holder.winText.setTextColor(context.getResources().getColor(R.color.green_23ae03));
		}
		else{
			holder.goldIcon.setImageResource(R.mipmap.ic_main_left_gold);
			holder.winText.setTextColor(context.getResources().getColor(R.color.red_d93f3f));
		}
		// This background on even rows, together with black_26272c on odd rows, gives alternating
		// row shading.
		holder.container.setBackgroundColor(context.getResources().getColor(R.color.black_1e1f24));
		holder.avatar.setImageResource(UserPrefs.getAvatarResIds().get(rankBean.avatarId));
		holder.progressText.setText(rankBean.winRate);
		// Amounts below 10000 show as they are. Larger ones are divided by 10000 and passed to
		// formatOneDecimal, then W is appended; for example, 25000 becomes the formatted text of
		// 2.5 followed by W.
		if(rankBean.winGold < 10000)
			holder.winText.setText(rankBean.winGold+"");
		else{
			holder.winText.setText(NumberFormatUtil.formatOneDecimal("" + rankBean.winGold/10000f)+"W");
		}
		// winRate is used twice: as text, and parsed by parsePercent as the bar's progress.
		holder.progressBar.setProgress(NumberFormatUtil.parsePercent(rankBean.winRate));
		holder.nameText.setText(rankBean.userName);
		holder.nicknameText.setText(rankBean.gameNickName);
	}
	/*
	 * 绑定奇数行数据
	 */
	private void bindHonorRow(HomeFirstRecyclerViewViewHolder row, int position){
		HomeGuessWinViewHolder holder = (HomeGuessWinViewHolder)row;
		// Same bounds guard as in bindGoldRow.
		if(rankList == null || rankList.size() == 0|| position >= rankList.size())
			return;
		HomeDailyWinRankBean rankBean = rankList.get(position);
		switch (rankBean.rank) {
		case 1:
			holder.rankIcon.setVisibility(View.VISIBLE);
			holder.rankText.setVisibility(View.GONE);
			holder.rankIcon.setImageResource(R.mipmap.ic_home_guess_first);
			break;
		case 2:
			holder.rankIcon.setVisibility(View.VISIBLE);
			holder.rankText.setVisibility(View.GONE);
			holder.rankIcon.setImageResource(R.mipmap.ic_home_guess_second);
			break;
		case 3:
			holder.rankIcon.setVisibility(View.VISIBLE);
			holder.rankText.setVisibility(View.GONE);
			holder.rankIcon.setImageResource(R.mipmap.ic_home_guess_three);
			break;
		default:
			holder.rankText.setText(rankBean.rank+"");
			holder.rankIcon.setVisibility(View.GONE);
			holder.rankText.setVisibility(View.VISIBLE);
			break;
		}
		if(mode == 0){
			holder.goldIcon.setImageResource(R.mipmap.ic_main_left_honor);
			holder.winText.setTextColor(context.getResources().getColor(R.color.green_23ae03));
		}
		else{
			holder.goldIcon.setImageResource(R.mipmap.ic_main_left_gold);
			holder.winText.setTextColor(context.getResources().getColor(R.color.red_d93f3f));
		}
		if(rankBean.winGold < 10000)
			holder.winText.setText(rankBean.winGold+"");
		else{
			holder.winText.setText(NumberFormatUtil.formatOneDecimal("" + rankBean.winGold/10000f)+"W");
		}
		holder.container.setBackgroundColor(context.getResources().getColor(R.color.black_26272c));
		holder.avatar.setImageResource(UserPrefs.getAvatarResIds().get(rankBean.avatarId));
		holder.progressText.setText(rankBean.winRate);
		holder.progressBar.setProgress(NumberFormatUtil.parsePercent(rankBean.winRate));
		holder.nameText.setText(rankBean.userName);
		holder.nicknameText.setText(rankBean.gameNickName);
	}

	@Override
	public int getItemCount() {
		return rankList == null ? 0 : rankList.size();
	}

	/**
	 * Any previously held list is emptied before the reference is replaced, and then the whole
	 * list is redrawn.
	 */
	public void setRankList(List<HomeDailyWinRankBean> rankList) {
		if(this.rankList != null)
			this.rankList.clear();
		this.rankList = rankList;
		notifyDataSetChanged();
	}
}
