/*
 * Reply handler for the follow request started by FollowHandlerService: it checks the HTTP status
 * of the OkHttp response rather than the body's code and, on 200, only writes a debug log.
 */
package com.melvilin.game.game.guess.friend;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;

class FollowCallback extends BeanCallback<BaseResponse<ErrorResponse>> {
    final FollowHandlerService service;

    FollowCallback(FollowHandlerService service) {
        this.service = service;
    }

    @Override
    public void a(BaseResponse<ErrorResponse> bean, Call call, Response response) {
        if (response.code() == 200) {
            com.orhanobut.logger.Logger.d("关注成功------------>");
        }
    }
}
