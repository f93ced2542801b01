package com.melvilin.game.game.guess.friend;

import b.ay;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;

/**
 * Only logs when response.c() is 200. Otherwise nothing happens, and the isFollow already set in
 * the list is not changed back.
 */
class UnfollowCallback extends BeanCallback<BaseResponse<ErrorResponse>> {
    final FollowHandlerService service;

    UnfollowCallback(FollowHandlerService service) {
        this.service = service;
    }

    @Override
    public void a(BaseResponse<ErrorResponse> bean, b.k call, ay response) {
        if (response.c() == 200) {
            com.b.a.f.a((Object) "取消关注成功------------>");
        }
    }
}
