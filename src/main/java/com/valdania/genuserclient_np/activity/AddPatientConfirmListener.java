/*
 * Positive-button handler for a confirm dialog that NumberSelectClickListener creates. When the
 * owning activity is idle, it opens AddPatientActivity with ID type 0 and waits for its result
 * under request code 1.
 */
package com.valdania.genuserclient_np.activity;

import android.content.DialogInterface;
import android.content.Intent;

class AddPatientConfirmListener implements DialogInterface.OnClickListener
{
    final NumberSelectClickListener owner;

    AddPatientConfirmListener(NumberSelectClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        if(owner.activity.isIdle())
        {
            Intent intent = new Intent(owner.activity, AddPatientActivity.class);
            intent.putExtra(AddPatientActivity.EXTRA_ID_TYPE, 0);
            owner.activity.startActivityForResult(intent, 1);
        }
    }
}
