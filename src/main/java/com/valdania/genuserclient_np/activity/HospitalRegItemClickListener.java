/*
 * Handles taps on the child views of a hospital registration list item. When the child at index 1
 * is tapped and the activity reports idle, it reads the item's id and shows a confirmation dialog
 * whose OK button passes that id to HospitalRegDialogClickListener.
 */
package com.valdania.genuserclient_np.activity;

import android.app.AlertDialog;
import android.view.View;

import com.valdania.genuserclient_np.widget.HospitalRegItemOfList;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.widget.OnChildClickListener;

class HospitalRegItemClickListener implements OnChildClickListener {

    final HospitalRegListActivity activity;

    HospitalRegItemClickListener(HospitalRegListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View item, View v, int childIndex) {
        if (childIndex == 1 && activity.isIdle()) {
            // The cast assumes every item reported to this listener is a HospitalRegItemOfList;
            // any other view type throws ClassCastException here.
            final String id = ((HospitalRegItemOfList) item).getItemData().getId();

            new AlertDialog.Builder(activity)
                    .setMessage(R.string.text_hospital_reg_confirm_cancel)
                    .setNegativeButton(R.string.button_abort, null)
                    .setPositiveButton(R.string.button_ok, new HospitalRegDialogClickListener(this, id))
                    .show();
        }
    }
}
