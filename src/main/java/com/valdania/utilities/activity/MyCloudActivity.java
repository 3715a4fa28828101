/*
 * Entry screen offering three cloud sections. setupLayout gives each entry view its icon and label
 * and registers this activity as its click listener. onClick compares the clicked view by identity
 * with the three fields and opens the matching activity for the examine report, case document or
 * dicom list.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.utilities.view.EntryItemView;

public class MyCloudActivity extends NewBaseActivity implements View.OnClickListener {

    private EntryItemView examineReportItem;
    private EntryItemView caseDocumentItem;
    private EntryItemView dicomItem;

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.backwhite_all);
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_base_mycloud);
        examineReportItem = (EntryItemView) findViewById(R.id.eiv_examine_test_report);
        examineReportItem.setIcon(R.mipmap.icon_check_cloud);
        examineReportItem.setItemName(R.string.label_examine_test_report);
        // onClick relies on these fields holding the same view instances that receive the clicks.
        examineReportItem.setOnClickListener(this);

        caseDocumentItem = (EntryItemView) findViewById(R.id.eiv_case_document);
        caseDocumentItem.setIcon(R.mipmap.icon_medhistory_cloud);
        caseDocumentItem.setItemName(R.string.label_case_document);
        caseDocumentItem.setOnClickListener(this);

        dicomItem = (EntryItemView) findViewById(R.id.eiv_dicom);
        dicomItem.setIcon(R.mipmap.iconimg_clouddisk);
        dicomItem.setItemName(R.string.label_dicom);
        dicomItem.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A new intent is built for each click; a view that matches none of the three fields
        // starts nothing.
        Intent intent = new Intent();
        if (v == examineReportItem) {
            intent.setClass(this, MyCloudRisAndLisActivity.class);
            startActivity(intent);
        } else if (v == caseDocumentItem) {
            intent.setClass(this, CaseDocumentActivity.class);
            startActivity(intent);
        } else if (v == dicomItem) {
            intent.setClass(this, DicomCloudListActivity.class);
            startActivity(intent);
        }
    }
}
