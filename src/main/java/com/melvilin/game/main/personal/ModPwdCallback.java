/*
 * Handles the change-password response for its presenter. On code 200 it shows the success toast,
 * calls logout and showTitle, sets RESULT_OK and finishes; any other code shows the server
 * message.
 */
package com.melvilin.game.main.personal;

import android.app.Activity;

import okhttp3.Response;
import okhttp3.Call;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;

class ModPwdCallback extends BeanCallback<BaseResponse<ErrorResponse>> {

    final ModPwdActivityPresenter presenter;

    ModPwdCallback(final ModPwdActivityPresenter presenterIn) {
        presenter = presenterIn;
    }

    @Override
    public void a(BaseResponse<ErrorResponse> response, Call call, Response rawResponse) {
        if (response.code == 200) {
            presenter.viewDelegate.showModSuccess();
            presenter.logout();
            presenter.showTitle();
            // The result is set before finish so the calling screen receives RESULT_OK.
            presenter.setResult(Activity.RESULT_OK);
            presenter.finish();
        } else {
            presenter.viewDelegate.showErrorWithCode(response.code, response.msg);
        }
    }
}
