/*
 * Fetches a patient list with one type 1 request on a fresh start and shows it in an
 * AppBaseListView whose rows are PatientItemOfList views. List events and row clicks go to
 * PatientListEventListener and PatientItemClickListener, both given this activity. After
 * recreation the persisted patients list is shown instead of fetching again.
 */
package com.valdania.utilities.activity;

import android.os.Bundle;

import app.net.response.PatientListResponse;
import app.request.api.PatientListCallback;

import com.valdania.dap.metadata.PatientInfo;
import com.valdania.dap.net.reqdata.PatientIdRequestData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.views.AppBaseListView;
import com.valdania.utilities.view.PatientItemOfList;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;

import java.util.ArrayList;

public class PatientListActivity extends NewBaseActivity {
    /**
     * The extra key is this class's simple name followed by ".PatientInfo".
     */
    public final static String patientInfoExtraKey = PatientListActivity.class.getSimpleName()
            + ".PatientInfo";

    protected AppBaseListView listView;

    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<PatientInfo> patients;

    /**
     * Sends an empty PatientIdRequestData tagged type 1; nothing is sent unless isIdle() is true.
     */
    private void requestPatients() {
        if (isIdle()) {
            RequestData requestData = new PatientIdRequestData();
            requestData.setType(1);
            delegate.startRequest(new PatientListCallback(delegate), requestData, true, true);
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_patient_list_base);
        listView = (AppBaseListView) findViewById(R.id.lv_result_list);
        // Sets the prompt shown when the list is empty and turns off the empty view's refresh
        // action.
        listView.getEmptyView().setPrompt(getResources().getString(R.string.info_no_checkreport));
        listView.getEmptyView().setF5Enabled(false);
        listView.getInnerListView().setItemViewClassName(PatientItemOfList.class.getName());
        listView.setOnEventListener(new PatientListEventListener(this));
        listView.getInnerListView().setOnItemClickListener(new PatientItemClickListener(this));
        listView.setDividerColor(R.color.split_color_default_line);
        listView.setDividerHeight(1.0F);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // Set toolbar.
        toolbar.setLeftArrow(R.mipmap.backwhite_all);
        // Only a fresh start hits the network; a restored instance reuses the persisted list.
        if (savedInstanceState == null) {
            requestPatients();
        } else {
            listView.showData(patients, false);

        }
    }

    @Override
    protected void onRequestResult(RequestData requestData, HttpResponseResult result) {
        super.onRequestResult(requestData, result);
        // Only type 1 responses are handled; the list is shown straight from the parsed response.
        if (requestData.getType() == 1) {
            PatientListResponse response = new PatientListResponse();
            if (response.handleResponse(this, result)) {
                listView.showData(response.getPatientList(), false);
            }
        }
    }
}
