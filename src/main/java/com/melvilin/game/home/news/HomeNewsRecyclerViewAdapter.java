/*
 * Binds each news item to one row layout. The row shows a cover image built from BASE_URL plus the
 * item's image path, the title, the author after a fixed prefix, and a relative time derived from
 * ts. The row layout and view type come from the base multi-item adapter's hooks below.
 */
package com.melvilin.game.home.news;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melvilin.game.R;
import com.melvilin.game.comm.RecyclerViewHolder;
import com.melvilin.game.comm.RecyclerViewMultiItemCommonAdapter;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.HomeNewsResultRespBean;
import com.melvilin.game.util.DateUtil;
import com.melvilin.image.ImageLoader;

import java.util.List;

public class HomeNewsRecyclerViewAdapter extends RecyclerViewMultiItemCommonAdapter<HomeNewsResultRespBean>{

    private static final String TAG = "HomeNewsAdapter";

    private final int VIEW_TYPE_A = 1;
    private final int VIEW_TYPE_B = 2;
    private final int VIEW_TYPE_DEFAULT = 0;

    public HomeNewsRecyclerViewAdapter(Context context, List<HomeNewsResultRespBean> data) {
        super(context, data);
    }

    /**
     * Each position is its own view type, so a row holder is only reused at the same position;
     * getLayoutId still returns the same layout for all of them.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void convert(RecyclerViewHolder holder, HomeNewsResultRespBean item, int position) {

            ImageView picIv = (ImageView) holder.getView(R.id.home_news_second_item_pic_iv); //文章封面
            loadImage(picIv, ApiUrls.BASE_URL + item.indexImage, R.mipmap.ic_news_second_item_image);

            holder.setText2(R.id.home_news_second_item_short_title_tv, item.title); //文章短标题
            // A null author prints as the text null after the prefix, because of Java string
            // concatenation.
            holder.setText2(R.id.home_news_second_item_author_tv, "作者：" + item.author); //作者

            holder.setText2(R.id.home_news_second_item_time_tv, DateUtil.timeAgo(item.ts)); //显示时间
    }

    @Override
    protected int getLayoutId(int viewType) {
            return R.layout.home_news_second_item;
    }

    /**
     * Does nothing for a null or empty url; otherwise the url also serves as the builder's tag.
     */
    private void loadImage(ImageView imageView, String url, int errorId) {
        if(!TextUtils.isEmpty(url)){
            new ImageLoader.ImageLoaderBuilder()
                    .setView(imageView)
                    .setContext(context)
                    .setTag(url)
                    .setErrorId(errorId)
                    .build()
                    .load();
        }
    }
}
