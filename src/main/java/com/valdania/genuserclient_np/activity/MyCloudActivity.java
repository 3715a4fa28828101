/*
 * Shows one patient's imaging (RIS) and lab (LIS) reports as two panels in a ViewPager, kept in
 * sync with a TabWidget. Requests carry a type number that onRequestResult switches on: 0 and 2
 * load a page of 10 RIS or LIS reports, 1 and 3 delete one, 4 prints, and 5 fetches a report page
 * URL. Each result updates the matching panel or opens a screen. A null report list means that tab
 * has not been loaded yet, and loadReportsForTab relies on that. Choosing another patient goes
 * through PatientListActivity with request code 1.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valdania.dap.metadata.MyCloudLisReport;
import com.valdania.dap.metadata.MyCloudRisReport;
import com.valdania.dap.net.reqdata.PagedRequestData;
import com.valdania.dap.net.reqdata.PatientPageRequestData;
import com.valdania.dap.net.reqdata.PatientPageSizeRequestData;
import com.valdania.dap.net.reqdata.ReportIdRequestData;
import com.valdania.dap.net.reqdata.StudyHtmlData;
import com.valdania.dap.net.reqdata.StudyOrderData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.widget.MyCloudReportsPanel;
import com.valdania.genuserclient_np.widget.TabWidget;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.views.ViewTextLabelArrow;
import com.my.androidlib.adapter.GeneralPagerAdapter_v4;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.request.api.LisListCallback;
import app.net.client.api.request.LisReportStatusCallback;
import app.request.api.QueryImgFromCenterResultRequest;
import app.request.api.ReportPrintCallback;
import app.request.api.RisListCallback;
import app.net.client.api.request.RisReportStatusCallback;
import app.net.response.BaseResponse;
import app.net.response.EmptyResponse;
import app.net.response.LabReportListResponse;
import app.net.response.MdUrlResponse;
import app.net.response.RisReportParser;

public class MyCloudActivity extends NewBaseActivity implements View.OnClickListener {

    /**
     * Intent key for the PatientInfo whose reports are shown on first start.
     */
    public static final String PATIENT_INFO_EXTRA = MyCloudActivity.class
            .getName() + "PatientInfo";
    private static final String REPORT_STATE_KEY = MyCloudActivity.class.getName()
            + ".ReportState";
    private static final String RIS_REPORT_KEY = MyCloudActivity.class.getName()
            + ".RisReport";
    private static final String LIS_REPORT_KEY = MyCloudActivity.class.getName()
            + ".LisReport";
    // region Widget Definitions
    ViewPager viewPager;
    private ViewTextLabelArrow patientNameView;
    // endregion Widget Definitions

    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private PatientInfo patientInfo;

    /**
     * Null until the lab tab is loaded; loadReportsForTab sends a request only while it is null.
     */
    private ArrayList<MyCloudLisReport> lisReports;

    /**
     * Null until the imaging tab is loaded; requests with extra set refill it from risPanel before
     * building the page cursor.
     */
    private ArrayList<MyCloudRisReport> risReports;

    private MyCloudReportsPanel risPanel;
    private MyCloudReportsPanel lisPanel;
    TabWidget tabWidget;
    public int tabRis = 0;
    public int tabLis = 1;
    /**
     * onTabLoaded writes one of these values into tabRis when a latch is set: a RIS result passes
     * tabLis and a LIS result passes tabLisLoaded.
     */
    public int tabLisLoaded = 2;
    public CountDownLatch reportLatch;

    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    MyCloudRisReport selectedRisReport; // 影像报告

    /**
     * Created in setupLayout and used to delay refreshRunnable after a print request.
     */
    private Handler handler;

    private final MyCloudReportsPanel.OnReportPanelListener reportPanelListener = new MyCloudReportsPanel.OnReportPanelListener() {
        @Override
        public void onItemClicked(View v, Parcelable dataItem, int reportType) {
            // Only imaging rows open a report page; a tapped lab row does nothing.
            if (reportType == 0) {
                selectedRisReport = (MyCloudRisReport) dataItem;
                requestReportPage();
            }
        }

        @Override
        public void onItemDeleted(View v, String reportId, int reportType) {
            // 删除报告
            requestReportStatus(reportId, reportType);
        }

        // Pull events go to whichever panel is on screen; page 0 is the RIS panel.
        @Override
        public void onPullExtra(int event) {
            if (viewPager.getCurrentItem() == 0) {
                requestRisReports(true, event);
            } else {
                requestLisReports(true, event);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 comes from startPatientList. The new patient restarts the screen on the
        // RIS tab and clears lisReports so the lab tab reloads for that patient when shown.
        if (requestCode == 1 && intent != null) { // 显示选择的用户.
            patientInfo = intent
                    .getParcelableExtra("patientInfo");
            refreshPatientName();
            tabWidget.setCurrentTabIndex(0);
            viewPager.setCurrentItem(0);
            lisReports = null;
            // A first-page load with no paging cursor: direction 2 and an empty lastId.
            requestRisReports(false, 2);
        }
    }

    private void refreshLisPanel() {
        lisPanel.setData(lisReports);
    }

    private void refreshRisPanel() {
        risPanel.setData(risReports);
    }

    private void refreshPatientName() {
        if (patientInfo != null) {
            patientNameView.setTextColor(Color.BLACK);

            patientNameView.setText(patientInfo.getName());
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(2131492931);

        patientNameView = (ViewTextLabelArrow) findViewById(R.id.patientName);
        patientNameView.setOnClickListener(this);

        tabWidget = (TabWidget) findViewById(R.id.tabReport);
        // Tab order matches panel order in initPager: index 0 is imaging and index 1 is lab.
        for (int textId : new int[]{2131690235,
                2131690277}) {
            TextView textView = new TextView(this);
            textView.setText(textId);
            textView.setGravity(Gravity.CENTER);
            tabWidget.addTab(textView);
        }

        // Tab clicks and page swipes both move the other widget and call loadReportsForTab, which
        // loads a tab's list only the first time it is shown.
        tabWidget.setOnTabClickListener(new TabWidget.OnTabClickListener() {
            @Override
            public void onTabClick(TabWidget tabWidget, int index) {
                viewPager.setCurrentItem(index);
                loadReportsForTab(index);
            }
        });

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabWidget.setCurrentTabIndex(position);
                loadReportsForTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // initPager sets the adapter on viewPager, so viewPager must already be found by this
        // point.
        initPager();
        handler = new Handler();
    }

    private void startPatientList() {
        Intent intent = new Intent(this, PatientListActivity.class);
        intent.putExtra(PatientListActivity.activityFlagExtra,
                3);
        startActivityForResult(intent, 1);
    }

    /**
     * Panel order fixes the page index, so page 0 is RIS and page 1 is LIS, as onPullExtra and
     * loadReportsForTab expect.
     */
    private void initPager() {
        risPanel = new MyCloudReportsPanel(this);
        risPanel.setReportType(0);
        risPanel.setOnReportPanelLister(reportPanelListener);
        lisPanel = new MyCloudReportsPanel(this);
        lisPanel.setReportType(1);
        lisPanel.setOnReportPanelLister(reportPanelListener);
        List<View> views = new ArrayList<View>();
        views.add(risPanel);
        views.add(lisPanel);
        GeneralPagerAdapter_v4 adapter = new GeneralPagerAdapter_v4(views);
        viewPager.setAdapter(adapter);
    }

    /**
     * Sends a type 4 print request for selectedRisReport. On success onRequestResult waits 3
     * seconds, then refreshRunnable reloads the first RIS page.
     */
    final void requestRisPrint(){
        if (isIdle()) {
            StudyOrderData request = new StudyOrderData();
            request.setHospitalId(selectedRisReport.getHosId());
            request.setStudyPk(selectedRisReport.getExamineNumber());
            request.setType(4);
            request.setOrderId("");
            delegate.startTrackedRequest(new ReportPrintCallback(
                    delegate), request, true);
        }
    }

    /**
     * Sends a type 5 request for the selected imaging report. Its response URL is opened in
     * Html5ViewActivity.
     */
    final void requestReportPage() {
        if (isIdle()) {
            StudyHtmlData request1 = new StudyHtmlData();
            request1.setHospitalId(selectedRisReport.getHosId());
            request1.setStudyPk(selectedRisReport.getExamineNumber());
            request1.setType(5);
            request1.setHtmlFlag("1");
            delegate.startTrackedRequest(new QueryImgFromCenterResultRequest(
                    delegate), request1, true);
        }
    }

    /**
     * Sends a request only while the tab's list is null; a loaded tab is not fetched again when
     * revisited.
     */
    final void loadReportsForTab(final int tabIndex) {
        if (tabIndex == 0) {
            if (risReports == null)
                requestRisReports(true, 2);
        } else if (tabIndex == 1) {
            if (lisReports == null)
                requestLisReports(true, 2);
        }
    }

    @Override
    protected void onInitialize(Bundle savedState) {
        super.onInitialize(savedState);
        toolbar.setLeftArrow(2131558408);
        // When restoring with content already shown, both panels are refilled from the lists saved
        // in onSaveInstanceState instead of being fetched again.
        if (savedState != null && delegate.isContentShown()) {
            refreshPatientName();
            risReports = savedState
                    .getParcelableArrayList(RIS_REPORT_KEY);
            lisReports = savedState
                    .getParcelableArrayList(LIS_REPORT_KEY);
            refreshRisPanel();
            refreshLisPanel();
        } else {
            // The intent patient is read only on a fresh start; on recreation patientInfo is left
            // as it is.
            if (savedState == null) {
                Intent intent = getIntent();
                if (intent != null) {
                    patientInfo = intent
                            .getParcelableExtra(PATIENT_INFO_EXTRA);
                }
            }
            refreshPatientName();
            // The fresh path always starts by loading the first RIS page; the lab list waits until
            // its tab is shown.
            requestRisReports(false, 2);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.patientName) {
            startPatientList();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(REPORT_STATE_KEY,
                tabWidget.onSaveInstanceStateEx());
        // The panels' current lists are saved, and onInitialize reads them back under the same
        // keys.
        outState.putParcelableArrayList(LIS_REPORT_KEY, lisPanel.getDataList());
        outState.putParcelableArrayList(RIS_REPORT_KEY, risPanel.getDataList());

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        tabWidget.onRestoreInstanceStateEx(savedInstanceState
                .getParcelable(REPORT_STATE_KEY));
    }

    private void updateLisList(ArrayList<MyCloudLisReport> reportList,
                               boolean refresh, boolean hasMore) {
        lisPanel.setDataList(reportList, refresh, hasMore);
    }

    /**
     * Builds a page request for 10 imaging reports of the current patient. With extra set, event
     * is the pull direction and the cursor comes from the panel's list. Without it, the first page
     * is requested with direction 2.
     */
    final void requestRisReports(final boolean extra, final int event) {
        // With no patient chosen, only a toast is shown and no request is sent.
        if (patientInfo == null) {
            ToastUtil.shortShow(this, getString(2131689616));
            return;
        }
        if (isIdle()) {
            PatientPageSizeRequestData request = new PatientPageSizeRequestData();
            request.setPageSize(10);
            request.setType(0);
            request.setPatientId(patientInfo.getId());
            // Example: the panel holds reports with ids 11 to 20 and event is not 2, so lastId is
            // "20" and the next page follows it. With event 2 or an empty list, lastId is empty
            // and the first page is fetched.
            if (extra) {
                request.setDirection(event);
                risReports = risPanel.getDataList();

                if (risReports == null || risReports.size() == 0) {
                    request.setLastId("");
                } else if (event == 2) {
                    request.setLastId("");
                } else {

                    request.setLastId(String
                            .valueOf(risReports.get(
                                    risReports.size() - 1)
                                    .getId()));
                }
            } else {
                request.setLastId("");
                request.setDirection(2);
            }

            // Pull and refresh loads use startTrackedRequest; the initial load uses startRequest
            // with two extra flags.
            if (extra) {
                delegate.startTrackedRequest(new RisListCallback(
                        delegate), request, true);
            } else {
                delegate.startRequest(new RisListCallback(delegate),
                        request, true, true);
            }
        }
    }

    /**
     * Same paging rules as requestRisReports, but for lab reports with request type 2 and the LIS
     * panel's list.
     */
    void requestLisReports(final boolean extra, final int event) {
        if (patientInfo == null) {
            ToastUtil.shortShow(this, getString(2131689616));
            return;
        }
        if (isIdle()) {
            PatientPageRequestData request = new PatientPageRequestData();

            request.setPageSize(10);

            request.setType(2);
            request.setPatientId(patientInfo.getId());
            if (extra) {
                request.setDirection(event);
                lisReports = lisPanel.getDataList();
                if (lisReports == null || lisReports.size() == 0) {
                    request.setLastId("");
                } else if (event == 2) {
                    request.setLastId("");
                } else {
                    request.setLastId(String.valueOf(lisReports.get(lisReports.size() - 1).getId()));
                }
            } else {
                request.setLastId("");
                request.setDirection(2);
            }

            if (extra) {
                delegate.startTrackedRequest(new LisListCallback(
                        delegate), request, true);
            } else {
                delegate.startRequest(new LisListCallback(delegate),
                        request, true, true);
            }
        }
    }

    private void updateRisList(ArrayList<MyCloudRisReport> reportList,
                               boolean refresh, boolean hasMore) {
        risPanel.setDataList(reportList, refresh, hasMore);
    }

    /**
     * Counts the latch down only when one has been set; otherwise the result has no effect on the
     * tab fields.
     */
    private void onTabLoaded(int index) {
        if (reportLatch != null) {
            tabRis = index;
            reportLatch.countDown();
        }
    }

    /**
     * Report type 1 sends a lab delete (type 3) and 0 an imaging delete (type 1); any other type
     * sends nothing.
     */
    void requestReportStatus(String id, int reportType) {
        if (isIdle()) {
            ReportIdRequestData request = new ReportIdRequestData();
            request.setReportId(id);

            if (reportType == 1) {
                request.setType(3);
                delegate.startTrackedRequest(new LisReportStatusCallback(
                        delegate), request, true);
            } else if (reportType == 0) {
                request.setType(1);
                delegate.startTrackedRequest(new RisReportStatusCallback(
                        delegate), request, true);
            }
        }
    }

    @Override
    protected void onRequestResult(RequestData requestData,
                                   HttpResponseResult responseResult) {
        super.onRequestResult(requestData, responseResult);
        // The request type picks both the parser and the cast below, so each branch relies on the
        // type set by the matching request method.
        int requestType = requestData.getType();
        if (requestType == 0) { // 影像报告
            RisReportParser response = new RisReportParser();
            if (response.handleResponse(this, responseResult)) {
                PagedRequestData request = (PatientPageSizeRequestData) requestData;
                // An empty lastId marks a first-page load, so the panel replaces its list instead
                // of appending; hasMore is true only for direction 2.
                boolean refresh = StrUtil.isNull(request.getLastId()) ? true
                        : false;
                boolean hasMoreList = request
                        .getDirection() == 2 ? true : false;
                risPanel.finishRefresh();
                updateRisList(response.getReports(), refresh,
                        hasMoreList);
                onTabLoaded(tabLis);
            }
        } else if (requestType == 1) {
            BaseResponse response = new BaseResponse();
            if (response.handleResponse(this, responseResult)) {
                ReportIdRequestData request = (ReportIdRequestData) requestData;
                // The row is removed only after the server confirms the deletion; a failed
                // response leaves the panel unchanged.
                risPanel.removeReport(request.getReportId(),
                        0);
                ToastUtil.shortShow(this, getString(2131690372));
            }
        } else if (requestType == 2) {
            LabReportListResponse response = new LabReportListResponse();
            if (response.handleResponse(this, responseResult)) {
                PagedRequestData request = (PatientPageRequestData) requestData;
                lisPanel.finishRefresh();
                boolean refresh = StrUtil.isNull(request.getLastId()) ? true
                        : false;
                boolean hasMoreList = request
                        .getDirection() == 2 ? true : false;
                updateLisList(response.getLabReports(), refresh, hasMoreList);
                onTabLoaded(tabLisLoaded);
            }
        } else if (requestType == 3) {
            BaseResponse response = new BaseResponse();
            if (response.handleResponse(this, responseResult)) {
                ReportIdRequestData request = (ReportIdRequestData) requestData;
                lisPanel.removeReport(request.getReportId(),
                        1);
                ToastUtil.shortShow(this, getString(2131690354));
            }
        } else if (requestType == 4) {
            EmptyResponse response = new EmptyResponse();
            if (response.handleResponse(this, responseResult)) {
                // Printing reloads the RIS list after a 3-second delay, through refreshRunnable.
                handler.postDelayed(refreshRunnable, 3 * 1000);
            }
        } else if (requestType == 5) {
            MdUrlResponse response = new MdUrlResponse();
            if (response.handleResponse(this, responseResult)) {
                String mdUrl = response.getMdUrl();
                Intent intent = new Intent(this, Html5ViewActivity.class);
                intent.putExtra(Html5ViewActivity.URL_FLAG_EXTRA, mdUrl);
                startActivity(intent);
            }

        }
    }

    /**
     * Reloads the first RIS page as a refresh (extra set, event 2), so lastId is empty and the
     * list is replaced.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            requestRisReports(true, 2);
        }
    };
}
