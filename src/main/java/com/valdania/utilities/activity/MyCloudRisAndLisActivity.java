/*
 * Shows the user's cloud reports on two ViewPager pages under a tab bar: page 0 holds RIS (check)
 * reports and page 1 holds LIS (test) reports. Each request carries an integer type, and
 * onRequestResult dispatches on it: 1 and 2 load the lists, 3 and 4 delete one report, 5 fetches
 * per-hospital cloud film authorization, and 6 fetches a cloud film URL. Lists load lazily. The
 * RIS list is fetched on a fresh start and the LIS list only when its tab is first shown. The
 * static needReload flags, which MyCloudRisAndLisResultActivity sets after a delete, force a
 * refetch on tab switch or restart. The lists, the selected reports and the tab are kept across
 * recreation through @Persistence fields, and the tab bar saves its own state under
 * reportStateKey.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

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
import com.valdania.dap.net.reqdata.AccessNumberRequestData;
import com.valdania.dap.net.reqdata.DataIdTypeData;
import com.valdania.dap.net.reqdata.HospitalIdsRequestData;
import com.valdania.dap.net.reqdata.ReportSearchReqData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.utilities.view.MyCloudReportsPanel;
import com.valdania.utilities.view.TabWidget;
import com.my.androidlib.adapter.GeneralPagerAdapter_v4;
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

public class MyCloudRisAndLisActivity extends NewBaseActivity {

    /**
     * Static, so it lives for the process and is shared with MyCloudRisAndLisResultActivity, which
     * sets it after deleting a RIS report; loadTab and onRestart read it and clear it when they
     * refetch the RIS list.
     */
    public static boolean needReloadRis;

    /**
     * LIS counterpart of needReloadRis, set after an LIS delete in the result screen.
     */
    public static boolean needReloadLis;

    /**
     * Bundle key for the tab bar's own saved state, made unique by prefixing this class's name.
     */
    private final static String reportStateKey = MyCloudRisAndLisActivity.class.getName() + ".ReportState";

    TabWidget tabBar;

    ViewPager viewPager;

    /**
     * Index of the page last passed to loadTab: 0 for RIS, 1 for LIS. onRestart uses it to decide
     * which list may need a reload.
     */
    @Persistence
    protected int reportTab;

    /**
     * Null until the first successful type 1 result; loadTab treats null as never loaded.
     * onInitialize refills the panel from it after recreation.
     */
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    protected ArrayList<MyCloudRisReportData> risReports;

    /**
     * Null until the first type 2 result, so the LIS list is fetched the first time loadTab is
     * called with position 1.
     */
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    protected ArrayList<MyCloudLisReportData> lisReports;

    /**
     * Page 0 of the pager, with panel report type 0.
     */
    protected MyCloudReportsPanel risPanel;

    protected MyCloudReportsPanel lisPanel;

    /**
     * The report the panel last acted on. requestCloudFilm and deleteReport dereference it, so it
     * must be set before either runs.
     */
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    MyCloudRisReportData risReport;

    /**
     * LIS counterpart of risReport. deleteReport and the type 4 result read its id.
     */
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    MyCloudLisReportData lisReport;

    /**
     * Selects the delete target in deleteReport: 0 means risReport, and any other value means
     * lisReport. This is the reverse of the result activity's reportType, where 1 means RIS.
     */
    @Persistence
    protected int selectedReportType;

    /**
     * One listener instance serves both panels and is handed this activity.
     */
    private final MyCloudReportsPanel.OnReportPanelListener panelListener = new MyCloudRisAndLisActivityListener(this);

    /**
     * Shows a confirmation dialog; the answer goes to MyCloudRisAndLisDialogListener, which
     * receives this activity.
     */
    final void showDeleteDialog() {
        ViewDialog deleteDialog = new ViewDialog(this);
        deleteDialog.showDialog(R.string.label_sure_delete_data);
        deleteDialog.setOnEventListener(new MyCloudRisAndLisDialogListener(this));
    }

    /**
     * Pages are added RIS first, then LIS, so a page position equals its panel's report type and
     * the tab index (0, 1). This must run after setupLayout has found viewPager.
     */
    private void initPanels() {
        risPanel = new MyCloudReportsPanel<>(this);
        risPanel.setReportType(0);
        lisPanel = new MyCloudReportsPanel<>(this);
        lisPanel.setReportType(1);
        List<View> pages = new ArrayList<View>();
        //添加要显示的视图到集合中
        pages.add(risPanel);
        pages.add(lisPanel);
        //将集合中的视图交给适配器
        GeneralPagerAdapter_v4 adapter = new GeneralPagerAdapter_v4( pages);
        //设置适配器
        viewPager.setAdapter(adapter);
        setPanelListeners();
    }

    /**
     * Asks for the cloud film link of risReport by its hospital id and examine number. The
     * response is tagged type 6, so onRequestResult opens the URL or shows the forbidden toast.
     * Nothing is sent unless isIdle() is true.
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

    /**
     * Used after recreation with the persisted list. That list is still null if the LIS tab was
     * never opened before.
     */
    private void refreshLisPanel() {
        lisPanel.setDataList(lisReports);
    }

    private void refreshRisPanel() {
        risPanel.setDataList(risReports);
    }

    /**
     * Overrides the base hook so that it opens the search screen, MyCloudRisAndLisSearchActivity.
     */
    @Override
    protected void openMainActivity() {
        startActivity(new Intent(this, MyCloudRisAndLisSearchActivity.class));
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_my_cloud_ris_and_lis);
        tabBar = (TabWidget) findViewById(R.id.tabBar);
        tabBar.setFullStripVisible(false);
        // Tab order must match page order: index 0 is the check (RIS) report and index 1 is the
        // test (LIS) report.
        int[] tabTextIds = {R.string.title_act_check_report, R.string.title_act_test_report};
        for (int tabTextId : tabTextIds) {
            TextView tabText = new TextView(this);
            tabText.setText(tabTextId);
            tabText.setGravity(Gravity.CENTER);
            tabBar.addTab(tabText);
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabBar.setOnTabClickListener(new MyCloudTabListener(this));

        viewPager.addOnPageChangeListener(new MyCloudPageListener(this));
        initPanels();

    }

    /**
     * A RIS delete is sent with dataType "1" and tagged type 3; an LIS delete is sent with
     * dataType "0" and tagged type 4. The report id is sent as a string. The matching
     * onRequestResult branch removes the entry locally.
     */
    protected void deleteReport() {
        if (isIdle()) {
            DataIdTypeData requestData = new DataIdTypeData();
            if (selectedReportType == 0) {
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
     * Called by initPanels once both panels exist; both report to the same panelListener.
     */
    protected void setPanelListeners() {
        risPanel.setOnReportPanelLister(panelListener);
        lisPanel.setOnReportPanelLister(panelListener);
    }

    /**
     * Only the list for the tab recorded in reportTab is reloaded. The other list's flag stays set
     * until loadTab shows that tab.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (reportTab == 0) {
            if (needReloadRis) {
                requestReports("1", 1);
                needReloadRis = false;
            }
        } else {
            if (needReloadLis) {
                requestReports("0", 2);
                needReloadLis = false;
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // tabBar must already exist here, so setupLayout has to have run before state is restored.
        tabBar.onRestoreInstanceStateEx(savedInstanceState.getParcelable(reportStateKey));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(reportStateKey, tabBar.onSaveInstanceStateEx());
    }

    /**
     * On a fresh start only the RIS list is requested. After recreation both panels are refilled
     * from the persisted lists without any network call.
     */
    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // Set toolbar.
        toolbar.setLeftArrow(R.mipmap.backwhite_all);
        if (savedInstanceState == null) {
            requestReports("1", 1);
        } else {
            refreshRisPanel();
            refreshLisPanel();
        }
    }

    /**
     * Records the tab and fetches its list if it was never loaded or is flagged. For example, the
     * first call with 1 finds lisReports null and sends requestReports("0", 2).
     */
    void loadTab(int position) {
        reportTab = position;
        if (reportTab == 0) {
            if (risReports == null || needReloadRis) {
                requestReports("1", 1);
                needReloadRis = false;
            }
        } else if (reportTab == 1) {
            if (lisReports == null || needReloadLis) {
                requestReports("0", 2);
                needReloadLis = false;
            }
        }
    }

    /**
     * reportType is the server's list kind ("1" RIS, "0" LIS, as the callers pass it), and type
     * tags the response for onRequestResult. Together, lastId "0", direction 1 and page size 10000
     * fetch the whole list in one request with no paging.
     */
    protected void requestReports(String reportType, int type) {
        if (isIdle()) {
            ReportSearchReqData requestData = new ReportSearchReqData();
            requestData.setReportType(reportType);
            requestData.setLastId("0");
            requestData.setDirection(String.valueOf(1));
            requestData.setType(type);
            requestData.setPageSize("10000");
            delegate.startRequest(new CaseDocumentListTask(delegate), requestData, true, true);
        }
    }

    /**
     * ids is a comma-joined list of hospital ids; the answer comes back as type 5.
     */
    private void requestStudyInfo(String ids) {
        if (isIdle()) {
            HospitalIdsRequestData requestData = new HospitalIdsRequestData();
            requestData.setHosIds(ids);
            requestData.setType(5);
            delegate.startRequest(new CloudAuthTask(delegate), requestData, true, true);
        }
    }

    /**
     * Each branch acts only when handleResponse returns true for the parsed response class.
     */
    @Override
    protected void onRequestResult(RequestData requestData, HttpResponseResult result) {
        super.onRequestResult(requestData, result);
        int type = requestData.getType();
        if (type == 1) {
            CloudRisReportList risResponse = new CloudRisReportList();
            if (risResponse.handleResponse(this, result)) {
                risReports = risResponse.getReports();
                // Keying by hospital id removes duplicates. Reports from hospitals A, B and A give
                // the keys {A, B}, which join to "A,B,". The trailing comma is cut to give "A,B".
                // Only the keys are joined, in HashMap order.
                Map<String, String> strs = new HashMap<>();
                for (MyCloudRisReportData report : risReports) {
                    strs.put(report.getHosId(), report.getStudyPk());
                }
                Iterator<Map.Entry<String, String>> it = strs.entrySet().iterator();
                String ids = "";
                while (it.hasNext()) {
                    ids = ids + it.next().getKey() + ",";
                }
                // The panel is filled at once, and if there are hospitals again after the type 5
                // answer has set the cloud-film flags.
                risPanel.setDataList(risReports);
                // An empty report list leaves ids empty, so no type 5 request is made.
                if (!StrUtil.isNull(ids)) {
                    requestStudyInfo(ids.substring(0, ids.length() - 1));
                }
            }
        } else if (type == 2) {
            MyCloudLisReportListResponse lisResponse = new MyCloudLisReportListResponse();
            if (lisResponse.handleResponse(this, result)) {
                lisReports = lisResponse.getLisReports();
                lisPanel.setDataList(lisReports);
            }
        } else if (type == 3) {
            BaseResponse response = new BaseResponse();
            if (response.handleResponse(this, result)) {
                ToastUtil.shortShow(this, R.string.text_toast_del_ok);
                // Removes the first entry whose id matches the selected risReport. The break ends
                // the for-each right after the removal, so iteration never continues over the
                // modified list.
                for (MyCloudRisReport report : risReports) {
                    if (report.getId() == risReport.getId()) {
                        risReports.remove(report);
                        break;
                    }
                }
                risPanel.refresh();
            }
        } else if (type == 4) {
            BaseResponse response = new BaseResponse();
            if (response.handleResponse(this, result)) {
                ToastUtil.shortShow(this, R.string.text_toast_del_ok);
                // Same removal for the LIS list, matched on lisReport's id.
                for (MyCloudLisReport report : lisReports) {
                    if (report.getId() == lisReport.getId()) {
                        lisReports.remove(report);
                        break;
                    }
                }
                lisPanel.refresh();
            }
        } else if (type == 5) {
            HospitalAuthListResponse response = new HospitalAuthListResponse();
            if (response.handleResponse(this, result)) {
                List<HospitalAuthCloudFilm> changeList = response.getAuthList();
                // Every report from a hospital named in the answer gets that hospital's auth flag.
                // Reports from hospitals missing from the answer keep their current flag.
                for (HospitalAuthCloudFilm loginCloudFilm : changeList) {
                    for (MyCloudRisReportData risReport : risReports) {
                        if (risReport.getHosId().equals(loginCloudFilm.getHosId())) {
                            risReport.setHasCloudFilm(loginCloudFilm.isAuth());
                        }
                    }
                }
                risPanel.setDataList(risReports);
            }
        } else if (type == 6) {
            UrlResponse response = new UrlResponse();
            if (response.handleResponse(this, result)) {
                String url = response.getUrl();
                // A null or empty URL means no cloud film is available, so a toast is shown
                // instead of opening Html5ViewActivity.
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
