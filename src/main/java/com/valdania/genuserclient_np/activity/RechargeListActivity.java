/*
 * Lists payment records page by page, either for all patients with a tab for choosing one patient,
 * or only for the patient passed in EXTRA_PATIENT_INFO when EXTRA_ACTIVITY_FLAG is 1, with the tab
 * bar hidden. With the tab bar shown, the patient list is fetched first as type 1, and its reply
 * triggers the first page request, type 2. loadRecharges builds each page from filterMode and
 * patientId. A direction 2 page is anchored on the first record's id and inserted at the top;
 * other directions are anchored on the last record's id and appended. Choosing a patient through
 * the popup result sets filterMode to 1 and reloads the list.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.request.api.PatientListCallback;
import com.valdania.dap.net.reqdata.BaseReqData;
import com.valdania.dap.net.reqdata.PagedRequestData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.metadata.RechargeData;
import com.valdania.genuserclient_np.api.request.PagedPatientRequest;
import com.valdania.genuserclient_np.session.request.PayMyOrderRequest;
import com.valdania.genuserclient_np.session.response.PatientListResponse;
import com.valdania.genuserclient_np.session.response.RechargeListResponse;
import com.valdania.genuserclient_np.widget.RechargeItemOfList;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.services.TagObject;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class RechargeListActivity extends BaseListActivity<RechargeData> {
    public static final String EXTRA_PATIENT_INFO = RechargeListActivity.class.getName() + ".PatientInfo";
    public static final String EXTRA_ACTIVITY_FLAG = RechargeListActivity.class.getName() + ".ActivityFlag";
    /**
     * Patients from the type 1 reply; updateTabs searches it for patientId to show that patient's
     * name.
     */
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<PatientInfo> patientList;
    /**
     * Id used as the filter when filterMode is 1; it is set from the intent or from the popup
     * result.
     */
    @Persistence
    private String patientId;
    /**
     * Records backing the adapter, whose first and last ids anchor the paging requests. The
     * ArrayAdapter wraps this same list, so its insert, addAll and clear change it directly.
     */
    private ArrayList<RechargeData> rechargeList;
    private LinearLayout filterBar;
    private PullToRefreshListView listView;
    //模式。 0：显示全部。1：显示某个用户
    @Persistence
    int filterMode;
    private TextView emptyView;
    TextView allTab;
    TextView patientTab;
    private RechargeAdapter adapter;

    /**
     * Counted down after a handled patient list reply, with latchState set to 1 first.
     */
    public CountDownLatch latch;
    //Latch的状态
    public int latchState = 0;
    //1：只显示传入病人的缴费记录，不显示筛选栏
    @Persistence
    private int activityFlag;

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_recharge_list);
        filterBar = findViewById(R.id.filterBar);
        allTab = findViewById(R.id.allTab);
        allTab.setOnClickListener(tabClickListener);
        patientTab = findViewById(R.id.patientTab);
        patientTab.setOnClickListener(tabClickListener);
        listView = findViewById(R.id.list_recharge);
        // Both ends refresh: pulling down asks for direction 2 and pulling up for direction 1.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadRecharges(false, 2);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadRecharges(false, 1);
            }
        });
        // The adapter is set on the ListView inside the pull-to-refresh wrapper, not on the
        // wrapper itself.
        innerListView = listView.getRefreshableView();
        emptyView = findViewById(R.id.empty);
    }


    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);

        toolbar.setLeftArrow(R.mipmap.ic_arrow_back_white_24dp);
        emptyView.setText(R.string.recharge_empty_hint);
        // After recreation with content shown, only the tab bar state is restored; no request is
        // sent here.
        if (savedInstanceState != null && delegate.isContentShown()) {
            //恢复信息
            if (activityFlag != 1) {
                updateTabs();
            } else {
                filterBar.setVisibility(View.GONE);
            }
        } else {
            if (savedInstanceState == null) {
                // The flag is read from the intent only on a fresh start; a restored instance
                // keeps its persisted value.
                activityFlag = getIntent().getIntExtra(EXTRA_ACTIVITY_FLAG, 0);
            }
            if (activityFlag != 1) {
                filterMode = 0;
                updateTabs();
                loadPatientList();
            } else {
                filterBar.setVisibility(View.GONE);
                Intent intent = getIntent();
                // In single-patient mode the patient list is never fetched; the first page for the
                // passed patient is requested directly.
                PatientInfo patientInfo =
                        intent.getParcelableExtra(EXTRA_PATIENT_INFO);
                patientId = patientInfo.getId();
                filterMode = 1;
                loadPatientRecharges(true, 2, patientId);
            }
        }
    }

    /**
     * Type 1 request for the patient list, which starts the load chain; nothing is sent when
     * isIdle() is false.
     */
    private void loadPatientList() {
        if (isIdle()) {
            RequestData data = new BaseReqData();
            data.setType(1);
            delegate.startRequest(new PatientListCallback(delegate), data, true, true);
        }
    }

    @Override
    protected void onRequestResult(RequestData request, HttpResponseResult result) {
        super.onRequestResult(request, result);
        //获取病人列表的返回
        if (request.getType() == 1) {
            //获取病人列表
            PatientListResponse response = new PatientListResponse();
            if (response.handleResponse(this, result)) {
                //显示病人列表
                patientList = response.getPatients();
                // Tabs are redrawn only in mode 1, where the patient tab's name comes from this
                // list.
                if (filterMode == 1) {
                    updateTabs();
                }
                if (latch != null) {
                    //同步点
                    latchState = 1;
                    latch.countDown();
                }
                // Loads the first page as a refresh, which means direction 2 with an empty last
                // id.
                loadRecharges(true, 2);
            } else {
                getContentView().setVisibility(View.INVISIBLE);
            }
        } else if (request.getType() == 2) {
            RechargeListResponse response = new RechargeListResponse();
            PagedRequestData req = (PagedPatientRequest) request;
            // The pull indicator stops on every page reply, whether it is handled or not.
            listView.onRefreshComplete();
            if (response.handleResponse(this, result)) {
                // Direction 2 pages go to the top, and all others are appended at the end.
                boolean insertToFirst = req.getDirection() == 2;
                ArrayList<RechargeData> list = response.getRecharges();
                showRecharges(list, insertToFirst);
            } else if (req.getDirection() == 2 && "".equals(req.getLastId())) {
                getContentView().setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * With no records yet, a non-empty page becomes rechargeList under a new adapter, and an empty
     * page shows the empty view. With records present, an empty page changes nothing.
     */
    private void showRecharges(ArrayList<RechargeData> list, boolean insertToFirst) {
        if (rechargeList == null || rechargeList.size() == 0) {
            if (list != null && list.size() != 0) {
                rechargeList = list;
                adapter = new RechargeAdapter();
                innerListView.setAdapter(adapter);
                emptyView.setVisibility(View.INVISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (list != null && list.size() > 0) {
            if (insertToFirst) {
                //往前插
                for (int i = list.size() - 1; i >= 0; --i) {
                    adapter.insert(list.get(i), 0);
                }
            } else {
                adapter.addAll(list);
            }
        }
    }

    /**
     * Builds a request for a page of 10 records. A refresh always uses direction 2 with an empty
     * last id. Otherwise direction 2 anchors on the first record's id and other directions on the
     * last record's id, with an empty id while there are no records. An empty patient id requests
     * all patients.
     */
    private void loadRecharges(boolean isRefresh, int direction) {
        if (isIdle()) {
            PagedPatientRequest request = new PagedPatientRequest();
            request.setPageSize(10);
            if (isRefresh) {
                request.setDirection(2);
                request.setLastId("");
            } else {
                request.setDirection(direction);
                if (rechargeList == null || rechargeList.size() == 0) {
                    request.setLastId("");
                } else {
                    if (direction == 2) {
                        request.setLastId(rechargeList.get(0).getId());
                    } else {
                        request.setLastId(rechargeList.get(rechargeList.size() - 1).getId());
                    }
                }
            }
            if (filterMode == 0) {
                request.setPatientId("");
            } else {
                request.setPatientId(patientId);
            }
            request.setType(2);
            // Refreshes go through executeRequest. Pull-triggered pages go through
            // startTrackedRequest with a last flag of false, whereas loadPatientRecharges passes
            // true.
            if (isRefresh) {
                delegate.executeRequest(new PayMyOrderRequest(delegate), request, true);
            } else {
                delegate.startTrackedRequest(new PayMyOrderRequest(delegate), request, false);
            }
        }
    }

    /**
     * Builds the same paging request as loadRecharges, but always filtered by the given patient
     * id; it is called only for the first page in single-patient mode.
     */
    private void loadPatientRecharges(boolean isRefresh, int direction, String patientId) {
        if (isIdle()) {
            PagedPatientRequest request = new PagedPatientRequest();
            request.setPageSize(10);
            if (isRefresh) {
                request.setDirection(2);
                request.setLastId("");
            } else {
                request.setDirection(direction);
                if (rechargeList == null || rechargeList.size() == 0) {
                    request.setLastId("");
                } else {
                    if (direction == 2) {
                        request.setLastId(rechargeList.get(0).getId());
                    } else {
                        request.setLastId(rechargeList.get(rechargeList.size() - 1).getId());
                    }
                }
            }
            request.setPatientId(patientId);
            request.setType(2);
            if (isRefresh) {
                delegate.executeRequest(new PayMyOrderRequest(delegate), request, true);
            } else {
                delegate.startTrackedRequest(new PayMyOrderRequest(delegate), request, true);
            }
        }
    }

    /**
     * In mode 0 the all tab takes colorPrimary and the patient tab takes colorRed with its generic
     * label. In mode 1 the colours swap, and the patient tab shows the name of the patientList
     * entry whose id equals patientId, keeping its text if none matches. Mode 1 needs a non-null
     * patientList, since it is iterated.
     */
    final void updateTabs() {
        if (filterMode == 0) {
            allTab.setTextColor(resources.getColor(R.color.colorPrimary));
            patientTab.setTextColor(resources.getColor(R.color.colorRed));
            patientTab.setText(R.string.specific_patient);
        } else {
            patientTab.setTextColor(resources.getColor(R.color.colorPrimary));
            allTab.setTextColor(resources.getColor(R.color.colorRed));
            for (PatientInfo patientInfo : patientList) {
                if (patientInfo.getId().equals(patientId)) {
                    patientTab.setText(patientInfo.getName());
                    break;
                }
            }
        }
    }

    /**
     * Clearing the adapter also empties rechargeList, so showRecharges treats the reply as a first
     * page and builds a new adapter.
     */
    final void refreshList() {
        if (isIdle()) {
            if (adapter != null) {
                adapter.clear();
            }
            loadRecharges(true, 2);
        }
    }

    @Override
    protected ArrayList getItemList() {
        return rechargeList;
    }

    @Override
    protected void onListLoaded(ArrayList recharges) {
        showRecharges(recharges, true);
    }

    /**
     * getCount reads rechargeList directly and gives 0 while it is null.
     */
    private class RechargeAdapter extends ArrayAdapter<RechargeData> {
        public RechargeAdapter() {
            super(RechargeListActivity.this, 0, rechargeList);
        }

        @Override
        public int getCount() {
            return rechargeList == null ? 0 : rechargeList.size();
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            RechargeData rechargeData = rechargeList.get(position);
            View view;
            // Recycled rows are only rebound, while new rows also get tabClickListener, so row
            // clicks reach the same listener as the tabs.
            if (convertView != null && convertView instanceof RechargeItemOfList) {
                RechargeItemOfList item = (RechargeItemOfList) convertView;
                item.bind(rechargeData, position);
                view = convertView;
            } else {
                RechargeItemOfList item = new RechargeItemOfList(RechargeListActivity.this);
                item.setOnClickListener(tabClickListener);
                item.bind(rechargeData, position);
                view = item;
            }
            return view;
        }
    }

    /**
     * Shared by both tabs and every list row; RechargeListClickListener receives this activity to
     * act on.
     */
    private final View.OnClickListener tabClickListener = new RechargeListClickListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the patient picker's result; the chosen id is the TagObject's string
        // tag.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                //获取被选中的病人
                TagObject tagObject =
                        (data.getParcelableExtra(PopupMenuActivity.DATA_EXTRA));
                patientId = tagObject.getStrTag();
                filterMode = 1;
                updateTabs();
                // The mode and tabs change before the reload, so the next page requests are
                // filtered by the chosen patient.
                refreshList();
            }
        }
    }
}
