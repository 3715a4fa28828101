/*
 * Runnable that asks the report result list activity to request its study report again.
 */
package com.valdania.genuserclient_np.activity;

class ReportRefreshTask implements Runnable {

    final ReportResultListActivity activity;

    ReportRefreshTask(ReportResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestStudyReport();
    }
}
