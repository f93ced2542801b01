/*
 * Lets the user bind or edit a withdrawal account and name. On network connect or online retry it
 * loads the stored info through CollectInfoCallback, which fills the form and keeps the response
 * in collectInfo. The confirm button, through BandAliPayClickListener, validates the form and
 * sends it with BindAlipayCallback. Whether the bind or the edit URL is used depends on what
 * collectInfo holds.
 */
package com.melvilin.game.main.transaction.collect;

import android.net.Uri;
import android.text.TextUtils;

import com.a.a.b_2;
import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.base.loaddata.LoadCallback;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.CollectInfoRespBean;

public class BandAliPayActivityPresenter extends BaseToolbarActivityPresenter<BandAliPayView> implements LoadCallback {

    /**
     * Null until CollectInfoCallback stores a successful response; bindAlipay reads it to choose
     * between binding and editing.
     */
    public CollectInfoRespBean collectInfo;

    @Override
    protected Class<BandAliPayView> getViewClass() {
        return BandAliPayView.class;
    }

    @Override
    protected void initViews() {
        super.initViews();

        viewDelegate.setOnClickListener(new BandAliPayClickListener(this), R.id.collect_bindalipay_confirm_btn);
    }

    /**
     * Trims both fields and checks the account before the name, so only the first empty one is
     * reported; the request goes out only when both are non-empty.
     */
    final void stopSocketService() {
        String account = viewDelegate.getAccountEdt().getText().toString().trim();
        String name = viewDelegate.getNameEdt().getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            viewDelegate.showToastRes(R.string.collect_account_not_null);
        } else if (TextUtils.isEmpty(name)) {
            viewDelegate.showToastRes(R.string.collect_name_not_null);
        } else {
            bindAlipay(account, name);
        }
    }

    private void bindAlipay(String account, String name) {
        String url = ApiUrls.BINDING_ACCOUNT_URL;
        // An edit is chosen only when a stored account and transfer name both exist; otherwise,
        // including before the info has loaded, the binding URL is used.
        if (null != collectInfo && !TextUtils.isEmpty(collectInfo.account) && !TextUtils.isEmpty(collectInfo.transfer_name)) {
            url = ApiUrls.EDIT_ACCOUNT_URL;
            //过滤表单没有修改
            if (account.equals(collectInfo.account) && name.equals(collectInfo.transfer_name)) {
                viewDelegate.showToast(getString(R.string.collect_bind_info_not_edit));
                return;
            }
        }

        // Account and name are percent-encoded into the query; the second call in the chain always
        // gets BINDING_ACCOUNT_URL, whichever URL is requested.
        b_2.a(url+"?account=" + Uri.encode(account) + "&accountName=" + Uri.encode(name))
                .a(ApiUrls.BINDING_ACCOUNT_URL)
                .b(new BindAlipayCallback(this));
    }

    @Override
    public void onNetConnected() {
        loadCollectInfo();
    }

    @Override
    public void onNetUnavailable() {

    }

    @Override
    public void onRetryOnline() {
        loadCollectInfo();
    }

    @Override
    public void onRetryOffline() {

    }

    private void loadCollectInfo() {
        b_2.a(ApiUrls.WITHDRAWAL_INFO_URL)
                .a(ApiUrls.WITHDRAWAL_INFO_URL)
                .b(new CollectInfoCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers all three URL constants used by this screen's chains, including the edit URL.
        b_2.a().a((Object) ApiUrls.WITHDRAWAL_INFO_URL);
        b_2.a().a((Object) ApiUrls.BINDING_ACCOUNT_URL);
        b_2.a().a((Object) ApiUrls.EDIT_ACCOUNT_URL);
    }

}
