/*
 * Copies a period chosen in PeriodTimeSelect into SearchReportActivity. The date type's string
 * form and the raw start and end dates go into the activity's fields, and the two arrow labels
 * show those dates after conversion by DateTimeUtil.Long_DateToCHDate.
 */
package com.valdania.genuserclient_np.activity;

import com.valdania.genuserclient_np.widget.PeriodTimeSelect;
import com.my.androidlib.utility.DateTimeUtil;

class PeriodSelectListener implements PeriodTimeSelect.DateTypeSelectListener {
    final SearchReportActivity activity ;
    PeriodSelectListener(SearchReportActivity activity ) {this.activity = activity;}

    @Override
    public void onDateTypeSelected(PeriodTimeSelect.DateType dateType,
                                   String startDate, String endDate) {
        activity.periodStyle = dateType.toString();
        activity.startDate = startDate;
        activity.endDate = endDate;
        activity.startDateArrow.setText(DateTimeUtil.Long_DateToCHDate(startDate));
        activity.endDateArrow.setText(DateTimeUtil.Long_DateToCHDate(endDate));

    }
}
