/*
 * Click handler that closes BigImageActivity by finishing it, which returns to the screen below
 * it.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    final BigImageActivity activity;

    FinishClickListener(BigImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
