/*
 * Builds the home feed's rows from four data sets that the presenter hands to setData: banners,
 * the guess summary, daily win ranks and hot matches. getItemViewType picks one of seven row types
 * from the position. Rank rows and match rows each alternate, by position parity, between two
 * holder classes bound with different background colours. bindHolder dispatches on the holder
 * class and turns positions into list indexes. The banner row wires a BannerAutoScroller and
 * indicator dots through listener classes that read the package-private banners, guessListener and
 * indicatorScroller fields, and addMatches grows the match list in place for paging.
 */
package com.melvilin.game.home.home;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melvilin.game.R;
import com.melvilin.game.home.home.adapter.HomeViewpagerAdapter;
import com.melvilin.game.home.home.holder.HomeFirstBannerViewHolder;
import com.melvilin.game.home.home.holder.HomeFirstGuessViewHolder;
import com.melvilin.game.home.home.holder.HomeFirstHotMatchBigViewHolder;
import com.melvilin.game.home.home.holder.HomeFirstHotMatchBigViewHolder2;
import com.melvilin.game.home.home.holder.HomeFirstHotMatchTitleViewHolder;
import com.melvilin.game.home.home.holder.HomeFirstRecyclerViewViewHolder;
import com.melvilin.game.home.home.holder.HomeGuessWinViewHolder;
import com.melvilin.game.home.home.holder.HomeGuessWinViewHolder2;
import com.melvilin.game.http.model.HomeBanner;
import com.melvilin.game.http.model.HomeDailyWinRank;
import com.melvilin.game.http.model.HomeGuessInfo;
import com.melvilin.game.http.model.HomeMatch;
import com.melvilin.game.util.DensityUtil;
import com.melvilin.game.util.NumberFormatUtil;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.dialog.ConfirmDialog2;

import java.util.List;

/**
 * Home feed list. Row 0 is the banner, row 1 the guess summary, row 2 the hot match title, the
 * rows from 3 on show one daily win rank entry each, in list order, and the hot matches follow.
 */
public class HomeFirstRecyclerViewAdapter extends RecyclerView.Adapter{

    /**
     * The Activity passed to the constructor; it is used for inflation, resources, holder
     * construction and the tip dialog.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-private so that HomeFirstPageChangeListener can read the banner count;
     * setupIndicator builds one dot per entry.
     */
    List<HomeBanner.Banner> banners;
    /**
     * Replaced by a new HomeViewpagerAdapter on every banner bind.
     */
    private HomeViewpagerAdapter viewpagerAdapter;
    /**
     * Hot match rows read entries from index 0 in order, and addMatches appends to this same list
     * object.
     */
    private List<HomeMatch.MatchInfo> matches;
    /**
     * Its size fixes how many rank rows sit between the title row and the match rows, and so it
     * shifts every match position.
     */
    private List<HomeDailyWinRank.HomeDailyWinRankBean> dailyWinRanks;
    /**
     * Read by HomeFirstGuessClickListener at click time; when it is null, taps on the guess row do
     * nothing.
     */
    HomeFirstGuessActions guessListener;
    /**
     * When this is null, bindGuess leaves the guess row's texts as they were inflated.
     */
    private HomeGuessInfo guessInfo;

    /**
     * Row type ids returned by getItemViewType and switched on in createHolder.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_GUESS = 1;
    private static final int TYPE_HOT_MATCH_TITLE = 2;

    /**
     * Rank rows and match rows each have two types chosen by position parity; odd positions get
     * the types ending in 2.
     */
    private static final int TYPE_GUESS_WIN = 3;
    private static final int TYPE_GUESS_WIN2 = 4;
    private static final int TYPE_HOT_MATCH_BIG = 5;
    private static final int TYPE_HOT_MATCH_BIG2 = 6;

    /**
     * A single listener shared by all three guess containers; it tells them apart by view id.
     */
    private View.OnClickListener clickListener = new HomeFirstGuessClickListener(this);

    public HomeFirstRecyclerViewAdapter(Activity activity) {
        this.context = activity;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Replaces all feed data and redraws every row. The presenter may pass the same list objects
     * again, so they are stored as they are, never emptied. Any argument may be null; the affected
     * rows then bind without data.
     */
    public void setData(List<HomeBanner.Banner> bannerList, HomeGuessInfo guessInfo,
                        List<HomeMatch.MatchInfo> matches, List<HomeDailyWinRank.HomeDailyWinRankBean> dailyWinRanks) {
        this.dailyWinRanks = dailyWinRanks;
        this.guessInfo = guessInfo;
        this.matches = matches;
        this.banners = bannerList;
        notifyDataSetChanged();
    }

    /**
     * Example with 2 rank entries and 3 matches: rows 3 and 4 are rank rows, typed GUESS_WIN2 and
     * GUESS_WIN, and rows 5, 6 and 7 are match rows, typed HOT_MATCH_BIG2, HOT_MATCH_BIG and
     * HOT_MATCH_BIG2.
     */
    @Override
    public int getItemViewType(int position) {
        int type = TYPE_GUESS;
        if (position == 0) {
            type = TYPE_BANNER;
        } else if (position == 1) {
            type = TYPE_GUESS;
        } else if (position == 2) {
            type = TYPE_HOT_MATCH_TITLE;
        } else if (position >= 3 + rankCount()) {
            // Hot match rows follow the rank rows and alternate the same way.
            type = position % 2 != 0 ? TYPE_HOT_MATCH_BIG2 : TYPE_HOT_MATCH_BIG;
        } else if (position > 2) {
            // Only positions from 3 up to 2 plus the rank count reach here, so each one maps to
            // one rank entry.
            if(position % 2 != 0){
                type = TYPE_GUESS_WIN2;
            }else{
                type = TYPE_GUESS_WIN;
            }
        }else {
            // Only a negative position reaches this branch.
            type = TYPE_GUESS_WIN;
        }
        return type;
    }


    /**
     * Both win types inflate item_home_win and differ only in holder class. getItemViewType yields
     * only these seven values; any other type would return a null holder.
     */
    public HomeFirstRecyclerViewViewHolder createHolder(ViewGroup parent, int viewType) {
        HomeFirstRecyclerViewViewHolder itemHolder = null;
        View itemView = null;
        switch (viewType) {
            case TYPE_BANNER: {
                itemView = inflater.inflate(R.layout.item_home_firstz_banner, parent, false);
                itemHolder = new HomeFirstBannerViewHolder(itemView);
                break;
            }

            case TYPE_GUESS: {
                itemView = inflater.inflate(R.layout.item_first_guess, parent, false);
                itemHolder = new HomeFirstGuessViewHolder(itemView);
                break;
            }

            case TYPE_HOT_MATCH_TITLE: {
                itemView = inflater.inflate(R.layout.item_first_hot_match_title, parent, false);
                // Only the title holder and the hot match holders take the context as well as the
                // view.
                itemHolder = new HomeFirstHotMatchTitleViewHolder(context, itemView);
                break;
            }

            case TYPE_GUESS_WIN: {
                itemView = inflater.inflate(R.layout.item_home_win, parent, false);
                itemHolder = new HomeGuessWinViewHolder(itemView);
                break;
            }

            case TYPE_GUESS_WIN2: {
                itemView = inflater.inflate(R.layout.item_home_win, parent, false);
                itemHolder = new HomeGuessWinViewHolder2(itemView);
                break;
            }

            case TYPE_HOT_MATCH_BIG: {
                itemView = inflater.inflate(R.layout.item_first_hot_match_big, parent, false);
                itemHolder = new HomeFirstHotMatchBigViewHolder(itemView, context);
                break;
            }

            case TYPE_HOT_MATCH_BIG2: {
                itemView = inflater.inflate(R.layout.item_first_hot_match_big, parent, false);
                itemHolder = new HomeFirstHotMatchBigViewHolder2(itemView, context);
                break;
            }
        }
        return itemHolder;
    }

    /**
     * Dispatch goes by the runtime holder class rather than by the view type, and each branch
     * casts to the class it tested.
     */
    public void bindHolder(HomeFirstRecyclerViewViewHolder itemHolder, int position) {

        if (itemHolder instanceof HomeFirstBannerViewHolder) {

            // The banner and guess rows take no position, since each of them occupies a single
            // row.
            bindBanner(itemHolder);

        } else if (itemHolder instanceof HomeFirstGuessViewHolder) {

            bindGuess(itemHolder);

        }else if (itemHolder instanceof HomeGuessWinViewHolder) {
            // The rank binders get the raw position and subtract the three fixed rows themselves.
            bindGuessWin(itemHolder, position);
        }else if (itemHolder instanceof HomeGuessWinViewHolder2) {
            bindGuessWin2(itemHolder, position);
        }else if (itemHolder instanceof HomeFirstHotMatchBigViewHolder) {
            // The match binders count from row 3, so the rank rows before them are taken off.
            bindHotMatchBig(itemHolder, position - rankCount());
        }else if (itemHolder instanceof HomeFirstHotMatchBigViewHolder2) {
            bindHotMatchBig2(itemHolder, position - rankCount());
        }

    }

    /**
     * Binds an odd-position rank row with the same steps as bindGuessWin, apart from the
     * black_1e1f24 background.
     */
    private void bindGuessWin2(HomeFirstRecyclerViewViewHolder holder, int position) {
        HomeGuessWinViewHolder2 winViewHolder2  = (HomeGuessWinViewHolder2) holder;
        if(dailyWinRanks != null && dailyWinRanks.size() != 0){
            // Row 3 maps to entry 0. The size check skips rows past the end of the list, and such
            // rows keep the views they already had.
            int index = position - 3;
            if(index < dailyWinRanks.size()){
                HomeDailyWinRank.HomeDailyWinRankBean bean = dailyWinRanks.get(index);
                // Ranks 1 to 3 hide the number and show an icon picked per rank; any other rank
                // hides the icon and shows the number as text.
                switch(bean.rank){
                    case 1:
                        winViewHolder2.rankIcon.setVisibility(View.VISIBLE);
                        winViewHolder2.rankText.setVisibility(View.GONE);
                        winViewHolder2.rankIcon.setImageResource(R.mipmap.ic_home_guess_first);
                        break;
                    case 2:
                        winViewHolder2.rankIcon.setVisibility(View.VISIBLE);
                        winViewHolder2.rankText.setVisibility(View.GONE);
                        winViewHolder2.rankIcon.setImageResource(R.mipmap.ic_home_guess_second);
                        break;
                    case 3:
                        winViewHolder2.rankIcon.setVisibility(View.VISIBLE);
                        winViewHolder2.rankText.setVisibility(View.GONE);
                        winViewHolder2.rankIcon.setImageResource(R.mipmap.ic_home_guess_three);
                        break;
                    default:
                        winViewHolder2.rankText.setVisibility(View.VISIBLE);
                        winViewHolder2.rankText.setText(bean.rank + "");
                        winViewHolder2.rankIcon.setVisibility(View.GONE);
                        break;
                }

                winViewHolder2.container.setBackgroundColor(context.getResources().getColor(R.color.black_1e1f24));
                // The avatar resource is looked up by bean.avatarId in UserPrefs.getAvatarResIds()
                // and cast to an int resource id.
                int avatarId = (int)UserPrefs.getAvatarResIds().get(bean.avatarId);
                winViewHolder2.avatar.setImageResource(avatarId);
                winViewHolder2.progressText.setText(bean.winRate);
                // Gold below 10000 is shown as it is. Larger amounts are divided by 10000 and get
                // a W suffix; for example, 25000 gives the string 2.5, which then goes through
                // NumberFormatUtil.formatOneDecimal.
                if(bean.winGold < 10000){
                    winViewHolder2.winText.setText(bean.winGold + "");
                }else{
                    String rawInfo = bean.winGold / 10000.0f + "";
                    String value = NumberFormatUtil.formatOneDecimal(rawInfo);
                    winViewHolder2.winText.setText(value + "W");
                }
                winViewHolder2.nameText.setText(bean.userName);
                // The bar's progress comes from parsing the same winRate text that progressText
                // shows.
                winViewHolder2.progressBar.setProgress(NumberFormatUtil.parsePercent(bean.winRate));
                winViewHolder2.nicknameText.setText(bean.gameNickName);
            }
        }

    }

    /**
     * Binds an even-position rank row from dailyWinRanks at position minus 3, on a black_26272c
     * background.
     */
    private void bindGuessWin(HomeFirstRecyclerViewViewHolder holder, int position) {
        HomeGuessWinViewHolder win  = (HomeGuessWinViewHolder) holder;
        if(dailyWinRanks != null && dailyWinRanks.size() != 0){
            int index = position - 3;
            if(index < dailyWinRanks.size()){

                HomeDailyWinRank.HomeDailyWinRankBean bean = dailyWinRanks.get(index);
                switch(bean.rank){
                    case 1:
                        win.rankIcon.setVisibility(View.VISIBLE);
                        win.rankText.setVisibility(View.GONE);
                        win.rankIcon.setImageResource(R.mipmap.ic_home_guess_first);
                        break;
                    case 2:
                        win.rankIcon.setVisibility(View.VISIBLE);
                        win.rankText.setVisibility(View.GONE);
                        win.rankIcon.setImageResource(R.mipmap.ic_home_guess_second);
                        break;
                    case 3:
                        win.rankIcon.setVisibility(View.VISIBLE);
                        win.rankText.setVisibility(View.GONE);
                        win.rankIcon.setImageResource(R.mipmap.ic_home_guess_three);
                        break;
                    default:
                        win.rankText.setText(bean.rank + "");
                        win.rankIcon.setVisibility(View.GONE);
                        win.rankText.setVisibility(View.VISIBLE);
                        break;
                }

                win.container.setBackgroundColor(context.getResources().getColor(R.color.black_26272c));
                int avatarId = (int)UserPrefs.getAvatarResIds().get(bean.avatarId);
                win.avatar.setImageResource(avatarId);
                win.progressText.setText(bean.winRate);
                if(bean.winGold < 10000){
                    win.winText.setText(bean.winGold + "");
                }else{
                    String rawInfo = bean.winGold / 10000.0f + "";
                    String value = NumberFormatUtil.formatOneDecimal(rawInfo);
                    win.winText.setText(value + "W");
                }
                win.progressBar.setProgress(NumberFormatUtil.parsePercent(bean.winRate));
                win.nameText.setText(bean.userName);
                win.nicknameText.setText(bean.gameNickName);
            }
        }

    }

    /**
     * Binds an even-position match row. The position it gets already has the rank count taken off,
     * so with 2 ranks, row 6 arrives as 4 and reads matches[1].
     */
    private void bindHotMatchBig(HomeFirstRecyclerViewViewHolder itemHolder, int position) {
        HomeFirstHotMatchBigViewHolder holder = (HomeFirstHotMatchBigViewHolder) itemHolder;
        if(matches != null && matches.size() != 0){
            int index = position - 3;
            if(index < matches.size()){
                HomeMatch.MatchInfo info = matches.get(index);
                // The match's image path is appended to a fixed host prefix.
                String imgUrl = "http://media.example" + info.smailImage;
                holder.setImageUrl(imgUrl);
                holder.container.setBackgroundColor(context.getResources().getColor(R.color.black_1e1f24));
                String rawMoney = info.wealthNumber + "";
                // wealthNumber is turned into text and cut at its first dot, so the text 1500.0
                // becomes 1500.
                String filterMoney = rawMoney.substring(0, rawMoney.indexOf("."));
                holder.setMoney(filterMoney);
                holder.setName(info.matchName);
                // enrollStatus 1 takes precedence over matchStatus. matchStatus 1 and 2 share one
                // image and 3 has its own, while other values leave statusImage as it was.
                if (info.enrollStatus == 1) {
                    holder.statusImage.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.ic_home_match_item_start));
                } else if (info.matchStatus == 2 || info.matchStatus == 1) {
                    holder.statusImage.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.ic_home_match_item_begin));
                } else if (info.matchStatus == 3) {
                    holder.statusImage.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.ic_home_match_item_end));
                }
                // gameId 1 and 2 each choose a badge; other ids leave hotStatusImage unchanged.
                if (info.gameId == 1) {
                    holder.hotStatusImage.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.ic_home_first_match_status_lol));
                } else if (info.gameId == 2) {
                    holder.hotStatusImage.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.ic_home_first_match_status_ls));
                }

                // The countdown is computed once per bind from the current clock, so it changes
                // only when the row is bound again.
                long timeDuration = info.matchBeginTimeMobile - System.currentTimeMillis();
                String countdown = formatDuration(timeDuration);
                holder.setCountdown(countdown);
                // A new listener is created on each bind, and every match row opens the same tip
                // dialog whichever match was tapped.
                holder.container.setOnClickListener(new HomeFirstHotMatchClickListener(this));
            }
        }



    }

    /**
     * Binds an odd-position match row with the same steps as bindHotMatchBig, but with a
     * black_26272c background and HomeFirstHotMatchClickListener2.
     */
    private void bindHotMatchBig2(HomeFirstRecyclerViewViewHolder itemHolder, int position) {
        HomeFirstHotMatchBigViewHolder2 holder = (HomeFirstHotMatchBigViewHolder2) itemHolder;
        if(matches != null && matches.size() != 0){
            int index = position - 3;
            if(index < matches.size()){
                HomeMatch.MatchInfo info = matches.get(index);
                String imgUrl = "http://media.example" + info.smailImage;
                holder.setImageUrl(imgUrl);
                holder.container.setBackgroundColor(context.getResources().getColor(R.color.black_26272c));
                String rawMoney = info.wealthNumber + "";
                String filterMoney = rawMoney.substring(0, rawMoney.indexOf("."));
                holder.setMoney(filterMoney);
                holder.setName(info.matchName);
                if (info.enrollStatus == 1) {
                    holder.statusImage.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.ic_home_match_item_start));
                } else if (info.matchStatus == 2 || info.matchStatus == 1) {
                    holder.statusImage.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.ic_home_match_item_begin));
                } else if (info.matchStatus == 3) {
                    holder.statusImage.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.ic_home_match_item_end));
                }
                if (info.gameId == 1) {
                    holder.hotStatusImage.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.ic_home_first_match_status_lol));
                } else if (info.gameId == 2) {
                    holder.hotStatusImage.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.ic_home_first_match_status_ls));
                }

                long timeDuration = info.matchBeginTimeMobile - System.currentTimeMillis();
                String countdown = formatDuration(timeDuration);
                holder.setCountdown(countdown);
                holder.container.setOnClickListener(new HomeFirstHotMatchClickListener2(this));
            }
        }




    }

    /**
     * Builds a new ConfirmDialog2 on each call, in PROMPT type with a fixed title and message. The
     * dialog can be dismissed with back or by touching outside it, and its
     * HomeFirstTipDialogListener has empty callbacks.
     */
    final void showTipDialog() {
            ConfirmDialog2 confirmDialog = new ConfirmDialog2(context, new HomeFirstTipDialogListener(this));
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.setCancelable(true);
            confirmDialog.setType(ConfirmDialog2.DialogType.PROMPT);
            confirmDialog.setTitle("温馨提示");
            confirmDialog.setMessageText("请下载客户端报名该赛事!");
            confirmDialog.show();
    }

    /**
     * The three listeners are set on every bind, even when guessInfo is null, so the areas respond
     * to taps before any data arrives.
     */
    private void bindGuess(HomeFirstRecyclerViewViewHolder itemHolder) {
        HomeFirstGuessViewHolder holder = (HomeFirstGuessViewHolder) itemHolder;
        holder.friendContainer.setOnClickListener(clickListener);
        holder.personContainer.setOnClickListener(clickListener);
        holder.matchContainer.setOnClickListener(clickListener);
        if(guessInfo != null){
            // quizCount gets thousands separators and personalQuizCount is followed by fixed text,
            // while the match and friend counts show the module_not_finish string.
            holder.quizCountText.setText(formatQuizCount());
            holder.guessingCountText.setText(guessInfo.personalQuizCount + "人正在竞猜");
            holder.matchCountText.setText(R.string.module_not_finish);
            holder.friendCountText.setText(R.string.module_not_finish);
        }

    }

    /**
     * Called only from inside bindGuess's null check, so guessInfo is non-null here.
     */
    private String formatQuizCount() {
        String count = guessInfo.quizCount + "";
        String formatedCount = NumberFormatUtil.addThousandSeparators(count);
        return formatedCount;
    }

    /**
     * Does nothing when there are no banners or the holder has no pager, so the pager keeps what
     * it showed before. Otherwise a fresh HomeViewpagerAdapter is set and the indicator is rebuilt
     * on every bind.
     */
    private void bindBanner(HomeFirstRecyclerViewViewHolder itemHolder) {
        HomeFirstBannerViewHolder viewHolder = (HomeFirstBannerViewHolder) itemHolder;
        if(banners != null && banners.size() != 0 && viewHolder.bannerPager != null){
            viewpagerAdapter = new HomeViewpagerAdapter(banners, context);
            viewHolder.bannerPager.setAdapter(viewpagerAdapter);

            setupIndicator(viewHolder.bannerPager, viewHolder.indicatorLayout);
        }




    }

    /**
     * Rebuilds the indicator with one 8dp dot per banner; every dot except the first has an 8dp
     * left margin. The layout is left invisible here, and HomeFirstPageChangeListener shows it and
     * resets the dot backgrounds on the first page selection.
     */
    private void setupIndicator(final ViewPager viewPager, final LinearLayout indicator) {
        indicator.setVisibility(View.INVISIBLE);
        // Old dots are removed first, so that a rebind does not add a second set.
        indicator.removeAllViews();
        for (int i = 0; i < banners.size(); ++i) {
            View view = new View(context);
            view.setBackgroundResource(R.drawable.home_point_shape_selecteor);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 8.0F), DensityUtil.dpToPx(context, 8.0F));
            if (i != 0) {
                params.leftMargin = DensityUtil.dpToPx(context, 8.0F);
            } else {
                // The first dot gets the default shape and the others get the selected one, until
                // a page change redraws them all.
                view.setBackgroundResource(R.drawable.home_point_shape_default);
            }

            indicator.addView(view, params);
        }
        // The scroller is created on the first banner bind only and reused afterwards, but
        // startAutoScroll runs on every bind.
        if (indicatorScroller == null) {
            indicatorScroller = new BannerAutoScroller(viewPager);
        }
        indicatorScroller.startAutoScroll();
        //触碰暂停自动滚动事件
        viewPager.setOnTouchListener(new HomeFirstPageTouchListener(this));
        // The page change listener updates the dots from the adapter's current banners list.
        viewPager.setOnPageChangeListener(new HomeFirstPageChangeListener(this, indicator));
    }
    /**
     * Shared with HomeFirstPageTouchListener, which stops and starts it on touch; it stays null
     * until the first banner bind.
     */
    BannerAutoScroller indicatorScroller;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        // createHolder's declared return type is HomeFirstRecyclerViewViewHolder, so this cast
        // matches what onCreateViewHolder produced.
        bindHolder((HomeFirstRecyclerViewViewHolder) itemHolder, position);
    }

    /**
     * Three fixed rows plus one per daily win rank entry, then one per hot match.
     */
    @Override
    public int getItemCount() {
        return 3 + rankCount() + (matches == null ? 0 : matches.size());
    }

    /**
     * A null rank list counts as zero rows, which keeps getItemCount, getItemViewType and
     * bindHolder consistent before data arrives.
     */
    private int rankCount() {
        return dailyWinRanks == null ? 0 : dailyWinRanks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeFirstRecyclerViewViewHolder itemHolder = createHolder(parent, viewType);
        return itemHolder;
    }


    /**
     * Formats a millisecond span as days, hours and minutes with the suffixes 天, 小时 and 分,
     * dropping seconds. A zero or negative span gives 0, and a positive span under a minute gives
     * 0分. Example: 90061000 ms is 1501 minutes, giving day 1, hours 61 / 60 = 1 and minutes 61 %
     * 60 = 1, so the result is 1天1小时1分.
     */
    private String formatDuration(long l) {
        long yushu = 0;
        long rawMinutes = l / 1000 / 60;
        yushu = rawMinutes;
        long day = 0;
        String result = null;
        if(l <= 0){
            result = "0";
        } else if(rawMinutes  < 60){//小时以内
            result = rawMinutes + "分";
        }else if (rawMinutes >= 60 && rawMinutes < 24 * 60){
            long hours = rawMinutes / 60;
            yushu = rawMinutes % 60;
            result = hours + "小时" + yushu + "分";
        }else if( rawMinutes >= 24 * 60){
            day = rawMinutes / 1440;
            long hours = (rawMinutes - (day * 60 * 24)) / 60;
            yushu = rawMinutes % 1440 % 60;
            result = day + "天" + hours + "小时" + yushu + "分";
        }

        return result;

    }

    /**
     * Appends a page of matches in place to the list held from setData; when no list has been set,
     * it does nothing.
     */
    public void addMatches(List<HomeMatch.MatchInfo> matchInfos) {
        if(matches != null){
            matches.addAll(matches.size(), matchInfos);
            // The start index is computed after addAll, so it points at the first new row: with 2
            // ranks and 4 old matches, adding 3 gives a count of 12 and inserts rows 9 to 11.
            notifyItemRangeInserted(getItemCount() - matchInfos.size(), matchInfos.size());
        }
    }

    public void setGuessListener(HomeFirstGuessActions presenter) {
        this.guessListener = presenter;
    }
}
