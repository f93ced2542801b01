/*
 * Binds each game to a grid cell. The name goes in the text view, and the image is loaded from a
 * URL made by putting a fixed host string in front of the game's photo path.
 */
package com.melvilin.game.main.account;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.comm.CommonAdapter;
import com.melvilin.game.comm.ViewHolder;
import com.melvilin.game.http.model.AccountGameInfoBean;
import com.melvilin.image.ImageLoader;

import java.util.List;

public class AccountGameAdapter extends CommonAdapter<AccountGameInfoBean> {

    public AccountGameAdapter(Context context, List<AccountGameInfoBean> items) {
        super(context, items, R.layout.account_bind_game_item);
    }

    @Override
    public void convert(ViewHolder holder, AccountGameInfoBean item, int position) {
        final TextView gameTextTv = (TextView) holder.findView(R.id.account_bind_game_item_text_tv);
        gameTextTv.setText(item.name);
        String imUrl = "http://images.example" + item.photo;
        // The full URL is passed as the loader's tag, and setErrorId puts the launcher icon in the
        // cell when loading fails.
        new ImageLoader.ImageLoaderBuilder()
                .setView((ImageView) holder.findView(R.id.account_bind_game_item_img_iv))
                .setContext(context)
                .setTag(imUrl)
                .setErrorId(R.mipmap.ic_launcher)
                .build().load();
    }
}
