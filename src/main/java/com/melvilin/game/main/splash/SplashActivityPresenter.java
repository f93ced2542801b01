/*
 * Presenter for the banner screen. On creation it reads the HomeBanner that IndexBannerCallback
 * put in the "indexBanner" extra, and passes its list to the SplashActivity view when the list is
 * non-empty.
 */
package com.melvilin.game.main.splash;

import android.content.Intent;
import android.os.Bundle;

import com.melvilin.game.http.model.HomeBanner;
import com.melvilin.lib_mvp_base.presenter.ActivityPresenter;

import java.util.List;

public class SplashActivityPresenter extends ActivityPresenter<SplashActivity> {


    private List<HomeBanner.Banner> banners;


    @Override
    protected  Class<SplashActivity> getViewClass() {
        return SplashActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadBanners();
    }

    @Override
    protected void initViews() {
    }

    /**
     * A missing intent, extra or list leaves the pager empty; nothing else is started from here.
     */
    private void loadBanners() {
        Intent intent =getIntent();
        if (intent!=null){
            HomeBanner bean= (HomeBanner) intent.getSerializableExtra("indexBanner");
            if (bean!=null){
                banners=bean.bannerList;
                if (banners!=null&&banners.size()>0){
                    viewDelegate.showBanners(banners);
                }
            }
        }
    }

}
