/*
 * Shows the user's registration list with a tab filter for all patients or one chosen patient,
 * pull-to-refresh in both directions, and cancelling. A fresh start requests the patient list
 * (type 1). Its success requests the newest page (type 2, refreshAll), which addRegItems shows.
 * Later pulls ask for a page relative to the first or last item's id. A cancel reply (type 3) and
 * a result from the detail screen both go through markRegDone, which sets an item's status to 2.
 * The filter state and patients persist through @Persistence; regItems does not.
 */
package com.valdania.genuserclient_np.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.net.response.BaseResponse;
import app.request.api.PatientListCallback;

import com.valdania.dap.net.reqdata.BaseReqData;
import com.valdania.dap.net.reqdata.PagedRequestData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.api.request.PatientPageRequest;
import com.valdania.genuserclient_np.api.request.RegIdRequest;
import com.valdania.genuserclient_np.session.request.AppointmentCancelRequest;
import com.valdania.genuserclient_np.session.request.MyOrderListRequest;
import com.valdania.genuserclient_np.session.response.HospitalRegListResponse;
import com.valdania.genuserclient_np.session.response.PatientListResponse;
import com.valdania.genuserclient_np.metadata.HospitalRegDataItemOfList;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.widget.HospitalRegItemOfList;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.services.TagObject;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.widget.OnChildClickListener;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class HospitalRegListActivity extends BaseListActivity<HospitalRegDataItemOfList> {

    private PullToRefreshListView listView;
    TextView allTab;
    TextView patientTab;
    private TextView emptyView;

    /**
     * 0 shows everyone's registrations; 1 filters by selectedPatientId and labels the tab with
     * that patient's name.
     */
    @Persistence
    int patientFilterOn;
    @Persistence
    private String selectedPatientId;
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<PatientInfo> patients;

    /**
     * Once set, this is the same list the adapter wraps, so the adapter's clear, insert and addAll
     * change it in place.
     */
    private ArrayList<HospitalRegDataItemOfList> regItems;
    private RegAdapter regAdapter;
    public int loadState = 0;
    public CountDownLatch loadLatch;

    /**
     * Created once per activity and shared by every row that getView creates.
     */
    private final OnChildClickListener childClickListener = new HospitalRegItemClickListener(this);
    private final View.OnClickListener clickListener = new HospitalRegClickListener(this);

    private void requestRegList() {
        if (isIdle()) {
            RequestData req = new BaseReqData();
            req.setType(1);
            delegate.startRequest(new PatientListCallback(delegate), req, true, true);
        }
    }

    /**
     * Clearing the adapter empties regItems in place. The refreshed page therefore goes through
     * addRegItems' empty branch, which adopts the new list and builds a new adapter.
     */
    final void reloadRegList() {
        if (isIdle()) {
            if (regAdapter != null) {
                regAdapter.clear();
            }
            requestRegPage(true, 2);
        }
    }

    final void refreshPatientHeader() {
        // patients must be loaded when the filter is on. If no patient's id matches
        // selectedPatientId, the patient tab keeps its previous text and colour.
        if (patientFilterOn == 0) {
            allTab.setTextColor(ContextCompat.getColor(this, 2131099871));
            patientTab.setTextColor(ContextCompat.getColor(this, 2131099899));
            patientTab.setText(2131689513);
        } else {
            allTab.setTextColor(ContextCompat.getColor(this, 2131099899));
            for (PatientInfo patient : patients) {
                if (patient.getId().equals(selectedPatientId)) {
                    patientTab.setText(patient.getName());
                    patientTab.setTextColor(ContextCompat.getColor(this, 2131099871));
                    break;
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 returns from the patient picker, whose tag string is the patient id; code 2
        // returns from the detail screen with an order id.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                TagObject patient = data.getParcelableExtra(PopupMenuActivity.DATA_EXTRA);
                selectedPatientId = patient.getStrTag();
                patientFilterOn = 1;
                refreshPatientHeader();
                reloadRegList();
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                String orderId = data.getStringExtra(PatientRegDetailActivity.ORDER_ID_EXTRA);
                markRegDone(orderId);
            }
        }
    }

    private void markRegDone(String id) {
        // 先更新屏幕上可见的行；不可见时改数据并刷新列表
        int childCount = innerListView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = innerListView.getChildAt(i);
            if (child instanceof HospitalRegItemOfList) {
                HospitalRegItemOfList regItemView = (HospitalRegItemOfList) child;
                HospitalRegDataItemOfList itemData = regItemView.getItemData();
                // Only the first row whose id matches is updated, then the method returns without
                // touching the list.
                if (itemData.getId().equals(id)) {
                    itemData.setStatus(2);
                    regItemView.bindData(itemData, regItemView.getPosition());
                    return;
                }
            }
        }
        for (HospitalRegDataItemOfList regItem : this.regItems) {
            if (regItem.getId().equals(id)) {
                regItem.setStatus(2);
                regAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected ArrayList<HospitalRegDataItemOfList> getItemList() {
        return regItems;
    }

    @Override
    protected void onListLoaded(ArrayList<HospitalRegDataItemOfList> regItems) {
        addRegItems(regItems, true);
    }

    void requestCancelReg(String id) {
        if (isIdle()) {
            RegIdRequest req = new RegIdRequest();
            req.setRegId(id);
            req.setType(3);
            // On success, onRequestResult marks the registration with status 2 through
            // markRegDone, the same as a result from the detail screen.
            delegate.startTrackedRequest(new AppointmentCancelRequest(delegate), req, true);
        }
    }

    /**
     * Direction 2 fetches newer items anchored on the first item's id, and any other direction
     * fetches older items anchored on the last. With ids a to j shown, direction 2 sends "a" and
     * the other direction sends "j". refreshAll forces direction 2 with an empty anchor. The full
     * refresh goes through executeRequest, while paging goes through startTrackedRequest.
     */
    void requestRegPage(boolean refreshAll, int direction) {
        if (isIdle()) {
            PatientPageRequest req = new PatientPageRequest();
            req.setPageSize(10);
            if (refreshAll) {
                req.setDirection(2);
                req.setLastId("");
            } else {
                req.setDirection(direction);
                if (regItems == null || regItems.size() == 0) {
                    req.setLastId("");
                } else {
                    if (direction == 2) {
                        HospitalRegDataItemOfList regItem = regItems.get(0);
                        req.setLastId(regItem.getId());
                    } else {
                        HospitalRegDataItemOfList regItem = regItems.get(regItems.size() - 1);
                        req.setLastId(regItem.getId());
                    }
                }
            }
            if (patientFilterOn == 0) {
                req.setPatientId("");
            } else {
                req.setPatientId(selectedPatientId);
            }
            req.setType(2);
            if (refreshAll) {
                delegate.executeRequest(new MyOrderListRequest(delegate), req, true);
            } else {
                delegate.startTrackedRequest(new MyOrderListRequest(delegate), req, false);
            }
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(2131492921);

        allTab = findViewById(R.id.all);
        allTab.setOnClickListener(clickListener);
        patientTab = findViewById(R.id.patient_filter);
        patientTab.setOnClickListener(clickListener);

        listView = findViewById(R.id.reg_list);
        // Pulls are allowed at both ends; the refresh listener class decides which direction to
        // request.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new HospitalRegListRefreshListener(this));
        // innerListView is the base class's list, which markRegDone and addRegItems also use.
        innerListView = listView.getRefreshableView();

        emptyView = findViewById(R.id.value_empty);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(2131558408);
        emptyView.setText(2131690224);

        // Only a fresh start resets the filter and fetches patients; a restore keeps the persisted
        // filter and patients.
        if (savedInstanceState == null) {
            patientFilterOn = 0;
            requestRegList();
        }
        refreshPatientHeader();
    }

    @Override
    protected void onRequestResult(RequestData req, HttpResponseResult result) {
        super.onRequestResult(req, result);
        // Type 3 is a cancel, type 1 is the patient list, and anything else is treated as a page
        // request and cast to PatientPageRequest.
        if (req.getType() == 3) {
            BaseResponse res = new BaseResponse();
            if (res.handleResponse(this, result)) {
                RegIdRequest orderReq = (RegIdRequest) req;
                markRegDone(orderReq.getRegId());
            }
        } else if (req.getType() == 1) {
            PatientListResponse res = new PatientListResponse();
            if (res.handleResponse(this, result)) {
                patients = res.getPatients();
                // The header needs patient names only when the filter is on, and those names
                // arrive with this reply.
                if (patientFilterOn == 1) {
                    refreshPatientHeader();
                }
                if (loadLatch != null){
                    loadState = 1;
                    loadLatch.countDown();
                }
                requestRegPage(true, 2);
            } else {
                // A failed patient load hides the whole content view.
                getContentView().setVisibility(View.INVISIBLE);
            }
        } else {
            HospitalRegListResponse res = new HospitalRegListResponse();
            PagedRequestData pReq = (PatientPageRequest) req;
            if (res.handleResponse(this, result)) {
                // The pull indicator is stopped on both success and failure.
                listView.onRefreshComplete();
                boolean toTop = (pReq.getDirection() == 2);
                addRegItems(res.getRegItems(), toTop);
            } else {
                listView.onRefreshComplete();
                //取最新消息
                if (pReq.getDirection() == 2 && pReq.getLastId().equals("")) {
                    // Only a failed newest load with an empty anchor hides the content; a failed
                    // paging request leaves the current list in place.
                    getContentView().setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void addRegItems(ArrayList<HospitalRegDataItemOfList> regItems, boolean toTop) {
        // With nothing shown yet, an empty page only reveals the empty view. A non-empty page
        // becomes the backing list of a new adapter.
        if (this.regItems == null || this.regItems.size() == 0) {
            if (regItems == null || regItems.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                this.regItems = regItems;
                regAdapter = new RegAdapter();
                innerListView.setAdapter(regAdapter);
                emptyView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (regItems != null && regItems.size() > 0) {
                if (toTop) {
                    // Inserting at index 0 from the last item backwards keeps the page's order.
                    // Prepending [x,y] to [a,b] gives [y,a,b] and then [x,y,a,b].
                    for (int i = regItems.size() - 1; i >= 0; i--) {
                        regAdapter.insert(regItems.get(i), 0);
                    }
                } else {
                    regAdapter.addAll(regItems);
                }
            }
        }
    }

    private class RegAdapter extends ArrayAdapter<HospitalRegDataItemOfList> {

        public RegAdapter() {
            super(HospitalRegListActivity.this, 0, regItems);
        }

        @Override
        public int getCount() {
            // Counts regItems, the same list object the adapter was built on.
            return regItems == null ? 0 : regItems.size();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            final HospitalRegDataItemOfList item = regItems.get(position);
            HospitalRegItemOfList regItem;
            // Only newly created rows get the shared listeners; reused rows are just rebound with
            // the item and its position.
            if (convertView == null
                    || !(convertView instanceof HospitalRegItemOfList)) {
                regItem = new HospitalRegItemOfList(HospitalRegListActivity.this);
                convertView = regItem;
                regItem.setOnClickListener(clickListener);
                regItem.setOnChildClickListener(childClickListener);
                regItem.bindData(item, position);
            } else {
                regItem = (HospitalRegItemOfList) convertView;
                regItem.bindData(item, position);
            }
            return convertView;
        }
    }


}
