/*
 * Singleton that fetches the sign-in result and shows reward dialogs. checkAndFetch starts a
 * request only with a session, network, no dialog shown and no request in flight.
 * SigninFetchCallback clears isRequesting and, on HTTP 200, calls sendFinishedBroadcast then
 * showRewardDialogs. The static shown flag, set by showRewardDialogs, blocks later fetches while
 * it stays true.
 */
package com.melvilin.game.main.signin;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;

import com.a.a.j.j;
import com.melvilin.game.R;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.SignRespBean;
import com.melvilin.game.util.NetworkUtils;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.dialog.ConfirmDialog2;
import com.melvilin.lib_mvp_base.presenter.ActivityPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

public class SigninManager {

    public static boolean shown = false;

    private static SigninManager instance = new SigninManager();

    /**
     * Package-private so SigninFetchCallback can clear it; while true, repeated checkAndFetch
     * calls start no overlapping request.
     */
    boolean isRequesting = false;

    public static SigninManager getInstance() {
        return instance;
    }

    public void checkAndFetch(Context context) {

        if (UserPrefs.getSessionFlag() && NetworkUtils.isNetworkAvailable(context) && !shown && !isRequesting) {
            fetchSignin(context);
        }
    }

    private void fetchSignin(Context context) {
        isRequesting = true;

        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserPrefs.getUserId() + "");

        j postRequest = com.a.a.b_2.b(ApiUrls.SIGN_URL).a((Object) ApiUrls.SIGN_URL).a(params, new boolean[0]);
        postRequest.b(new SigninFetchCallback(this, context));
    }

    public void showRewardDialogs(Context context, SignRespBean signBean) {
        // shown is set even for a null body, which still stops later fetches.
        SigninManager.shown = true;
        if (signBean != null) {

            // A mstatus of 1 opens its own dialog with the month count, so one response can open
            // two dialogs.
            if (signBean.mstatus == 1) {
                showHtmlDialog(context, context.getString(R.string.dialog_signin_get_gift_mystery).replace("%s", signBean.signMonth + ""));
            }

            if (signBean.signWeekReward != null) {

                // Positive amounts are joined without separators: gold 5 and diamond 2 give
                // "5金币2钻石". With all three at zero or below the string stays empty and no weekly
                // dialog opens.
                StringBuilder builder = new StringBuilder();
                if (signBean.signWeekReward.gold > 0) {
                    builder.append(signBean.signWeekReward.gold + "金币");
                }

                if (signBean.signWeekReward.diamond > 0) {
                    builder.append(signBean.signWeekReward.diamond + "钻石");
                }

                if (signBean.signWeekReward.experience > 0) {
                    builder.append(signBean.signWeekReward.experience + "经验");
                }

                String result = builder.toString();
                if (!TextUtils.isEmpty(result)) {
                    showHtmlDialog(context, context.getString(R.string.dialog_signin_get_gift_normal).replace("%s", result));
                }

            } else {
                // The no-gift message appears only when signWeekReward is null, not when it holds
                // only zero amounts.
                showDialog(context, context.getString(R.string.dialog_signin_get_gift_no));
            }


        }
    }

    public void showDialog(Context context, String hint) {
        showDialogWithContent(context, hint, null);
    }

    public void showHtmlDialog(Context context, String hint) {
        // The raw hint is still passed, but showDialogWithContent prefers the Spanned whenever it
        // is non-null.
        Spanned spanned = Html.fromHtml(hint);
        showDialogWithContent(context, hint, spanned);
    }


    public void showDialogWithContent(Context context, String hint, Spanned spanned) {

        // show runs before the type, title and message are set, so those setters act on a dialog
        // already shown.
        ConfirmDialog2 dialog = new ConfirmDialog2(context, null);
        dialog.show();
        dialog.setType(ConfirmDialog2.DialogType.SUCCESS);
        dialog.setTitle(R.string.dialog_signin_title);

        if (spanned != null) {
            dialog.setMessageText(spanned);
        } else {
            dialog.setMessageText(hint);
        }

        dialog.setButtonStyle(ConfirmDialog2.ButtonStyle.ONE);
        dialog.setGravity(Gravity.CENTER);
    }


    final void sendFinishedBroadcast(Context context) {
        // Only a Context that is an ActivityPresenter sends the local broadcast; any other Context
        // sends nothing. Receivers must match this exact action string.
        if (context instanceof ActivityPresenter) {
            ActivityPresenter presenter = (ActivityPresenter) context;
            Intent intent = new Intent("signin_signin_finished");
            presenter.sendLocalBroadcast(intent);
        }
    }

}
