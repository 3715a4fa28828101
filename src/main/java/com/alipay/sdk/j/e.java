/*
 * Service connection callback for the d client. On connect it wraps the binder as IAlixPay, stores
 * it in the client's b field and, while holding the client's c monitor, wakes one thread waiting
 * on c. Disconnect only clears b.
 */
package com.alipay.sdk.j;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

final class e implements ServiceConnection {

    private d a;

    e(d client) {
        this.a = client;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (this.a.c) {
            this.a.b = IAlixPay.Stub.asInterface(service);
            this.a.c.notify();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.a.b = null;
    }
}
