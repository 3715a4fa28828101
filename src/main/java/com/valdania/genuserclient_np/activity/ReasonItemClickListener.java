/*
 * Handles a tap in a list shown inside a dialog for SearchReportActivity. The static
 * searchTypeChosen decides whether the tapped position selects a report type (1) or a query mode
 * (2).
 */
package com.valdania.genuserclient_np.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class ReasonItemClickListener implements AdapterView.OnItemClickListener {
    final SearchReportActivity activity;
    final Dialog dialog;
    ReasonItemClickListener(SearchReportActivity activity, Dialog dialog) {this.activity = activity;
                                                                    this.dialog = dialog;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        if(SearchReportActivity.searchTypeChosen  == 1)
            activity.selectReportType(position);
        else if(SearchReportActivity.searchTypeChosen == 2) {
            activity.setQueryMode(position);
        }
        // The dialog closes for any searchTypeChosen value, so other values only close it.
        dialog.dismiss();
    }
}
