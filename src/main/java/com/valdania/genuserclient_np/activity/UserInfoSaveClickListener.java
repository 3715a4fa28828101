/*
 * Saves the address picked in UserInfoActivity. It takes the stored province, city and district
 * names from SessionManager.patientInfo and compares them with the three labels. If all three
 * match, a toast is shown; otherwise the activity's three codes are submitted with type 6.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

import com.valdania.dap.metadata.PatientUserInfo;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

class UserInfoSaveClickListener implements View.OnClickListener {
    UserInfoActivity activity;

    UserInfoSaveClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        String proN, cityN, disN;
        PatientUserInfo patientInfo = SessionManager.patientInfo;
        proN = patientInfo.getProvinceName();
        cityN = patientInfo.getCityName();
        disN = patientInfo.getDistrictName();
        // A blank stored name becomes the not-set text, so it matches a label that shows not set;
        // for example, no stored city matches a city label that was reset after a new province was
        // picked.
        proN = StrUtil.isNull(proN) ? activity.getString(R.string.not_set) : proN;
        cityN = StrUtil.isNull(cityN) ? activity.getString(R.string.not_set) : cityN;
        disN = StrUtil.isNull(disN) ? activity.getString(R.string.not_set) : disN;
        if (proN.equals(activity.provinceText.getText().toString()) && cityN.equals(activity.cityText.getText().toString()) &&
                disN.equals(activity.districtText.getText().toString())) {
            ToastUtil.shortShow(activity, R.string.select_area_empty);
        } else {
            //上传地址信息
            activity.submitUserInfo(6, activity.provinceCode, activity.cityCode, activity.districtCode);
        }
    }
}
