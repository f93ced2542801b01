/*
 * Holds the views of a large hot-match card and fills them through MatchItemView, loading the
 * image with ImageLoader and setting text labels. Each text setter ignores null or empty input and
 * leaves the view as it was, which for a recycled holder may still show the previous item's text.
 */
package com.melvilin.game.home.home.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.image.ImageLoader;

public class HomeFirstHotMatchBigViewHolder extends HomeFirstRecyclerViewViewHolder implements MatchItemView{
    public RelativeLayout container;
    public ImageView bigImage;
    public TextView moneyText;
    public TextView nameText;
    public ImageView statusImage;
    public TextView countdownText;
    public ImageView hotStatusImage;
    /**
     * Supplied by the caller and used in this class only for image loading.
     */
    public Context context;

    public HomeFirstHotMatchBigViewHolder(View view, Context context) {
        super(view);
        this.context = context;
        // These ids are the same ones HomeFirstHotMatchBigViewHolder2 looks up, so both holders
        // expect layouts containing them.
        container =(RelativeLayout)view.findViewById(R.id.home_frist_hot_match_container);
        bigImage = (ImageView)view.findViewById(R.id.home_first_hot_match_big_iv);
        moneyText = (TextView)view.findViewById(R.id.home_first_hot_match_big_money_tv);
        nameText = (TextView)view.findViewById(R.id.home_first_hot_match_big_name_tv);
        countdownText = (TextView)view.findViewById(R.id.home_first_hot_match_big_countdown_tv);
        statusImage = (ImageView)view.findViewById(R.id.home_frist_match_item_status_iv);
        hotStatusImage = (ImageView)view.findViewById(R.id.home_first_hot_match_status_iv);
    }

    /**
     * A non-empty URL is loaded with the match placeholder shown while loading and on error; a
     * null or empty one sets that same image as the view background instead.
     */
    @Override
    public void setImageUrl(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            new ImageLoader.ImageLoaderBuilder()
                    .setView(bigImage)
                    .setContext(context)
                    .setPlaceholderId(R.mipmap.match_default_01)
                    .setTag(imageUrl)
                    .setErrorId(R.mipmap.match_default_01)
                    .build().load();
        }else{
            bigImage.setBackgroundResource(R.mipmap.match_default_01);
        }
    }

    @Override
    public void setMoney(String money) {
        if(!TextUtils.isEmpty(money)){
            moneyText.setText(money);
        }
    }

    @Override
    public void setName(String name) {
        if(!TextUtils.isEmpty(name)){
            nameText.setText(name);
        }
    }

    @Override
    public void setCountdown(String countdown) {
        if(!TextUtils.isEmpty(countdown)){
            countdownText.setText(countdown);
        }
    }
}
