/*
 * Shows either the outpatient or the inpatient cost list for the patient and date range passed in
 * the intent. Outpatient costs take one request (type 1). Inpatient costs take two: a summary
 * (type 3), then, when its count is nonzero, a detail request (type 2) keyed by the summary's
 * hospital patient id. onRequestResult dispatches on these types, and the item listeners build web
 * URLs through the static accessors. The lists, query and cost type are persisted, so a recreated
 * activity can redraw without reloading.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;

import base.app.service.net.request.InHospitalOrderTask;
import app.base.net.api.request.PatientRecordsCallback;
import base.app.service.net.request.OutpatientCostTask;
import app.net.response.CostListResponse;
import app.net.response.InHospitalSummaryResponse;
import app.net.response.MzCostListResponse;
import com.valdania.dap.metadata.MzCostData;
import com.valdania.dap.metadata.ZyCostData;
import com.valdania.dap.net.reqdata.InPatientHospitalData;
import com.valdania.dap.net.reqdata.PatientDateRangeRequestData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.metadata.QueryParam;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.genuserclient_np.widget.MzCostItemView;
import com.valdania.genuserclient_np.widget.ZyCostItemView;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.views.AppBaseListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.ToastUtil;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * 费用查询列表页：门诊或住院费用列表
 */
public class CostQueryListActivity extends NewBaseActivity {

    /**
     * Both keys are prefixed with the class's simple name, so callers must use these constants to
     * pass the query and the cost type.
     */
    public static final String queryParamKey = CostQueryListActivity.class.getSimpleName() + ".queryParam";
    public static final String costTypeKey = CostQueryListActivity.class.getSimpleName() + ".costType";
    private AppBaseListView listView;
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<MzCostData> outpatientCosts;
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<ZyCostData> inpatientCosts;
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private QueryParam queryParam;
    @Persistence
    int costType;// 0 门诊，其他 住院
    @Persistence
    private int emptyPromptId;

    public int outpatientState;// 0未开始查询，1成功，2失败
    /**
     * Uses the same 0/1/2 meanings as outpatientState and is set by the summary reply.
     */
    public int inpatientState;
    /**
     * When non-null, it is counted down once per outpatient reply and once per summary reply,
     * success or failure; the detail reply does not count it down.
     */
    public CountDownLatch loadLatch;

    private final int pageSize = 0;
    /**
     * Pull-to-refresh is turned off on the inner list.
     */
    private final PullToRefreshBase.Mode refreshMode = PullToRefreshBase.Mode.DISABLED;

    @Override
    protected void setupLayout() {
        setContentView(R.layout.new_activity_cost_query_list);
        listView = findViewById(R.id.lr_list);
        listView.getInnerListView().setMode(refreshMode);
        listView.getEmptyView().setPrompt(getResources().getString(R.string.no_charge));
        // The empty view offers a refresh action, which CostQueryChildClickListener handles.
        listView.getEmptyView().setF5Enabled(true);
        listView.getEmptyView().setOnChildClickListener(new CostQueryChildClickListener(CostQueryListActivity.this));
        listView.setDividerHeight(0);
        listView.getInnerListView().setOnItemClickListener(new CostQueryItemClickListener(CostQueryListActivity.this));
        listView.setOnEventListener(new CostQueryRestoreListener(CostQueryListActivity.this));
    }

    /**
     * Package-level access to the URL builders for the item listeners.
     */
    static String getOutpatientUrl(CostQueryListActivity activity, MzCostData item) {
        return activity.buildOutpatientUrl(item);
    }

    static String getInpatientUrl(CostQueryListActivity activity, ZyCostData item) {
        return activity.buildInpatientUrl(item);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);

        toolbar.setLeftArrow(R.drawable.new_return);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            queryParam = intent.getParcelableExtra(queryParamKey);
            // A missing cost type falls back to 0, the outpatient list.
            costType = intent.getIntExtra(costTypeKey, 0);
            // Both branches set the row view class before any data arrives, and they skip the
            // first request when SessionManager disables requests.
            if (costType == 0) {
                listView.setItemViewClassName(MzCostItemView.class.getName());
                if (!SessionManager.isRequestDisabled()) {
                    requestOutpatientCosts();
                }
                emptyPromptId = 2131690261;
            } else {
                listView.setItemViewClassName(ZyCostItemView.class.getName());
                if (!SessionManager.isRequestDisabled()) {
                    requestInpatientCosts();
                }
                emptyPromptId = 2131690285;
            }
        } else if (costType == 0) {
            listView.setItemViewClassName(MzCostItemView.class.getName());
            if (delegate.isContentShown()) {
                listView.showData(outpatientCosts, false);
            } else {
                requestOutpatientCosts();
            }
        } else {
            listView.setItemViewClassName(ZyCostItemView.class.getName());
            if (delegate.isContentShown()) {
                listView.showData(inpatientCosts, false);
            } else {
                requestInpatientCosts();
            }
        }
        toolbar.setLeftTitle(emptyPromptId);
    }

    /**
     * Appends the web base URL, the outpatient route and query parameters built from the token and
     * the item's fields, each value concatenated as it is.
     */
    String buildOutpatientUrl(MzCostData item) {
        StringBuilder sb = new StringBuilder();
        sb.append(SessionManager.getWebBaseUrl());
        sb.append("/costsquery#/outpatient-service?");
        sb.append("tokenId=" + ServerConfig.getToken());
        sb.append("&inPatientHosId=" + item.getHosPatientId());
        sb.append("&patientName=" + item.getPatientName());
        sb.append("&feeNum=" + item.getFeeNum());
        sb.append("&payFee=" + item.getPayFee());
        return sb.toString();
    }

    /**
     * Follows the same pattern for the inpatient route, with parameters drawn from the token and
     * the item.
     */
    String buildInpatientUrl(ZyCostData item) {
        StringBuilder sb = new StringBuilder();
        sb.append(SessionManager.getWebBaseUrl());
        sb.append("/costsquery#/inhospital?");
        sb.append("tokenId=" + ServerConfig.getToken());
        sb.append("&startDate=" + item.getFeeNum());
        sb.append("&endDate=" + item.getFeeNum());
        sb.append("&inPatientHosId=" + item.getInPatientHosId());
        sb.append("&patientName=" + item.getPatientName());
        sb.append("&payTotalFee=" + item.getPayTotalFee());
        sb.append("&inPatientHosNum=" + item.getInPatientHosNum());
        return sb.toString();
    }


    /**
     * Does nothing when not idle; otherwise it sends the stored patient and date range with type
     * 1.
     */
    final void requestOutpatientCosts() {
        if (isIdle()) {
            PatientDateRangeRequestData patientDateRangeRequestData = new PatientDateRangeRequestData();
            patientDateRangeRequestData.setPatientId(queryParam.getPatientId());
            patientDateRangeRequestData.setStartDate(queryParam.getStartDate());
            patientDateRangeRequestData.setEndDate(queryParam.getEndDate());
            patientDateRangeRequestData.setType(1);
            delegate.startRequest(new OutpatientCostTask(delegate), patientDateRangeRequestData, true, true);
        }
    }

    /**
     * Type 3 asks only for the inpatient summary; the list is filled once the follow-up detail
     * request replies.
     */
    final void requestInpatientCosts() {
        if (isIdle()) {
            PatientDateRangeRequestData patientDateRangeRequestData = new PatientDateRangeRequestData();
            patientDateRangeRequestData.setPatientId(queryParam.getPatientId());
            patientDateRangeRequestData.setStartDate(queryParam.getStartDate());
            patientDateRangeRequestData.setEndDate(queryParam.getEndDate());
            patientDateRangeRequestData.setType(3);
            delegate.startRequest(new PatientRecordsCallback(delegate), patientDateRangeRequestData, true, true);
        }
    }

    /**
     * Narrows the stored query to one hospital stay id taken from the summary; type 2 routes the
     * reply to the detail branch.
     */
    private void requestCostDetail(String inPatientHosId) {
        if (isIdle()) {
            InPatientHospitalData ipd = new InPatientHospitalData();
            ipd.setPatientId(queryParam.getPatientId());
            ipd.setInPatientHosId(inPatientHosId);
            ipd.setStartDate(queryParam.getStartDate());
            ipd.setEndDate(queryParam.getEndDate());
            ipd.setType(2);
            delegate.startRequest(new InHospitalOrderTask(delegate), ipd, true, true);
        }
    }

    @Override
    protected void onRequestResult(RequestData requestData, HttpResponseResult results) {
        super.onRequestResult(requestData, results);
        // For the outpatient reply, success stores and shows the list and sets state 1, while
        // failure sets state 2.
        if (requestData.getType() == 1) {
            MzCostListResponse mlr = new MzCostListResponse();
            if (mlr.handleResponse(this, results)) {
                outpatientCosts = mlr.getCostList();
                listView.showData(outpatientCosts, false);
                outpatientState = 1;
            } else {
                outpatientState = 2;
            }
            if (loadLatch != null) {
                loadLatch.countDown();
            }
        } else if (requestData.getType() == 2) {
            // The detail reply replaces the list only on success.
            CostListResponse cr = new CostListResponse();
            if (cr.handleResponse(this, results)) {
                inpatientCosts = cr.getCosts();
                listView.showData(inpatientCosts, false);
            }
        } else if (requestData.getType() == 3) {
            InHospitalSummaryResponse ihsr = new InHospitalSummaryResponse();
            if (ihsr.handleResponse(this, results)) {
                inpatientState = 1;
                // A count of zero leaves the list untouched and only shows a toast; otherwise the
                // summary's hospital patient id starts the detail request.
                if (ihsr.getCount() == 0) {
                    ToastUtil.shortShow(this, R.string.no_in_hospital);
                } else {
                    requestCostDetail(ihsr.getHosPatientId());
                }
            } else {
                inpatientState = 2;
                // On failure an empty list replaces any rows shown before.
                inpatientCosts = new ArrayList<>();
                listView.showData(inpatientCosts, false);
            }
            if (loadLatch != null) {
                loadLatch.countDown();
            }
        }
    }
}
