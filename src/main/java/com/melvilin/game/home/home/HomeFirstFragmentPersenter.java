/*
 * Presenter for the first home page that fetches four data sets, banners, guess info, weekly win
 * ranks and a page of matches, and shows them in one update. Each load adds its tag to loadingTags
 * before it sends a request with a callback object holding this presenter. onLoadFinished pushes
 * data to the view only once that set is empty. onLoadStart restarts all four loads from offset 0,
 * and the view sends its click events here through the HomeFirstGuessActions methods.
 */
package com.melvilin.game.home.home;

import android.content.Intent;
import android.os.Bundle;

import com.melvilin.game.R;
import com.melvilin.game.game.guess.GuessManager;
import com.melvilin.game.game.guess.personal.GuessPersonalMainActivityPresenter;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.GenericCallback;
import com.melvilin.game.http.model.HomeBanner;
import com.melvilin.game.http.model.HomeDailyWinRank;
import com.melvilin.game.http.model.HomeGuessInfo;
import com.melvilin.game.http.model.HomeMatch;
import com.melvilin.game.util.LoginNavigator;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeFirstFragmentPersenter extends FragmentPresenter<HomeFirstDelegate> implements HomeFirstGuessActions, HomeFirstLoadingCallback, LazyFragmentPagerAdapter.a_2 {
    /**
     * Set to 0 by onLoadStart and to 1 by onLoadEnd.
     */
    int tabIndex;
    //轮播图数据
    List<HomeBanner.Banner> banners;

    List<HomeMatch.MatchInfo> matches;

    List<HomeDailyWinRank.HomeDailyWinRankBean> winRanks;
    //新的竞猜数据
    HomeGuessInfo guessInfo;

    /**
     * Being a set, a second pending load of the same kind adds no second entry. The synchronized
     * wrapper makes each single add, remove or size call atomic, which matters if callbacks run on
     * another thread.
     */
    Set<String> loadingTags = Collections.synchronizedSet(new HashSet<>());

    private static final String TAG_BANNER = "banner";
    private static final String TAG_MATCH = "match";
    private static final String TAG_GUESS = "guess";
    private static final String TAG_WIN = "win";
    /**
     * Sent with the match request; 0 also makes showHomeData replace every section instead of
     * appending. With offset 0 and pageSize 10, the first request carries offset 0 and limit 10.
     */
    long offset = 0;
    int pageSize = 10;

    @Override
    protected Class<HomeFirstDelegate> getViewClass() {
        return HomeFirstDelegate.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载banner
        loadBanners();
        loadGuess();
        loadWinRank();
        loadMatches();

        // Registers this presenter with the view, both for loading events and for click actions.
        viewDelegate.setPresenterListener(this);
        viewDelegate.setAdapterListener(this);
        GuessManager.getInstance().loadRegulation();
    }


    private void loadWinRank() {
        loadingTags.add(TAG_WIN);
        com.a.a.j.f request =
                com.a.a.b_2.a(ApiUrls.WEEKLY_WIN_RANK_URL)
                        .a((Object) ApiUrls.WEEKLY_WIN_RANK_URL);
        request.b(new HomeDailyWinRankCallback(this));
    }

    private void loadGuess() {
        loadingTags.add(TAG_GUESS);
        com.a.a.j.f request =
                com.a.a.b_2.a(ApiUrls.GUESS_LIST_URL)
                        .a((Object) ApiUrls.GUESS_LIST_URL);
        request.b(new HomeGuessInfoCallback(this));
    }

    /**
     * load banners at network
     */
    public void loadBanners() {
        loadingTags.add(TAG_BANNER);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", "mobileBanner");
        com.a.a.j.j request =
                com.a.a.b_2.b(ApiUrls.CAROUSEL_LIST_URL)
                        .a((Object) ApiUrls.CAROUSEL_LIST_URL)
                        .a(params, new boolean[0]);
        request.b(new HomeBannerCallback(this));
    }


    /**
     * Package-visible, so code in this package can call it. While any tag is still pending it does
     * nothing. Once the set is empty, it shows content and passes every field, along with the
     * current offset, to showHomeData in a single call.
     */
    final void onLoadFinished() {
        if (loadingTags.size() == 0) {
            viewDelegate.showContent();
            viewDelegate.showHomeData(offset, banners, guessInfo, matches, winRanks);
        }
    }


    public void loadMatches() {
        loadingTags.add(TAG_MATCH);
        // The current offset and pageSize go along with the keys offset and limit.
        com.a.a.j.j request =
                com.a.a.b_2.b(ApiUrls.CLIENT_MATCH_LIST_URL)
                        .a((Object) ApiUrls.CLIENT_MATCH_LIST_URL)
                        .a("offset", offset, new boolean[0])
                        .a("limit", pageSize, new boolean[0]);
        request.b(matchCallback);
    }


    /**
     * Field initializers run during construction, before onCreate, so this callback already exists
     * when onCreate calls loadMatches, even though it is declared below that method.
     */
    private GenericCallback<BaseResponse<HomeMatch>> matchCallback = new HomeMatchCallback(this);


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each of the four URL objects that the loads passed while building their requests is
        // passed here again, one per request kind.
        com.a.a.b_2.a().a((Object) ApiUrls.WEEKLY_WIN_RANK_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.CLIENT_MATCH_LIST_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.CAROUSEL_LIST_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.GUESS_LIST_URL);
    }

    @Override
    public void onLoadStart() {
        // The offset goes back to 0 so that the coming reload replaces every section in
        // showHomeData rather than appending matches.
        tabIndex = 0;
        offset = 0;
        loadBanners(); //加载轮播图
        loadWinRank();
        loadGuess();
        loadMatches();
    }

    @Override
    public void onLoadEnd() {
        tabIndex = 1;
    }

    //赛事模块---------------------------------------
    @Override
    public void onMatchClicked() {
        viewDelegate.showToastRes(R.string.module_not_finish);
    }

    //猜手模块
    @Override
    public void onPersonClicked() {
        // The personal guess screen opens only when the session flag is set; otherwise the login
        // screen starts with the home string as its argument.
        if(UserPrefs.getSessionFlag()){
            openActivity(GuessPersonalMainActivityPresenter.class);
        }else {
            LoginNavigator.startLoginActivity(getActivity(),getString(R.string.home));
        }
    }
    //好友模块
    @Override
    public void onFriendClicked() {
        viewDelegate.showToastRes(R.string.module_not_finish);
    }
    /**
     * Takes a raw Class so any activity class can be passed; every screen opened this way gets the
     * same fixed label under the key from.
     */
    private void openActivity(Class ac){
        Intent intent = new Intent(getContext(),ac);
        intent.putExtra("from","首页");
        startActivity(intent);
    }
}
