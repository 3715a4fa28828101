/*
 * Shows one department's name and HTML description. onInitialize reads the department id from the
 * intent. If the base class's ready flag is false, it sends a QueryDeptInfoRequest. Otherwise it
 * redraws the department it already holds. onRequestResult parses the reply into department and
 * calls showDepartment. setupLayout must bind the two text views before showDepartment runs, since
 * that method writes into them.
 */
package com.valdania.utilities.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import app.net.response.DepartmentDetailResponse;
import app.request.api.QueryDeptInfoRequest;

import com.valdania.dap.metadata.DepartmentInfo2;
import com.valdania.dap.net.reqdata.DeptRegionData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;

public class DepartmentDesActivity extends NewBaseActivity {

    /**
     * Intent extra key, built from the class's simple name plus ".departid"; the value read with
     * it at 53 is a String id.
     */
    public static final String DEPARTID_EXTRA = DepartmentDesActivity.class.getSimpleName() + ".departid";

    @Persistence
    private String departId;

    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private DepartmentInfo2 department;

    private TextView nameText;
    private TextView introText;

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_department_des);
        nameText = (TextView) findViewById(R.id.tv_depart);
        introText = (TextView) findViewById(R.id.tv_depart_introduct);
    }

    private void loadDepartment() {
        // A request is started only when the activity is idle; otherwise the call does nothing and
        // nothing is displayed until a later load.
        if(isIdle()) {
            DeptRegionData parm = new DeptRegionData();
            parm.setDeptId(departId);
            //获取科室信息
            delegate.startRequest(new QueryDeptInfoRequest(delegate), parm, true, true);
        }
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.backwhite_all);
        departId = getIntent().getStringExtra(DEPARTID_EXTRA);
        // With ready false the department is fetched; with ready true the held department field is
        // shown without a network call.
        if (!ready) {
            loadDepartment();
        } else {
            showDepartment();
        }
    }

    private void showDepartment() {
        // A null department leaves both text views untouched instead of throwing.
        if (department != null) {
            nameText.setText(department.getName());
            // The description is parsed as HTML, so markup in it is rendered as styled text rather
            // than shown as tags.
            introText.setText(Html.fromHtml(department.getDescription()));
        }
    }

    @Override
    protected void onRequestResult(RequestData data, HttpResponseResult result) {
        super.onRequestResult(data, result);
        DepartmentDetailResponse resp = new DepartmentDetailResponse();
        // When handleResponse reports failure, department keeps its previous value and the views
        // are not redrawn.
        if (resp.handleResponse(this, result)) {
            this.department = resp.getDepartment();
            showDepartment();
        }
    }
}
