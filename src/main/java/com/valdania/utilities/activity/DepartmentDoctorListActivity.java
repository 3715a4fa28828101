/*
 * Lists the doctors of one department with a count line and a name search. The department comes
 * from an intent extra on a fresh start. onServiceReady either redraws the held filteredDoctors or
 * requests the list with QueryDoctorListRequest. onRequestResult keeps the full list in doctors
 * and passes it to showDoctors. showDoctors sets the count text, switches between the list and the
 * empty view, and copies the shown list into filteredDoctors, which DoctorAdapter reads by
 * position. Text changes go to DepartmentDoctorSearchWatcher, item clicks to
 * DepartmentDoctorClickListener, and the clear button restores the full list.
 */
package com.valdania.utilities.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.net.response.DoctorListResponse;
import app.request.api.QueryDoctorListRequest;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.dap.metadata.DoctorInfo;
import com.valdania.dap.net.reqdata.DeptRegionData;
import com.valdania.dap.net.reqdata.PagingDeptRegionData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.utilities.util.SerialIdUtil;
import com.valdania.utilities.view.DoctorItemOfList;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.widget.WaitWidget2;

import java.util.ArrayList;

public class DepartmentDoctorListActivity extends NewBaseActivity implements View.OnClickListener {

    /**
     * The value stored under this key is a parcelable DepartmentInfo, read at 193, not a plain
     * name string.
     */
    public static final String DEPARTMENT_NAME_EXTRA = DepartmentDoctorListActivity.class.getSimpleName() + ".DepartmentName";

    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    DepartmentInfo department;

    /**
     * The full list from the last successful response; it is the source for filtering and for the
     * clear button.
     */
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<DoctorInfo> doctors;

    /**
     * The list the adapter shows; showDoctors replaces it with a fresh copy each time it has
     * doctors to show.
     */
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<DoctorInfo> filteredDoctors;

    private TextView countText;
    private TextView emptyText;
    private ListView listView;
    private WaitWidget2 waitView;
    private EditText searchEdit;
    private ImageView searchButton;
    ImageView clearButton;


    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_department_doctorlist);

        listView = (ListView) findViewById(R.id.lv);
        emptyText = (TextView) findViewById(R.id.tv_nodata);
        waitView = (WaitWidget2) findViewById(R.id.wait_view);
        countText = (TextView) findViewById(R.id.tv_doc_count);
        searchEdit = (EditText) findViewById(R.id.et_search_content);
        clearButton = (ImageView) findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(this);
        searchButton = (ImageView) findViewById(R.id.iv_search);
        searchButton.setOnClickListener(this);
        TextView introText = (TextView) findViewById(R.id.tv_dl_introduction);
        introText.setOnClickListener(new DepartmentDetailClickListener(this));
        bindSearchWatcher();
    }

    @Override
    public void onClick(View v) {
        // Clearing empties the search text and shows every doctor in the full list, which also
        // rebuilds filteredDoctors from it.
        if(v == clearButton) {
            searchEdit.setText("");
            showDoctors(doctors);
        }
    }


    /**
     * Rebuilds filteredDoctors in place, keeping doctors whose name contains the search text as a
     * case-sensitive substring. For example, "Li" keeps "Li Ming" but not "li ming". Nothing
     * changes when doctors is null or empty or the text is null or empty per StrUtil.isNull. It
     * does not redraw the list itself.
     */
    final void filterDoctors() {
        if(doctors != null && doctors.size() > 0) {
            if (!StrUtil.isNull(searchEdit.getText().toString())) {
                filteredDoctors.clear();
                for (DoctorInfo doc : doctors) {
                    if (doc.getName().contains(searchEdit.getText().toString())) {
                        filteredDoctors.add(doc);
                    }
                }
            }
        }
    }

    private String countFormat() {
        // The format string is filled with one count value by String.format at 222 and 230.
        return resources.getString(R.string.info_doc_count_in_dept);
    }

    private void bindSearchWatcher() {
        searchEdit.addTextChangedListener(new DepartmentDoctorSearchWatcher(this));
    }

    @Override
    public boolean isBindEnabled() {
        return true;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.backwhite_all);
        toolbar.setToolbarBg(R.color.toolbar_color);
        if (savedInstanceState == null) {
            department = getIntent().getParcelableExtra(DEPARTMENT_NAME_EXTRA);
        }
        toolbar.setLeftTitle(department.getName());
    }

    @Override
    public void onServiceReady() {
        super.onServiceReady();
        // Held doctors are redrawn without a request. An empty or missing list triggers a new load
        // each time the service becomes ready.
        if(ready && doctors != null && !doctors.isEmpty()) {
            showDoctors(filteredDoctors);
        }else{
            loadDoctors();
        }

    }

    private void loadDoctors() {
        if(isIdle()) {
            // The paging variant is used, but only the department id is set on it.
            DeptRegionData parm = new PagingDeptRegionData();
            parm.setDeptId(department.getId());
            delegate.startRequest(new QueryDoctorListRequest(delegate), parm, true, true);
        }
    }

    void showDoctors(ArrayList<DoctorInfo> doctors) {
        String prompt = countFormat();
        // INVISIBLE hides the list while keeping its layout space. filteredDoctors is left as it
        // was in this branch.
        if(doctors == null || doctors.size() == 0) {
            listView.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.VISIBLE);
            countText.setText(String.format(prompt, 0));

        }else {
            // Copying keeps filteredDoctors separate from the argument. For example, after
            // showDoctors(doctors), filterDoctors can clear filteredDoctors without emptying
            // doctors.
            filteredDoctors = new ArrayList<>(doctors);
            // A new adapter is made on every call so that it wraps the newly assigned
            // filteredDoctors list.
            DoctorAdapter adapter = new DoctorAdapter();
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.INVISIBLE);
            countText.setText(String.format(prompt, doctors.size()));
        }
    }

    @Override
    protected void onRequestResult(RequestData info, HttpResponseResult result) {
        super.onRequestResult(info, result);
        DoctorListResponse resp = new DoctorListResponse(SerialIdUtil.debugMode, R.string.info_unkown);
        if(resp.handleResponse(this, result)) {
            // doctors holds the response's list itself; showDoctors then works from a copy of it.
            doctors = resp.getDoctors();
            showDoctors(resp.getDoctors());
        }
    }

    public class DoctorAdapter extends ArrayAdapter<DoctorInfo> {

        public DoctorAdapter() {
            // Resource id 0 is passed because getView inflates nothing and builds its own item
            // views. The backing list is whatever filteredDoctors refers to at construction time.
            super(DepartmentDoctorListActivity.this, 0, filteredDoctors);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Reads the activity's current filteredDoctors field, which matches the adapter's list
            // until showDoctors assigns a new one.
            DoctorInfo info = filteredDoctors.get(position);
            // A recycled view is reused only when it is a DoctorItemOfList. The click listener is
            // attached once at creation, and reused views are only rebound to the new doctor and
            // position.
            if (convertView == null || !(convertView instanceof DoctorItemOfList)) {
                DoctorItemOfList doctorItemView = new DoctorItemOfList(DepartmentDoctorListActivity.this);
                doctorItemView.setOnClickListener(itemClickListener);
                doctorItemView.bind(info, position, downloadService);
                convertView = doctorItemView;
            } else {
                DoctorItemOfList doctorItemView = (DoctorItemOfList) convertView;
                doctorItemView.bind(info, position, downloadService);
            }

            return convertView;
        }

    }

    protected void onDoctorItemUpdated(DoctorItemOfList doctorItemView) {

    }

    /**
     * One listener instance, bound to this activity, is shared by every item view.
     */
    private final View.OnClickListener itemClickListener = new DepartmentDoctorClickListener(this);
}
