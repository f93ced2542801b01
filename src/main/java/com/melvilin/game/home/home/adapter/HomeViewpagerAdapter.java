/*
 * Supplies one ImageView page per position to a banner ViewPager, reporting Integer.MAX_VALUE
 * pages while a list is set and mapping each position onto the list by remainder. Each page loads
 * the CDN host plus carouselImg or shows the default banner, and opens its target through
 * BannerClickListener on tap.
 */
package com.melvilin.game.home.home.adapter;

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

public class HomeViewpagerAdapter extends PagerAdapter {

	Context context;

	public HomeViewpagerAdapter(List<HomeBanner.Banner> banners, Context context) {
		this.banners = banners;
		this.context = context;
	}

	private List<HomeBanner.Banner> banners;

	/**
	 * When a different list was held, the old list is cleared before the new one replaces it, so
	 * any other holder of the old list sees it empty; passing the same list keeps its contents.
	 */
	public void setData(List<HomeBanner.Banner> banners) {
		if(this.banners == null) {
			this.banners = banners;
		}else {
			if (this.banners != banners) this.banners.clear();
			this.banners = banners;
		}
		notifyDataSetChanged();
	}

	// Effectively endless paging; positions are mapped onto the banner list.
	@Override
	public int getCount() {
		return banners != null ? Integer.MAX_VALUE : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Guards the remainder below against division by zero.
		if (banners.size() == 0)
			return null;
		int maxSize = banners.size();
		// With 3 banners, position 7 shows banner 7 % 3 = 1.
		int bannerIndex = position % maxSize;
		ImageView view = new ImageView(context);
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		final HomeBanner.Banner b = banners.get(bannerIndex);
		String url = "http://cdn.example" + b.carouselImg;
		if (!TextUtils.isEmpty(b.carouselImg)) {
			new ImageLoader.ImageLoaderBuilder()
					.setView(view)
					.setContext(context)
					.setPlaceholderId(R.mipmap.banner_default_01)
					.setTag(url)
					.setErrorId(R.mipmap.banner_default_01)
					.build().load();
		} else {
			view.setBackgroundResource(R.mipmap.banner_default_01);
		}
		container.addView(view);
		view.setOnClickListener(new BannerClickListener(this,b));
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	
}
