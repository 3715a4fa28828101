/*
 * Dialog button handler that reaches ChoosePatientActivity through its NumberSelectClickListener
 * and opens ChooseCardTypeActivity with card mode 0, expecting a result under request code 1.
 */
package com.valdania.genuserclient_np.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ChooseCardTypeDialogListener implements DialogInterface.OnClickListener {
    NumberSelectClickListener parent;

    ChooseCardTypeDialogListener(NumberSelectClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        // A tap while the activity is busy is ignored.
        if (!parent.activity.isIdle()) {
            return;
        }
        Intent cardTypeIntent = new Intent(parent.activity, ChooseCardTypeActivity.class);
        cardTypeIntent.putExtra(ChooseCardTypeActivity.EXTRA_CARD_MODE, 0);
        parent.activity.startActivityForResult(cardTypeIntent, 1);
    }
}
