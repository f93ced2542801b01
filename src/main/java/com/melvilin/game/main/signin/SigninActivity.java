/*
 * View delegate for the sign-in screen, holding header, reward and progress widgets. After
 * initWidget looks them up, showRecord calls showContent and draws the avatar with a blurred copy
 * behind it. It also shows level and name from UserPrefs, and fills reward and monthly progress
 * from the record or from zero defaults.
 */
package com.melvilin.game.main.signin;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.LoadDataDelegate;
import com.melvilin.game.http.model.SigninRecordRespBean;
import com.melvilin.game.util.BitmapUtils;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.SiginImageView;
import com.melvilin.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class SigninActivity extends LoadDataDelegate {

    private ImageView headerBgIv;

    private CircleImageView headerCiv;

    private TextView nameTv;

    private TextView levelTv;

    private ImageView rewardIv;

    private TextView rewardTv;

    private TextView dayTv;

    private TextView continousTv;

    private TextView continousTipsTv;

    private SiginImageView progressView;

    @Override
    public int getLayoutId() {
        return R.layout.signin_activity_presenter;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle2("");
        setNavigationTextRes(R.string.home);

        headerBgIv = findView(R.id.signin_header_bg_iv);

        headerCiv = findView(R.id.sigin_header_civ);
        nameTv = findView(R.id.signin_name_tv);
        levelTv = findView(R.id.signin_level_tv);

        rewardIv = findView(R.id.signin_reward_iv);
        rewardTv = findView(R.id.signin_reward_tv);

        progressView = findView(R.id.sign_progress_siv);
        dayTv = findView(R.id.signin_day_tv);

        continousTv = findView(R.id.signin_continous_tv);
        continousTipsTv = findView(R.id.signin_continous_tips_tv);

    }


    /**
     * Must run after initWidget, since every widget field is null until then. A null record, or
     * one with a null userSignInfo, takes the zero branch.
     */
    public void showRecord(SigninRecordRespBean recordBean) {

        showContent();
        loadHeader();

        levelTv.setText("LV" + UserPrefs.getLevel());
        nameTv.setText(UserPrefs.getUsername());

        if (recordBean != null && recordBean.userSignInfo != null) {
            loadRewardImage(recordBean.userSignInfo.rewardpic);
            rewardTv.setText(recordBean.userSignInfo.wkReward);
            progressView.setCurrentDay(recordBean.moCount);

            // The count is shown against a fixed 30, so 12 gives "12/30"; the same count replaces
            // "%s" in the streak text.
            dayTv.setText(recordBean.moCount + "/30");
            continousTv.setText(getActivity().getString(R.string.signin_continous_text).replace("%s", recordBean.moCount+ ""));
            // Days to the next gift are 10 minus the count mod 10: 12 gives 8, 19 gives 1, and 20
            // gives 10 rather than 0.
            continousTipsTv.setText(getActivity().getString(R.string.signin_continous_gift_tips_text)
                    .replace("%s", (10 - recordBean.moCount % 10) + ""));
        } else {
            loadRewardImage(null);
            // These defaults mirror the record branch: the default gift icon, count 0 and a full
            // 10 days to the next gift.
            rewardTv.setText("0金币");
            progressView.setCurrentDay(0);

            dayTv.setText("0/30");
            continousTv.setText(getActivity().getString(R.string.signin_continous_text).replace("%s", "0"));
            continousTipsTv.setText(getActivity().getString(R.string.signin_continous_gift_tips_text).replace("%s", 10 + ""));
        }
    }

    /**
     * The avatar drawable feeds the round header image directly and, after bitmap conversion and
     * BitmapUtils.blur with the argument 60, the header background.
     */
    public void loadHeader() {
        Drawable drawable = UserPrefs.getAvatarDrawable();
        headerCiv.setImageDrawable(drawable);

        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
        Bitmap desBitmap = BitmapUtils.blur(bitmap, 60);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(desBitmap);
        headerBgIv.setBackgroundDrawable(bitmapDrawable);
    }

    public void loadRewardImage(String url) {
        // A null or empty URL shows the default gift icon at once; otherwise the loader gets the
        // URL as its tag and the same icon as its error image.
        if (TextUtils.isEmpty(url)) {
            rewardIv.setImageResource(R.mipmap.ic_sign_gift_normal);
        } else {
            new ImageLoader.ImageLoaderBuilder()
                    .setView(rewardIv)
                    .setContext(getActivity())
                    .setTag(url)
                    .setErrorId(R.mipmap.ic_sign_gift_normal)
                    .build()
                    .load();
        }
    }

}
