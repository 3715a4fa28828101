/*
 * Runnable that creates the host's a_3 dialog on first run, applying the cancelable flag b. Later
 * runs reuse that dialog, show it only if it is not already showing, and ignore any exception from
 * show.
 */
package com.alipay.sdk.k;

final class b_2 implements Runnable {

    private a_2 a;

    b_2(a_2 host) {
        this.a = host;
    }

    @Override
    public final void run() {
        if (this.a.c == null) {
            this.a.c = this.a.new a_3(this.a.d);
            this.a.c.setCancelable(this.a.b);
        }

        try {
            if (!this.a.c.isShowing()) {
                this.a.c.show();
            }
        } catch (Exception e) {
        }
    }
}
