/*
 * Timer job run 2000 ms after each callPay; it marks payment as cancelable and lets the current
 * dialog be cancelled.
 */
package app.pay.cashier;

import java.util.TimerTask;

class PayTimerTask extends TimerTask{

    final PayManager manager;

    PayTimerTask(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        PayManager.sCanCancel = true;
        if (manager.dialog != null) {
            manager.dialog.setCancelable(true);
        }
    }
}
