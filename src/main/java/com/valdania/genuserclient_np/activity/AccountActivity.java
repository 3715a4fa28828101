/*
 * Shows a patient's account: masked contact and card details, the prepaid balance and points, and
 * entries to prepaid and inpatient recharge. On a fresh start while logged in, it requests the
 * patient's records for the past year. The type 1 reply stores the inpatient ids and then requests
 * the balance, and each reply redraws the details. A recreated screen whose content was already
 * shown redraws from its persisted fields without a new request. The public latch, dataLoadedState
 * and requestPhase let another thread wait for the two replies; each reply sets its flag and
 * counts down a latch once, if one was set.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.genuserclient_np.session.request.CheckBalanceRequest;
import app.base.net.api.request.PatientRecordsCallback;
import app.net.response.BalanceResponse;
import app.net.response.InHospitalSummaryResponse;
import com.valdania.dap.net.reqdata.PatientDateRangeRequestData;
import com.valdania.dap.net.reqdata.PatientIdReqData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.config.AppConfig2;
import com.valdania.genuserclient_np.metadata.PatientInfo;
import com.valdania.genuserclient_np.widget.InputView;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.widget.SelectLabelWidget;

import java.util.concurrent.CountDownLatch;

public class AccountActivity extends NewBaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the PatientInfo that is read on a fresh start.
     */
    public static final String EXTRA_PATIENT = AccountActivity.class.getName() + ".patient";

    /**
     * 开启到住院充值界面之前，需要使用此常量去取出住院的ID
     */
    public static final String EXTRA_INHOS_ID = AccountActivity.class.getName() + ".inhos_Id";

    /**
     * 开启到住院充值界面之前，需要使用此常量去取出住院号
     */
    public static final String EXTRA_INPATIENT_ID = AccountActivity.class.getName() + ".inpatient_Id";

    private SelectLabelWidget patientSelector;

    private InputView mobileInput;

    private InputView cardTypeInput;

    private InputView cardNoInput;

    private TextView balanceText;

    private TextView pointsText;

    private RelativeLayout prepaidLayout;

    /**
     * Raw balance reply, either "balance|points" or a single value; it is set to "0" when the
     * balance request fails.
     */
    @Persistence
    private String prepaidInfo;

    /**
     * inhosId and inpatientId are set from the inpatient summary reply and passed to
     * PrepaidRechargeActivity when the hospital row is tapped.
     */
    @Persistence
    private String inhosId;

    @Persistence
    private String inpatientId;

    private RelativeLayout hospitalLayout;

    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private PatientInfo patientInfo;

    /**
     * Set to 1 by the type 1 reply just before it counts down the latch.
     */
    public int dataLoadedState = 0;//0 未加载， 1 页面数据已分析完成

    /**
     * Stays at 2 until the balance reply sets it to 3, just before that reply counts down the
     * latch.
     */
    public int requestPhase = 2; //数据请求状态，2拉取住院信息，3 拉取充值信息

    /**
     * Left null here; when an outside caller sets it, each of the two replies counts it down once,
     * so a count of 2 waits for both.
     */
    public CountDownLatch latch;

    public int maxRows = 5;

    private void showPatientInfo(PatientInfo SelectedInfo) {
        patientSelector.setInputText(SelectedInfo.getName());
        mobileInput.setText(StrUtil.formatTextByPassword(SelectedInfo.getMobilePhone(), 3, 4, '*'));
        cardNoInput.setText(StrUtil.formatTextByPassword(SelectedInfo.getCardNo(), 2, 3, '*'));
        cardTypeInput.setText(SelectedInfo.getCardType());

        String format = getResources().getString(R.string.prepaid_label);
        // With no balance yet, for instance after only the records reply, both amount rows keep
        // their previous text.
        if (!StrUtil.isNull(prepaidInfo)) {
            // The "|" is escaped because split takes a regex. For "120.50|30" the balance row
            // shows 120.50 and the points row shows 30; a single value such as "0" fills the
            // balance and puts 0 in points.
            String[] prepaidInfoArray = prepaidInfo.split("\\|");
            String prepaidHtml = String.format(format, prepaidInfoArray[0]);
            balanceText.setText(Html.fromHtml(prepaidHtml));
            if (prepaidInfoArray.length > 1) {
                String pointsHtml = String.format(format, prepaidInfoArray[1]);
                pointsText.setText(Html.fromHtml(pointsHtml));
            } else {
                prepaidHtml = String.format(format, "0");
                pointsText.setText(Html.fromHtml(prepaidHtml));
            }
        }

        // 住院充值的配置
        maxRows = 5;
        // The hospital recharge row is hidden when inpatient support is configured as "0"; nothing
        // here makes it visible again.
        if (AppConfig2.openInpatient.equals("0")) {
            hospitalLayout.setVisibility(View.GONE);
        }
    }

    private void requestPatientRecords() {
        PatientDateRangeRequestData requestData = new PatientDateRangeRequestData();
        requestData.setPatientId(patientInfo.getId());
        // -1年的时间
        String lastYear = DateTimeUtil.getLastDate(365);
        requestData.setStartDate(lastYear);
        requestData.setEndDate("");
        // Type 1 is how onRequestResult tells this reply apart from the balance reply.
        requestData.setType(1);
        delegate.startRequest(new PatientRecordsCallback(delegate), requestData, true, true);
    }


    @Override
    protected void onRightTextClick() {

        // Tapping the toolbar's right text opens the recharge records list for the current
        // patient, with flag 1.
        Intent intent = new Intent(this, RechargeListActivity.class);
        intent.putExtra(RechargeListActivity.EXTRA_ACTIVITY_FLAG, 1);
        intent.putExtra(RechargeListActivity.EXTRA_PATIENT_INFO, patientInfo);
        startActivity(intent);

    }

    /**
     * 设置布局
     */
    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_account);

        patientSelector = (SelectLabelWidget) findViewById(R.id.name_input);
        mobileInput = (InputView) findViewById(R.id.mobile_input);
        cardTypeInput = (InputView) findViewById(R.id.card_type_input);
        cardNoInput = (InputView) findViewById(R.id.card_no_input);
        balanceText = (TextView) findViewById(R.id.balanceText);
        pointsText = (TextView) findViewById(R.id.pointsText);
        prepaidLayout = (RelativeLayout) findViewById(R.id.prepaidLayout);
        hospitalLayout = (RelativeLayout) findViewById(R.id.hospitalLayout);

        // 设置患者选择(widget)
        patientSelector.setBackgroundResource(R.color.line_row_bg);

        // 设置手机号码的选择(widget）
        mobileInput.setLabel(R.string.mobile_phone_label);
        mobileInput.setBackgroundResource(R.color.line_row_bg);

        // 设置电子卡类型的选择(widget）
        cardTypeInput.setLabel(R.string.regcard_type_label);
        cardTypeInput.setBackgroundResource(R.color.line_row_bg);

        // 设置卡号的选择(widget）
        cardNoInput.setLabel(R.string.regcard_no_label);
        cardNoInput.setBackgroundResource(R.color.line_row_bg);

        mobileInput.setEditable(false);
        cardNoInput.setEditable(false);
        cardTypeInput.setEditable(false);

        patientSelector.setOnClickListener(new OpenPatientListListener(this));
        prepaidLayout.setOnClickListener(this);
        hospitalLayout.setOnClickListener(this);


    }

    /**
     * 从另外一个界面返回的时候到这里
     *
     * @param requestCode 请求代码
     * @param resultCode  返回代码
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK brings a newly chosen patient under the "patientInfo"
        // extra. Only its balance is requested, so inhosId and inpatientId still come from the
        // earlier records reply.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            patientInfo = data.getParcelableExtra("patientInfo");

            // 刷新前用户
            requestPrepaidInfo(patientInfo.getId());
        }

    }

    @Override
    public void onClick(View v) {
        // Both rows open PrepaidRechargeActivity for the current patient. Type 0 means prepaid,
        // and type 1 means inpatient, which also carries the two inpatient ids.
        Intent intent = new Intent(this, PrepaidRechargeActivity.class);
        intent.putExtra(PrepaidRechargeActivity.PATIENT_EXTRA, patientInfo);
        if (v == prepaidLayout) {
            intent.putExtra(PrepaidRechargeActivity.TYPE_EXTRA, 0);
        } else if (v == hospitalLayout) {
            intent.putExtra(PrepaidRechargeActivity.TYPE_EXTRA, 1);
            intent.putExtra(AccountActivity.EXTRA_INPATIENT_ID, inpatientId);
            intent.putExtra(AccountActivity.EXTRA_INHOS_ID, inhosId);
        }
        startActivity(intent);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.nav_back);
        toolbar.setRightTextVisible(true);
        //未登录的时候，只显示一些静态的
        if (savedInstanceState != null && delegate.isContentShown()) {
            // 已经登录了
            if (!SessionManager.account.isLoggedOut()) {
                // Redraws from the persisted patient and balance without a new request.
                showPatientInfo(patientInfo);
            }
        } else {
            // A restored screen whose content was not yet shown keeps its persisted patient and
            // requests again; only a fresh start reads the patient extra.
            if (savedInstanceState == null) {
                patientInfo = getIntent().getParcelableExtra(AccountActivity.EXTRA_PATIENT);
            }
            //从网络请求数据
            if (!SessionManager.account.isLoggedOut()) {
                requestPatientRecords();
            }


        }
    }

    /**
     * 拉取充值信息
     */
    private void requestPrepaidInfo(String id) {
        PatientIdReqData requestData = new PatientIdReqData();
        requestData.setPatientId(id);
        // The reply arrives in the non-1 branch of onRequestResult.
        delegate.startTrackedRequest(new CheckBalanceRequest(delegate), requestData, true);
    }

    /**
     * 处理网络请求返回的数据
     *
     * @param requestData 请求对象
     * @param result      返回
     */
    @Override
    protected void onRequestResult(RequestData requestData, HttpResponseResult result) {
        super.onRequestResult(requestData, result);
        // Type 1 is the records request from requestPatientRecords; any other type is read as the
        // balance reply.
        if (requestData.getType() == 1) {
            InHospitalSummaryResponse response = new InHospitalSummaryResponse();
            response.setShowToast(false);
            if (response.handleResponse(this, result)) {
                //住院信息摘要
                // 保存住院充值信息
                inhosId = response.getHosPatientId();
                inpatientId = response.getHosNum();

            }
            // The latch is counted down whether or not the summary was parsed, so a waiting thread
            // is also released on a failed reply.
            if (latch != null) {
                dataLoadedState = 1;
                latch.countDown();
            }
            if (!SessionManager.account.isLoggedOut()) {
                // The balance request starts from here, so it always follows the records reply
                // instead of running beside it.
                requestPrepaidInfo(patientInfo.getId());
            }
        } else {
            BalanceResponse response = new BalanceResponse();
            if (response.handleResponse(this, result)) {
                prepaidInfo = response.getBalance();
            } else {
                // A failed balance reply shows 0 instead of an older value.
                prepaidInfo = "0";
            }

            // 同步请求线程
            if (this.latch != null) {
                requestPhase = 3;
                this.latch.countDown();
            }
        }
        if (!SessionManager.account.isLoggedOut()) {
            // Runs after both replies. After the first reply prepaidInfo may still be empty, so
            // only the patient rows change.
            showPatientInfo(patientInfo);
        }
    }

}
