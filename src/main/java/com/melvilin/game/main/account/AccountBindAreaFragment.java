/*
 * Shows the area step: the game name, a grid of areas, and load errors as toasts. When an area is
 * picked it highlights that cell and builds a game entry with id 1 and the fixed name. It hands
 * both to a new AccountBindIdFragmentPresenter, which the host NewCreateAccountActivityPresenter
 * adds as the next page.
 */
package com.melvilin.game.main.account;

import android.widget.GridView;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.LoadDataDelegate;
import com.melvilin.game.http.model.AccountAreaInfoRespBean;
import com.melvilin.game.http.model.AccountAreaInfoRespBean.AreaListBean;
import com.melvilin.game.http.model.AccountGameInfoBean;

import java.util.List;

public class AccountBindAreaFragment extends LoadDataDelegate {

    private TextView gameNameTv;
    private GridView areaGridView;
    private AccountAreaAdapter areaAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.account_bind_area_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        gameNameTv = (TextView) findView(R.id.account_bind_area_game_tv);
        areaGridView = (GridView) findView(R.id.account_bind_area_content_gv);
    }

    public void showAreas(List<AreaListBean> areaListBeen) {
        showContent();
        // The adapter is built from the first list and reused after that, so later loads only swap
        // its items.
        if (areaAdapter == null) {
            areaAdapter = new AccountAreaAdapter(getActivity(), areaListBeen);
            areaGridView.setAdapter(areaAdapter);
        } else {
            areaAdapter.setItems(areaListBeen);
        }
    }

    public void setGameName(String gameName) {
        gameNameTv.setText(gameName);
    }

    public void showLoadError(String message) {
        // showContent runs first so the delegate switches to its content view before the toast
        // shows.
        showContent();
        showToast(message);
    }

    public void onAreaSelected(int position, AccountAreaInfoRespBean.AreaListBean area) {
        AccountGameInfoBean game = new AccountGameInfoBean();
        game.name = "英雄联盟";
        game.id = 1L;
        selectArea(game, position, area);
    }

    public void selectArea(AccountGameInfoBean game, int position, AreaListBean area) {
        // Needs areaAdapter, which exists only after showAreas has run once. notifyDataSetChanged
        // redraws the cells so the new highlight appears.
        areaAdapter.setSelectedPosition(position);
        areaAdapter.notifyDataSetChanged();
        // The presenter receives the game and area before it is shown, because its initViews reads
        // both. The host activity must be a NewCreateAccountActivityPresenter, or the cast fails.
        AccountBindIdFragmentPresenter p = new AccountBindIdFragmentPresenter();
        p.setSelection(game, area);
        ((NewCreateAccountActivityPresenter)getActivity()).showFragment(p, "");
    }

    public GridView getAreaGridView() {
        return areaGridView;
    }
}
