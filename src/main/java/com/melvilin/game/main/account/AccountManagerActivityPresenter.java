/*
 * Runs the account management screen. It loads the bound accounts for game 1 and lets the user
 * filter them with the game and area tabs, unbind one, set one as default, or open
 * NewCreateAccountActivityPresenter to add another. The view field holds the grouped accounts that
 * the filters and refreshWithout read. stopSocketService here only reloads the list without
 * progress. It runs when the network comes up, on an online retry, and after a successful return
 * from the add screen once the list has loaded.
 */
package com.melvilin.game.main.account;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.base.loaddata.LoadCallback;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.AccountManagerRespBean.GameBindingInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountManagerActivityPresenter extends BaseToolbarActivityPresenter<AccountManagerView>
        implements LoadCallback, AccountActionListener {
    /**
     * Intent extra key that carries limitDay as text to the add screen, which reads it back in its
     * initViews.
     */
    public static final String LIMIT_DAY_EXTRA = "acount_bind_limit_day";
    AccountRegionGroups view;
    /**
     * Sent as its decimal string, so a value of 7 travels as "7".
     */
    int limitDay;
    /**
     * Lets onActivityResult recognise the result coming back from the add screen.
     */
    private final int REQUEST_CODE = 2003;
    private AdapterView.OnItemClickListener onItemClickListener = new AccountManagerItemClickListener(this);


    @Override
    protected Class<AccountManagerView> getViewClass() {
        return AccountManagerView.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setOnClickListener(new TabClickListener(), R.id.account_account_area_tv, R.id.account_account_game_tv);
        viewDelegate.setActionListener(this);
    }


    public void stopSocketService() {
        loadAccounts(false);
    }

    /**
     * showProgress is passed on to AccountListCallback. The URL carries gameId=1, so only accounts
     * for game 1 are requested.
     */
    public void loadAccounts(boolean showProgress) {
        com.a.a.b_2.a(ApiUrls.GET_ACCOUNTS_URL + "?gameId=1")
                .a(ApiUrls.GET_ACCOUNTS_URL).b(new AccountListCallback(this, showProgress));
    }

    @Override
    public void onAddAccount() {
        Intent i = new Intent(this, NewCreateAccountActivityPresenter.class);
        i.putExtra(LIMIT_DAY_EXTRA, "" + limitDay);
        // The add screen shows this as its navigation text and sets it again when its back stack
        // returns to one page.
        i.putExtra("from", getString(R.string.account_account_title));
        startActivityForResult(i, REQUEST_CODE);
    }

    /**
     * Sets Status 1 on the account whose Id equals setGameId and Status 0 on every other, then
     * stores and shows the edited list. For example, Ids 4, 7, 9 with setGameId 7 give Status 0,
     * 1, 0. The beans are changed in place, so the old list sees the new status too. Nothing
     * happens while view is null.
     */
    void refreshWithout(long setGameId) {
        if (view != null) {
            List<GameBindingInfoBean> editedBindingList = new ArrayList<>();
            for (GameBindingInfoBean b : view.getBindingList()) {
                if (b.Id == setGameId) {
                    b.Status = 1;
                } else {
                    b.Status = 0;
                }
                editedBindingList.add(b);
            }
            view.setBindingList(editedBindingList);
            viewDelegate.setBindingList(editedBindingList);
        }
    }

    @Override
    public void onNetConnected() {
        stopSocketService();
    }

    @Override
    public void onNetUnavailable() {
    }

    @Override
    public void onRetryOnline() {
        stopSocketService();
    }

    @Override
    public void onRetryOffline() {
    }

    private void filterByGame() {
        viewDelegate.showGameFilter(view.getGameNames());
    }

    private void filterByArea() {
        viewDelegate.showAreaFilter(view.getAreaNames());
    }

    public List<GameBindingInfoBean> getGroupByGame(String gameNames) {
        return view.getGroupByGame(gameNames);
    }

    public List<GameBindingInfoBean> getGroupByArea(String areaNames) {
        return view.getGroupByArea(areaNames);
    }

    @Override
    public List<GameBindingInfoBean> getFilteredBindings(String gameSelection, String areaSelection) {
        // The all-game and game-area strings mean no filter on that side. Both unset returns the
        // whole list, one unset filters by the other, and both set filters by game and area
        // together.
        if (gameSelection.equals(getString(R.string.account_account_all_game)) &&
                areaSelection.equals(getString(R.string.account_account_game_area))) {
            return view.getBindingList();
        } else if (gameSelection.equals(getString(R.string.account_account_all_game))) {
            return view.getGroupByArea(areaSelection);
        } else if (areaSelection.equals(getString(R.string.account_account_game_area))) {
            return view.getGroupByGame(gameSelection);
        } else {
            return view.filterByArea(gameSelection, areaSelection);
        }
    }

    @Override
    public void unbindGame(GameBindingInfoBean gameBindingInfo) {
        // The account Id is sent as a decimal string under gameAccountId. DeleteBindingCallback
        // handles the reply.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gameAccountId", "" + gameBindingInfo.Id);
        com.a.a.b_2.b(ApiUrls.DELETE_ACCOUNT_URL).a((Object) ApiUrls.DELETE_ACCOUNT_URL).a(params, new boolean[0])
                .b(new DeleteBindingCallback(this));
    }

    @Override
    public void setDefaultGame(GameBindingInfoBean gameBindingInfo) {
        // Sends both the account Id and its GameId. UnbindCallback receives the chosen binding
        // along with the reply.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gameAccountId", "" + gameBindingInfo.Id);
        params.put("gameId", "" + gameBindingInfo.GameId);
        com.a.a.b_2.b(ApiUrls.SET_DEFAULT_ACCOUNT_URL).a((Object) ApiUrls.SET_DEFAULT_ACCOUNT_URL)
                .a(params, new boolean[0])
                .b(new UnbindCallback(this, gameBindingInfo));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts; the add screen sets it in finishWithResult before it finishes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    refreshIfNeeded();
                    break;
                default:
                    break;
            }
        }
    }

    private void refreshIfNeeded() {
        // The list is reloaded only if the view has already finished one load.
        if (viewDelegate.isLoaded()) {
            stopSocketService();
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.a.a.b_2.a().a((Object) ApiUrls.GET_ACCOUNTS_URL);
    }

    class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Tab clicks do nothing until view is set, because both filters read their names from
            // it.
            if (view != null) {
                switch (v.getId()) {
                    case R.id.account_account_game_tv:
                        filterByGame();
                        break;
                    case R.id.account_account_area_tv:
                        filterByArea();
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
