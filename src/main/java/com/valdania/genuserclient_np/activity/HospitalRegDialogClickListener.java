/*
 * Dialog button handler that asks the activity behind the item click listener to cancel the
 * registration named by the label given at construction; the pressed button is not checked, so any
 * button triggers it.
 */
package com.valdania.genuserclient_np.activity;

import android.content.DialogInterface;

class HospitalRegDialogClickListener implements DialogInterface.OnClickListener {
    final HospitalRegItemClickListener owner;
    final String label;

    HospitalRegDialogClickListener(HospitalRegItemClickListener owner, String label) {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.requestCancelReg(label);
    }
}
