/*
 * A BaseFragment view that shows the first-open banner carousel: a ViewPager backed by
 * SplashViewPagerAdapter, a row of dot indicators and a skip text. SplashActivityPresenter feeds
 * it banners through showBanners. SplashPageChangeListener reads its adapter, banners, skip view
 * and dot container on each page change, and SplashClickListener leaves it for the main screen.
 */
package com.melvilin.game.main.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.http.model.HomeBanner;
import com.melvilin.game.main.MainActivityPresenter;
import com.melvilin.game.util.DensityUtil;
import com.melvilin.lib_mvp_base.view.BaseFragment;

import java.util.List;

public class SplashActivity extends BaseFragment{

    private ViewPager viewPager;
    SplashViewPagerAdapter adapter;
    TextView skipView;
    LinearLayout pointContainer;

    List<HomeBanner.Banner> banners;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        viewPager = findView(R.id.splash_vp);
        skipView=findView(R.id.splash_tv);
        pointContainer= findView(R.id.piont_continer);
        // The adapter starts with no list, so the pager shows zero pages until showBanners
        // supplies one.
        adapter=new SplashViewPagerAdapter(null,getActivity());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new SplashPageChangeListener(this));
        skipView.setOnClickListener(new SplashClickListener(this));
    }

    @Override
    public View getRootView() {
        return super.getRootView();
    }

    public void showBanners(List<HomeBanner.Banner> banners){
        // With nothing to show, the main screen is opened straight away.
        if (banners==null||banners.size()==0) {
            getActivity().startActivity(new Intent(getActivity(), MainActivityPresenter.class));
            return;
        }
        this.banners=banners;
        adapter.setBanners(banners);

        // Adds one dot per banner, each 8 dp square converted to pixels. Every dot after the first
        // gets an 8 dp left gap, and the first starts in the selected drawable to match page 0.
        // For three banners the dots start 0, 16 and 32 dp from the row's start.
        for (int i=0;i<banners.size();i++){
            View view=new View(getActivity());
            view.setBackgroundResource(R.drawable.home_point_shape_default);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(DensityUtil.dpToPx(getActivity(),8), DensityUtil.dpToPx(getActivity(),8));
            if (i!=0){
                params.leftMargin=DensityUtil.dpToPx(getActivity(),8);
            }else{
                view.setBackgroundResource(R.drawable.home_point_shape_selecteor);
            }
            pointContainer.addView(view,params);
        }
    }

}
