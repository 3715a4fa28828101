/*
 * Runnable that, when run, starts its stored intent through the startActivity call of the host's
 * a.a.
 */
package com.alipay.sdk.j;

import android.content.Intent;

final class g implements Runnable {

    private f b;
    private Intent a;

    g(f host, Intent intent) {
        this.b = host;
        this.a = intent;
    }

    @Override
    public final void run() {
        this.b.a.a.startActivity(this.a);
    }
}
