package com.alipay.android.app;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Alipay app's service interface (com.alipay.android.app.IAlixPay), which cannot
 * be had here. Billing: it offers no payment call, so nothing is ever paid through it.
 */
public interface IAlixPay extends IInterface {

    abstract class Stub {

        /**
         * The service behind the binder, or null for a null binder.
         */
        public static IAlixPay asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            return new IAlixPay() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
