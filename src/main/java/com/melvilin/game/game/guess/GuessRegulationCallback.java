/*
 * Saves a quiz regulation reply into GuessPrefs and marks GuessManager's regulation as loaded.
 */
package com.melvilin.game.game.guess;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.GuessRegulationRespBean;
import com.melvilin.game.util.GuessPrefs;

class GuessRegulationCallback extends BeanCallback<BaseResponse<GuessRegulationRespBean>> {

    final GuessManager manager;

    GuessRegulationCallback(GuessManager m) {
        this.manager = m;
    }

    @Override
    public void a(BaseResponse<GuessRegulationRespBean> response, Call call, Response httpResponse) {
        // All three checks must pass. Otherwise nothing is saved and regulationLoaded stays false,
        // so loadRegulation will ask again.
        if (response.code == 200 && response.t != null && response.t.regulationMap != null) {
            // The next loadRegulation sends this stored version as its appVersion parameter.
            GuessPrefs.setAppVersion(response.t.appVersion);
            GuessPrefs.setPersonQuiz(response.t.regulationMap.PERSON_QUIZ);
            GuessPrefs.setPersonInQuiz(response.t.regulationMap.PERSON_IN_QUIZ);
            GuessPrefs.setBuddyQuiz(response.t.regulationMap.BUDDY_QUIZ);
            GuessPrefs.setBuddyInQuiz(response.t.regulationMap.BUDDY_IN_QUIZ);
            manager.regulationLoaded = true;
        }
    }
}
