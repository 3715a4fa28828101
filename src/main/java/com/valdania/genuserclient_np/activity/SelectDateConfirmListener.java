/*
 * Confirm button of SelectDate2Activity. It returns the picker's selected date under
 * selectedDateKey with RESULT_OK and then closes the screen.
 */
package com.valdania.genuserclient_np.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SelectDateConfirmListener implements View.OnClickListener
{
    final SelectDate2Activity activity;

    SelectDateConfirmListener(SelectDate2Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // With no date chosen, the click is ignored and the screen stays open.
        if(activity.datePicker.getSelectedDate() != null)
        {
            Intent intent = new Intent();
            intent.putExtra(SelectDate2Activity.selectedDateKey, activity.datePicker.getSelectedDate());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
