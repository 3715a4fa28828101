/*
 * Builds the bank-payment form screen entirely in code, with no XML layout: a title bar, a
 * payment-amount row, input rows for card number, name, ID number and phone, an agreement line and
 * a "next" button. onCreate calls createContentView, which creates each view, keeps most of them
 * in fields, and stacks them in a vertical layout inside a ScrollView under a root LinearLayout.
 * Focus changes on the card-number input and clicks on the button go to listener objects built
 * with this activity as their argument. Images are loaded through decodeResource from paths under
 * ResourceConfig.basePath.
 */
package com.fenbetor.ylzpayment.sdk.bank.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import sdklib.support.internal.common.drawable.background.BackgroundDrawable;
import sdklib.support.internal.common.drawable.button.ButtonDrawable;
import sdklib.support.internal.common.util.DensityUtil;
import sdklib.support.internal.common.util.ResourceConfig;
import sdklib.support.internal.common.util.ResourceLoader;

import com.fenbetor.ylzpayment.sdk.ui.BaseActivity;
import com.fenbetor.ylzpayment.sdk.view.NormalItemTextView;
import com.fenbetor.ylzpayment.sdk.view.NormalItemView;
import com.fenbetor.ylzpayment.sdk.view.NormalTitleBarView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class BankInfoActivity extends BaseActivity {

	// ===========================进行View控件声明===========================
	// 布局控件
	ScrollView scrollView;
	// 内容布局
	LinearLayout contentLayout;
	// 标题
	NormalTitleBarView titleBar;
	// 支付金额行
	LinearLayout amountRow;
	/**
	 * Icon, label, amount and unit views sit left to right inside amountRow in the order they are
	 * added.
	 */
	ImageView icon;
	TextView amountLabel;
	TextView amountText;
	TextView amountUnit;
	// 银行卡卡号
	NormalItemView cardNumberItem;
	// 银行开户行
	NormalItemTextView bankItem;
	// 分隔线
	View divider;
	// 用户真实姓名
	NormalItemView nameItem;
	// 身份证号
	NormalItemView idNumberItem;
	// 手机号
	NormalItemView phoneItem;
	// 阅读并同意协议
	TextView agreementText;
	// 下一步
	Button nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is built in code on every call, so each creation, including a recreation,
		// produces a new view tree and new field values.
		setContentView(createContentView());
	}

	/**
	 * 创建内容布局
	 * 
	 * @return 根布局
	 */
	private View createContentView() {
		// 根布局属性设置
		LayoutParams lParams = new LayoutParams(0, 0);
		// 根布局初始化
		LinearLayout lLayout = new LinearLayout(this);
		// 根布局宽
		lParams.width = LayoutParams.FILL_PARENT;
		// 根布局高
		lParams.height = LayoutParams.FILL_PARENT;
		// 根布局设置
		lLayout.setLayoutParams(lParams);

		// 页面布局初始化
		scrollView = new ScrollView(this);
		// 页面布局属性设置
		lParams = new LayoutParams(0, 0);
		// 宽度
		lParams.width = LayoutParams.FILL_PARENT;
		// 高度
		lParams.height = LayoutParams.FILL_PARENT;
		// 页面背景色
		scrollView.setBackgroundDrawable(new BackgroundDrawable(this));
		// 页面布局设置
		scrollView.setLayoutParams(lParams);

		// 内容布局初始化
		contentLayout = new LinearLayout(this);
		// 宽度
		lParams.width = LayoutParams.FILL_PARENT;
		// 高度
		lParams.height = LayoutParams.FILL_PARENT;
		// 内容布局设置
		contentLayout.setLayoutParams(lParams);
		// 内容布局背景色
		contentLayout.setBackgroundDrawable(new BackgroundDrawable(this));
		// 垂直排列
		contentLayout.setOrientation(LinearLayout.VERTICAL);

		// 标题布局设置
		HashMap<String, Object> titleMap = new HashMap<String, Object>();
		// 标题文字
		titleMap.put("title", "支付银行信息");
		// 标题布局初始化
		titleBar = new NormalTitleBarView(this, titleMap);
		// 将标题布局添加至内容布局
		contentLayout.addView(titleBar);

		// 支付金额布局初始化
		amountRow = new LinearLayout(this);
		// 支付金额布局属性设置
		lParams = new LayoutParams(0, 0);
		// The row fills the width at a fixed 50 dp height. Each view gets a new LayoutParams
		// because a view keeps the object it is given, so reusing one would tie their sizes
		// together; scrollView and contentLayout above already share a single instance.
		lParams.width = LayoutParams.FILL_PARENT;
		lParams.height = DensityUtil.dpToPx(this, 50);
		amountRow.setLayoutParams(lParams);
		// CENTER_VERTICAL keeps the 20 dp icon and the full-height text views on one centre line
		// inside the 50 dp row.
		amountRow.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// 支付金额布局背景色设置
		amountRow.setBackgroundColor(Color.parseColor("#ffffff"));
		// HORIZONTAL places the four children left to right in the order they are added below.
		amountRow.setOrientation(LinearLayout.HORIZONTAL);

		// 图标布局初始化
		icon = new ImageView(this);
		// 图标布局属性设置
		lParams = new LayoutParams(0, 0);
		lParams.width = DensityUtil.dpToPx(this, 20);
		lParams.height = DensityUtil.dpToPx(this, 20);
		// The 28 dp left margin sets the icon's distance from the screen edge, and amountLabel's
		// 10 dp margin separates the label from the icon.
		lParams.leftMargin = DensityUtil.dpToPx(this, 28);
		icon.setLayoutParams(lParams);
		// 图片设置
		icon.setImageBitmap(decodeResource(ResourceConfig.basePath + "/res/sdk_app_recharge.png"));
		// 支付金额标签初始化
		amountLabel = new TextView(this);
		lParams = new LayoutParams(0, 0);
		lParams.width = LayoutParams.WRAP_CONTENT;
		lParams.height = LayoutParams.FILL_PARENT;
		lParams.leftMargin = DensityUtil.dpToPx(this, 10);
		amountLabel.setLayoutParams(lParams);
		// FILL_PARENT height makes each text view as tall as the row, so its CENTER_VERTICAL
		// gravity lines the text up with the icon.
		amountLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		amountLabel.setTextColor(Color.parseColor("#000000"));
		amountLabel.setText("支付金额");

		amountText = new TextView(this);
		lParams = new LayoutParams(0, 0);
		lParams.width = LayoutParams.WRAP_CONTENT;
		lParams.height = LayoutParams.FILL_PARENT;
		amountText.setLayoutParams(lParams);
		amountText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		amountText.setTextColor(Color.parseColor("#ff9c00"));
		amountText.setTextSize(17);
		// The amount is the fixed literal "19.90" set during construction. It is orange at 17 sp,
		// while the label and unit keep the default size.
		amountText.setText("19.90");

		amountUnit = new TextView(this);
		lParams = new LayoutParams(0, 0);
		lParams.width = LayoutParams.WRAP_CONTENT;
		lParams.height = LayoutParams.FILL_PARENT;
		amountUnit.setLayoutParams(lParams);
		amountUnit.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		amountUnit.setTextColor(Color.parseColor("#000000"));
		amountUnit.setText("元");
		// 将图标、支付金额、金额标签添加至amountRow中
		amountRow.addView(icon);
		amountRow.addView(amountLabel);
		amountRow.addView(amountText);
		amountRow.addView(amountUnit);

		// 分割线布局
		View view = new View(this);
		// This 10 dp strip is a gap between the amount row and the card-number row.
		lParams = new LayoutParams(0, 0);
		lParams.width = LayoutParams.FILL_PARENT;
		lParams.height = DensityUtil.dpToPx(this, 10);
		view.setLayoutParams(lParams);
		// parseColor reads eight hex digits as AARRGGBB, so alpha 00 makes the strip fully
		// transparent; it shows the background underneath instead of drawing a line.
		view.setBackgroundColor(Color.parseColor("#00bfbfbf"));

		// 银行卡布局设置
		HashMap<String, Object> bankNumberMap = new HashMap<String, Object>();
		// 标签
		bankNumberMap.put("label", "银行卡号");
		// 提示
		bankNumberMap.put("hint", "请输入银行卡号");
		// 银行卡号布局初始化
		cardNumberItem = new NormalItemView(this, bankNumberMap, null);
		// 输入类型为数字
		cardNumberItem.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Focus changes on the card-number input go to a CardNumberFocusListener constructed with
		// this activity.
		cardNumberItem.getEditText().setOnFocusChangeListener(
				new CardNumberFocusListener(this));

		// 开户行布局设置
		HashMap<String, Object> bankMap = new HashMap<String, Object>();
		// 标签
		bankMap.put("label", "银        行");
		// 提示
		bankMap.put("hint", "请选择银行");
		// 初始化开户行内容布局
		bankItem = new NormalItemTextView(this, bankMap, null);
		// The bank row's text view is made clickable, but the whole row is hidden on the next
		// line.
		bankItem.getiEditTextView().setClickable(true);
		// GONE removes the bank row from layout entirely, so it takes no space. As a result,
		// divider and bankDivider sit directly next to each other below the card-number row.
		bankItem.setVisibility(View.GONE);

		// 银行卡号下方分隔线
		divider = new View(this);
		lParams = new LayoutParams(0, 0);
		lParams.width = LayoutParams.FILL_PARENT;
		// A height of 1 is raw pixels, not dp, so the line stays one physical pixel thick at every
		// screen density.
		lParams.height = 1;
		divider.setLayoutParams(lParams);
		divider.setBackgroundColor(Color.parseColor("#bfbfbf"));

		// 真实姓名布局设置
		HashMap<String, Object> userHashMap = new HashMap<String, Object>();
		userHashMap.put("label", "姓        名");
		userHashMap.put("hint", "请输入姓名");
		// 初始化用户真实姓名布局
		nameItem = new NormalItemView(this, userHashMap, null);

		// 开户行下方分隔线
		View bankDivider = new View(this);
		lParams = new LayoutParams(0, 0);
		lParams.width = LayoutParams.FILL_PARENT;
		lParams.height = 1;
		bankDivider.setLayoutParams(lParams);
		bankDivider.setBackgroundColor(Color.parseColor("#bfbfbf"));

		// 身份证号布局设置
		HashMap<String, Object> userBankHashMap = new HashMap<String, Object>();
		userBankHashMap.put("label", "身份证号");
		// This map describes the ID-number row, despite its variable name. The LengthFilter set
		// after construction caps the field at 18 characters, and setFilters replaces any filters
		// its EditText had before.
		userBankHashMap.put("hint", "请输入身份证号");
		// 初始化用户身份证号布局
		idNumberItem = new NormalItemView(this, userBankHashMap, null);
		// 限制输入个数
		idNumberItem.getEditText().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(18) });

		// 姓名下方分隔线
		View nameDivider = new View(this);
		lParams = new LayoutParams(0, 0);
		lParams.width = LayoutParams.FILL_PARENT;
		lParams.height = 1;
		nameDivider.setLayoutParams(lParams);
		nameDivider.setBackgroundColor(Color.parseColor("#bfbfbf"));

		// 用户手机号布局设置
		HashMap<String, Object> phoneHashMap = new HashMap<String, Object>();
		// 标签
		phoneHashMap.put("label", "手  机  号");
		// 提示
		phoneHashMap.put("hint", "请输入手机号");
		// 用户手机号布局初始化
		phoneItem = new NormalItemView(this, phoneHashMap, null);
		// 限制输入类型为数字
		phoneItem.setInputType(InputType.TYPE_CLASS_NUMBER);
		// 限制输入个数
		phoneItem.getEditText().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(11) });

		// 用户协议布局设置
		LinearLayout linearLayout = new LinearLayout(this);
		// The agreement row fills the width, wraps the height of its 20 dp children, and sits 10
		// dp below the phone row.
		lParams = new LayoutParams(0, 0);
		lParams.width = LayoutParams.FILL_PARENT;
		lParams.height = LayoutParams.WRAP_CONTENT;
		lParams.topMargin = DensityUtil.dpToPx(this, 10);
		linearLayout.setLayoutParams(lParams);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);

		// 布局图片
		ImageView imageView = new ImageView(this);
		lParams = new LayoutParams(0, 0);
		lParams.width = DensityUtil.dpToPx(this, 20);
		lParams.height = DensityUtil.dpToPx(this, 20);
		// The 27 dp left margin places this 20 dp image close to the 28 dp offset of the amount
		// icon above.
		lParams.leftMargin = DensityUtil.dpToPx(this, 27);
		imageView.setLayoutParams(lParams);
		// 设置图片
		imageView.setImageBitmap(decodeResource(ResourceConfig.basePath + "/res/sdk_right.png"));

		// 阅读并同意标语
		TextView textView = new TextView(this);
		lParams = new LayoutParams(0, 0);
		lParams.width = LayoutParams.WRAP_CONTENT;
		lParams.height = DensityUtil.dpToPx(this, 20);
		// Only the "同意" text gets a 5 dp left margin; agreementText follows it with no gap, so the
		// two read as one phrase.
		lParams.leftMargin = DensityUtil.dpToPx(this, 5);
		textView.setLayoutParams(lParams);
		textView.setGravity(Gravity.LEFT);
		textView.setTextColor(Color.parseColor("#000000"));
		textView.setTextSize(15);
		textView.setText("同意");

		// 服务协议
		agreementText = new TextView(this);
		lParams = new LayoutParams(0, 0);
		lParams.width = LayoutParams.WRAP_CONTENT;
		lParams.height = DensityUtil.dpToPx(this, 20);
		agreementText.setLayoutParams(lParams);
		agreementText.setGravity(Gravity.LEFT);
		// The agreement title gets a different colour, but no click listener is attached to it
		// here.
		agreementText.setTextColor(Color.parseColor("#17b4eb"));
		agreementText.setTextSize(15);
		agreementText.setText("《服务协议》");

		// 将imageView\textView\agreementText添加如linearLayout中
		linearLayout.addView(imageView);
		linearLayout.addView(textView);
		linearLayout.addView(agreementText);

		// 提交按钮设置
		nextButton = new Button(this);
		lParams = new LayoutParams(0, 0);
		lParams.width = LayoutParams.FILL_PARENT;
		// The button fills the width minus 10 dp on each side, is 50 dp tall, and sits 10 dp below
		// the agreement row.
		lParams.height = DensityUtil.dpToPx(this, 50);
		lParams.leftMargin = DensityUtil.dpToPx(this, 10);
		lParams.rightMargin = DensityUtil.dpToPx(this, 10);
		lParams.topMargin = DensityUtil.dpToPx(this, 10);
		nextButton.setLayoutParams(lParams);
		nextButton.setBackgroundDrawable(new ButtonDrawable(this));
		nextButton.setText("下一步");
		nextButton.setTextColor(Color.parseColor("#ffffff"));
		nextButton.setTextSize(18);
		// Setting a background drawable applies that drawable's padding, so this reset must come
		// after setBackgroundDrawable or the padding would return. Zero padding keeps the 18 sp
		// label centred in 50 dp.
		nextButton.setPadding(0, 0, 0, 0);
		// 按钮点击事件
		nextButton.setOnClickListener(new NextButtonClickListener(this));

		// 分割线布局设置
		View layoutView = new View(this);
		// layoutView is the line between idNumberItem and phoneItem; its position comes only from
		// the add order below.
		lParams = new LayoutParams(0, 0);
		lParams.width = LayoutParams.FILL_PARENT;
		lParams.height = 1;
		layoutView.setLayoutParams(lParams);
		layoutView.setBackgroundColor(Color.parseColor("#bfbfbf"));

		// 将所有控件添加至内容布局中
		contentLayout.addView(amountRow);
		contentLayout.addView(view);
		contentLayout.addView(cardNumberItem);
		contentLayout.addView(divider);
		contentLayout.addView(bankItem);
		contentLayout.addView(bankDivider);
		contentLayout.addView(nameItem);
		contentLayout.addView(nameDivider);
		contentLayout.addView(idNumberItem);
		contentLayout.addView(layoutView);
		contentLayout.addView(phoneItem);
		contentLayout.addView(linearLayout);
		contentLayout.addView(nextButton);
		// 将内容布局加入至ScrollView中
		scrollView.addView(contentLayout);
		// 将布局加入至lLayout中
		lLayout.addView(scrollView);
		// The root holds only scrollView, which holds contentLayout, so the title bar scrolls
		// together with the form.
		return lLayout;
	}

	/**
	 * The stream comes from ResourceLoader. BitmapFactory.decodeStream returns null when the
	 * stream is null or cannot be decoded, so this method can return null, and setImageBitmap then
	 * shows no image.
	 */
	private Bitmap decodeResource(String path) {
		InputStream in = new ResourceLoader().openStream(path);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			// The null check covers openStream yielding no stream. close runs in finally, so the
			// stream is released even if decoding throws, and a failing close is ignored.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

}
