/*
 * OK handler of the delete confirmation. It cancels the registration using the orderId that
 * PatientRegDetailActivity holds at the moment of the tap.
 */
package com.valdania.genuserclient_np.activity;

import android.content.DialogInterface;

class PatientRegDeleteConfirmListener implements DialogInterface.OnClickListener {
    PatientRegDeleteClickListener owner;

    PatientRegDeleteConfirmListener(PatientRegDeleteClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.activity.cancelRegistration(owner.activity.orderId);
    }
}
