/*
 * A menu screen with three entries: two open SearchReportActivity with searchType 0 (check and lab
 * reports) or 1 (hospital stays), and the third opens SearchHealthReportActivity.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valdania.genuserclient_np.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.views.UserProfileItem;

public class SearchReportTypeActivity extends NewBaseActivity implements View.OnClickListener {

    private UserProfileItem reportListItem;
    private UserProfileItem hospitalRecordItem;
    private UserProfileItem healthReportItem;

    @Override
    protected void setupLayout() {
        setContentView(R.layout.search_report_type_layout);
        reportListItem = (UserProfileItem) findViewById(R.id.reportListItem);
        hospitalRecordItem = (UserProfileItem) findViewById(R.id.hospitalRecordItem);
        healthReportItem = (UserProfileItem) findViewById(R.id.healthReportItem);
        reportListItem.setOnClickListener(this);
        hospitalRecordItem.setOnClickListener(this);
        healthReportItem.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Intent intent = null;
        // The clicked view is matched by identity against the three items bound in setupLayout;
        // the extra is read by SearchReportActivity.onInitialize.
        if (v == reportListItem) {//检验检查报告
            intent = new Intent(this, SearchReportActivity.class);
            intent.putExtra(SearchReportActivity.searchTypeKey, 0);
        } else if (v == hospitalRecordItem) {//住院信息
            intent = new Intent(this, SearchReportActivity.class);
            intent.putExtra(SearchReportActivity.searchTypeKey, 1);
        } else if (v == healthReportItem) {//健康报告
            intent = new Intent(this, SearchHealthReportActivity.class);
        }
        startActivity(intent);
    }


    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // The toolbar is inherited from NewBaseActivity.
        toolbar.setLeftArrow(R.drawable.back);
    }
}
