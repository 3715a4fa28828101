/*
 * Shows the user's imaging studies and runs actions on a chosen study. Every reply arrives in
 * onRequestResult and is dispatched on the request type. Type 1 is the study list, 2 the image
 * refresh, 3 the report URL, 4 the delete, 5 hospital cloud-film authorization and 6 the
 * cloud-film URL. A successful type 1 reply starts a type 5 request for the distinct hospital ids,
 * whose reply sets each study's flag and redraws. The per-study requests read selectedStudy, which
 * must be set first. Two static fields record a deletion so that a cached list can drop that study
 * in onRestart.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.net.response.BaseResponse;
import app.net.response.EmptyResponse;
import app.net.response.HospitalAuthListResponse;
import app.net.response.MdUrlResponse;
import app.net.response.StudyListParser;
import app.net.response.UrlResponse;
import app.request.api.CloudAuthTask;
import app.request.api.CloudFilmCallback;
import app.request.api.CaseDocumentListTask;
import app.request.api.DeleteStudyTask;
import app.request.api.GetImageRequest;
import app.request.api.QueryImgFromCenterResultRequest;

import com.valdania.dap.metadata.DicomStudy;
import com.valdania.dap.metadata.HospitalAuthCloudFilm;
import com.valdania.dap.net.reqdata.AccessNumberRequestData;
import com.valdania.dap.net.reqdata.DefaultRequestData;
import com.valdania.dap.net.reqdata.HospitalIdsRequestData;
import com.valdania.dap.net.reqdata.ReportSearchReqData;
import com.valdania.dap.net.reqdata.StudyHtmlData;
import com.valdania.dap.net.reqdata.StudyOrderData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.views.AppBaseListView;
import com.valdania.utilities.view.DicomItemView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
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

public class DicomCloudListActivity extends NewBaseActivity {

    protected AppBaseListView listView;

    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    protected ArrayList<DicomStudy> studies;

    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    protected DicomStudy selectedStudy;

    /**
     * Fixed at DISABLED and applied to the inner list at 342, so the pull gesture is switched off.
     */
    private final PullToRefreshBase.Mode refreshMode = PullToRefreshBase.Mode.DISABLED;
    protected Handler handler;
    /**
     * Posted with a 3000 ms delay after a successful type 2 reply.
     */
    protected final Runnable reloadTask = new DicomCloudRunnable(this);
    /**
     * Static, so the value is shared by every instance of this class and its subclass. It is set
     * by a type 4 reply and read and cleared in onRestart.
     */
    private static String deletedStudyId;
    private static boolean studyDeleted;

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_dicom_cloud_list);
        listView = (AppBaseListView) findViewById(R.id.lv_result_list);
        listView.getInnerListView().setMode(refreshMode);
        listView.getEmptyView().setPrompt(getResources().getString(R.string.info_no_checkreport));
        // The empty view offers a refresh, and its child clicks go to
        // DicomCloudChildClickListener.
        listView.getEmptyView().setF5Enabled(true);
        listView.getEmptyView().setOnChildClickListener(new DicomCloudChildClickListener(this));
        // The inner list creates its rows from DicomItemView by class name.
        listView.getInnerListView().setItemViewClassName(DicomItemView.class.getName());
        listView.setOnEventListener(new DicomCloudEventListener(this));
        listView.setDividerHeight(0.0F);
        listView.getInnerListView().setOnRefreshListener(new DicomCloudRefreshListener(this));
        // The Handler uses the looper of the thread running setupLayout; it only schedules
        // reloadTask.
        handler = new Handler();
    }

    /**
     * Loads the study list. lastId "0" with page size "10000" fetches the whole
     * list in one request, tagged type 1.
     */
    protected void loadStudies() {
        // reportType "3" and direction 1 are fixed query values sent with every list request.
        if(isIdle()) {
            ReportSearchReqData data = new ReportSearchReqData();
            data.setReportType("3");
            data.setLastId("0");
            data.setDirection(String.valueOf(1));
            data.setType(1);
            data.setPageSize("10000");
            delegate.startRequest(new CaseDocumentListTask(delegate), data, true, true);
        }
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.backwhite_all);
        // Loads on a fresh start or when a restored instance has no studies. Otherwise the
        // restored list is shown without a request.
        if(savedInstanceState == null || studies == null || studies.isEmpty()) {
            loadStudies();
        }else {
            listView.showData(studies, false);
        }
    }

    @Override
    protected void onRequestResult(RequestData info, HttpResponseResult result) {
        super.onRequestResult(info, result);
        // Each request method sets its own type on the request data, and that value selects the
        // branch here.
        int type = info.getType();
        if(type == 1) {
            // The refresh indicator is stopped before parsing, so it also stops when the reply
            // fails.
            listView.getInnerListView().onRefreshComplete();
            StudyListParser resp = new StudyListParser();
            if(resp.handleResponse(this, result)) {
                studies = resp.getStudies();
                // The map keys remove duplicate hospital ids. For example, studies from hospitals
                // A, B, A give temp "A,B," (in HashMap iteration order, not study order), which is
                // sent as "A,B".
                Map<String, String> map = new HashMap<>();
                for (DicomStudy study : studies) {
                    map.put(study.getHospitalId(), study.getHospitalId());
                }
                Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                String temp = "";
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    temp += entry.getKey() + ",";
                }
                // temp is empty only when there are no studies. The substring drops the trailing
                // comma.
                // The list is shown now and, with hospitals present, again after the type 5
                // response has set each study's cloud-film flag.
                listView.showData(studies, false);
                if (!StrUtil.isNull(temp)) {
                    requestCloudAuth(temp.substring(0, temp.length() - 1));
                }
            }
        }else if(type == 2) {
            EmptyResponse response = new EmptyResponse();
            if(response.handleResponse(this, result)) {
                // The type 2 request succeeded, so the viewer URL is requested after 3000 ms through
                // reloadTask.
                handler.postDelayed(reloadTask, 3000);
            }
        }else if(type == 3) {
            // Opens the returned report URL in Html5ViewActivity without a title extra.
            MdUrlResponse response = new MdUrlResponse();
            if(response.handleResponse(this, result)) {
                String url = response.getMdUrl();
                Intent intent = new Intent(this, Html5ViewActivity.class);
                intent.putExtra(Html5ViewActivity.EXTRA_URL_FLAG, url);
                startActivity(intent);
            }
        }else if(type == 4) {
            BaseResponse response = new BaseResponse();
            if(response.handleResponse(this, result)) {
                ToastUtil.shortShow(this, R.string.text_toast_del_ok);
                // Removes the study that equals selectedStudy and redraws. The remote id is
                // recorded so that other instances drop it on restart. This instance's own
                // onRestart then finds no match and only resets the flag.
                studies.remove(selectedStudy);
                listView.refresh();
                studyDeleted = true;
                deletedStudyId = selectedStudy.getRemoteStudyId();
            }

        }else  if(type == 5) {
            HospitalAuthListResponse response = new HospitalAuthListResponse();
            if(response.handleResponse(this, result)) {
                List<HospitalAuthCloudFilm> list = response.getAuthList();
                // Every auth entry sets the flag on every study with the same hospital id. Studies
                // whose hospital is absent from the reply keep their previous flag.
                for (HospitalAuthCloudFilm authCloudFilm : list) {
                    for (DicomStudy study : studies) {
                        if (study.getHospitalId().equals(authCloudFilm.getHosId())) {
                            study.setHasCloudFilm(authCloudFilm.isAuth());
                        }
                    }
                }
                listView.showData(studies, false);
            }
        }else if(type == 6) {
            UrlResponse response = new UrlResponse();
            // A successful reply with an empty URL shows a toast and opens nothing.
            String url = "";
            if(response.handleResponse(this, result)) {
                url = response.getUrl();
                if (StrUtil.isNull(url)) {
                    ToastUtil.shortShow(this, R.string.label_forbid_cloud_film);
                    return;
                }
                Intent intent = new Intent(this, Html5ViewActivity.class);
                intent.putExtra(Html5ViewActivity.EXTRA_URL_FLAG, url);
                intent.putExtra(Html5ViewActivity.EXTRA_TITLE, getResources().getString(R.string.button_text_cloud_film));
                startActivity(intent);
            }

        }
    }

    @Override
    protected void openMainActivity() {
        // Opens the search screen instead of the base class's main screen.
        Intent intent = new Intent(this, DicomCloudSearchActivity.class);
        startActivity(intent);
    }

    /**
     * Needs selectedStudy set. The type 2 reply only schedules reloadTask and does not update the
     * list.
     */
    public void requestRefreshStudy() {
        if(isIdle()) {
            StudyOrderData reqData = new StudyOrderData();
            reqData.setHospitalId(selectedStudy.getHospitalId());
            reqData.setStudyPk(selectedStudy.getRemoteStudyId());
            reqData.setType(2);
            reqData.setOrderId("");
            delegate.executeRequest(new GetImageRequest(delegate), reqData, true);
        }
    }

    /**
     * Asks for the report as HTML (flag "1"). The type 3 reply opens the returned URL.
     */
    final void requestStudyReport() {
        if(isIdle()) {
            StudyHtmlData data = new StudyHtmlData();
            data.setHospitalId(selectedStudy.getHospitalId());
            data.setStudyPk(selectedStudy.getRemoteStudyId());
            data.setType(3);
            data.setHtmlFlag("1");
            delegate.executeRequest(new QueryImgFromCenterResultRequest(delegate), data, true);
        }
    }

    /**
     * The reply is handled by the type 4 branch, which removes the study from the list.
     */
    final void requestDelete() {
        if(isIdle()) {
            DefaultRequestData data = new DefaultRequestData();
            data.setHospitalId(selectedStudy.getHospitalId());
            data.setStudyId(selectedStudy.getRemoteStudyId());
            data.setType(4);
            delegate.executeRequest(new DeleteStudyTask(delegate), data, true);
        }
    }

    /**
     * Identifies the study by its access number rather than its remote study id.
     */
    final void requestCloudFilm() {
        if(isIdle()) {
            AccessNumberRequestData data = new AccessNumberRequestData();
            data.setHosId(selectedStudy.getHospitalId());
            data.setAccessNumber(selectedStudy.getAccessNumber());
            data.setType(6);
            delegate.executeRequest(new CloudFilmCallback(delegate), data, true);
        }
    }

    /**
     * DicomCloudDialogListener receives the dialog's result and decides whether the delete goes
     * ahead.
     */
    final void confirmDelete() {
        ViewDialog dialog = new ViewDialog(this);
        dialog.showDialog(R.string.label_sure_delete_data);
        dialog.setOnEventListener(new DicomCloudDialogListener(this));
    }

    /**
     * Called only after a type 1 reply. When the activity is not idle the call does nothing and
     * the studies keep their current flags.
     */
    private void requestCloudAuth(String hospitalIds) {
        if(isIdle()) {
            HospitalIdsRequestData data = new HospitalIdsRequestData();
            data.setHosIds(hospitalIds);
            data.setType(5);
            delegate.startRequest(new CloudAuthTask(delegate), data, true, true);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // With no cached studies the deletion flags are left set for a later restart.
        if(studies == null || studies.isEmpty()) {
            return;
        }

        // Drop a study that was deleted in another screen from the cached list
        if(studyDeleted) {
            if(!StrUtil.isNull(deletedStudyId)) {
                // The loop breaks right after remove, so the for-each iterator is never advanced
                // past the change, which would otherwise throw ConcurrentModificationException.
                // deletedStudyId is cleared only when a match is found.
                for (DicomStudy study : studies) {
                    if(deletedStudyId.equals(study.getRemoteStudyId())) {
                        studies.remove(study);
                        listView.getInnerListView().refreshAdapter();
                        deletedStudyId = "";
                        break;
                    }
                }
            }
            // The flag is reset whether or not a matching study was found.
            studyDeleted = false;
        }
    }
}
