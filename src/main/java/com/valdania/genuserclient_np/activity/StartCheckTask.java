/*
 * Runnable for StartActivity that tries automatic login and finishes the activity with result -1
 * when that attempt returns false.
 */
package com.valdania.genuserclient_np.activity;

class StartCheckTask implements Runnable
{
    final StartActivity activity;

    StartCheckTask(StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        if(!activity.tryAutoLogin())
            activity.finishWithResult(-1);
    }
}
