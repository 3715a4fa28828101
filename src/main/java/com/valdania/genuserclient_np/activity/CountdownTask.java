/*
 * Each run lowers RegisterActivity's shared countdown by one, then has the activity redraw its
 * countdown button.
 */
package com.valdania.genuserclient_np.activity;

class CountdownTask implements Runnable {
  final RegisterActivity activity;

  CountdownTask(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    --activity.countdown;
    activity.updateCountdownButton();
  }
}
