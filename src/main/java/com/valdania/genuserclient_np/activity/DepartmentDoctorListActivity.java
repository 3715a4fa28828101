/*
 * Shows the doctors of one department who have a schedule in the next two weeks, with a live name
 * search. Loading runs as two chained requests. Once the bound service is ready, onServiceReady
 * asks for the department's doctor list (type 2); that result goes into filteredDoctors and
 * triggers a schedule query (type 1). The schedule result keeps only the doctors whose id appears
 * in the schedule, each one once. showDoctors then copies the chosen list into filteredDoctors,
 * which the inner DoctorAdapter reads, and updates the count line. Two counters and a public latch
 * report to outside code which results have been handled.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.dap.metadata.DoctorInfo;
import com.valdania.dap.net.reqdata.DoctorScheduleReqData;
import com.valdania.dap.net.reqdata.PagingDeptRegionData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.widget.DoctorItemOfList;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.widget.WaitWidget2;

import app.request.api.DoctorScheduleTask;
import app.request.api.QueryDoctorListRequest;
import app.net.response.DoctorListResponse;
import app.net.response.DoctorSchemeResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public class DepartmentDoctorListActivity extends NewBaseActivity implements View.OnClickListener {
    /**
     * Keys for the department and action-type extras, prefixed with this class's simple name.
     */
    public static final String EXTRA_DEPARTMENT_NAME = DepartmentDoctorListActivity.class.getSimpleName() + ".DepartmentName";
    public static final String EXTRA_ACT_TYPE = DepartmentDoctorListActivity.class.getSimpleName() + ".actType";

    private ListView doctorList;

    private int actType;

    private TextView emptyView;
    private WaitWidget2 waitWidget;
    /**
     * One listener instance is shared by every row view the adapter creates.
     */
    private final View.OnClickListener itemClickListener = new DoctorItemClickListener2(this);


    private EditText          searchEdit;
    ImageView                 clearButton;
    private ImageView         backButton;

    /**
     * department, the full scheduled list and the last shown list are persisted, so a recreated
     * screen can redraw without refetching.
     */
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    DepartmentInfo department;
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<DoctorInfo> doctors;
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<DoctorInfo> filteredDoctors;
    /**
     * 用于显示医生个数
     */
    private TextView     countView;
    /**
     * Counted down once a request result has been handled.
     */
    public  CountDownLatch loadLatch;
    /**
     * doctorRequestDone goes from 0 to 1 after the doctor-list result, and filterRequestDone from
     * 2 to 3 after the schedule result. The latch is counted down once per result, so a waiter for
     * both results needs a count of two.
     */
    public int             doctorRequestDone = 0;
    public int             filterRequestDone = 2;

    /**
     * Runs only when there are doctors and the search text isn't empty; with empty text
     * filteredDoctors is left as it is. The list is rebuilt in place with a case-sensitive
     * substring match, so "Li" matches "Li Ming" but not "li ming".
     */
    final void filterDoctors() {
        if (doctors != null && doctors.size() > 0 && !StrUtil.isNull(searchEdit.getText().toString())) {
            filteredDoctors.clear();
            for (DoctorInfo doc : doctors) {
                if (doc.getName().contains(searchEdit.getText().toString())) {
                    filteredDoctors.add(doc);
                }
            }
        }
    }

    /**
     * Starts at 4 and becomes 5 once a non-empty list has been shown.
     */
    public int listMode = 4;

    /**
     * 从资源文件中获取可用来格式化的字符串
     */
    private String getCountFormat() {
        // The format is later filled with a single int, the number of doctors shown.
        return resources.getString(R.string.msg_format_doctor_count);
    }

    private void addSearchWatcher() {
        searchEdit.addTextChangedListener(new DoctorSearchWatcher(this));
    }

    /**
     * The range starts today as yyyyMMdd in the device's default time zone and ends at the value
     * getFetureDate(14) returns. Type 1 is how onRequestResult recognises the schedule result.
     */
    private void requestSchedule() {
        if (isIdle()) {
            DoctorScheduleReqData requestData = new DoctorScheduleReqData();
            requestData.setDeptId(department.getId());
            Date nowdata = new Date();
            SimpleDateFormat tempDate = new SimpleDateFormat("yyyyMMdd");
            String date = tempDate.format(nowdata);
            requestData.setStartDate(date);
            requestData.setEndDate(DateTimeUtil.getFetureDate(14));
            requestData.setType(1);
            delegate.startRequest(new DoctorScheduleTask(delegate), requestData, true, true);
        }
    }

    /**
     * Type 2 routes the result to the doctor-list branch of onRequestResult.
     */
    private void requestDoctors() {
        if (isIdle()) {
            PagingDeptRegionData data = new PagingDeptRegionData();
            data.setType(2);
            data.setDeptId(department.getId());
            delegate.startRequest(new QueryDoctorListRequest(delegate), data, true, true);
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.fragment_doctor_list);
        doctorList = ((ListView) findViewById(R.id.list_doctors));
        emptyView = ((TextView) findViewById(R.id.emptyView));
        waitWidget = (WaitWidget2) findViewById(R.id.wait_widget);

        countView = (TextView) findViewById(R.id.count_view);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        clearButton = (ImageView) findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);
        TextView titleFlag = (TextView) findViewById(R.id.titleFlag);


        titleFlag.setOnClickListener(new DepartmentDesClickListener(this));

        addSearchWatcher();

        // Defaults to 1, which hides the title flag; any other type shows it, and clicking it goes
        // through DepartmentDesClickListener.
        actType = getIntent().getIntExtra(EXTRA_ACT_TYPE, 1);
        switch (actType) {
            case 1:
                titleFlag.setVisibility(View.GONE);
                break;
            default:
                titleFlag.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Clearing the search shows the full scheduled list again; the back button closes the
        // screen.
        if (view == clearButton) {
            searchEdit.setText("");
            showDoctors(doctors);
        } else if (view == backButton) {
            finish();
        }
    }

    @Override
    public void onServiceReady() {
        super.onServiceReady();
        // Refetches when state wasn't restored or the persisted scheduled list is empty. Otherwise
        // it redraws filteredDoctors, so the last search result comes back.
        if (!ready || doctors == null || doctors.isEmpty()) {
            if(!SessionManager.account.isBlocked())
                requestDoctors();
        } else {
            showDoctors(filteredDoctors);
        }
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.toolbar_back_white);
        toolbar.setToolbarBg(R.color.toolbar_red);
        // The department comes from the Intent only on first creation; after recreation the
        // persisted field is used.
        if (savedInstanceState == null) {
            department = getIntent().getParcelableExtra(EXTRA_DEPARTMENT_NAME);
        }
        if(department!=null)
        toolbar.setLeftTitle(department.getName());
    }

    @Override
    public boolean isBindEnabled() {
        return true;
    }

    void showDoctors(ArrayList<DoctorInfo> doctorList) {
        String format = getCountFormat();
        // For a null or empty list the rows are hidden and the count shows 0, while
        // filteredDoctors and the current adapter are left unchanged.
        if (doctorList == null || doctorList.size() == 0) {
            this.doctorList.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            countView.setText(String.format(format, 0));
        } else {
            listMode = 5;
            // A copy is taken so that filterDoctors, which clears and refills filteredDoctors,
            // doesn't alter the list passed in, such as doctors.
            filteredDoctors = new ArrayList<>(doctorList);
            DoctorAdapter adapter = new DoctorAdapter();
            this.doctorList.setAdapter(adapter);
            this.doctorList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
            countView.setText(String.format(format, doctorList.size()));
        }
    }

    @Override
    protected void onRequestResult(RequestData requestData, HttpResponseResult result) {
        super.onRequestResult(requestData, result);
        // Results are told apart by the type set on the request data: 2 for the doctor list, 1 for
        // the schedule.
        if (requestData.getType() == 2) {
            DoctorListResponse response = new DoctorListResponse(SessionManager.loggedIn, R.string.title_departmentfinder);
            if (response.handleResponse(this, result)) {
                // The raw list is stored here only as input for the schedule join and isn't shown
                // yet; the schedule is requested only for accounts that aren't blocked.
                filteredDoctors = response.getDoctors();
                if(!SessionManager.account.isBlocked())
                    requestSchedule();
            }

            if (loadLatch != null) {
                this.doctorRequestDone = 1;
                loadLatch.countDown();
            }
        } else if (requestData.getType() == 1) {
            ArrayList<DoctorInfo> allDoctors = new ArrayList<>();
            ArrayList<DoctorInfo> schenDoctors = null;
            Set<DoctorInfo> docs = new HashSet<>();
            DoctorSchemeResponse response = new DoctorSchemeResponse();
            if (response.handleResponse(this, result)) {
                schenDoctors = response.getDoctors();
                if (filteredDoctors != null && schenDoctors != null) {
                    for (DoctorInfo doc : filteredDoctors) {
                        for (DoctorInfo shenDoc : schenDoctors) {
                            // Because of the short-circuit, docs.add runs only on an id match and
                            // rejects a doctor already added. Example: list [A, B, C] with
                            // schedule ids [C, A, A] yields [A, C], kept in doctor-list order.
                            if (doc.getDoctorId().equals(shenDoc.getDoctorId()) && docs.add(doc)) {
                                allDoctors.add(doc);
                            }
                        }
                    }
                }
                // Once the schedule response is accepted, doctors is replaced even when the join
                // is empty, which shows the empty view.
                doctors = allDoctors;
                showDoctors(doctors);
            }

            if (loadLatch != null) {
                this.filterRequestDone = 3;
                loadLatch.countDown();
            }
        }
    }


    /**
     * getView takes each row from the filteredDoctors field, while the base adapter receives the
     * list that field held at construction.
     */
    public class DoctorAdapter extends ArrayAdapter<DoctorInfo> {
        public DoctorAdapter() {
            super(DepartmentDoctorListActivity.this, 0, filteredDoctors);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            final DoctorInfo doctor = filteredDoctors.get(position);
            // An existing row view is rebound to the new doctor; a newly created row gets the
            // shared click listener once, at creation.
            if (convertView != null && convertView instanceof DoctorItemOfList) {
                ((DoctorItemOfList) convertView).bindData(doctor, position, downloadService);
            } else {
                convertView = new DoctorItemOfList(DepartmentDoctorListActivity.this);
                convertView.setOnClickListener(itemClickListener);
                ((DoctorItemOfList) convertView).bindData(doctor, position, downloadService);
            }
            return convertView;
        }
    }
}
