/*
 * Handles clicks on the registration list screen. The "all" tab clears the patient filter. The
 * patient tab opens a popup menu of the activity's patients, with request code 1. A list row opens
 * that registration's detail screen, with request code 2. Results come back through the activity's
 * onActivityResult, which this class does not handle.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valdania.genuserclient_np.metadata.HospitalRegDataItemOfList;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.widget.HospitalRegItemOfList;
import com.valdania.genuserclient_np.widget.PopupMenuFrame;
import com.my.androidlib.services.TagObject;

import java.util.ArrayList;

class HospitalRegClickListener implements View.OnClickListener {

    final HospitalRegListActivity activity;

    HospitalRegClickListener(HospitalRegListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reload only when a patient filter is active, so repeated taps on the "all" tab send no
        // new requests.
        if (view == activity.allTab) {
            if (activity.patientFilterOn != 0) {
                activity.patientFilterOn = 0;
                activity.refreshPatientHeader();

                activity.reloadRegList();
            }
        } else if (view == activity.patientTab) {
            // Needs an idle activity and at least one patient; otherwise the tap is ignored and no
            // empty menu is shown.
            if (activity.isIdle() && activity.patients != null && activity.patients.size() > 0) {
                ArrayList<PopupMenuFrame.MenuItem> menuItems = new ArrayList<PopupMenuFrame.MenuItem>();
                for (int i = 0; i < activity.patients.size(); ++i) {
                    PatientInfo patientInfo = activity.patients.get(i);
                    String name = patientInfo.getName();
                    PopupMenuFrame.MenuItem menuItem = new PopupMenuFrame.MenuItem();
                    // The patient id is carried in the item's tag, so a chosen menu item can be
                    // mapped back to a patient even when two patients share a name.
                    TagObject tagObject = new TagObject();
                    tagObject.setStrTag(patientInfo.getId());
                    menuItem.setTag(tagObject);
                    menuItem.setText(name);
                    menuItems.add(menuItem);
                }

                Intent intent = new Intent(activity, PopupMenuActivity.class);
                int defaultTextColor = ContextCompat.getColor(activity, 2131099873);
                intent.putExtra(PopupMenuActivity.DEFAULT_TEXT_COLOR_EXTRA, defaultTextColor);
                // The items go to the popup as a parcelable list, so MenuItem must be parcelable.
                intent.putParcelableArrayListExtra(
                        PopupMenuActivity.MENU_ITEM_LIST_EXTRA, menuItems);
                activity.startActivityForResult(intent, 1);
            }
        } else if (view instanceof HospitalRegItemOfList) {
            // Row views are matched by type rather than by identity, so every
            // HospitalRegItemOfList row uses this listener.
            HospitalRegItemOfList itemView = (HospitalRegItemOfList) view;
            if (activity.isIdle()) {
                HospitalRegDataItemOfList item = itemView.getItemData();

                Intent intent = new Intent(activity, PatientRegDetailActivity.class);
                // The detail screen is opened with choose-patient flag 0 and the order id of the
                // tapped row.
                intent.putExtra(PatientRegDetailActivity.CHOOSE_PATIENT_EXTRA, 0);
                intent.putExtra(PatientRegDetailActivity.ORDER_ID_EXTRA, item.getId());
                activity.startActivityForResult(intent, 2);
            }
        }
    }
}
