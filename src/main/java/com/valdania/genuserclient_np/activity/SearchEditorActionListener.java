/*
 * Makes the keyboard's search action act like a tap on SearchDoctorDepartmentActivity's search
 * button by calling its onClick with that button.
 */
package com.valdania.genuserclient_np.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchDoctorDepartmentActivity activity;

    SearchEditorActionListener(SearchDoctorDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.onClick(activity.searchButton);
        }
        // Returns false even after searching, so the action is not reported as consumed.
        return false;
    }
}
