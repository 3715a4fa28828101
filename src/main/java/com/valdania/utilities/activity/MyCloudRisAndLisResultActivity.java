/*
 * Runs a filtered report search and shows one list, either RIS or LIS, chosen by the
 * actTypeExtraKey extra (1 for RIS, which is also the default, and 0 for LIS). The search criteria
 * arrive as a QueryParams extra and are copied into the list request. Requests and results use the
 * same type tags as MyCloudRisAndLisActivity: 1 and 2 list, 3 and 4 delete, 5 hospital auth, 6
 * cloud film URL. After a successful delete it sets that activity's static reload flag so the main
 * list is refetched there.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Bundle;

import app.net.response.BaseResponse;
import app.net.response.CloudRisReportList;
import app.net.response.HospitalAuthListResponse;
import app.net.response.MyCloudLisReportListResponse;
import app.net.response.UrlResponse;
import app.request.api.CaseDocumentListTask;
import app.request.api.CloudAuthTask;
import app.request.api.CloudFilmCallback;
import app.request.api.DeleteDiskDataRequest;

import com.valdania.dap.metadata.HospitalAuthCloudFilm;
import com.valdania.dap.metadata.MyCloudLisReport;
import com.valdania.dap.metadata.MyCloudLisReportData;
import com.valdania.dap.metadata.MyCloudRisReport;
import com.valdania.dap.metadata.MyCloudRisReportData;
import com.valdania.dap.metadata.QueryParams;
import com.valdania.dap.net.reqdata.AccessNumberRequestData;
import com.valdania.dap.net.reqdata.DataIdTypeData;
import com.valdania.dap.net.reqdata.HospitalIdsRequestData;
import com.valdania.dap.net.reqdata.ReportSearchReqData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.utilities.view.MyCloudReportsPanel;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;
import com.my.androidlib.widget.ViewDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyCloudRisAndLisResultActivity extends NewBaseActivity {
    /**
     * Extra that holds the list kind as an int: 1 for RIS and 0 for LIS.
     */
    public final static String actTypeExtraKey = MyCloudRisAndLisSearchActivity.class.getSimpleName() + ".ActType";

    /**
     * Extra that holds the Parcelable QueryParams built by the search screen.
     */
    public final static String queryParamExtraKey = CaseDocumentActivity.class.getSimpleName() + "QueryParam";

    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    private ArrayList<MyCloudRisReportData> risReports;

    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    private ArrayList<MyCloudLisReportData> lisReports;

    /**
     * Not persisted. It is read from the Intent on a fresh start and again after recreation, so
     * requestReports always has it.
     */
    private QueryParams queryParams;

    /**
     * The single list panel from the layout. onInitialize sets its report type to 0 for RIS and 1
     * for LIS, the reverse of reportType's numbering.
     */
    private MyCloudReportsPanel reportPanel;

    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    MyCloudRisReportData risReport;

    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    MyCloudLisReportData lisReport;

    /**
     * 1 means RIS and 0 means LIS, taken from the intent. Any other value leaves the panel untyped
     * and sends no request. deleteReport treats every value except 1 as LIS.
     */
    @Persistence
    int reportType;

    /**
     * Shows a delete confirmation whose answer goes to MyCloudRisAndLisResultDialogListener, which
     * receives this activity.
     */
    final void showDeleteDialog() {
        ViewDialog deleteDialog = new ViewDialog(this);
        deleteDialog.showDialog(R.string.label_sure_delete_data);
        deleteDialog.setOnEventListener(new MyCloudRisAndLisResultDialogListener(this));
    }

    /**
     * Requests the cloud film link for risReport by hospital id and examine number; the response
     * is tagged type 6.
     */
    final void requestCloudFilm() {
        if (isIdle()) {
            AccessNumberRequestData requestData = new AccessNumberRequestData();
            requestData.setHosId(risReport.getHosId());
            requestData.setAccessNumber(risReport.getExamineNumber());
            requestData.setType(6);
            delegate.startTrackedRequest(new CloudFilmCallback(delegate), requestData, true);
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_my_cloud_ris_and_lis_result);
        reportPanel = (MyCloudReportsPanel) findViewById(R.id.rp_data);
        // The panel's listener receives this activity, through which it can reach the fields and
        // methods of this class.
        reportPanel.setOnReportPanelLister(new MyCloudRisAndLisResultActivityListener(this));
    }

    /**
     * Uses the same RIS/LIS mapping as the main screen (dataType "1" with type 3, dataType "0"
     * with type 4), but it is chosen by reportType == 1.
     */
    protected void deleteReport() {
        if (isIdle()) {
            DataIdTypeData requestData = new DataIdTypeData();
            if (reportType == 1) {
                requestData.setDataId(String.valueOf(risReport.getId()));
                requestData.setDataType("1");
                requestData.setType(3);
            } else {
                requestData.setDataId(String.valueOf(lisReport.getId()));
                requestData.setDataType("0");
                requestData.setType(4);
            }
            delegate.startTrackedRequest(new DeleteDiskDataRequest(delegate), requestData, true);
        }
    }

    /**
     * A fresh start reads both extras and requests the chosen list. After recreation the persisted
     * list is shown without a request, and queryParams is read again because it is not persisted.
     */
    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // Set toolbar.
        toolbar.setLeftArrow(R.mipmap.backwhite_all);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            queryParams = intent.getParcelableExtra(MyCloudRisAndLisResultActivity.queryParamExtraKey);
            reportType = intent.getIntExtra(MyCloudRisAndLisResultActivity.actTypeExtraKey, 1);
            if (reportType == 1) {
                reportPanel.setReportType(0);
                requestReports("1", 1);
            } else if (reportType == 0) {
                reportPanel.setReportType(1);
                requestReports("0", 2);
            }
        } else {
            queryParams = getIntent().getParcelableExtra(MyCloudRisAndLisResultActivity.queryParamExtraKey);
            if (reportType == 1) {
                reportPanel.setReportType(0);
                reportPanel.setDataList(risReports);
            } else if (reportType == 0) {
                reportPanel.setReportType(1);
                reportPanel.setDataList(lisReports);
            }
        }
    }

    /**
     * The parameter reportType shadows the field. Here it is the server string "1" or "0", while
     * requestType tags the response. queryParams must be set first, since every criterion is read
     * from it.
     */
    void requestReports(String reportType, int requestType) {
        if (isIdle()) {
            ReportSearchReqData requestData = new ReportSearchReqData();
            requestData.setReportType(reportType);
            requestData.setLastId("0");
            requestData.setDirection(String.valueOf(1));
            requestData.setAccessNumber(queryParams.getAccessNumber());
            requestData.setPatientName(queryParams.getPatientName());
            requestData.setStartDateStr(queryParams.getBeginDate());
            requestData.setEndDateStr(queryParams.getEndDate());
            requestData.setExamineType(queryParams.getModalities());
            requestData.setType(requestType);
            requestData.setPageSize("10000");
            delegate.startRequest(new CaseDocumentListTask(delegate), requestData, true, true);
        }
    }

    /**
     * ids is the comma-joined list of hospital ids built from the RIS list; the answer is tagged
     * type 5.
     */
    private void requestStudyInfo(String ids) {
        if (isIdle()) {
            HospitalIdsRequestData requestData = new HospitalIdsRequestData();
            requestData.setHosIds(ids);
            requestData.setType(5);
            delegate.startRequest(new CloudAuthTask(delegate), requestData, true, true);
        }
    }

    @Override
    protected void onRequestResult(RequestData requestData, HttpResponseResult result) {
        super.onRequestResult(requestData, result);
        int type = requestData.getType();
        if (type == 1) {
            CloudRisReportList risResponse = new CloudRisReportList();
            if (risResponse.handleResponse(this, result)) {
                risReports = risResponse.getReports();
                // Deduplicates hospital ids by map key. For example, reports from A, B and A yield
                // "A,B" after the trailing comma is cut.
                Map<String, String> strs = new HashMap<>();
                for (MyCloudRisReportData report : risReports) {
                    strs.put(report.getHosId(), report.getStudyPk());
                }
                Iterator<Map.Entry<String, String>> it = strs.entrySet().iterator();
                String ids = "";
                while (it.hasNext()) {
                    ids = ids + it.next().getKey() + ",";
                }
                // Same as the main list: the panel is filled at once, and again after the type 5
                // answer when there are reports.
                reportPanel.setDataList(risReports);
                // With no reports ids stays empty, and the type 5 request is skipped.
                if (!StrUtil.isNull(ids)) {
                    requestStudyInfo(ids.substring(0, ids.length() - 1));
                }
            }
        } else if (type == 2) {
            MyCloudLisReportListResponse lisResponse = new MyCloudLisReportListResponse();
            if (lisResponse.handleResponse(this, result)) {
                lisReports = lisResponse.getLisReports();
                reportPanel.setDataList(lisReports);
            }
        } else if (type == 3) {
            BaseResponse response = new BaseResponse();
            if (response.handleResponse(this, result)) {
                ToastUtil.shortShow(this, R.string.text_toast_del_ok);
                // Removes the first matching entry, then breaks so the for-each does not continue
                // over the modified list.
                for (MyCloudRisReport report : risReports) {
                    if (report.getId() == risReport.getId()) {
                        risReports.remove(report);
                        break;
                    }
                }
                reportPanel.refresh();
                // Makes MyCloudRisAndLisActivity refetch its RIS list the next time loadTab or
                // onRestart checks the flag.
                MyCloudRisAndLisActivity.needReloadRis = true;
            }
        } else if (type == 4) {
            BaseResponse response = new BaseResponse();
            if (response.handleResponse(this, result)) {
                ToastUtil.shortShow(this, R.string.text_toast_del_ok);
                for (MyCloudLisReport report : lisReports) {
                    if (report.getId() == lisReport.getId()) {
                        lisReports.remove(report);
                        break;
                    }
                }
                reportPanel.refresh();
                // Same for the LIS list in MyCloudRisAndLisActivity.
                MyCloudRisAndLisActivity.needReloadLis = true;
            }
        } else if (type == 5) {
            HospitalAuthListResponse response = new HospitalAuthListResponse();
            if (response.handleResponse(this, result)) {
                List<HospitalAuthCloudFilm> changeList = response.getAuthList();
                // Applies each hospital's auth flag to all of its reports; hospitals missing from
                // the answer leave their reports unchanged.
                for (HospitalAuthCloudFilm loginCloudFilm : changeList) {
                    for (MyCloudRisReportData risReport : risReports) {
                        if (risReport.getHosId().equals(loginCloudFilm.getHosId())) {
                            risReport.setHasCloudFilm(loginCloudFilm.isAuth());
                        }
                    }
                }
                reportPanel.setDataList(risReports);
            }
        } else if (type == 6) {
            UrlResponse response = new UrlResponse();
            if (response.handleResponse(this, result)) {
                String url = response.getUrl();
                // A null or empty URL shows the forbidden toast instead of opening the web view.
                if (!StrUtil.isNull(url)) {
                    Intent intent = new Intent(this, Html5ViewActivity.class);
                    intent.putExtra(Html5ViewActivity.EXTRA_URL_FLAG, url);
                    intent.putExtra(Html5ViewActivity.EXTRA_TITLE, getResources().getString(R.string.button_text_cloud_film));
                    startActivity(intent);
                } else {
                    ToastUtil.shortShow(this, R.string.label_forbid_cloud_film);
                }
            }
        }
    }
}
