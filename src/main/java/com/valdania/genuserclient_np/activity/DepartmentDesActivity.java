/*
 * Shows one department's name and HTML description. onInitialize reads the department and an
 * action type from the launching Intent. It then either asks the server for the department detail,
 * or, when the base class reports restored state as ready, redraws the persisted detail.
 * onRequestResult stores the parsed detail, redraws it, and signals an optional latch that outside
 * code can wait on. Clicking the right toolbar text opens the doctor list for the same department.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.dap.metadata.DepartmentInfo2;
import com.valdania.dap.net.reqdata.DeptRegionData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;

import app.request.api.QueryDeptInfoRequest;
import app.net.response.DepartmentDetailResponse;

import java.util.concurrent.CountDownLatch;

public class DepartmentDesActivity extends NewBaseActivity {
    /**
     * Both extra keys are prefixed with this class's simple name, so they don't clash with keys
     * read by other screens.
     */
    public static final String EXTRA_DEPARTMENT = DepartmentDesActivity.class.getSimpleName() + ".depart";
    public static final String EXTRA_ACT_TYPE = DepartmentDesActivity.class.getSimpleName() + ".actType";
    private int actType;

    private TextView nameView;
    private TextView descriptionView;
    /**
     * Persisted fields let a recreated activity show the last detail without a new request; the
     * detail is saved as a Parcelable.
     */
    @Persistence
    private DepartmentInfo department;
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private DepartmentInfo2 departmentDetail;

    /**
     * Counted down once a request result has been handled.
     */
    public CountDownLatch loadLatch;
    /**
     * Set to 1 just before the latch is counted down, so a waiter can tell that a result was
     * handled; it stays 0 until then.
     */
    public int loadDone = 0;

    /**
     * Does nothing until a detail has been received; the description is treated as HTML markup.
     */
    private void showDepartment() {
        if (departmentDetail != null) {
            nameView.setText(departmentDetail.getName());
            descriptionView.setText(Html.fromHtml(departmentDetail.getDescription()));
        }
    }

    private void requestDepartment() {
        // Skips the call while the delegate is busy, so repeated calls don't queue extra requests.
        if (isIdle()) {
            DeptRegionData data = new DeptRegionData();
            data.setDeptId(department.getId());
            delegate.startRequest(new QueryDeptInfoRequest(delegate), data, true, true);
        }
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.toolbar_back_white);
        toolbar.setToolbarBg(R.color.toolbar_red);

        department = getIntent().getParcelableExtra(EXTRA_DEPARTMENT);
        // Defaults to 1 when the extra is absent: type 1 shows the doctors label, type 2 blanks
        // the right text, and any other value leaves it as the layout set it.
        actType = getIntent().getIntExtra(EXTRA_ACT_TYPE, 1);

        switch (actType) {
            case 1:
                toolbar.setRightText(R.string.doctors);
                break;
            case 2:
                toolbar.setRightText("");
                break;
        }

        // Accounts flagged as blocked get neither the request nor the toolbar title.
        if (!ready) {
            if(!SessionManager.account.isBlocked())
                requestDepartment();
        } else {
            showDepartment();
        }
        if(!SessionManager.account.isBlocked())
            toolbar.setLeftTitle(department.getName());
    }

    @Override
    protected void onRightTextClick() {
        Intent intent = new Intent(this, DepartmentDoctorListActivity.class);
        // The department object goes under the doctor list's name key, and action type 1 makes
        // that screen hide its title flag.
        intent.putExtra(DepartmentDoctorListActivity.EXTRA_DEPARTMENT_NAME, department);
        intent.putExtra(DepartmentDoctorListActivity.EXTRA_ACT_TYPE, 1);
        startActivity(intent);
    }


    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_department_des);
        nameView = (TextView) findViewById(R.id.nameView);
        descriptionView = (TextView) findViewById(R.id.descriptionView);
    }

    @Override
    protected void onRequestResult(RequestData requestData, HttpResponseResult result) {
        super.onRequestResult(requestData, result);
        DepartmentDetailResponse response = new DepartmentDetailResponse();
        if (response.handleResponse(this, result)) {
            departmentDetail = response.getDepartment();
            showDepartment();
        }

        // Reached whether or not the response was accepted, so a waiter isn't left blocked after a
        // failed request.
        if (this.loadLatch != null) {
            this.loadDone = 1;
            this.loadLatch.countDown();
        }
    }
}
