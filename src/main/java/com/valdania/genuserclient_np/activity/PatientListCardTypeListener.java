/*
 * Dialog button handler that, when PatientListActivity is idle, opens ChooseCardTypeActivity with
 * card mode 0 and waits for its result under request code 0.
 */
package com.valdania.genuserclient_np.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PatientListCardTypeListener implements DialogInterface.OnClickListener {
    PatientListActivity activity;

    PatientListCardTypeListener(PatientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!activity.isIdle()) {
            return;
        }
        Intent cardTypeIntent = new Intent(activity, ChooseCardTypeActivity.class);
        cardTypeIntent.putExtra(ChooseCardTypeActivity.EXTRA_CARD_MODE, 0);
        activity.startActivityForResult(cardTypeIntent, 0);
    }
}
