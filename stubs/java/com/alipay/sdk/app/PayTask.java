// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (com.alipay.sdk:alipaysdk-android). The served
// SDK's payV2 runs under Robolectric but reaches out to Alipay's hosts (mobilegw.alipay.com,
// loggw-exsdk.alipay.com) and, with no Alipay app and no network, answers 4000. Alipay can't pay here:
// every payV2 answers unpaid (4000, failed), unless a test itself sets the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextAnswer;

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
            Map<String, String> answer = nextAnswer;
            nextAnswer = null;
            if (answer != null) return answer;
        }
        Map<String, String> unpaid = new HashMap<>();
        unpaid.put("resultStatus", "4000");
        unpaid.put("result", "");
        unpaid.put("memo", "Payment failed");
        return unpaid;
    }

    /** Test-only: the answer of the next payV2 call (the app never calls this). */
    public static synchronized void answerNextForTest(Map<String, String> answer) {
        nextAnswer = answer;
    }
}
