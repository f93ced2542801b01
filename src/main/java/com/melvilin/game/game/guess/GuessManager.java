/*
 * Process-wide singleton that issues the guess requests; the callbacks hold it to reach back.
 * loadGuessInfo checks the game saved in GuessPrefs and requests quiz info, and GuessInfoCallback
 * may fall back to loadRateInfo, which also refreshes the user's wealth. loadRegulation sends only
 * until GuessRegulationCallback sets regulationLoaded. The static startGuessActivity helpers open
 * a guess screen with fromClass and from extras.
 */
package com.melvilin.game.game.guess;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.melvilin.game.game.guess.personal.GuessPersonalActivityPresenter;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.util.GuessPrefs;
import com.melvilin.game.util.UserPrefs;

import java.util.LinkedHashMap;
import java.util.Map;

public class GuessManager {

    private static GuessManager instance;

    /**
     * Set by GuessRegulationCallback only after a complete 200 reply, so a failed load is tried
     * again on the next call.
     */
    boolean regulationLoaded = false;

    public static GuessManager getInstance() {
        if (instance == null) {
            instance = new GuessManager();
        }
        return instance;
    }

    public void loadGuessInfo(Context context, String from) {

        String selectedGame = GuessPrefs.getSelectGame();
        // Only this one game name is accepted. Any other saved name, or none at all, just shows
        // the message.
        if (!"英雄联盟".equals(selectedGame)) {
            // A GuessPersonalActivityPresenter also gets the same text through its own showToast.
            Toast.makeText(context, "目前只支持英雄联盟", Toast.LENGTH_SHORT).show();
            if (context instanceof GuessPersonalActivityPresenter) {
                ((GuessPersonalActivityPresenter) context).showToast("目前只支持英雄联盟");
            }
        } else {
            int gameId = GuessPrefs.getSelectGameId();
            // Read before sending so GuessInfoCallback can stamp the reply with the request time.
            long begin = System.currentTimeMillis();
            String url = ApiUrls.QUIZ_INFO_URL + "?type=0&gameId=" + gameId;
            com.a.a.b_2.a(url).a(ApiUrls.QUIZ_INFO_URL).b(new GuessInfoCallback(this, begin, context, from));
        }

    }

    public void loadRateInfo(Context context, String from) {
        // The wealth and rate requests go out together, and their replies are handled by separate
        // callbacks.
        loadUserWealth();
        int gameId = GuessPrefs.getSelectGameId();
        String url = ApiUrls.RATE_INFO_URL + "?type=0&gameId=" + gameId;
        com.a.a.b_2.a(url).a(ApiUrls.RATE_INFO_URL).b(new GuessRateCallback(this, context));

    }

    private void loadUserWealth() {
        String url = ApiUrls.GET_USER_WEALTH_URL + "?userId=" + UserPrefs.getUserId();
        com.a.a.b_2.a(url).a(ApiUrls.GET_USER_WEALTH_URL)
                .b(new UserWealthCallback(this));
    }

    public void loadRegulation() {
        // Nothing is sent without the session flag.
        if (!regulationLoaded && UserPrefs.getSessionFlag()) {
            Map<String, String> params = new LinkedHashMap<>();
            // The stored app version is sent as a string; for example, 3 becomes "3".
            params.put("appVersion", "" + GuessPrefs.getAppVersion());
            com.a.a.b_2.b(ApiUrls.QUIZ_REGULATION_URL).a((Object) ApiUrls.QUIZ_REGULATION_URL).a(params, new boolean[0])
                    .b(new GuessRegulationCallback(this));

        }
    }

    /**
     * Both overloads set the same extras; this one resolves the title from a string resource.
     */
    public static void startGuessActivity(Context context, Class clz, int titleId) {
        Intent intent = new Intent(context, clz);
        intent.putExtra("fromClass", GuessFragmentPresenter.class.getSimpleName());
        intent.putExtra("from", context.getString(titleId));
        context.startActivity(intent);
    }

    public static void startGuessActivity(Context context, Class clz, String title) {
        Intent intent = new Intent(context, clz);
        intent.putExtra("fromClass", GuessFragmentPresenter.class.getSimpleName());
        intent.putExtra("from", title);
        com.orhanobut.logger.Logger.d(title);
        context.startActivity(intent);

    }

}
