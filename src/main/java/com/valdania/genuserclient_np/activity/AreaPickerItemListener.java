/*
 * Handles a tap in an area-picker list shown in a dialog. It closes the dialog, reads the tapped
 * Area from the list it was given, and writes the chosen code and name back into the fields and
 * labels of the UserInfoActivity. The type value given at construction picks the level: 8 sets the
 * province, 9 the city and 10 the district, and any other value only dismisses the dialog. Picking
 * a higher level clears the levels below it, so a new province is never left paired with an old
 * city or district.
 */
package com.valdania.genuserclient_np.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.valdania.dap.metadata.Area;
import com.valdania.genuserclient_np.R;

import java.util.ArrayList;

class AreaPickerItemListener implements AdapterView.OnItemClickListener {
    UserInfoActivity activity;
    /**
     * Raw list whose elements are cast to Area by position, so it must hold Area objects in the
     * same order as the rows shown.
     */
    ArrayList areas;
    Dialog dialog;
    int type;

    AreaPickerItemListener(UserInfoActivity activity, Dialog dialog, int type, ArrayList areas) {
        this.activity = activity;
        this.dialog = dialog;
        this.type = type;
        this.areas = areas;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        int type = this.type;
        if (type == 8) {
            String provinceCode = ((Area) areas.get(position)).getAreaCode();
            // Picking the province that is already set changes nothing, so the city and district
            // chosen before it are kept.
            if (!provinceCode.equals(activity.provinceCode)) {
                // A new province resets both lower levels: their codes become null, their names
                // empty, and their labels show the not-set text.
                activity.cityCode = null;
                activity.districtCode = null;
                activity.provinceCode = provinceCode;
                activity.provinceText.setText(((Area) areas.get(position)).getContext());
                activity.defaultProvince = ((Area) areas.get(position)).getContext();
                activity.defaultCity = "";
                activity.defaultDistrict = "";
                activity.cityText.setText(activity.getString(R.string.not_set));
                activity.districtText.setText(activity.getString(R.string.not_set));
            }
        } else if (type == 9) {
            String cityCode = ((Area) areas.get(position)).getAreaCode();
            if (!cityCode.equals(activity.cityCode)) {
                // A new city clears only the district code, name and label.
                activity.districtCode = null;
                activity.defaultDistrict = "";
                activity.cityCode = cityCode;
                activity.defaultCity = ((Area) areas.get(position)).getContext();
                activity.cityText.setText(((Area) areas.get(position)).getContext());
                activity.districtText.setText(activity.getString(R.string.not_set));
            }
        } else if (type == 10) {
            String districtCode = ((Area) areas.get(position)).getAreaCode();
            // Only the district changes here, because no level sits below it.
            if (!districtCode.equals(activity.districtCode)) {
                activity.districtCode = districtCode;
                activity.districtText.setText(((Area) areas.get(position)).getContext());
                activity.defaultDistrict = ((Area) areas.get(position)).getContext();
            }
        }
    }
}
