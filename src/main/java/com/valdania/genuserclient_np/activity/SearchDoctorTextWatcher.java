/*
 * Reacts to edits in the search field of SearchDoctorDepartmentActivity by toggling its clear
 * button and choosing what is shown. While history is shown, typed text filters the history by the
 * trimmed keyword, and empty text shows all of it. While results are shown, any edit switches back
 * to the history fragment.
 */
package com.valdania.genuserclient_np.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchDoctorTextWatcher implements TextWatcher{
    final SearchDoctorDepartmentActivity activity;

    SearchDoctorTextWatcher(SearchDoctorDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When neither showingHistory nor showingResult is set, edits change nothing.
        if (activity.showingHistory) {
            if (!TextUtils.isEmpty(s)) {
                activity.clearButton.setVisibility(View.VISIBLE);
                //查询并显示历史记录
                activity.historyFragment.filterRecords(activity.keywordInput.getText().toString().trim());
            } else {
                //显示全部的历史记录
                activity.clearButton.setVisibility(View.GONE);
                activity.historyFragment.refreshHistory();
            }
        } else if (activity.showingResult) {
            //当前显示的是查询结果
            if (TextUtils.isEmpty(s)) {
                activity.clearButton.setVisibility(View.GONE);
                activity.showHistoryFragment();
            } else {
                //查询并显示历史记录
                activity.clearButton.setVisibility(View.VISIBLE);
                activity.showHistoryFragment();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
