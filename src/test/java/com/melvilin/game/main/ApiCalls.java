package com.melvilin.game.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvilin.game.StandIns;
import com.melvilin.game.util.UserPrefs;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Asks the API stand-in what it holds, as the signed-in user (the token header the app sends). */
public final class ApiCalls {

    private ApiCalls() {
    }

    /** Posts the form with the saved token; returns the whole answer {"code","msg","t"} of a code-200 answer. */
    public static JsonObject call(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().url(StandIns.api.baseUrl() + path)
                .header("WCA-CLIENT-TOKEN", UserPrefs.getToken()).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = new JsonParser().parse(response.body().string()).getAsJsonObject();
            if (body.get("code").getAsInt() != 200) {
                throw new IllegalStateException(path + ": " + body);
            }
            return body;
        }
    }
}
