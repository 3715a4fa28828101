/*
 * Wraps a pull-to-refresh report list and switches its rows between MyCloudRisReportItem and
 * MyCloudLisReportItem views. init inflates base_view_ris_reports_panel, turns pull gestures off,
 * sets an empty-view prompt with a refresh action, and passes this panel to helper listener
 * objects. Callers then set the report type, the panel listener and the data. getDataList,
 * setDataList and refresh pass straight through to the inner list.
 */
package com.valdania.utilities.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdania.dap.metadata.MyCloudRisReportData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.views.AppBaseListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.my.androidlib.utility.SystemServiceUtil;

import java.util.ArrayList;

public class MyCloudReportsPanel<T extends Parcelable> extends FrameLayout {
	private AppBaseListView baseListView;
	/**
	 * Both fields stay at their defaults, null and 0, until their setters run.
	 */
	OnReportPanelListener listener;
	int reportType;

	public interface OnReportPanelListener {
		void onReportLongClick(Object data, int reportType);

		void onReportClick(Object data, int reportType);

		void onRefresh(int reportType, int mode);

		void onCloudFilmClick(MyCloudRisReportData report);
	}

	public MyCloudReportsPanel(@NonNull Context context) {
		super(context);
		init(context);
	}
	public AppBaseListView getBaseListView() {
		return baseListView;
	}

	public ArrayList<T> getDataList() {
		return baseListView.getInnerListView().getDataList();
	}

	public void setOnReportPanelLister(OnReportPanelListener listener) {
		this.listener = listener;
	}

	/**
	 * Type 0 selects MyCloudRisReportItem rows, and any other value selects MyCloudLisReportItem.
	 * The class is passed by name, and no row class is set until this method runs.
	 */
	public void setReportType(int reportType) {
		this.reportType = reportType;
		if(reportType == 0) {
			baseListView.setItemViewClassName(MyCloudRisReportItem.class.getName());
		} else {
			baseListView.setItemViewClassName(MyCloudLisReportItem.class.getName());
		}
	}
	private void init(Context context) {
		SystemServiceUtil.inflate(R.layout.base_view_ris_reports_panel, context, this);
		baseListView = (AppBaseListView) findViewById(R.id.lv_report_list);
		baseListView.getInnerListView().setMode(PullToRefreshBase.Mode.DISABLED);
		baseListView.getInnerListView().setOnRefreshListener(new MyCloudReportsPanelRefreshListener(this));

		// An empty list shows the info_no_checkreport prompt with its refresh action enabled.
		baseListView.getEmptyView().setPrompt(getResources().getString(R.string.info_no_checkreport));
		baseListView.getEmptyView().setF5Enabled(true);
		baseListView.getEmptyView().setOnChildClickListener(new MyCloudReportsPanelChildClickListener(this));
		baseListView.setDividerHeight(0.0F);
		baseListView.setOnEventListener(new MyCloudReportsPanelEventListener(this));
	}
	public MyCloudReportsPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyCloudReportsPanel(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}


	/**
	 * The type parameter should match the row class chosen by setReportType, because that class is
	 * what displays each element.
	 */
	public void setDataList(ArrayList<T> dataLlist) {
		baseListView.showData(dataLlist, false);
	}

	public void refresh() {
		baseListView.refresh();
	}
}
