/*
 * Runs the withdrawal screen. CollectAmountWatcher turns the typed honor points into honor and
 * collectCount. The confirm button, through CollectClickListener, checks them against the minimum
 * and the server's withdrawal multiple, and requestCollect posts them. collectInfo is read by both
 * the watcher and the confirm check, so it must be set before either runs. A result for request
 * code 3001 reloads the info on RESULT_OK and closes the screen otherwise.
 */
package com.melvilin.game.main.transaction.collect;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;

import com.a.a.b_2;
import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.base.loaddata.LoadCallback;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.CollectInfoRespBean;
import com.melvilin.game.widgets.dialog.ConfirmDialog2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>
 * 提现
 */
public class CollectActivitPresenter extends BaseToolbarActivityPresenter<CollectView> implements LoadCallback {
    CollectInfoRespBean collectInfo;

    /**
     * -1 means no usable amount has been typed; the watcher sets it from the field and resets it
     * to -1 when the field is emptied.
     */
    long honor = -1;
    int collectCount = -1;//按每份荣誉点折算的份数

    /**
     * CollectAmountWatcher uses the literals 250 and 25000 instead of these fields, so changing a
     * value here alone does not change the watcher.
     */
    private final int honorUnit = 250;//每份250荣誉点
    private final int minHonor = 250 * 100;//最少提现
    /**
     * Last accepted text of the amount field, which the watcher restores when a typed amount
     * exceeds the available honor.
     */
    String amountText = "";

    private final int requestCode = 3001;

    @Override
    protected Class<CollectView> getViewClass() {
        return CollectView.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        EditText moneyEdt = viewDelegate.getMoneyEdit();

        moneyEdt.addTextChangedListener(new CollectAmountWatcher(CollectActivitPresenter.this));

        viewDelegate.setOnClickListener(new CollectClickListener(CollectActivitPresenter.this), R.id.transaction_confirm,R.id.collect_ll);//申明点击事件
    }

    //提现记录
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the withdrawal record screen and reports the event as handled.
        Intent intent;
        intent = new Intent(CollectActivitPresenter.this, CollectRecordtActivityPresenter.class);
        intent.putExtra("from", getString(R.string.transaction_collect));
        startActivity(intent);
        return true;
    }

    //点击提现
    final void stopSocketService() {
        // Checks run in order: no amount, below 25000, then the multiple rule. With
        // withdrawalLimit 1000, an amount of 30000 passes and is sent with collectCount 120 (30000
        // / 250). An amount of 30500 leaves remainder 500, and the toast shows 1000 in place of
        // %s. A limit of 0 skips the multiple rule.
        if (honor == -1) {
            viewDelegate.showToastRes(R.string.collect_collect_honor_null);
        } else if (honor < minHonor) {
            viewDelegate.showToastRes(R.string.collect_collect_honor_not_collect);
        } else if (collectInfo.withdrawalLimit == 0 || honor % collectInfo.withdrawalLimit == 0) {
            // collectCount is normally set by the watcher; it is derived here only if it is still
            // -1.
            if (collectCount == -1){
                collectCount = (int) (honor / honorUnit);
            }
            requestCollect(honor, collectCount);
        } else {
            viewDelegate.showToast(getString(R.string.collect_collect_honor_mult).replace("%s", collectInfo.withdrawalLimit + ""));
        }
    }

    private void requestCollect(long honor, int total) {
        // A LinkedHashMap keeps the parameters in insertion order: honor, total, then type fixed
        // to 0.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("honor", "" + honor);
        params.put("total", "" + total);
        params.put("type", "0");
        b_2.b(ApiUrls.APPLY_WITHDRAWAL_URL)
                .a((Object) ApiUrls.APPLY_WITHDRAWAL_URL)
                .a(params, new boolean[0])
                .b(new CollectSubmitCallback(this));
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

    //提现绑定信息
    private void loadCollectInfo() {
        b_2.a(ApiUrls.WITHDRAWAL_INFO_URL)
                .a(ApiUrls.WITHDRAWAL_INFO_URL)
                .b(new CollectInfoCallback2(this));
    }

    //绑定确认操作框
    final void showBindDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2(this, new CollectDialogListener(this));
        dialog.setMessage(R.string.dialog_collect_bind_content);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored.
        if (requestCode == this.requestCode) {
            if (RESULT_OK == resultCode) {
                loadCollectInfo();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        b_2.a().a((Object) ApiUrls.WITHDRAWAL_INFO_URL);
        b_2.a().a((Object) ApiUrls.APPLY_WITHDRAWAL_URL);
    }
}
