/*
 * Binds each game binding to a row of the account list layout. The nickname and region go into two
 * text views, and the row colors show whether the binding is the default one. The view creates the
 * adapter once and then passes new lists to setItems.
 */
package com.melvilin.game.main.account;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.comm.CommonAdapter;
import com.melvilin.game.comm.ViewHolder;
import com.melvilin.game.http.model.AccountManagerRespBean;

import java.util.List;

/**
 * @Description : 游戏帐号列表的适配器类
 */

public class GameBindingAdapter  extends CommonAdapter<AccountManagerRespBean.GameBindingInfoBean> {

    public  GameBindingAdapter(Context context, List<AccountManagerRespBean.GameBindingInfoBean> list) {
        super(context, list, R.layout.account_account_item_layout);
    }

    @Override
    public void convert(ViewHolder viewHolder, AccountManagerRespBean.GameBindingInfoBean bean, int index) {
        RelativeLayout layout = (RelativeLayout) viewHolder.findView(R.id.account_account_lv_item_root_rl);
        TextView accountTv= (TextView) viewHolder.findView(R.id.account_account_lv_item_accunt_tv);
        TextView areaTv = (TextView) viewHolder.findView(R.id.account_account_lv_item_area_tv);
        accountTv.setText(bean.GameNickName);
        // TextUtils.isEmpty also covers null, so a null region name and an empty one both give an
        // empty label.
        areaTv.setText(TextUtils.isEmpty(bean.RegionName)?"":bean.RegionName);
        // the default account is drawn with inverted colors
        if(bean.Status == 1) {
            // Status 1 gets a light background with dark text, and every other status gets a dark
            // background with light text. Both branches set all three colors, so a row never keeps
            // the colors of the other case.
            layout.setBackgroundColor(context.getResources().getColor(R.color.gray_cccccc));
            accountTv.setTextColor(context.getResources().getColor(R.color.black_26272c));
            areaTv.setTextColor(context.getResources().getColor(R.color.black_26272c)) ;
        }else {
            layout.setBackgroundColor(context.getResources().getColor(R.color.black_26272c));
            accountTv.setTextColor(context.getResources().getColor(R.color.gray_cccccc));
            areaTv.setTextColor(context.getResources().getColor(R.color.gray_999999)) ;
        }
        ImageView logoIv = (ImageView) viewHolder.findView(R.id.account_account_lv_item_logo_iv);
    }

    /**
     * Callback contract that receives a chosen binding.
     */
    public interface GameBindingListener {
        void onBindingSelected(AccountManagerRespBean.GameBindingInfoBean bean );
    }
}
