/*
 * Renders a three-step withdrawal progress screen. showProgress fills the first tip with the
 * request time, amount and account, then marks steps done according to status. Status 0 marks step
 * one; 1 marks steps one and two and colors the first connector; 2 marks all three steps and both
 * connectors; 3 marks steps one and two and reveals the error text under step two. initWidget must
 * run before showProgress so the view fields are found.
 */
package com.melvilin.game.main.transaction.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.ToolbarLoadDelegate;
import com.melvilin.game.util.DateUtil;
import com.melvilin.game.http.model.CollectProgressRespBean;

public class CollectProgressView extends ToolbarLoadDelegate {
    private ImageView firstIv;
    private ImageView secondIv;
    private ImageView thirdIv;
    private TextView tipsFirstTv;
    private TextView tipsSecondTv;
    private TextView tipsThirdTv;
    private View divingFirstView;
    private View divingSecondView;
    private TextView errorSecondTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_progress_presenter;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.transaction_collect);
        firstIv = (ImageView) findView(R.id.collect_progress_first_iv);
        secondIv = (ImageView) findView(R.id.collect_progress_second_iv);
        thirdIv = (ImageView) findView(R.id.collect_progress_three_iv);
        divingFirstView = findView(R.id.collect_progress_diving_fist_view);
        divingSecondView = findView(R.id.collect_progress_diving_second_view);
        tipsFirstTv = (TextView) findView(R.id.collect_progress_tips_first_tv);
        tipsSecondTv = (TextView) findView(R.id.collect_progress_tips_first_tv);
        tipsThirdTv = (TextView) findView(R.id.collect_progress_tips_first_tv);
        errorSecondTv = (TextView) findView(R.id.collect_progress_error_second_tv);
    }

    public void showProgress(CollectProgressRespBean info) {
        showContent();

        // The formatted date fills the time placeholder in the template below.
        String date = DateUtil.formatMillis(info.getCreateTime(), "MM月dd日HH:mm:ss");
        // The collect_progress_first string is a template in which the words time, money and
        // account are replaced in that order; replace swaps every occurrence, so each of those
        // words must appear in the template only where a value belongs.
        String firstTips = getActivity().getString(R.string.collect_progress_first)
                .replace("time", date)
                .replace("money", "" + info.totalAmount)
                .replace("account", info.account);
        tipsFirstTv.setText(firstTips);

        // Statuses outside 0 to 3 match no case and leave the step icons and connectors as the
        // layout defines them.
        switch (info.status) {
            case 0:
                //第一步
                firstIv.setImageResource(R.mipmap.ic_collect_process_blue_dot);
                break;
            case 1:
                //第二步
                firstIv.setImageResource(R.mipmap.ic_collect_process_blue_dot);
                secondIv.setImageResource(R.mipmap.ic_collect_process_blue_dot);
                // The connector between steps one and two takes the rb_text_selected color once
                // step two is reached.
                divingFirstView.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.rb_text_selected));
                break;

            case 2:
                //第三步
                firstIv.setImageResource(R.mipmap.ic_collect_process_blue_dot);
                secondIv.setImageResource(R.mipmap.ic_collect_process_blue_dot);
                thirdIv.setImageResource(R.mipmap.ic_collect_process_blue_dot);
                divingFirstView.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.rb_text_selected));
                divingSecondView.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.rb_text_selected));
                break;

            // Status 3 stops at step two, unlike status 2, and makes errorSecondTv visible instead
            // of marking step three.
            case 3:
                firstIv.setImageResource(R.mipmap.ic_collect_process_blue_dot);
                secondIv.setImageResource(R.mipmap.ic_collect_process_blue_dot);
                divingFirstView.setBackgroundColor(getActivity().getResources().getColor(
                        R.color.rb_text_selected));
                errorSecondTv.setVisibility(View.VISIBLE);
                break;
        }

    }


}
