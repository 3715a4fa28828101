/*
 * Confirm button of OrderNoteActivity. It reports RESULT_OK, with no data intent, to the activity
 * that started it for a result, then closes the screen.
 */
package com.valdania.genuserclient_np.activity;

import android.app.Activity;
import android.view.View;

class ConfirmResultListener implements View.OnClickListener
{
    final OrderNoteActivity activity;

    ConfirmResultListener(OrderNoteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
