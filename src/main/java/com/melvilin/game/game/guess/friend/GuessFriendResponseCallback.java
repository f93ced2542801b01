/*
 * Turns the friend list reply into calls on the presenter's view, cast to GuessFriendActivity:
 * showing a non-empty list, showing no data, showing an error message, and returning to content.
 */
package com.melvilin.game.game.guess.friend;

import okhttp3.Response;
import okhttp3.Call;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.GenericCallback;
import com.melvilin.game.http.model.GuessFriendRespBean;
import com.melvilin.game.util.ResponseMessages;

class GuessFriendResponseCallback extends GenericCallback<BaseResponse<GuessFriendRespBean>> {

    final GuessFriendActivityPresenter presenter;

    GuessFriendResponseCallback(GuessFriendActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<GuessFriendRespBean> baseResponse, Call call, Response response) {
        if (response != null && response.code() == 200) {
            if (baseResponse.t != null) {
                if (baseResponse.t.buddyQuizList != null && baseResponse.t.buddyQuizList.size() > 0) {
                    ((GuessFriendActivity) presenter.viewDelegate).showGuessFriends(baseResponse.t.buddyQuizList, false);
                } else {
                    ((GuessFriendActivity) presenter.viewDelegate).showNoData();
                }
            }
        } else {
            ((GuessFriendActivity) presenter.viewDelegate).showNetError(ResponseMessages.getMessage(baseResponse.code));
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        super.a(call, response, e);
        if (response != null) {
            ((GuessFriendActivity) presenter.viewDelegate).showNetError(ResponseMessages.getMessage(response.code()));
        }
    }

    @Override
    public void a(BaseResponse<GuessFriendRespBean> response, Exception e) {
        // Switches the view back to content after a good reply; an error page shown above stays.
        super.a(response, e);
        if (e == null && response != null && response.code == 200) {
            ((GuessFriendActivity) presenter.viewDelegate).showContent();
        }
    }
}
