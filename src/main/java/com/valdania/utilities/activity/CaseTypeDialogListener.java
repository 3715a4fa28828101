/*
 * Applies the report type picked in a MyCloudRisAndLisSearchActivity dialog, switching the screen
 * between two report kinds by the chosen item's id.
 */
package com.valdania.utilities.activity;

import android.view.View;

import com.valdania.lzbaseapp.R;
import com.valdania.utilities.util.SerialIdUtil;
import com.my.androidlib.utility.CheckItem;
import com.my.androidlib.widget.ViewDialog;

class CaseTypeDialogListener implements ViewDialog.OnEventListener {
    final MyCloudRisAndLisSearchActivity activity;

    CaseTypeDialogListener(MyCloudRisAndLisSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ok(int which) {
        // which is the position of the chosen item in reportTypeItems; its content becomes the
        // label text.
        activity.queryTypeLabel.setText(((CheckItem) activity.reportTypeItems.get(which)).getContent());
        // Id 1 sets type 1, uses the names cached in SerialIdUtil as the image types and shows the
        // extra parameters. Any other id sets type 0, requests type 0 image types from the server
        // and hides those parameters.
        if (((CheckItem) activity.reportTypeItems.get(which)).getId().equals("1")) {
            activity.reportType = 1;
            activity.paramsContainer.setVisibility(View.VISIBLE);
            activity.imageTypes = SerialIdUtil.cachedNames;
            activity.imageTypePanel.setImageTypeList(activity.imageTypes);
            activity.imageTypeLabel.setText(R.string.label_name_report_type);
        } else {
            activity.reportType = 0;
            activity.requestImageTypes("0");
            activity.paramsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancel() {

    }
}
