/*
 * Runs the ID step. It fills the view from the game and area given by setSelection and shows the
 * limit-day text that the host activity holds. On the bind button it sends the trimmed name, the
 * game id and the area's RegionId, and AccountBindIdCallback handles the reply. BIND_ACCOUNT_URL
 * is passed again in onDestroy.
 */
package com.melvilin.game.main.account;

import android.text.TextUtils;

import com.melvilin.game.R;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.AccountAreaInfoRespBean.AreaListBean;
import com.melvilin.game.http.model.AccountGameInfoBean;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

public class AccountBindIdFragmentPresenter extends FragmentPresenter<AccountBindIdFragment> {
    private AccountGameInfoBean gameInfo;
    private AreaListBean area;

    /**
     * Must be called before the fragment is shown, because initViews dereferences both
     * values.
     */
    public void setSelection(AccountGameInfoBean gameInfo, AreaListBean area) {
        this.gameInfo = gameInfo;
        this.area = area;
    }

    @Override
    protected Class<AccountBindIdFragment> getViewClass() {
        return AccountBindIdFragment.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setGameName(gameInfo.name);
        viewDelegate.setAreaText(area.AreaName);
        viewDelegate.setOnClickListener(new BindButtonClickListener(this), R.id.account_bind_id_bind_btn);
        NewCreateAccountActivityPresenter p = (NewCreateAccountActivityPresenter) getActivity();
        // The host must be a NewCreateAccountActivityPresenter for this cast. Its
        // stopSocketService returns the limit-day text, which showLimitDay shows or hides.
        viewDelegate.showLimitDay(p.stopSocketService());
    }

    void submitBind() {
        // The name is trimmed first, so a name of only spaces counts as empty and is rejected
        // without a request.
        String gameNickName = viewDelegate.getIdEdit().getText().toString().trim();
        if (TextUtils.isEmpty(gameNickName)) {
            viewDelegate.showIdEmptyError();
        } else {
            // A LinkedHashMap keeps the parameters in insertion order: gameType, areaId,
            // gameNickName. For game id 1 and RegionId 5 the first two values are "1" and "5".
            Map<String, String> params = new LinkedHashMap<>();
            params.put("gameType", "" + gameInfo.id);
            params.put("areaId", "" + area.RegionId);
            params.put("gameNickName", gameNickName);
            com.a.a.b_2.b(ApiUrls.BIND_ACCOUNT_URL).a((Object) ApiUrls.BIND_ACCOUNT_URL)
                    .a(params, new boolean[0])
                    .b(new AccountBindIdCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.a.a.b_2.a().a((Object) ApiUrls.BIND_ACCOUNT_URL);
    }
}
