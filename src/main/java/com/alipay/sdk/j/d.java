package com.alipay.sdk.j;

import android.app.Activity;

import com.alipay.android.app.IAlixPay;

/**
 * Client of the Alipay service: the activity paying (a), the bound service (b, set and cleared by
 * the connection e) and the lock that waits for it (c).
 */
final class d {
    Activity a;
    IAlixPay b;
    final Object c = new Object();
}
