/*
 * Handles clicks for the recharge list screen: the all tab, the patient tab and each recharge row,
 * all reading or updating fields of the given RechargeListActivity. The all tab resets filterMode
 * to 0 and refreshes the list. The patient tab opens a popup menu of patients, and the choice
 * comes back to the activity under request code 1. Clicking a row opens the recharge detail for
 * that order id.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.metadata.RechargeData;
import com.valdania.genuserclient_np.widget.PopupMenuFrame;
import com.valdania.genuserclient_np.widget.RechargeItemOfList;
import com.my.androidlib.services.TagObject;
import com.my.androidlib.utility.ToastUtil;

import java.util.ArrayList;

class RechargeListClickListener implements View.OnClickListener {
    final RechargeListActivity activity;

    RechargeListClickListener(RechargeListActivity rechargeListActivity) {
        this.activity = rechargeListActivity;
    }

    @Override
    public void onClick(View view) {
        if (view == this.activity.allTab) {
            // Nothing happens when filterMode is already 0, so repeated taps don't refresh again.
            if (this.activity.filterMode != 0) {
                this.activity.filterMode = 0;
                this.activity.updateTabs();
                this.activity.refreshList();
            }
        } else if (view == this.activity.patientTab) {
            // The menu is built only when the screen is idle and at least one patient exists; each
            // item shows the patient's name and carries the patient id in its tag.
            if (this.activity.isIdle() && this.activity.patientList != null && this.activity.patientList.size() > 0) {
                String str;
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < this.activity.patientList.size(); i++) {
                    str = ((PatientInfo) this.activity.patientList.get(i)).getName();
                    PopupMenuFrame.MenuItem menuItem = new PopupMenuFrame.MenuItem();
                    TagObject tagObject = new TagObject();
                    tagObject.setStrTag(((PatientInfo) this.activity.patientList.get(i)).getId());
                    menuItem.setTag(tagObject);
                    menuItem.setText(str);
                    arrayList.add(menuItem);
                }
                Intent intent = new Intent(this.activity, PopupMenuActivity.class);
                // The default text color is read from a resource given by its numeric id.
                int color = this.activity.resources.getColor(2131099873);
                intent.putExtra(PopupMenuActivity.DEFAULT_TEXT_COLOR_EXTRA, color);
                intent.putParcelableArrayListExtra(PopupMenuActivity.MENU_ITEM_LIST_EXTRA, arrayList);
                // The chosen item returns to the activity's onActivityResult with request code 1.
                this.activity.startActivityForResult(intent, 1);
            }
            // The toast appears only for a null list; an empty list does nothing.
            if (this.activity.patientList == null) {
                ToastUtil.shortShow(this.activity, this.activity.resources.getString(2131690356));
            }
        } else if ((view instanceof RechargeItemOfList) && this.activity.isIdle()) {
            RechargeData rechargeData = ((RechargeItemOfList) view).getItemData();
            Intent intent = new Intent(this.activity, RechargeDetailActivity.class);
            intent.putExtra(RechargeDetailActivity.EXTRA_ORDER_ID, rechargeData.getId());
            this.activity.startActivity(intent);
        }
    }
}
