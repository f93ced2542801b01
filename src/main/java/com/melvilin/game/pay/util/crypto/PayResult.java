package com.melvilin.game.pay.util.crypto;

import java.util.Map;

/**
 * Reads the map that Alipay's PayTask.payV2 returns: "resultStatus" ("9000" paid, "8000" still
 * being confirmed, anything else failed) and "result" (the signed JSON of the trade).
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
