/*
 * Lists a patient's hospital-stay records for a query passed in as an intent extra. requestRecords
 * picks one of two request kinds: by patient id when one is present, otherwise by mobile number
 * and check code over the same date range. Both use type 1, so onRequestResult handles them alike:
 * it replaces records and shows them in the list. On a restore, the held records are shown again
 * instead of requesting. Click, refresh and restore events go to separate listener classes, which
 * are handed this activity.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Bundle;

import app.net.response.InHospitalListResponse;
import app.base.net.api.request.MobileCodeRecordsCallback;
import app.base.net.api.request.PatientRecordsCallback;

import com.valdania.dap.metadata.InHospitalInfo;
import com.valdania.dap.net.reqdata.MobileCodeReqData;
import com.valdania.dap.net.reqdata.PatientDateRangeRequestData;
import com.valdania.genuserclient_np.metadata.QueryParam;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.views.AppBaseListView;
import com.valdania.lzbaseapp.views.HospitalRecordItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class HospitalRecordsActivity extends NewBaseActivity {
    /**
     * The intent extra key is prefixed with the class's simple name.
     */
    public static final String queryParamExtra = HospitalRecordsActivity.class.getSimpleName() + ".reportQueryParam";

    private AppBaseListView recordList;

    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    QueryParam queryParam;

    ArrayList<InHospitalInfo> records;
    private final int firstPage = 1;
    /**
     * Set to 1 only on a successful reply while a latch is present, which is also when the latch
     * is counted down.
     */
    public int loadState = 0;
    public CountDownLatch loadLatch;

    @Override
    protected void setupLayout() {
        setContentView(2131492920);

        recordList = findViewById(2131296686);
        //默认点开不能刷新页面
        recordList.getInnerListView().setMode(PullToRefreshBase.Mode.DISABLED);
        //注册自定义列表行视图
        recordList.setItemViewClassName(HospitalRecordItem.class.getName());
        recordList.setDividerColor(R.color.color_split_line);
        recordList.setDividerHeight(0.5f);
        //数据为空时的提示
        recordList.getEmptyView().setPrompt(getResources().getString(2131689650));
        recordList.getEmptyView().setF5Enabled(true);
        //绑定数空据时的按钮事件
        recordList.getEmptyView().setOnChildClickListener(new HospitalRecordsClickListener(this));
        //开放页面重置事件
        recordList.setOnEventListener(new HospitalRecordsRestoreListener(this));
        //挂载原子组件Click监听
        recordList.getInnerListView().setOnItemClickListener(new HospitalRecordItemClickListener(this));
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(2131558408);
        // A restore reshows the held records. A fresh start reads the query from the intent, and
        // when the extra is absent no request is made.
        if (savedInstanceState != null && delegate.isRestored()) {
            recordList.showData(records, false);
        } else {
            queryParam = getIntent().getParcelableExtra(queryParamExtra);
            if (queryParam != null) {
                requestRecords();
            }
        }
    }

    @Override
    protected void onRequestResult(RequestData req, HttpResponseResult result) {
        super.onRequestResult(req, result);
        if (req.getType() == 1) {
            InHospitalListResponse res = new InHospitalListResponse();
            // A failed reply changes nothing here and does not count the latch down.
            if (res.handleResponse(this, result)) {
                records = res.getInHospitalList();
                recordList.showData(records, false);
                if (loadLatch != null){
                    loadState = 1;
                    loadLatch.countDown();
                }
            }
        }
    }

    /**
     * Package-private so the listener classes can re-run the query. It is skipped while another
     * request is running or when no query is held.
     */
    final void requestRecords() {
        if (isIdle() && queryParam != null) {
            // With no patient id, the query falls back to mobile number plus check code.
            if (StrUtil.isNull(queryParam.getPatientId())) {
                MobileCodeReqData req = new MobileCodeReqData();
                req.setStartDate(queryParam.getStartDate());
                req.setEndDate(queryParam.getEndDate());
                req.setMobile(queryParam.getMobile());
                req.setCheckCode(queryParam.getValidateCode());
                req.setType(1);
                delegate.startRequest(new MobileCodeRecordsCallback(delegate), req, true, true);

            } else {
                PatientDateRangeRequestData req = new PatientDateRangeRequestData();
                req.setPatientId(queryParam.getPatientId());
                req.setStartDate(queryParam.getStartDate());
                req.setEndDate(queryParam.getEndDate());
                req.setType(1);
                delegate.startRequest(new PatientRecordsCallback(delegate), req, true, true);
            }
        }
    }

}
