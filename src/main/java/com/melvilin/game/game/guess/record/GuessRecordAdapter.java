/*
 * Binds one quiz record row: time, nickname, stake, an amount checkbox and a result icon, all
 * taken from the item.
 */
package com.melvilin.game.game.guess.record;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.melvilin.game.R;
import com.melvilin.game.comm.RecyclerViewCommonAdapter;
import com.melvilin.game.comm.RecyclerViewHolder;
import com.melvilin.game.http.model.GuessRecordRespBean;
import com.melvilin.game.util.DateUtil;

import java.util.List;

public class GuessRecordAdapter extends RecyclerViewCommonAdapter<GuessRecordRespBean.ResultBean> {

	public GuessRecordAdapter(Context context, List<GuessRecordRespBean.ResultBean> datas) {
		super(context, datas, R.layout.guess_record_item);
	}

	@Override
	public void convert(RecyclerViewHolder helper, GuessRecordRespBean.ResultBean item, int position) {
		helper.setText2(R.id.guess_record_item_time_tv, DateUtil.formatMillis(item.ts, "yyyy.MM.dd\nHH：mm"));
		helper.setText2(R.id.guess_record_item_mode_tv, item.gameNickName);
		helper.setText2(R.id.guess_record_item_bet_tv, item.quizGold + "");
		CheckBox cb = (CheckBox) helper.getView(R.id.guess_record_item_getgold_cb);
		// Status 2 shows the earned gold, statuses 4 and 5 show the stake, and any other status
		// shows 0; the box is checked only when the shown amount is above zero.
		switch (item.status) {
			case 2:
				cb.setText(item.quizEarnGold + "");
				cb.setChecked(item.quizEarnGold > 0);
				break;
			case 4:
			case 5:
				cb.setText(item.quizGold + "");
				cb.setChecked(item.quizGold > 0);
				break;
			default:
				cb.setText("0");
				cb.setChecked(false);
				break;

		}

		ImageView imageView = (ImageView) helper.getView(R.id.guess_record_item_result_iv);
		// The raw status is used as the drawable level, so which icon appears depends on how the
		// row's drawable maps levels.
		imageView.setImageLevel(item.status);

	}

}
