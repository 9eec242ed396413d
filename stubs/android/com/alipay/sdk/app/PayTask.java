/*
 * Stand-in for the Alipay SDK's PayTask (billing; the real one pays through the Alipay app or
 * Alipay's gateways, which do not exist here). No payment can be made here, so payV2 always
 * answers as a user who left the cashier without paying: resultStatus "6001". Only test code
 * may make a payment answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The result as Alipay gives it: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
