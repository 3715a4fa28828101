/*
 * Shows a list of case documents fetched with optional search criteria and lets the user delete
 * one after confirmation. onInitialize either shows a restored list or reads the query from the
 * intent and requests the list. Request results are routed by request type: 1 for the list and 2
 * for a deletion. A deletion also records the document id in static fields, so another instance of
 * this screen can drop the same entry when it restarts. The listeners created in setupLayout
 * receive this activity and call back into it.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Bundle;

import app.request.api.CaseDocumentListTask;
import app.request.api.DeleteDiskDataRequest;
import app.net.response.BaseResponse;
import app.net.response.CaseDocumentListResponse;

import com.valdania.dap.metadata.CaseDocumentData;
import com.valdania.dap.metadata.QueryParams;
import com.valdania.dap.net.reqdata.DataIdTypeData;
import com.valdania.dap.net.reqdata.ReportSearchReqData;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.views.AppBaseListView;
import com.valdania.utilities.view.CaseDocumentListItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;
import com.my.androidlib.widget.ViewDialog;

import java.util.ArrayList;

public class CaseDocumentActivity extends NewBaseActivity {
    /**
     * Intent key for a QueryParams parcelable; when it is present, the screen acts as a
     * search-result list.
     */
    public static final String EXTRA_QUERY_PARAMS = CaseDocumentActivity.class.getSimpleName() + "QueryParam";
    /**
     * Static, so every instance of this screen sees a deletion made in another instance.
     */
    private static boolean needsRefresh;
    private static String deletedId;
    protected AppBaseListView listView;
    /**
     * Marked for saving, so onInitialize can show this list after recreation instead of requesting
     * it again.
     */
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    protected ArrayList<CaseDocumentData> documents;
    /**
     * The document acted on by the delete confirmation and by deleteDocument; it is read again
     * when the deletion succeeds.
     */
    @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
    CaseDocumentData selectedDocument;
    /**
     * Pull-to-refresh is turned off for the inner list.
     */
    private final PullToRefreshBase.Mode refreshMode = PullToRefreshBase.Mode.DISABLED;
    private QueryParams queryParams;

    /**
     * deleteDocument reads selectedDocument, so selectedDocument must be set before the deletion
     * runs.
     */
    final void showDeleteConfirm() {

        ViewDialog dialog = new ViewDialog(this);
        dialog.showDialog(R.string.label_sure_delete_data);
        dialog.setOnEventListener(new CaseDocumentDialogListener(this));
    }

    /**
     * Sends a delete for the selected document only when isIdle() is true; otherwise the call does
     * nothing. Request type 2 routes the result to the deletion branch of onRequestResult.
     */
    final void deleteDocument() {
        if (isIdle()) {
            DataIdTypeData reqData = new DataIdTypeData();
            reqData.setDataId(selectedDocument.getId());
            reqData.setDataType("2");
            reqData.setType(2);
            delegate.startTrackedRequest(new DeleteDiskDataRequest(delegate), reqData, true);
        }
    }

    @Override
    protected void openMainActivity() {
        startActivity(new Intent(this, CaseDocumentSearchActivity.class));
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_case_document);

        listView = (AppBaseListView) this.findViewById(R.id.lv_result_list);
        listView.getInnerListView().setMode(refreshMode);
        listView.getEmptyView().setPrompt(getResources().getString(R.string.info_no_checkreport));
        listView.getEmptyView().setF5Enabled(true);
        listView.getEmptyView().setOnChildClickListener(new CaseDocumentChildClickListener(this));
        listView.getInnerListView().setItemViewClassName(CaseDocumentListItem.class.getName());
        listView.setOnEventListener(new CaseDocumentEventListener(this));
        listView.getInnerListView().setOnItemClickListener(new CaseDocumentItemClickListener(this));
        listView.getInnerListView().setOnItemLongClickListener(new CaseDocumentLongClickListener(this));
        listView.setDividerHeight(0);
        listView.getInnerListView().setOnRefreshListener(new CaseDocumentRefreshListener(this));
    }

    /**
     * Requests every matching document at once, using last id 0, direction 1 and a page size of
     * 10000 instead of paging. queryParams must already be set, and request type 1 routes the
     * result to the list branch.
     */
    protected void loadDocuments() {
        if (isIdle()) {
            ReportSearchReqData reqData = new ReportSearchReqData();
            reqData.setReportType("2");
            reqData.setLastId("0");
            reqData.setDirection(String.valueOf(1));
            reqData.setPatientName(queryParams.getPatientName());
            reqData.setExamineType(queryParams.getModalities());
            reqData.setStartDateStr(queryParams.getBeginDate());
            reqData.setEndDateStr(queryParams.getEndDate());
            reqData.setType(1);
            reqData.setPageSize("10000");
            delegate.startRequest(new CaseDocumentListTask(delegate), reqData, true, true);
        }
    }

    /**
     * On returning to this screen, removes the document that any instance deleted, found by its
     * id, then clears the shared flag.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (null != documents && !documents.isEmpty() && needsRefresh) {
            if (!StrUtil.isNull(deletedId)) {
                // The removal inside the for-each is followed by break, so the loop never advances
                // after the list changes. The id is cleared only when a match is found.
                for (CaseDocumentData tmpDoc : documents) {
                    if (deletedId.equals(tmpDoc.getId())) {
                        documents.remove(tmpDoc);
                        listView.getInnerListView().refreshAdapter();
                        deletedId = "";
                        break;
                    }
                }
            }
            // needsRefresh is cleared even if no entry matched, so only the first instance
            // restarted with a non-empty list acts on a deletion.
            needsRefresh = false;
        }
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.backwhite_all);
        // A restored non-empty list is shown without a request; otherwise the query comes from the
        // intent and the list is loaded.
        if (savedInstanceState != null && null != documents
                && !documents.isEmpty()) {
            listView.showData(documents, false);
        } else {
            queryParams = getIntent().getParcelableExtra(EXTRA_QUERY_PARAMS);
            if (queryParams == null) {
                // With no query in the intent, an empty QueryParams is used and the toolbar is
                // left as it is.
                queryParams = new QueryParams();
            } else {
                // A passed query marks this as a search-result screen: the right toolbar image is
                // hidden and the title changes.
                toolbar.setRightImgVisible(false);
                toolbar.setLeftTitle(R.string.label_search_result);
            }
            loadDocuments();
        }
    }

    @Override
    protected void onRequestResult(RequestData reqData, HttpResponseResult rslt) {
        super.onRequestResult(reqData, rslt);
        // The types are the ones set in loadDocuments (1) and deleteDocument (2); any other type
        // is ignored.
        switch (reqData.getType()) {
            case 1:
                CaseDocumentListResponse response = new CaseDocumentListResponse();
                if (response.handleResponse(this, rslt)) {
                    // The response list replaces the current one outright.
                    documents = response.getCaseDocuments();
                    listView.showData(documents, false);
                }
                break;
            case 2:
                if (new BaseResponse().handleResponse(this, rslt)) {
                    ToastUtil.shortShow(this, R.string.text_toast_del_ok);
                    // The entry is removed locally instead of reloading the list. Its id is then
                    // published through the static fields for other instances.
                    documents.remove(selectedDocument);
                    listView.refresh();
                    needsRefresh = true;
                    deletedId = selectedDocument.getId();
                }
                break;
            default:
        }
    }
}
