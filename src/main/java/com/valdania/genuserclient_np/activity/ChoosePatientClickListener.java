/*
 * Routes clicks on ChoosePatientActivity's two labels. The left label toggles the auto-select
 * checkbox, and the right label opens OrderNoteActivity with use flag 1. Clicks on any other view
 * do nothing.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

class ChoosePatientClickListener implements View.OnClickListener
{
    final ChoosePatientActivity activity;

    ChoosePatientClickListener(ChoosePatientActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(view == activity.leftLabel)
        {
            // Changing the state through setChecked also fires the checkbox's change listener, if
            // one is registered.
            activity.autoSelectCheckBox.setChecked(activity.autoSelectCheckBox.isChecked() ? false : true);
        }
        else if(view == activity.rightLabel)
        {
            Intent intent = new Intent(activity, OrderNoteActivity.class);
            intent.putExtra(OrderNoteActivity.USE_FLAG_EXTRA, 1);
            activity.startActivity(intent);
        }
    }
}
