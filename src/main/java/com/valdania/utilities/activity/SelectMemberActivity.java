/*
 * Lets the user pick a family member from a grid of patients fetched from the server. A fresh
 * start sends one list request; onRequestResult shows the returned list and marks as checked each
 * patient whose name equals the name passed in the intent. On recreation, the list saved in
 * onSaveInstanceState is shown again without a request. PatientAdapter reads the activity's
 * patients field, so showPatients replaces the field and the adapter together, and all member
 * views share one click listener.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.request.api.PatientListCallback;
import app.net.response.PatientListResponse;

import com.valdania.dap.metadata.PatientInfo;
import com.valdania.dap.net.reqdata.PatientIdRequestData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.utilities.view.FamilyMemberView;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.ToastUtil;

import java.util.ArrayList;

public class SelectMemberActivity extends NewBaseActivity {
    public static final String EXTRA_PATIENT_INFO = SelectMemberActivity.class.getName() + ".patientinfo";

    public static final String EXTRA_LIST = SelectMemberActivity.class.getName() + ".list";

    /**
     * Name of the member to pre-check; unlike the other keys, it uses the simple class name with
     * no dot.
     */
    public static final String EXTRA_PATIENT_NAME = SelectMemberActivity.class.getSimpleName() + "PatientName";

    /**
     * 成员列表视图
     */
    GridView gridView;

    /**
     * 成员数据列表
     */
    ArrayList<PatientInfo> patients;

    /**
     * 成员点击监听器
     */
    private final View.OnClickListener memberClickListener = new SelectMemberClickListener(this);

    /**
     * 成员列表适配器
     */
    PatientAdapter adapter;

    /**
     * Shown in place of the grid when there are no members to display.
     */
    private TextView emptyView;

    /**
     * 请求成员列表
     */
    private void requestPatients() {
        // Nothing is sent unless isIdle() returns true; no parameters are set on the request here.
        if (isIdle()) {
            PatientIdRequestData requestData = new PatientIdRequestData();
            this.delegate.startRequest(new PatientListCallback(this.delegate), requestData, true, true);
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_base_select_member);
        gridView = (GridView) findViewById(R.id.grid_mypatient);
        emptyView = findViewById(R.id.tv_empty);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole list, including the checked flags, is saved as a parcelable list so the grid
        // can be rebuilt without a new request.
        outState.putParcelableArrayList(EXTRA_LIST, patients);
    }

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.backwhite_all);
        toolbar.setLeftTitle(R.string.title_act_select_member);
        if (savedInstanceState == null) {
            requestPatients();
        } else {
            showPatients(savedInstanceState.getParcelableArrayList(EXTRA_LIST));
        }
    }

    private void showPatients(ArrayList<PatientInfo> patients) {
        // A null or empty list shows the empty view and leaves any earlier list and adapter in
        // place. A non-empty list hides the empty view with INVISIBLE, which keeps its layout
        // space, and gets a new adapter.
        if (patients != null && patients.size() > 0) {
            emptyView.setVisibility(View.INVISIBLE);
            this.patients = patients;
            adapter = new PatientAdapter();
            gridView.setAdapter(adapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRequestResult(RequestData request, HttpResponseResult result) {
        super.onRequestResult(request, result);
        PatientListResponse response = new PatientListResponse();
        if (response.handleResponse(SelectMemberActivity.this, result)) {
            Intent intent1 = getIntent();
            String string = intent1.getStringExtra(EXTRA_PATIENT_NAME);
            showPatients(response.getPatientList());
            if (patients != null && patients.size() > 0) {
                for (int i = 0; i < patients.size(); i++) {
                    if (patients.get(i).getName().equals(string)) {
                        patients.get(i).setChecked(true);
                        adapter = new PatientAdapter();
                        gridView.setAdapter(adapter);
                    }
                }
            }
        } else {
            ToastUtil.shortShow(SelectMemberActivity.this, response.getMessage());
        }
    }

    /**
     * 成员列表适配器
     */
    public class PatientAdapter extends ArrayAdapter<PatientInfo> {

        /**
         * Resource id 0 is passed because getView builds its own views instead of inflating one;
         * the adapter's backing list is the patients field at construction time.
         */
        public PatientAdapter() {
            super(SelectMemberActivity.this, 0, patients);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // New views get the shared listener and the patient. A recycled FamilyMemberView keeps
            // its listener and is rebound only when its patient differs by equals, which skips
            // needless rebinding when the same row is redrawn.
            PatientInfo info = patients.get(position);
            FamilyMemberView view;
            if (convertView == null || !(convertView instanceof FamilyMemberView)) {
                view = new FamilyMemberView(SelectMemberActivity.this);
                view.setOnClickListener(memberClickListener);
                view.setPatientInfo(info);
            } else {
                view = (FamilyMemberView) convertView;
                if (!view.getPatientInfo().equals(info)) {
                    view.setPatientInfo(info);
                }
            }
            return view;
        }
    }
}
