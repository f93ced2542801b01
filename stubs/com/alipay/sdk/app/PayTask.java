package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's pay call (not served; no payment service here). payV2 answers
 * unpaid: resultStatus 6001 (cancelled by the user), empty result. Only tests may change
 * resultStatus and result.
 */
public class PayTask {

    public static String resultStatus = "6001";
    public static String result = "";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("result", result);
        answer.put("memo", "");
        return answer;
    }
}
