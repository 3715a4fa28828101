/*
 * Background loop that sends an empty message to PrepaidRechargeActivity's messageHandler every
 * five seconds, so the polling work runs on the handler's thread. It keeps going until the thread
 * is interrupted, and the caught InterruptedException then ends the loop.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Message;

/*-------------------------------------------------------------------------------
    定义轮询线程进行轮询工作
 -------------------------------------------------------------------------------*/
class PrepaidPollingRunnable implements Runnable {
    PrepaidRechargeActivity activity;

    PrepaidPollingRunnable(PrepaidRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            while (true) {
                Thread.sleep(5 * 1000);
                Message message = activity.messageHandler.obtainMessage();
                activity.messageHandler.sendMessage(message);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
