package com.ccb.ccbnetpay.message;

import java.util.Map;

/**
 * Stand-in for the CCB pay SDK (com.ccb.ccbnetpay), which cannot be had here: the result of a
 * payment. Billing: the stand-in only ever calls onFailed (unpaid).
 */
public interface CcbPayResultListener {
    void onSuccess(Map<String, String> result);

    void onFailed(String msg);
}
