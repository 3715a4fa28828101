/*
 * Lists the user's patients, shows how many more may be added, and deletes one on request.
 * onInitialize sends a type 1 list query, and onRequestResult shows the list, treating result code
 * "0014" as an empty list. A successful type 2 delete removes the entry at removeIndex, frees one
 * slot and falls back to the empty view when none are left. The add button opens a card-type or
 * scan dialog unless the list already holds maxCount patients, and activityMode from the intent
 * picks the title.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdania.dap.net.reqdata.BaseReqData;
import com.valdania.genuserclient_np.config.AppConfig2;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.session.request.DelPatientRequest;
import com.valdania.genuserclient_np.api.request.PatientInfoRequest;
import com.valdania.genuserclient_np.session.response.PatientListResponse;
import com.valdania.genuserclient_np.widget.PatientItemOfList;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.LogUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.ToastUtil;

import app.request.api.PatientListCallback;
import app.net.response.BaseResponse;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class PatientListActivity extends BaseListActivity<PatientInfo> implements View.OnClickListener {
    public static final String activityFlagExtra = PatientListActivity.class.getName() + ".ActivityFlag";
    private PatientAdapter patientAdapter;
    private TextView emptyText;
    private TextView countText;
    @Persistence
    int removeIndex;
    ArrayList<PatientInfo> patients;
    @Persistence
    private int remainingCount;
    @Persistence
    private int maxCount;
    @Persistence
    int activityMode;///0是就诊人列表页，其他为就诊人选择列表页
    /**
     * Not assigned here; when set from outside, a successful list load counts it down and sets
     * loadedFlag to 1.
     */
    public CountDownLatch loadLatch;

    public int loadedFlag = 0;

    /**
     * One long-click listener is shared by every list row.
     */
    private final View.OnLongClickListener longClickListener = new PatientLongClickListener(this);


    /**
     * 请求就诊人列表
     */
    private void requestPatientList() {
        // Skipped while another request is running, so a reload is dropped rather than queued.
        if (isIdle()) {
            RequestData request = new BaseReqData();
            request.setType(1);/// 就诊人列表查询
            delegate.startRequest(new PatientListCallback(delegate), request, true, true);
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_patient);
        innerListView = findViewById(R.id.lv_patient);
        countText = findViewById(R.id.tv_patient_remainder);
        Button addButton = findViewById(R.id.btn_add_patient);
        emptyText = findViewById(R.id.empty);
        maxCount = AppConfig2.maxPatientCount;
        addButton.setOnClickListener(this);
    }

    @Override
    protected ArrayList<PatientInfo> getItemList() {
        return patients;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 0 and 1 returning RESULT_OK reload the list.
        if ((requestCode == 0 || requestCode == 1) && resultCode == RESULT_OK) {
            requestPatientList();
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_add_patient) {


            // Example: with maxCount 5 and five patients, only the limit toast appears; before the
            // list loads, patients is null and the dialog opens.
            if (patients != null && maxCount <= patients.size()) {
                ToastUtil.shortShow(this, String.format(resources.getString(R.string.max_patient_count), maxCount));
            } else {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setMessage(resources.getString(R.string.title_choose_card_type));
                builder.setPositiveButton(resources.getString(R.string.button_card_type), new PatientListCardTypeListener(this));
                builder.setNegativeButton(resources.getString(R.string.button_scan), new PatientAddClickListener(this));
                builder.show();
            }
        }
    }

    private void showPatients(ArrayList<PatientInfo> patientInfos) {
        // A null or empty list shows only the empty text and leaves patients empty.
        if (patientInfos == null || patientInfos.size() == 0) {
            patients = new ArrayList<>();
            emptyText.setVisibility(View.VISIBLE);
            innerListView.setVisibility(View.INVISIBLE);
            countText.setVisibility(View.INVISIBLE);
        } else {
            patients = patientInfos;
            // Example: maxCount 5 with three patients gives 2 remaining; a new adapter is built
            // over the new list each time.
            remainingCount = maxCount - patients.size();
            countText.setText(String.format(resources.getString(R.string.remainder_patient_count), remainingCount));
            patientAdapter = new PatientAdapter();
            innerListView.setAdapter(patientAdapter);
            emptyText.setVisibility(View.INVISIBLE);
            innerListView.setVisibility(View.VISIBLE);
            countText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.ic_back);
        emptyText.setText(R.string.is_done_to_register);
        // The list is fetched on a fresh start or when restoring after content was shown; the mode
        // comes from the intent only on first launch.
        if (savedInstanceState == null || delegate.isContentShown()) {
            if (savedInstanceState == null) {
                activityMode = getIntent().getIntExtra(activityFlagExtra, 0);
            }
            requestPatientList();
        }
        if (activityMode == 0) {
            toolbar.setLeftTitle(resources.getString(R.string.title_act_patient_list));
        } else {
            toolbar.setLeftTitle(resources.getString(R.string.title_select_patient));
        }
    }

    @Override
    protected void onListLoaded(ArrayList<PatientInfo> list) {

        showPatients(list);
    }


    void requestDeletePatient(String patientId) {
        if (isIdle()) {
            PatientInfoRequest request = new PatientInfoRequest();
            request.setPatientId(patientId);
            request.setType(2);
            delegate.startTrackedRequest(new DelPatientRequest(delegate), request, true);
        }
    }

    @Override
    protected void onRequestResult(RequestData request, HttpResponseResult response) {
        super.onRequestResult(request, response);
        if (request.getType() == 1) {
            PatientListResponse patientListResponse = new PatientListResponse();
            // Code "0014" marks an empty list, so it is shown like a successful reply.
            if (patientListResponse.handleResponse(this, response) || "0014".equals(patientListResponse.getResultCode()))
                //需要注意程序在返回respCode = 0014 时(就诊人列表已空)，需要显示"就诊人列表为空"
            {//// 查询通过
                showPatients(patientListResponse.getPatients());
                if (loadLatch != null) {
                    loadedFlag = 1;
                    loadLatch.countDown();
                }
            } else {
                // A failed list load hides the content area.
                getContentView().setVisibility(View.INVISIBLE);
            }
        } else if (request.getType() == 2)//删除
        {
            BaseResponse baseResponse = new BaseResponse();
            if (baseResponse.handleResponse(this, response)) {
                // The adapter wraps this same list, so removing from patients and notifying is
                // enough to update the rows.
                patients.remove(removeIndex);
                patientAdapter.notifyDataSetChanged();
                LogUtil.d("PatientList" + "index=", removeIndex + "," + "listSize=" + patients.size());
                ////删除成功，剩余名额加1
                remainingCount++;
                countText.setText(String.format(resources.getString(R.string.remainder_patient_count), remainingCount));
                //列表已空
                if (patients.size() == 0) {
                    // Passing null swaps in a new empty list and shows the empty text.
                    showPatients(null);
                }
            }
        }
    }

    public class PatientAdapter extends ArrayAdapter<PatientInfo> {
        final PatientListActivity activity = PatientListActivity.this;

        PatientAdapter() {
            // Backed by the patients list as it was when this adapter was built.
            super(PatientListActivity.this, 0, patients);
        }

        @Override
        @NonNull
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            PatientItemOfList item;
            // Click and long-click listeners are attached only to newly made rows; reused rows
            // keep theirs and are only rebound to the new position.
            if (convertView == null || !(convertView instanceof PatientItemOfList)) {
                item = new PatientItemOfList(PatientListActivity.this);
                item.bindData(patients.get(position), position);///bindData更新了position
                item.setOnClickListener(new PatientItemClickListener(this));
                item.setOnLongClickListener(longClickListener);
            } else {
                item = (PatientItemOfList) convertView;
                LogUtil.d("PatientList", item.getPosition() + "==" + position);
                item.bindData(patients.get(position), position);
            }
            return item;
        }
    }
}
