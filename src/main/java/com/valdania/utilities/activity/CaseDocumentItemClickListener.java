/*
 * Opens CaseDocumentDetailActivity for a tapped document row. The row's CaseDocumentData is copied
 * field by field into a ConResults object, which travels to the detail screen as its EXTRA_REPORT
 * extra.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdania.dap.metadata.CaseDocumentData;
import com.valdania.dap.metadata.ConResults;
import com.valdania.utilities.view.CaseDocumentListItem;

class CaseDocumentItemClickListener implements AdapterView.OnItemClickListener
{
	final CaseDocumentActivity activity;
	CaseDocumentItemClickListener(CaseDocumentActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> itemHolder, View itemView, 
		int itemIndex, long itemId)
	{
		// Every row view of the list must be a CaseDocumentListItem; any other view type makes
		// this cast throw ClassCastException.
		CaseDocumentListItem item = (CaseDocumentListItem)itemView;
		CaseDocumentData data = item.getData();
		Intent intent = new Intent(activity, CaseDocumentDetailActivity.class);
		ConResults reqData = new ConResults();
		reqData.setHosId(data.getHosId());
		// The report type is the same fixed value for every row; only the hospital, ids and
		// examination type vary.
		reqData.setReportType("ZYCOURSE");
		reqData.setSearchId(data.getBingliId());
		reqData.setExaminType(data.getBingliLx());
		reqData.setStudyPk(data.getId());
		intent.putExtra(CaseDocumentDetailActivity.EXTRA_REPORT, reqData);
		activity.startActivity(intent);
	}
}
