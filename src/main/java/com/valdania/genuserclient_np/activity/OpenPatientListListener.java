/*
 * Opens PatientListActivity from AccountActivity with activity flag 2. The screen is started for a
 * result under request code 1, so AccountActivity receives whatever the list returns.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

class OpenPatientListListener implements View.OnClickListener
{
    final AccountActivity activity;

    OpenPatientListListener(AccountActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, PatientListActivity.class);
        intent.putExtra(PatientListActivity.activityFlagExtra, 2);
        activity.startActivityForResult(intent, 1);
    }
}
