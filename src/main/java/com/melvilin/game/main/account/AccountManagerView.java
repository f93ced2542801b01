/*
 * Builds the account manager screen on ToolbarLoadDelegate: a list of game bindings with a footer
 * notice, game and area filter labels, a long-press action dialog and a plus button. Network
 * callbacks push data in through setBindingList, setLimitDays and resetFilters. User actions go
 * out through the AccountActionListener, which may be unset. The labels, the adapter, the selected
 * indexes and actionListener are package-private so that the select, long-click and binding action
 * listeners in this package can share them.
 */
package com.melvilin.game.main.account;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.ToolbarLoadDelegate;
import com.melvilin.game.http.model.AccountManagerRespBean;
import com.melvilin.game.util.PopupHelper;
import com.melvilin.game.widgets.dialog.ListSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 我的帐号的view
 */

public class AccountManagerView extends ToolbarLoadDelegate {

    /**
     * Its text is the current game filter, and AreaSelectListener reads it back when the area
     * changes.
     */
    TextView gameSelectTv ;

    TextView areaSelectTv ;

    private View divider ;

    private ListView listView ;

    private View footerView ;

    private TextView limitDayTv ;

    private Menu menu ;

    private View tipsView ;

    private View emptyHintView ;

    private long lastUpdateTime ;

    /**
     * Stays null until the first setBindingList call; isLoaded and the long-click listener depend
     * on it.
     */
    GameBindingAdapter adapter = null ;

    AccountActionListener actionListener ;

    @Override
    public int getLayoutId() {
        return R.layout.account_manager_activity;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.account_account_title);
        setRightBackground(R.mipmap.ic_base_plus);
        gameSelectTv = (TextView) getView(R.id.account_account_game_tv);
        areaSelectTv = (TextView) getView(R.id.account_account_area_tv);
        divider = getView(R.id.account_account_diving_view);
        listView = (ListView) getView(R.id.acount_account_content_lv);
        tipsView = getView(R.id.acount_account_tips_tv);

        // The load view stays hidden until a list arrives, and setBindingList turns it back on
        // only for an empty list.
        setLoadingVisible(false);
        setLongClickListener();

        // Inflated without a parent and added as a list footer; it stays hidden until
        // setContentVisible(true).
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.account_account_footer_layout , null) ;
        limitDayTv =(TextView) footerView.findViewById(R.id.account_account_longclick_limit_day);
        listView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);
        tipsView.setVisibility(View.GONE);
    }

    private void setLongClickListener() {

        listView.setOnItemLongClickListener(new GameBindingLongClickListener(this));
    }

    /**
     * Status 1 marks the default binding, the same test the adapter uses for its colors. A default
     * bean therefore offers only the unbind entry, while any other bean gets both entries. These
     * texts must match the ones BindingActionListener compares against.
     */
    void showBindingDialog(final AccountManagerRespBean.GameBindingInfoBean bean) {
        List<String> items = new ArrayList<>();
        if (bean.Status != 1) {
            items.add("设为默认");
        }
        items.add("解除绑定");
        new ListSelectDialog(getActivity(), items, new BindingActionListener(this , bean)).show();
    }

    @Override
    public void onRightClick(View menuItem) {
        if(actionListener != null)
            actionListener.onAddAccount();
    }

    public ListView getListView() {
        return listView;
    }

    public void setLimitDays(int day) {
        // Zero hides the notice; any other count, such as 7, is written into the notice text.
        if(day == 0) {
            limitDayTv.setVisibility(View.GONE);
        }else{
            limitDayTv.setText("("+ day+ "天内有任何竞猜记录的账号禁止解绑!)");
            limitDayTv.setVisibility(View.VISIBLE);
        }
    }

    public void setBindingList(List<AccountManagerRespBean.GameBindingInfoBean> bindingList) {
        // A null or empty list shows the load view and the tips view and hides the divider, list
        // and footer. The adapter is created on the first call and reused after that.
        boolean isEmpty = bindingList == null || bindingList.isEmpty() ;
        divider.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        setLoadingVisible(isEmpty ? true : false);
        setContentVisible(isEmpty ? false : true);
        if (adapter == null) {
            adapter = new GameBindingAdapter(getActivity(), bindingList) ;
            listView.setAdapter(adapter);
        }else {
            adapter.setItems(bindingList);
        }
    }

    public void resetFilters() {
        gameSelectTv.setText(R.string.account_account_all_game);
        areaSelectTv.setText(R.string.account_account_game_area);
    }

    public void setLoadingVisible(boolean isVisible) {
        if (loadView != null)
            loadView.setVisibility(isVisible?View.VISIBLE:View.GONE);

    }

    public void setContentVisible(Boolean isVisible){
        listView.setVisibility(isVisible?View.VISIBLE:View.GONE);
        footerView.setVisibility(isVisible?View.VISIBLE:View.GONE);
        tipsView.setVisibility(isVisible?View.GONE:View.VISIBLE);
    }

    public void onRefresh() {

    }

    /**
     * The last indexes picked in the game and area popups, handed back to showGridPopup the next
     * time each popup opens.
     */
    int gameIndex = 0 ;
    int areaIndex = 0 ;

    public void showError(String message) {
        showNetError(message);
    }

    public void showGameFilter(List<String> gameNames) {
        if(gameNames == null || gameNames.isEmpty())
            return ;
        PopupHelper.showGridPopup(getActivity(), gameSelectTv, gameNames, gameIndex, new GameSelectListener(this));
    }

    public void showAreaFilter(List<String> areaNames) {
        if(areaNames == null || areaNames.isEmpty())
            return ;
        PopupHelper.showGridPopup(getActivity(), areaSelectTv, areaNames, areaIndex, new AreaSelectListener(this));
    }

    /**
     * True once a list has been shown, so a reload after adding an account has a list to refresh.
     */
    public boolean isLoaded() {
        return adapter != null;
    }

    public void setActionListener(AccountActionListener listener){
        this.actionListener = listener ;
    }
}
