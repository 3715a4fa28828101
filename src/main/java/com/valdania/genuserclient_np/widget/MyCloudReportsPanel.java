/*
 * Shows a pull-to-refresh list of cloud medical reports, with RIS or LIS rows depending on the
 * report type. The constructors all run initView, which inflates the layout and wires the list's
 * refresh, empty-view and item-event handlers to helper objects built with this panel. Callers
 * choose the row class with setReportType, then fill or extend the list with setData or
 * setDataList, and call finishRefresh when a load ends. removeReport edits the list's data in
 * place and redraws it. The two URL builders join the web base URL, the current token and a report
 * id into a report page address.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdania.dap.metadata.MyCloudLisReport;
import com.valdania.dap.metadata.MyCloudRisReport;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.api.ServerConfig;
import com.valdania.lzbaseapp.views.AppBaseListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.my.androidlib.utility.SystemServiceUtil;

import java.util.ArrayList;

/**
 * <p>我的云报告面板。对数据进行展示，列表显示RIS或LIS的报告，并提供查看报告的链接。</p>
 * <p>通过MyCloudReportsPanel.OnReportPanelListener侦听用户的操作。</p>
 */
public class MyCloudReportsPanel<T extends  Parcelable> extends FrameLayout {
    Context context;
    private AppBaseListView listView;
    /**
     * Report kind: 0 means RIS, and setReportType treats every other value as LIS.
     */
    int reportType = 0;
    /**
     * Package-private, like context and reportType, so classes in the same package that are given
     * this panel can read it.
     */
    OnReportPanelListener reportPanelListener;

    public MyCloudReportsPanel(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MyCloudReportsPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyCloudReportsPanel(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        SystemServiceUtil.inflate(R.layout.layout_mycloud_reports_panel, context, this);
        listView = (AppBaseListView) findViewById(R.id.lv_reports);
        // BOTH turns on pulling at the top and at the bottom, and both end up in
        // MyCloudReportsRefreshListener.
        listView.getInnerListView().setMode(PullToRefreshBase.Mode.BOTH);
        listView.getInnerListView().setOnRefreshListener(new MyCloudReportsRefreshListener(this));

        //加载失败或空数据之后，重新刷新的功能
        listView.getEmptyView().setPrompt(getResources().getString(R.string.ss_data_no_found));
        listView.getEmptyView().setF5Enabled(true);
        listView.getEmptyView().setOnChildClickListener(new MyCloudReportsChildClickListener(this));
        // A zero divider height leaves the row layouts to draw any separation between rows.
        listView.setDividerHeight(0.0F);
        listView.setOnEventListener(new ReportPanelHolder(this));
    }

    /**
     * Example: reportId 42 gives the web base URL, then "/mycloud#/lis-report?tokenId=", the
     * current token, and "&reportId=42". The RIS builder below differs only in the route segment.
     */
    final String getLisReportUrl(int reportId) {
        return SessionManager.getWebBaseUrl() + "/mycloud#/lis-report?tokenId="
                + ServerConfig.getToken() + "&reportId=" + reportId;
    }

    String getRisReportUrl(int reportId) {
        return SessionManager.getWebBaseUrl() + "/mycloud#/ris-report?tokenId="
                + ServerConfig.getToken() + "&reportId=" + reportId;
    }

    public void setOnReportPanelLister(OnReportPanelListener listener) {
        reportPanelListener = listener;
    }

    public void setData(ArrayList<T> dataList) {
        listView.showData(dataList, false);
    }


    /**
     * Hands the list view a class name rather than a class, so the row classes are looked up by
     * name.
     */
    public void setReportType(int reportType) {
        this.reportType = reportType;
        if (reportType == 0){
            listView.setItemViewClassName(MyCloudRisReportItem.class.getName() );
        }else {
            listView.setItemViewClassName(MyCloudLisReportItem.class.getName());
        }
    }


    /**
     * When refresh is true the list is replaced, and readMore is ignored. Otherwise the rows are
     * appended and readMore goes to addData.
     */
    public void setDataList(ArrayList<T> risReports, boolean refresh, boolean readMore) {
        if (refresh) {
            listView.showData(risReports, false);
        } else {
            listView.addData(risReports, readMore);
        }
    }

    /**
     * 在列表之中查找id等于reportId的数据并删除。
     */
    public void removeReport(String reportId, int reportType) {
        // Works on the list the inner list view returns. Removing from it changes what the list
        // shows once refreshAdapter runs.
        ArrayList dataList = (ArrayList<T>)listView.getInnerListView().getDataList();
        Object foundObj = null;
        if (reportId == null || dataList == null)
            return;
        // This uses the reportType parameter, not the field. When it is 0 every element is cast to
        // MyCloudRisReport, otherwise to MyCloudLisReport, so the list must hold only that type.
        // Ids are compared as strings: "42" matches a report whose getId() gives 42.
        if (reportType == 0){
            ArrayList<T> risReportList = dataList;
            for (Object tempObj : risReportList) {
                if (!reportId.equals(String.valueOf(((MyCloudRisReport) tempObj).getId())))
                    continue;
                foundObj = tempObj;
                break;
            }
        }else{

            ArrayList<MyCloudLisReport> lisReportList = dataList;
            for (Object obj: lisReportList){
                if (!reportId.equals(String.valueOf(((MyCloudLisReport) obj).getId()))){
                    continue;
                }
                foundObj = obj;
                break;
            }

        }
        // Only the first match is removed. If nothing matches, the list and the adapter are left
        // as they were.
        if (foundObj != null){
            dataList.remove(foundObj);
            listView.getInnerListView().refreshAdapter();
        }

    }

    public void finishRefresh() {
        listView.getInnerListView().onRefreshComplete();
    }

    /**
     * Uses the same inner-list call that removeReport relies on.
     */
    public ArrayList<T> getDataList() {
        return listView.getInnerListView().getDataList();
    }


    /**
     * reportType is passed back with each callback so one listener can tell RIS events from LIS
     * events.
     */
    public interface OnReportPanelListener {
        void onItemClicked(View v, Parcelable dataItem, int reportType);

        void onItemDeleted(View v, String reportId, int reportType);

        void onPullExtra(int event);
    }
}
