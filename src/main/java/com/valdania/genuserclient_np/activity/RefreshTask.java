/*
 * Runnable that calls MyCloudActivity.requestReportPage each time it is run.
 */
package com.valdania.genuserclient_np.activity;

class RefreshTask implements Runnable
{
    final MyCloudActivity activity;

    RefreshTask(MyCloudActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.requestReportPage();
    }
}
