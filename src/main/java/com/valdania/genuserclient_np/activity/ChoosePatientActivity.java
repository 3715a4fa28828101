/*
 * Lets the user pick a patient and a registration number for one schedule, then books it. Startup
 * loads the patient list (request type 0), and when auto-selection is on, a successful load chains
 * the number list (type 2). Submitting a chosen number and patient sends a booking (type 1).
 * onRequestResult dispatches every response by its request type, fills the two grids and, when a
 * booking succeeds, opens a notice dialog. The schedule and both lists survive recreation through
 * @Persistence, while the public state fields and loadLatch record how far the three responses and
 * the dialog have got.
 */
package com.valdania.genuserclient_np.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import base.app.service.net.request.BookingTask;
import app.request.api.PatientListCallback;
import base.app.service.net.request.ScheduleQueryTask;
import app.net.response.RegistrationResponse;
import app.net.response.ScheduleResponse;
import com.valdania.dap.metadata.PatientInfo;
import com.valdania.dap.metadata.ReqNoInfo;
import com.valdania.dap.metadata.ScheduleItem;
import com.valdania.dap.net.reqdata.BaseReqData;
import com.valdania.dap.net.reqdata.DoctorScheduleRequestData;
import com.valdania.dap.net.reqdata.ResourceBookReqData;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.session.response.PatientListResponse;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.views.PatientGridView;
import com.valdania.lzbaseapp.views.RegNoGridView;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.TimerWaitView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * 选择就诊人及号源并提交预约
 */
public class ChoosePatientActivity extends NewBaseActivity {

    /**
     * Set to 1 when the patient list parses and loadLatch is non-null; the paired values 0/1, 2/3,
     * 4/5 and 6/7 keep each stage's before and after values distinct from every other stage.
     */
    public int patientLoadState = 0;// 代表患者列表
    public int regNoLoadState = 2;// 代表序号列表
    public int orderState = 4;// 代表下单状态
    public int dialogState = 6;// 确认下单状态
    /**
     * Null unless assigned; when non-null, each handled response branch counts it down once.
     */
    public CountDownLatch loadLatch;
    private ViewGroup contentContainer;
    //    listviews
    PatientGridView patientGrid;
    RegNoGridView regNoGrid;
    // controls
    Button actionButton;
    /**
     * One shared listener serves both switch labels.
     */
    private final View.OnClickListener clickListener = new ChoosePatientClickListener(ChoosePatientActivity.this);

    /**
     * The schedule being booked; it is read from the launching intent on first start and restored
     * after recreation.
     */
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    ScheduleItem scheduleItem;
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<PatientInfo> patientList;
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    private ArrayList<ReqNoInfo> regNoList;
    private TextView countText;
    private View footerView;
    @Persistence
    TimerWaitView waitTimer;
    CheckBox autoSelectCheckBox;
    TextView leftLabel;
    TextView rightLabel;
    String regId;
    /**
     * True for first loads, so the patient response chains the number request; false after a
     * request-code-1 result, so only patients reload.
     */
    private boolean shouldAutoSelect;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK for request code 1 triggers a reload, and the grid's views are removed
        // before the new request starts.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                this.shouldAutoSelect = false;
                patientGrid.removeAllViews();
                requestPatientList(this.shouldAutoSelect);
            }
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.new_activity_order_choose_patient);

        autoSelectCheckBox = findViewById(R.id.order_patient_checkbox);
        autoSelectCheckBox.setChecked(true);
        autoSelectCheckBox.setOnCheckedChangeListener(new PatientCheckChangeListener(ChoosePatientActivity.this));
        countText = findViewById(R.id.order_list_count_text);

        leftLabel = findViewById(R.id.switch_left_label);
        leftLabel.setOnClickListener(clickListener);
        rightLabel = findViewById(R.id.switch_right_label);
        rightLabel.setOnClickListener(clickListener);

        contentContainer = findViewById(R.id.list_container);
        findViewById(R.id.reg_no_label).setOnClickListener(new NumberSelectClickListener(ChoosePatientActivity.this));

        waitTimer = findViewById(R.id.wait_timer);
        waitTimer.setPromptText(R.string.registering_wait_msg);

        patientGrid = findViewById(R.id.patient_list);
        // Patients are laid out three per row.
        patientGrid.setmColCount(3);

        regNoGrid = findViewById(R.id.regno_list);
        regNoGrid.setFocusable(false);

        actionButton = findViewById(R.id.action_button);
        actionButton.setOnClickListener(new ChoosePatientSubmitClickListener(ChoosePatientActivity.this));
        footerView = findViewById(R.id.footer_view);

        // Each number column is a quarter of the screen width minus the row margin on both sides.
        // For example, a 1080 px screen with a 30 px margin gives (1080 - 60) / 4 = 255 px.
        Point point = new Point();
        SystemServiceUtil.getScreenWH(this, point);
        int margin = resources.getDimensionPixelSize(R.dimen.dialog_row_margin);
        int colWidth = (point.x - margin * 2) / 4;
        regNoGrid.setColumnWidth(colWidth);
    }

    private void showCount(int reqNoCount) {
        // The count is formatted into a string resource and rendered with Html.fromHtml, so the
        // resource may carry markup.
        String regNoText = String.format(getResources().getString(R.string.reg_no_count), reqNoCount);
        countText.setText(Html.fromHtml(regNoText));
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);

        toolbar.setLeftArrow(R.drawable.new_return);
        // A fresh start takes the schedule from the intent and loads with auto-selection. A
        // restore reloads only when the delegate reports no content shown; otherwise it redraws
        // the grids from the persisted lists without a request.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            scheduleItem = intent.getParcelableExtra(DoctorDetailActivity.infoKey);
            this.shouldAutoSelect = true;
            requestPatientList(this.shouldAutoSelect);
        } else {
            if (!delegate.isContentShown()) {
                this.shouldAutoSelect = true;
                requestPatientList(this.shouldAutoSelect);
            } else {
                if (patientList != null) {
                    patientGrid.setData(patientList, "");
                }
                if (regNoList != null) {
                    regNoGrid.setData(regNoList);
                    showCount(regNoList.size());
                }
            }
        }

        actionButton.setText(R.string.to_register);
        contentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing unless the activity is idle. It builds the booking from the chosen number and
     * schedule, and type 1 routes the reply to the booking branch of onRequestResult. The wait
     * timer is started with 60 and shown; a failed reply hides it again.
     */
    final void requestCreateOrder(ReqNoInfo regNoInfo, ScheduleItem schedule, String patientId) {
        if (this.isIdle()) {
            ResourceBookReqData rd = new ResourceBookReqData();
            rd.setResourceId(regNoInfo.getId());
            // The order number is turned into a string by concatenation.
            rd.setResourceNumber(regNoInfo.getOrderNo() + "");
            rd.setHosDocId(schedule.getDoctorId());
            rd.setResDate(schedule.getDate());
            rd.setResTime(regNoInfo.getTime());
            rd.setResType(schedule.getDocTitle());
            rd.setPatientId(patientId);
            rd.setType(1);

            delegate.startTrackedRequest(new BookingTask(delegate), rd, false);
            waitTimer.startTimer(60);
            waitTimer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also does nothing when not idle. The auto path goes through startRequest and a manual reload
     * through startTrackedRequest; both send type 0.
     */
    private void requestPatientList(boolean isAuto) {
        if (this.isIdle()) {
            RequestData brd = new BaseReqData();
            brd.setType(0);
            if (isAuto) {
                delegate.startRequest(new PatientListCallback(delegate), brd, true, true);
            } else {
                delegate.startTrackedRequest(new PatientListCallback(delegate), brd, true);
            }
        }
    }

    /**
     * Needs scheduleItem to be set, because its resource id, doctor id and date fill the query.
     */
    private void requestRegNoList() {
        if (this.isIdle()) {
            DoctorScheduleRequestData drsd = new DoctorScheduleRequestData();
            drsd.setResourceId(scheduleItem.getResourceId());
            drsd.setDocId(scheduleItem.getDoctorId());
            drsd.setResDate(scheduleItem.getDate());
            drsd.setType(2);
            delegate.startRequest(new ScheduleQueryTask(delegate), drsd, true, true);
        }
    }

    @Override
    protected void onRequestResult(RequestData requestData, HttpResponseResult results) {
        super.onRequestResult(requestData, results);
        if (requestData.getType() == 0) {
            // patients
            PatientListResponse plr = new PatientListResponse();
            // The list is replaced before parsing, so after a failed parse it is empty while the
            // grid still shows its previous data.
            patientList = new ArrayList<>();
            if (plr.handleResponse(this, results)) {
                ArrayList<com.valdania.genuserclient_np.metadata.PatientInfo> originalPatientList = plr.getPatients();
                if (originalPatientList != null) {
                    for (int i = 0; i < originalPatientList.size(); i++) {
                        // Each server patient is converted into the metadata PatientInfo that the
                        // grid takes.
                        PatientInfo pi = originalPatientList.get(i).fromPatientInfo(originalPatientList.get(i));
                        patientList.add(pi);
                    }
                }
                patientGrid.setData(patientList, "");
                // The number list is requested only on auto-selection and only when SessionManager
                // does not disable requests.
                if (this.shouldAutoSelect && !SessionManager.isRequestDisabled()) {
                    requestRegNoList();
                }
                // Counted down only on a successful parse, whereas the number and booking branches
                // count down whether or not parsing succeeds.
                if (loadLatch != null) {
                    patientLoadState = 1;
                    loadLatch.countDown();
                }
            }
        } else if (requestData.getType() == 2) {
            ScheduleResponse sr = new ScheduleResponse();
            if (sr.handleResponse(this, results)) {
                regNoList = sr.getScheduleList();
                regNoGrid.setData(regNoList);
                // A null list shows a count of 0; the action button and footer become visible only
                // after a successful load.
                showCount(regNoList == null ? 0 : regNoList.size());
                actionButton.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.VISIBLE);
            }
            if (loadLatch != null) {
                regNoLoadState = 3;
                loadLatch.countDown();
            }
        } else if (requestData.getType() == 1) {
            RegistrationResponse rr = new RegistrationResponse();
            if (rr.handleResponse(this, results)) {
                // On success the server message goes into the dialog and the registration id is
                // kept; the wait timer stays visible behind the dialog.
                showNoticeDialog(rr.getMessage2());
                regId = rr.getRegId();
            } else {
                waitTimer.setVisibility(View.INVISIBLE);
            }
            if (loadLatch != null) {
                orderState = 5;
                loadLatch.countDown();
            }
        }
    }

    /**
     * Builds a modal notice that back and outside touches cannot cancel. It is four fifths of the
     * screen width (864 px on a 1080 px screen), and its OK button hands the dialog to
     * PatientRegisterClickListener.
     */
    private void showNoticeDialog(String msg) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final Dialog dialog = new Dialog(this, R.style.TANCStyle);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.new_dialog_choose_patient, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.down);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dm.widthPixels * 4 / 5;
        dialog.setCanceledOnTouchOutside(false);
        dialogWindow.setAttributes(lp);
        TextView title = view.findViewById(R.id.title_label);
        TextView msg_context =  view.findViewById(R.id.tv_dialog_no_iperation);
        msg_context.setText(msg);
        title.setText(getResources().getString(R.string.notice));
        dialog.show();
        // Marks that the confirmation dialog is on screen.
        dialogState = 7;
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.ok_button).setOnClickListener(new PatientRegisterClickListener(ChoosePatientActivity.this, dialog));

    }
}
