/*
 * Counts the send-code button down by one each second and restores the button once the count
 * reaches zero. Each run decrements the activity's shared countdown field and schedules the
 * activity's countdownRunnable again. It stops quietly once the activity is finishing.
 */
package com.valdania.genuserclient_np.activity;

import androidx.core.content.ContextCompat;

import com.valdania.lzbaseapp.R;

class CountdownRunnable implements Runnable {

    final RetrievalPasswordActivity activity;

    CountdownRunnable(RetrievalPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Stop once the activity is closing, so no further runs are posted to the handler.
        if (activity.isFinishing()) {
            return;
        }
        // Example: with countdown 60, this run leaves 59 and the button reads the send-code text
        // followed by "(59)".
        --activity.countdown;
        // At zero no new run is posted, so the chain ends and the button gets back its original
        // background, colour and text.
        if (activity.countdown == 0) {
            activity.sendCodeButton.setBackgroundResource(R.drawable.red_semicircular_btn_selector);
            activity.sendCodeButton.setTextColor(ContextCompat.getColor(activity, 2131099896));
            activity.sendCodeButton.setText(activity.sendCodeText);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(activity.sendCodeText).append("(")
                    .append(activity.countdown).append(")");
            activity.sendCodeButton.setText(sb.toString());
            // The activity's own countdownRunnable field is posted, not this instance, so the
            // chain keeps running only while that field holds a runnable.
            activity.handler.postDelayed(activity.countdownRunnable, 1000);
        }
    }
}
