/*
 * Shows one test indicator as a row of number, name, result, range, unit and flag text. Each
 * constructor inflates the row layout and looks up its text views. showIndicator then fills them
 * according to the indicator's list type and keeps the indicator, so TestReportPanel can tell
 * whether a reused row needs rebinding.
 */
package com.valdania.utilities.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.TestIndicator;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;

public class TestReportItem extends RelativeLayout {
	/**
	 * Holds the indicator last passed to showIndicator, and is null until the first call.
	 */
	private TestIndicator indicator;
	private TextView numberView;
	private TextView nameView;
	private TextView resultView;
	private TextView rangeView;
	private TextView unitView;
	private TextView flagView;

	@SuppressLint("NewApi")
	public TestReportItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public TestReportItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	public TestIndicator getTestReportInfo(){
		return this.indicator;
	}

	public TestReportItem(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * The layout must contain all six ids, because a missing one leaves its field null and a later
	 * showIndicator throws.
	 */
	public void initViews(Context context) {
		SystemServiceUtil.inflate2(R.layout.view_base_test_report_item, context, this);

		setBackgroundResource(R.drawable.general_press_selector);

		numberView = (TextView) findViewById(R.id.tv_no);
		nameView = (TextView) findViewById(R.id.tv_name);
		resultView = (TextView) findViewById(R.id.tv_result);
		rangeView = (TextView) findViewById(R.id.tv_range);
		unitView = (TextView) findViewById(R.id.tv_unit);
		flagView = (TextView) findViewById(R.id.tv_resultflag);
	}

	public void showIndicator(TestIndicator indicator) {
		String range = indicator.getRange();
		if (indicator != null) {
			// List type "1" marks the result by its flag, or by its range when the flag is empty,
			// and the list type must not be null.
			if (indicator.getListType().equals("1")) {
				flagView.setVisibility(GONE);
				// A non-empty flag decides the mark. "h" appends ↑, "l" appends ↓, and "z" shows
				// plain gray text, as does a flag that only contains one of these letters, such as
				// "hl".
				if (!StrUtil.isNull(indicator.getFlag())) {
					if (indicator.getFlag().contains("h") || indicator.getFlag().contains("l")||indicator.getFlag().contains("z")) {
						if (indicator.getFlag().equals("h")) {
							resultView.setText(indicator.getResult()+ "↑");
							resultView.setTextColor(getResources().getColor(R.color.text_color_phone));
						} else if (indicator.getFlag().equals("l")) {
							resultView.setText(indicator.getResult() + "↓");
							resultView.setTextColor(getResources().getColor(R.color.text_color_blueandgreen));
						} else {
							resultView.setText(indicator.getResult());
							resultView.setTextColor(getResources().getColor(R.color.text_color_gray1));
						} 						
					} else {
						resultView.setText(indicator.getResult());
						resultView.setTextColor(getResources().getColor(R.color.text_color_gray1));
					}
				} else {
					// This branch and the Chinese-range branch set only the text, so the result
					// keeps whatever colour a reused row last had.
					if (StrUtil.isNull(range)) {
						resultView.setText(indicator.getResult());
					} else if(!StrUtil.isContainChinese(range)){	
						// range is given as "lower-higher"
						int	index = range.indexOf("-");			
							String lower=index < 0 ? null : range.substring(0,index);
							String higher=index < 0 ? null : range.substring(index+1,range.length());
							// value, high and low are null when the text is missing or not
							// numeric, and each comparison runs only when both sides are numbers.
							// For example, range "3.5-5.5" with result "6.1" shows "6.1↑", while a
							// range without "-" shows the plain result.
							Double value=parseNumber(indicator.getResult());
							Double high=parseNumber(higher);
							Double low=parseNumber(lower);
							if (value != null && high != null && value>high) {
								resultView.setText(indicator.getResult()+"↑");
								resultView.setTextColor(getResources().getColor(R.color.text_color_phone));
							}else if(value != null && low != null && value<low){
								resultView.setText(indicator.getResult()+"↓");
								resultView.setTextColor(getResources().getColor(R.color.text_color_blueandgreen));
							} else {
								resultView.setText(indicator.getResult());
								resultView.setTextColor(getResources().getColor(R.color.text_color_1));
							}	

						
					}else{
						resultView.setText(indicator.getResult());
					}				
				}

			} else if (indicator.getListType().equals("2")) {
				flagView.setVisibility(VISIBLE);
				String result=indicator.getResult();
				String flag= indicator.getFlag();
				if (StrUtil.isNull(result)) {
					result="";
				}
				if (StrUtil.isNull(flag)) {
					flag="";
				}
				resultView.setText(result);
				flagView.setText(flag);
			} else if (indicator.getListType().equals("3")) {
				flagView.setVisibility(GONE);
				resultView.setText(indicator.getResult());
			}					
			// Other list types leave the result and flag views as they were but still refresh
			// these four fields.
			numberView.setText(indicator.getNo() + "");
			nameView.setText(indicator.getName());			
			rangeView.setText(indicator.getRange());
			unitView.setText(indicator.getUnit());
			this.indicator=indicator;
		}
	}

	/**
	 * Returns null for null or non-numeric text such as "abc", and 5.5 for "5.5"; Double.valueOf
	 * also ignores surrounding whitespace.
	 */
	private static Double parseNumber(String text) {
		if (text == null) {
			return null;
		}
		try {
			return Double.valueOf(text);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
