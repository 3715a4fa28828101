/*
 * Shows a list of test indicators, with one TestReportItem per row. setIndicators hands the list
 * to a new IndicatorAdapter, which reads it through the panel's indicators field. While binding
 * rows, the adapter also shows or hides the panel's header flag column.
 */
package com.valdania.utilities.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.TestIndicator;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.views.ListViewForScrollView;
import com.my.androidlib.utility.SystemServiceUtil;

import java.util.ArrayList;

public class TestReportPanel extends RelativeLayout {
	/**
	 * Kept because IndicatorAdapter builds its rows from this context.
	 */
	private Context context;
	private ArrayList<TestIndicator> indicators;
	private ListViewForScrollView listView;
	private TextView flagView;
	private IndicatorAdapter adapter;

	@SuppressLint("NewApi")
	public TestReportPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
		initViews(context);
	}

	@SuppressLint("NewApi")
	public TestReportPanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews(context);
	}
public TestReportPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;		
		initViews(context);

	}

	public TestReportPanel(Context context) {
		super(context);
		this.context = context;
		initViews(context);

	}

	public class IndicatorAdapter extends ArrayAdapter<TestIndicator> {
		public IndicatorAdapter() {
			super(TestReportPanel.this.context, 0, TestReportPanel.this.indicators);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows come from the panel's indicators field, which is the same list given to the
			// ArrayAdapter.
			TestIndicator info = TestReportPanel.this.indicators.get(position);
			// A missing convertView, or one that is not a TestReportItem, gets a fresh
			// TestReportItem.
			if (convertView == null || !(convertView instanceof TestReportItem)) {
					TestReportItem view = new TestReportItem(TestReportPanel.this.context);
				
				convertView = view;
				view.showIndicator(info);
				// The header flag column follows the list type of the row bound last: it is shown
				// for "2" and hidden otherwise.
				if (info.getListType().equals("2")) {
					flagView.setVisibility(VISIBLE);
				}else{
					flagView.setVisibility(GONE);
				}
			} else {
				TestReportItem testReportItem = (TestReportItem) convertView;						
					// A reused row whose indicator equals this one is left as it is, and so is the
					// header column.
					if (!testReportItem.getTestReportInfo().equals(info)) {
					testReportItem.showIndicator(info);
					if (info.getListType().equals("2")) {
						flagView.setVisibility(VISIBLE);
					}else{
						flagView.setVisibility(GONE);
					}
				}
			}
			return convertView;
		}
	}

	public void initViews(Context context) {
		SystemServiceUtil.inflate2(R.layout.view_base_test_report_panel, context, this);

		listView = (ListViewForScrollView) findViewById(R.id.lv_test_report);
		flagView=(TextView)findViewById(R.id.tv_resultflag);
	}

	public void setIndicators(ArrayList<TestIndicator> indicators) {
		// A null or empty list hides the list view but keeps its space and its previous adapter.
		if (indicators != null && indicators.size() > 0) {
			listView.setVisibility(VISIBLE);
			// indicators is set before the adapter is built, because the adapter's constructor
			// passes that field to ArrayAdapter.
			this.indicators = indicators;
			adapter = new IndicatorAdapter();
			listView.setAdapter(adapter);
		} else {
			listView.setVisibility(INVISIBLE);
		}
	}
}
