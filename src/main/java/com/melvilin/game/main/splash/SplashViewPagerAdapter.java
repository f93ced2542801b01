/*
 * Pager adapter that makes one full-size ImageView per banner and loads that banner's image
 * through ImageLoader. The page view itself serves as the page key.
 */
package com.melvilin.game.main.splash;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvilin.game.R;
import com.melvilin.game.http.model.HomeBanner;
import com.melvilin.image.ImageLoader;

import java.util.List;

public class SplashViewPagerAdapter extends PagerAdapter {


    private List<HomeBanner.Banner> banners;
    private Context context;

    public SplashViewPagerAdapter(List<HomeBanner.Banner> banners, Context context) {

        this.banners = banners;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, which is the state SplashActivity creates the adapter
        // in.
        if (banners==null)
            return 0;
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the ImageView it added, so identity is enough to match a view to
        // its page.
        return view==o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * notifyDataSetChanged makes the pager read getCount again and rebuild its pages once the list
     * is replaced.
     */
    public void setBanners(List<HomeBanner.Banner> banners) {
        if (this.banners==null){
            this.banners=banners;

        }else {
            this.banners.clear();
            this.banners=banners;
        }
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image=new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // The banner's carouselImg path is appended to the fixed host, and the default splash
        // image serves as both placeholder and error image.
        String url="http://game.example"+ banners.get(position).carouselImg;
        if (!TextUtils.isEmpty(url)){
            new ImageLoader.ImageLoaderBuilder().setView(image).setContext(context).setPlaceholderId(R.mipmap.ic_splash_default).setTag(url).setErrorId(R.mipmap.ic_splash_default).build().load();
        }else{
            image.setBackgroundResource(R.mipmap.banner_default_01);
        }
        container.addView(image);
        return image;
    }
}
