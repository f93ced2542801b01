/*
 * Binds withdrawal record items to rows grouped by title. convert uses the current and previous
 * item titles to decide whether a row shows its group title or a divider. It then fills the
 * account, an HTML money line, an MM-dd date and a status label. setStatusText maps the four known
 * status codes to a string and a color.
 */
package com.melvilin.game.main.transaction.collect;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.comm.RecyclerViewCommonAdapter;
import com.melvilin.game.comm.RecyclerViewHolder;
import com.melvilin.game.http.model.CollectRecordRespBean;
import com.melvilin.game.util.DateUtil;
import com.melvilin.game.util.FormValidator;

import java.util.List;

public class CollectRecordRecyclerViewAdapter extends RecyclerViewCommonAdapter<CollectRecordRespBean.CollectRecordBean> {

    private static final String LOG_TAG = "CollectRec";

    public CollectRecordRecyclerViewAdapter(Context mContext, List<CollectRecordRespBean.CollectRecordBean> mData) {
        super(mContext, mData, R.layout.collect_record_item);
    }

    @Override
    public void convert(RecyclerViewHolder holder, CollectRecordRespBean.CollectRecordBean item, int position) {
        TextView itemSubtitleTv = (TextView) holder.getView(R.id.collect_record_item_subtitle_tv);
        View itemDevingLine = holder.getView(R.id.collect_record_item_diving_view);

        // Titles are read from data by position, so position must be a valid index into data.
        String temp = data.get(position).getItemTitle();

        // Titles [A, A, B] give: row 0 shows title A with no divider, row 1 shows a divider with
        // no title, and row 2 shows title B with no divider.
        if (position <= 0) {//首行
            itemDevingLine.setVisibility(View.GONE);
            itemSubtitleTv.setVisibility(View.VISIBLE);
            itemSubtitleTv.setText(temp);
        } else if (temp.equals(data.get(position - 1).getItemTitle())) {//与上一行标题相同，隐藏标题
            itemDevingLine.setVisibility(View.VISIBLE);
            itemSubtitleTv.setVisibility(View.GONE);
        } else {//标题与上行不相同，显示标题
            itemDevingLine.setVisibility(View.GONE);
            itemSubtitleTv.setVisibility(View.VISIBLE);
            itemSubtitleTv.setText(temp);
        }

        // Built as HTML so that only the honor count and its label inside the full-width brackets
        // render green once Html.fromHtml parses it.
        StringBuilder builder = new StringBuilder();
        builder.append("￥");
        builder.append(FormValidator.formatMoney(item.totalAmount));
        builder.append("（");
        builder.append("<font color='#01b243'>");
        builder.append(item.honor);
        builder.append("荣誉点");
        builder.append("</font>");
        builder.append("）");

        holder.setText2(R.id.collect_record_item_account_tv, item.account);
        holder.setText2(R.id.collect_record_item_money_tv, Html.fromHtml(builder.toString()));
        // temp is reused for the date once its title use is done.
        temp = DateUtil.formatMillis(item.getCreateTime(), "MM-dd");
        holder.setText2(R.id.collect_record_item_date_tv, temp);
        setStatusText((TextView) holder.getView(R.id.collect_record_item_status_tv), item.status);

        // Logs every bound item at info level, so scrolling writes an entry for each row bound.
        Log.i(LOG_TAG, "convert: " + item.toString());
    }

    private void setStatusText(TextView statusTv, int status) {
        // Statuses 0 and 1 share gray, 2 is green and 3 is red; any other value leaves the text
        // and color unchanged, which in a recycled holder are those of the previous row bound to
        // it.
        switch (status) {
            case 0:
                statusTv.setText(context.getString(R.string.collect_record_item_requesting));
                statusTv.setTextColor(context.getResources().getColor(R.color.gray_999999));
                break;
            case 1:
                statusTv.setText(context.getString(R.string.collect_record_item_handing));
                statusTv.setTextColor(context.getResources().getColor(R.color.gray_999999));
                break;
            case 2:
                statusTv.setText(context.getString(R.string.collect_record_item_finished));
                statusTv.setTextColor(context.getResources().getColor(R.color.green_01b243));
                break;
            case 3:
                statusTv.setText(context.getString(R.string.collect_record_item_unfinished));
                statusTv.setTextColor(context.getResources().getColor(R.color.red_962424));
                break;
        }
    }
}
