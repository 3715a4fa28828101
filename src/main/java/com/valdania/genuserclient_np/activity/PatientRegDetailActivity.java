/*
 * Shows one registration order. The order id arrives as an intent extra, a type-2 detail request
 * fetches the order, and onRequestResult binds the returned RegDetail into the doctor, patient and
 * status views. A type-3 request cancels the order. On success the held regDetail is marked state
 * 2, the status views are refreshed and RESULT_OK is returned with the order id. sourceMode, read
 * from CHOOSE_PATIENT_EXTRA, decides the toolbar arrow, what back does and whether the cancel
 * button can appear. regDetail, orderId and sourceMode are marked @Persistence, and onServiceReady
 * rebinds a restored regDetail instead of fetching it again.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.metadata.RegDetail;
import com.valdania.genuserclient_np.api.request.RegIdRequest;
import com.valdania.genuserclient_np.api.request.RegIdSetRequest;
import com.valdania.genuserclient_np.session.response.RegDetailResponse;
import com.valdania.genuserclient_np.session.request.AppointmentCancelRequest;
import com.valdania.genuserclient_np.session.request.OrderDetailRequest;
import com.my.androidlib.widget.CircleImageView;
import com.valdania.genuserclient_np.widget.TextField;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.services.ImageDownloader;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;

import app.net.response.BaseResponse;

import java.util.concurrent.CountDownLatch;

public class PatientRegDetailActivity extends NewBaseActivity {

    /**
     * Key for the order id string read in onInitialize; it is also written into the RESULT_OK
     * intent after a successful cancel.
     */
    public static final String ORDER_ID_EXTRA = PatientRegDetailActivity.class.getName() + ".OrderId";
    /**
     * Key for an int read into sourceMode; when the extra is absent, sourceMode becomes 1.
     */
    public static final String CHOOSE_PATIENT_EXTRA = PatientRegDetailActivity.class.getName() + ".ChoosePatientActivity";

    private CircleImageView doctorPhoto;
    private TextView doctorNameView;
    private TextView docTitleView;
    private TextView deptNameView;
    private TextView summaryView;
    private TextField regNoField;
    private TextField statusField;
    private TextField createTimeField;
    private TextField resTimeField;
    private TextField patientNameField;
    private TextField cardNoField;
    private TextField mobileField;
    private Button cancelButton;

    private TextView resTimeTextView;

    /**
     * Last fetched order detail. It stays null until the first successful type-2 response, unless
     * a restored instance already holds one, which onServiceReady then checks for.
     */
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    private RegDetail regDetail;
    @Persistence
    String orderId;
    /**
     * 0 means back simply finishes, the toolbar shows a back arrow and cancel can be offered. Any
     * other value makes back open the main activity and hides the toolbar arrow.
     */
    @Persistence
    int sourceMode;

    /**
     * When a caller sets loadLatch, it is counted down only after a successful detail response,
     * with dataLoaded set to 1. A failed response leaves both untouched.
     */
    public CountDownLatch loadLatch;
    public int dataLoaded = 0;
    /**
     * 加载视图
     */
    @Override
    protected void setupLayout() {

        this.setContentView(R.layout.patient_registration_details_2);

        resTimeTextView = (TextView) this.findViewById(R.id.txt_appoint_time);
        doctorPhoto = (CircleImageView) findViewById(R.id.doctor_photo);

        doctorNameView = (TextView) findViewById(R.id.doctor_name);
        docTitleView = (TextView) findViewById(R.id.doc_title);
        deptNameView = (TextView) findViewById(R.id.dept_name);
        summaryView = (TextView) findViewById(R.id.reg_summary);

        regNoField = (TextField) findViewById(R.id.reg_no);
        regNoField.setLabel(R.string.patient_regdetail_regno);
        regNoField.setTextColor(ContextCompat.getColor(this,R.color.baseAppLightColor));

        statusField = (TextField) findViewById(R.id.status);
        statusField.setLabel(R.string.patient_regdetail_status_label);

        createTimeField = (TextField) findViewById(R.id.create_time);
        createTimeField.setLabel(R.string.lable_registration_creattime);
        createTimeField.setTextColor(ContextCompat.getColor(this,R.color.baseAppLightColor));

        resTimeField = (TextField) findViewById(R.id.res_time);
        resTimeField.setLabel(R.string.patient_regdetail_restime);
        resTimeField.setTextColor(ContextCompat.getColor(this,R.color.baseAppLightColor));

        patientNameField = (TextField) findViewById(R.id.patient_name);
        patientNameField.setLabel(R.string.patient_regdetail_name_label);
        patientNameField.setTextColor(ContextCompat.getColor(this,R.color.baseAppLightColor));

        cancelButton = (Button) findViewById(R.id.cancel_button);

        // No label is set here because bindRegDetail builds it from the card type name.
        cardNoField = (TextField) findViewById(R.id.card_no);
        cardNoField.setTextColor(ContextCompat.getColor(this,R.color.baseAppLightColor));

        mobileField = (TextField) findViewById(R.id.mobile);
        mobileField.setLabel(R.string.lable_mobile);
        mobileField.setTextColor(ContextCompat.getColor(this,R.color.baseAppLightColor));

        Button btn_close = (Button) findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new PatientRegBackClickListener(this));

    }

    @Override
    public void onBackPressed(){
        if(sourceMode == 0){
            finish();
        }else{
            openMainActivity();
        }
    }

    /**
     * 返回选择就诊人界面
     */
    void returnToChoosePatient() {
        finish();
    }

    /**
     * Static bridge that forwards to cancelRegistration.
     */
    static void access$3100(PatientRegDetailActivity activity, String orderId) {
        activity.cancelRegistration(orderId);
    }

    /**
     * 加载挂号订单详情
     * @param orderId 订单号
     */
    private void loadRegDetail(String orderId) {
        // Nothing is sent while another request is running, so a second call during a fetch is
        // dropped. Type 2 routes the reply to the detail branch of onRequestResult.
        if(isIdle()) {
            RegIdSetRequest regIdSetRequest = new RegIdSetRequest();
            regIdSetRequest.setRegId(orderId);
            regIdSetRequest.setType(2);
            delegate.startRequest(new OrderDetailRequest(delegate), regIdSetRequest, true, true);
        }
    }

    /**
     * 初始化Activity数据
     *
     * @param savedInstanceState Activity状态数据
     */
    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);

        // Intent extras are read only on a fresh start; after a restore the @Persistence fields
        // keep the values they already hold.
        if(savedInstanceState == null) {
            Intent intent = getIntent();
            // Defaults to 1, so a caller that omits the extra gets the main-activity back
            // behaviour and never sees the cancel button.
            sourceMode = intent.getIntExtra(CHOOSE_PATIENT_EXTRA, 1);
            orderId = intent.getStringExtra(ORDER_ID_EXTRA);
        }

        if(sourceMode == 0){
            toolbar.setLeftArrow(R.drawable.arrow_back2);
        }else{
            toolbar.setBackArrorVisible(false);
        }
    }

    @Override
    public void onServiceReady() {
        super.onServiceReady();
        // A restored instance reuses the persisted regDetail when it is non-null. Every
        // other case fetches the order again.
        if(ready && delegate.isRestored() && regDetail != null) {
            bindRegDetail(regDetail, downloadService);
        } else {
            loadRegDetail(orderId);
        }
    }

    @Override
    public boolean isBindEnabled() {
        return true;
    }

    @Override
    protected void onRequestResult(final RequestData requestData, HttpResponseResult result) {
        super.onRequestResult(requestData, result);
        // Replies are told apart by the type set on the request: 3 for cancel and 2 for detail.
        // Any other type is handled only by the base class.
        if (requestData.getType() == 3) {
            BaseResponse baseResponse = new BaseResponse();
            if(baseResponse.handleResponse(this, result)) {
                // State 2 takes the non-zero branch of updateRegState, which sets the second
                // status text and hides the cancel button.
                regDetail.setRegState(2);
                updateRegState(2);
                Intent intent = new Intent();
                intent.putExtra(ORDER_ID_EXTRA, orderId);
                // setResult only records the cancelled order id for the caller; the screen stays
                // open until the user leaves.
                setResult(RESULT_OK, intent);
            }
            return;
        } else if(requestData.getType() == 2) {
            RegDetailResponse regDetailResponse = new RegDetailResponse();
            if(regDetailResponse.handleResponse(this, result)) {
                regDetail = regDetailResponse.getRegDetail();
                bindRegDetail(regDetail, downloadService);
                if(loadLatch != null){
                    dataLoaded = 1;
                    loadLatch.countDown();
                }
            } else {
                // A failed detail response hides the whole content view, so no partly filled order
                // is shown.
                this.getContentView().setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 显示预约挂号订单详细信息
     * @param regDetail 预约挂号订单详细信息
     * @param downloader 图片下载器
     */
    private void bindRegDetail(RegDetail regDetail, ImageDownloader downloader) {

        String cardTypeName = regDetail.getCardType();
        // A null or empty card number hides the field, and its label is then never set.
        if(StrUtil.isNull(regDetail.getCardNum()) || "".equals(regDetail.getCardNum())) {
            cardNoField.setVisibility(View.GONE);
        } else {
            cardNoField.setLabel(String.format(resources.getString(R.string.lable_card_no), cardTypeName));
            // The number is masked by StrUtil.formatTextByPassword with 2, 3 and '*'. The mobile
            // field below uses 3, 4 and '*'.
            cardNoField.setText(StrUtil.formatTextByPassword(regDetail.getCardNum(), 2,3,'*'));
        }

        doctorNameView.setText(regDetail.getDoctorName());
        docTitleView.setText(regDetail.getDocTitle());
        deptNameView.setText(regDetail.getDeptName());

        // The default avatar is set first, so it remains when there is no photo URL or no
        // downloader, and it also shows while a download runs.
        doctorPhoto.setImageResource(R.drawable.default_avatar);
        updateRegState(regDetail.getRegState());
        if(!StrUtil.isNull(regDetail.getPhotoUrl()) && downloader != null) {
            // Each download gets a fresh id from SessionManager.nextRequestId.
            downloader.download(SessionManager.nextRequestId(), regDetail.getPhotoUrl(), doctorPhoto, true);
        }


        regNoField.setText(regDetail.getRegNo());
        resTimeTextView.setText(regDetail.getResTime2());
        createTimeField.setText(regDetail.getCreatTime());
        resTimeField.setText(regDetail.getResTime());
        patientNameField.setText(regDetail.getPatientName());
        mobileField.setText(StrUtil.formatTextByPassword(regDetail.getMobile(), 3, 4, '*'));
        // The parts are joined with no separator, with the literal 医生 after the doctor name. The
        // result fills the placeholder of the summary template.
        String summaryText = regDetail.getHospitalName() + regDetail.getDeptName() + regDetail.getDoctorName() + "医生" + regDetail.getResTime();

        summaryView.setText(String.format(getResources().getString(R.string.reg_detail_summary_template2), summaryText));
    }

    /**
     * 显示挂号状态，并按状态设置取消按钮
     */
    private void updateRegState(int state){
        // The cancel button shows only when the state is 0, cancelFlag is 1 and sourceMode is 0.
        // Every other combination makes it INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        if (state == 0) {
            statusField.setText(getResources().getString(R.string.patient_regdetail_status_no_pay));
            if(regDetail.getCancelFlag() == 1) {
                if (sourceMode == 0) {
                    cancelButton.setVisibility(View.VISIBLE);
                    cancelButton.setOnClickListener(new PatientRegDeleteClickListener(this));
                }else{
                    cancelButton.setVisibility(View.INVISIBLE);
                }
            } else {
                cancelButton.setVisibility(View.INVISIBLE);
            }
        } else {
            statusField.setText(getResources().getString(R.string.patient_regdetaial_status_ok));
            cancelButton.setVisibility(View.INVISIBLE);
        }
        statusField.setTextColor(ContextCompat.getColor(this,R.color.lzwx_blue1));
    }

    /**
     * 挂号订单取消请求任务
     * @param orderId 要取消的挂号订单号
     */
    void cancelRegistration(String orderId) {
        // Like loadRegDetail, this does nothing while another request is running. Type 3 routes
        // the reply to the cancel branch of onRequestResult.
        if(isIdle()) {
            RegIdRequest regIdRequest = new RegIdRequest();
            regIdRequest.setRegId(orderId);
            regIdRequest.setType(3);
            delegate.executeRequest(new AppointmentCancelRequest(delegate), regIdRequest, true);
        }
    }
}
