/*
 * Each run reloads the owning QueuingUpActivity's queue by calling loadQueue(false).
 */
package com.valdania.genuserclient_np.activity;

class QueuingUpRunnable implements Runnable {
    final QueuingUpActivity activity;

    QueuingUpRunnable(QueuingUpActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        activity.loadQueue(false);
    }
}
