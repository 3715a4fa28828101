/*
 * Lists a patient's lab reports (type 1) or examination reports (type 2) for the query parameters
 * passed in the Intent. The list item view is chosen by queryParam's report type. On a fresh start
 * the list query is sent; after recreation with a restored delegate, the persisted lists are
 * redrawn without a request. onRequestResult handles four reply types. The two list replies record
 * a load state and release latch. Type 3 schedules refreshTask after three seconds, and type 4
 * opens the returned URL in Html5ViewActivity.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.net.response.CheckReportListResponse;
import app.net.response.EmptyResponse;
import app.net.response.MdUrlResponse;
import app.net.response.TestReportListResponse;
import app.request.api.CheckListCallback;
import app.request.api.GetImageRequest;
import app.request.api.QueryImgFromCenterResultRequest;
import app.request.api.TestListCallback;
import com.valdania.dap.metadata.CheckReportData;
import com.valdania.dap.metadata.TestReportData;
import com.valdania.dap.net.reqdata.PatientQueryReqData;
import com.valdania.dap.net.reqdata.StudyHtmlData;
import com.valdania.dap.net.reqdata.StudyOrderData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.metadata.QueryParam;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.genuserclient_np.widget.CheckReportResultItemView;
import com.valdania.genuserclient_np.widget.TestReportResultItemView;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.views.AppBaseListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * 报告单列表显示界面。
 *
 */
public class ReportResultListActivity extends NewBaseActivity {
    public static final String EXTRA_REPORT_QUERY = ReportResultListActivity.class.getSimpleName() + ".reportQueryParam";
    public static final String EXTRA_INHOSPITAL_NO = ReportResultListActivity.class.getSimpleName() + ".inhospital_no";

    /**
     * Pull-to-refresh stays disabled for this list.
     */
    private final PullToRefreshBase.Mode refreshMode = PullToRefreshBase.Mode.DISABLED;
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    QueryParam queryParam;
    /**
     * Restored from saved state; the restore path in onInitialize does not assign it again.
     */
    @Persistence
    private int titleRes; // 当前标题资源
    /**
     * Persisted lists let recreation redraw the screen without a new request.
     */
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<TestReportData> testReports;
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<CheckReportData> checkReports;

    private AppBaseListView reportList;
    private Handler handler;
    private final Runnable refreshTask = new ReportRefreshTask(this);

    /**
     * Read by requestCheckReport and requestStudyReport for its hospital id and accession number,
     * so it must be non-null when either is called.
     */
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    CheckReportData checkReport;

    /**
     * 检查单列表最后一次获取结果的状态：1 成功，2 失败。
     */
    public int checkLoadState;
    /**
     * 化验单列表最后一次获取结果的状态：1 成功，2 失败。
     */
    public int testLoadState;
    public CountDownLatch latch;

    final void requestCheckReport() {
        // Nothing is sent unless isIdle() returns true; a call made otherwise is dropped, not
        // queued.
        if (isIdle()) {
            StudyOrderData input = new StudyOrderData();
            input.setHospitalId(checkReport.getHospitalId());
            input.setStudyPk(checkReport.getHAccessionNumber());
            // Request type 3, which matches the branch in onRequestResult that schedules
            // refreshTask.
            input.setType(3);
            input.setOrderId("");

            GetImageRequest callback = new GetImageRequest(delegate);
            delegate.startTrackedRequest(callback, input, true);
        }
    }

    final void requestStudyReport() {
        if (isIdle()) {
            StudyHtmlData input = new StudyHtmlData();
            input.setHospitalId(checkReport.getHospitalId());
            input.setStudyPk(checkReport.getHAccessionNumber());
            // Request type 4, which matches the branch that opens the returned URL.
            input.setType(4);
            input.setHtmlFlag("1");

            QueryImgFromCenterResultRequest callback = new QueryImgFromCenterResultRequest(delegate);
            delegate.startTrackedRequest(callback, input, true);
        }
    }

    @Override
    protected void setupLayout() {
        this.setContentView(R.layout.report_result_list_activity);

        reportList = (AppBaseListView) findViewById(R.id.report_list);
        reportList.getInnerListView().setMode(refreshMode);
        reportList.getEmptyView().setPrompt(getResources().getString(R.string.result_age_empty));
        reportList.getEmptyView().setF5Enabled(true);
        reportList.getEmptyView().setOnChildClickListener(new ReportResultChildClickListener(this));
        reportList.setDividerHeight(0.0F);
        reportList.setOnEventListener(new ReportResultListener(this));

        handler = new Handler();
    }

    /**
     * 构造问卷调查链接。
     *
     * @param reportNo 报告单编号。
     * @return 问卷调查链接。
     */
    final String buildSurveyUrl(String reportNo) {
        // The token and report number are appended without URL encoding, after the '#' route, for
        // example base + "/reportDetail#/report-survey?tokenId=" + token + "&bgdh=" + number.
        return SessionManager.account.getBaseUrl()
                + "/reportDetail#/report-survey?tokenId="
                + ServerConfig.getToken() + "&bgdh=" + reportNo;
    }

    /**
     * 构造检查报告链接。
     *
     * @param accessionNumber 流水号。
     * @return 检查报告链接。
     */
    String buildInspectionUrl(String accessionNumber) {
        return SessionManager.account.getBaseUrl()
                + "/reportDetail#/report-inspection?tokenId="
                + ServerConfig.getToken() + "&hAccessionNumber=" + accessionNumber;
    }

    /**
     * 查询指定类型的报告单列表。
     *
     * @param type 1 表示化验单，2 表示检查单。
     */
    void queryReports(int type) {
        // While offline no query is sent and the list keeps whatever it already shows.
        if (SessionManager.account.isOffline()) {
            return;
        }

        if (isIdle()) {
            PatientQueryReqData input = new PatientQueryReqData();
            input.setEndDate(queryParam.getEndDate());
            input.setPatientId(queryParam.getPatientId());
            input.setMobile(queryParam.getMobile());
            input.setCheckCode(queryParam.getValidateCode());
            input.setType(type);
            input.setType2(queryParam.getSearchType());
            input.setStartDate(queryParam.getStartDate());
            input.setInPatientHosNum(queryParam.getInHospitalNo());

            // The callback is chosen by queryParam's report type, not by the type argument.
            // onInitialize keeps them consistent by passing 2 for the examination type and 1
            // otherwise.
            if (queryParam.getReportType() == queryParam.getReportTypeJianCha()) {
                CheckListCallback callback2 = new CheckListCallback(delegate);
                delegate.startRequest(callback2, input, true, true);
            } else {
                TestListCallback callback = new TestListCallback(delegate);
                delegate.startRequest(callback, input, true, true);
            }
        }
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);

        toolbar.setLeftArrow(R.drawable.arrow_left_white);

        // The persisted lists are reused only when a saved bundle exists and the delegate reports
        // a restore. Otherwise the Intent is read and a fresh query is sent.
        if ((savedInstanceState != null) && delegate.isRestored()) {
            boolean isJianCha = queryParam.getReportType() == queryParam.getReportTypeJianCha();
            if (isJianCha) {
                reportList.setItemViewClassName(CheckReportResultItemView.class.getName());
                reportList.showData(checkReports, false);
            } else {
                reportList.setItemViewClassName(TestReportResultItemView.class.getName());
                reportList.showData(testReports, false);
            }
        } else {
            // The query parameters must be present in the Intent, because their report type is
            // read on the next line.
            queryParam = getIntent().getParcelableExtra(EXTRA_REPORT_QUERY);

            if (queryParam.getReportType() == queryParam.getReportTypeJianCha()) {
                reportList.setItemViewClassName(CheckReportResultItemView.class.getName());
                queryReports(2);
                titleRes = R.string.check_report_list;
            } else {
                reportList.setItemViewClassName(TestReportResultItemView.class.getName());
                queryReports(1);
                titleRes = R.string.exam_report_list;
            }
        }

        // On the restore path titleRes holds its persisted value; on a fresh start it was just set
        // from the report type.
        toolbar.setLeftTitle(titleRes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending refreshTask so it does not run after the screen is gone.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    protected void onRequestResult(RequestData req, HttpResponseResult response) {
        super.onRequestResult(req, response);
        int reqType = req.getType();

        if (reqType == 1) {
            //报告单列表
            TestReportListResponse rsp = new TestReportListResponse();
            // A rejected reply leaves the previous list on screen and only records state 2.
            if (rsp.handleResponse(this, response)) {
                testReports = rsp.getTestReports();

                reportList.showData(testReports, false);
                testLoadState = 1;
            } else {
                testLoadState = 2;
            }

            // Released on both outcomes so a waiting thread always resumes.
            if (latch != null) {
                latch.countDown();
            }
        } else if (reqType == 2) {
            CheckReportListResponse rsp = new CheckReportListResponse();
            if (rsp.handleResponse(this, response)) {
                checkReports = rsp.getCheckReports();

                reportList.showData(checkReports, false);
                checkLoadState = 1;
            } else {
                checkLoadState = 2;
            }

            if (latch != null) {
                latch.countDown();
            }
        } else if (reqType == 3) {
            EmptyResponse rsp = new EmptyResponse();
            if (rsp.handleResponse(this, response)) {
                // Only an accepted reply schedules the refresh, three seconds later; onDestroy
                // cancels it if the screen closes first.
                handler.postDelayed(refreshTask, 3000);
            }
        } else if (reqType == 4) {
            MdUrlResponse rsp = new MdUrlResponse();
            if (rsp.handleResponse(this, response)) {
                // The URL from getMdUrl, held in enterpriseId, is passed to Html5ViewActivity
                // under URL_FLAG_EXTRA.
                String enterpriseId = rsp.getMdUrl();

                Intent intent = new Intent(this, Html5ViewActivity.class);
                intent.putExtra(Html5ViewActivity.URL_FLAG_EXTRA, enterpriseId);

                startActivity(intent);
            }
        }
    }
}
