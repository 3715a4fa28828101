/*
 * Displays one case report as HTML in a WebView, fetched either by order and report id or from
 * search results passed in. On a fresh start, onInitialize reads the three intent extras and then
 * chooses the request. Without an order id it queries by the ConResults fields; otherwise it
 * queries by order and report id. onRequestResult tells the two responses apart by request type.
 * It loads the returned HTML into the WebView, or shows the server message on failure.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.request.api.ReportByResultsCallback;
import app.request.api.ReportByIdCallback;
import app.net.response.MedicalRecordResponse;
import app.net.response.MedicalRecordResponse2;

import com.valdania.dap.metadata.ConResults;
import com.valdania.dap.net.reqdata.OrderReportReqData;
import com.valdania.dap.net.reqdata.StudyReportQueryRequestData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

public class CaseDocumentDetailActivity extends NewBaseActivity {
    /**
     * Intent keys built from the class name; EXTRA_REPORT carries a ConResults parcelable and the
     * other two carry strings.
     */
    public static final String EXTRA_REPORT = CaseDocumentDetailActivity.class.getName()
            + ".report";
    public static final String EXTRA_ORDER_ID = CaseDocumentDetailActivity.class.getName()
            + ".orderId";
    public static final String EXTRA_REPORT_ID = CaseDocumentDetailActivity.class.getName()
            + ".reportId";
    /**
     * These three fields are marked for saving, because the intent is not read again after
     * recreation.
     */
    @Persistence
    private ConResults conResults;
    @Persistence
    private String orderId;
    @Persistence
    private String reportId;
    private WebView webView;
    /**
     * The request type is set only by loadConResults; onRequestResult treats any other type as a
     * report-by-id result.
     */
    private final int defaultType = 1;

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.backwhite_all);
        // Extras are read only on a fresh start; after recreation the saved fields are used as
        // they are.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            conResults = intent.getParcelableExtra(EXTRA_REPORT);
            orderId = intent.getStringExtra(EXTRA_ORDER_ID);
            reportId = intent.getStringExtra(EXTRA_REPORT_ID);
        }

        // An order id selects the by-id request. Without one, conResults must be non-null, because
        // loadConResults reads its fields.
        if (StrUtil.isNull(orderId)) {
            loadConResults(conResults);
        } else {
            loadReport();
        }
    }

    /**
     * Sets no request type, so its result goes to the MedicalRecordResponse2 branch as long as the
     * request data's type differs from defaultType.
     */
    private void loadReport() {
        if (isIdle()) {
            OrderReportReqData reqData = new OrderReportReqData();
            reqData.setOrderId(orderId);
            reqData.setReportId(reportId);
            delegate.startRequest(new ReportByIdCallback(delegate), reqData, true, true);
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_case_document_detail);
        webView = (WebView) findViewById(R.id.wv);
        // JavaScript, zoom controls, a wide viewport and overview mode let the report page lay out
        // at its own width, open zoomed out to fit, and then be zoomed.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    private void loadConResults(ConResults conResults) {
        if (isIdle()) {
            // Copies the hospital, report type, search id, exam type and study key from conResults
            // into the query.
            StudyReportQueryRequestData reqData = new StudyReportQueryRequestData();
            reqData.setHosId(conResults.getHosId());
            reqData.setReportType(conResults.getReportType());
            reqData.setSearchId(conResults.getSearchId());
            reqData.setExaminType(conResults.getExaminType());
            reqData.setStudyPk(conResults.getStudyPk());
            reqData.setType(defaultType);
            delegate.startRequest(new ReportByResultsCallback(delegate), reqData, true, true);
        }
    }

    @Override
    protected void onRequestResult(RequestData reqData, HttpResponseResult rslt) {
        super.onRequestResult(reqData, rslt);
        // Both branches render the same way; they differ only in the response class used to parse
        // the result.
        if (reqData.getType() == defaultType) {
            MedicalRecordResponse response = new MedicalRecordResponse();
            boolean success = response.handleResponse(this, rslt);
            if (success) {
                // The HTML string is loaded with about:blank as the base URL and no history URL.
                webView.loadDataWithBaseURL("about:blank",
                        response.getRecord().getContext(),
                        "text/html", "utf-8", null);
            } else {
                // On failure only the message is shown, and the WebView keeps its previous
                // content.
                ToastUtil.shortShow(this, response.getMessage());
            }
        } else {
            MedicalRecordResponse2 response = new MedicalRecordResponse2();

            boolean success = response.handleResponse(this, rslt);
            if (success) {
                webView.loadDataWithBaseURL("about:blank",
                        response.getRecord().getContext(),
                        "text/html", "utf-8", null);
            } else {
                ToastUtil.shortShow(this, response.getMessage());
            }
        }
    }
}
