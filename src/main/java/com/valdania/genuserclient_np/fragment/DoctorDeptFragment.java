/*
 * Shows the result of a hospital keyword search as one list that mixes department rows and doctor
 * rows. requestDocList sends a type 1 request. onRequestResult picks up results of that type and
 * passes the parsed list to showDocList. showDocList either shows the empty text or stores the
 * list and binds a fresh DoctorDeptAdapter over it. The adapter builds DepartmentItem or
 * DoctorItem views through the two create methods, and all of them share one
 * DoctorDeptItemClickListener that picks the target screen from the view's class. onCreateView
 * must run before any result arrives, since showDocList uses the views it looks up.
 */
package com.valdania.genuserclient_np.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import api.client.net.data.task.DoctorDeptListTask;
import app.net.response.DoctorDeptListResponse;

import com.valdania.dap.metadata.DoctorDeptInfo;
import com.valdania.dap.net.reqdata.HospitalSearchReqData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.widget.DepartmentItem;
import com.valdania.genuserclient_np.widget.DoctorItem;
import com.valdania.lzbaseapp.base.BaseFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;

import java.util.ArrayList;

public class DoctorDeptFragment extends BaseFragment {
    private static final String DOC_LIST_KEY = SearchHistoryFragment.class.getName() + ".docList";

    /**
     * Backing list for the adapter; the adapter reads this field itself, both when it is built and
     * in getView.
     */
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    private ArrayList<DoctorDeptInfo> docList;

    private PullToRefreshListView docListView;
    private TextView emptyView;

    /**
     * One listener serves every row; it tells doctors from departments by the clicked view's
     * class, so rows need no tags or positions.
     */
    private final View.OnClickListener itemClickListener = new DoctorDeptItemClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.fragment_doc_dept, container, false);
        initBaseView(rootView, savedInstanceState);

        // On recreation the list is read back under DOC_LIST_KEY, but it is not bound to the list
        // view here; binding happens only in showDocList.
        if (savedInstanceState != null) {
            docList = savedInstanceState.getParcelableArrayList(DOC_LIST_KEY);
        }

        docListView = (PullToRefreshListView) rootView.findViewById(R.id.doc_list);
        emptyView = (TextView) rootView.findViewById(R.id.tv_response_empty);

        // Pull-to-refresh gestures are switched off, so the list changes only through showDocList.
        docListView.setMode(PullToRefreshBase.Mode.DISABLED);
        return rootView;
    }

    @NonNull
    private View createDepartmentView(DoctorDeptInfo dept) {
        DepartmentItem deptView = new DepartmentItem(getActivity());
        deptView.setDepartmentInfo(dept.getDepartmentInfo());
        deptView.setOnClickListener(itemClickListener);
        return deptView;
    }


    @NonNull
    private View createDoctorView(DoctorDeptInfo dept) {
        DoctorItem docView = new DoctorItem(getActivity());
        docView.setDoctorInfo(dept.getDoctorInfo());
        docView.setOnClickListener(itemClickListener);
        return docView;
    }

    private class DoctorDeptAdapter extends ArrayAdapter<DoctorDeptInfo> {
        private DoctorDeptAdapter() {
            // Resource id 0 is never inflated because getView builds every row itself; the adapter
            // wraps the current docList.
            super(getActivity(), 0, docList);
        }
        @Override
        @NonNull
        public View getView(int position, View view, @NonNull ViewGroup parent) {
            DoctorDeptInfo dept = docList.get(position);

            // Reuse the recycled view only when it matches the item kind
            if (view != null) {
                if (view instanceof DoctorItem) {
                    // A recycled doctor view with a department item is replaced by a new
                    // DepartmentItem rather than converted; any other item keeps the doctor view
                    // and only its data is swapped.
                    if (dept.isDepartmentInfo()) {
                        view = createDepartmentView(dept);
                    } else {
                        ((DoctorItem) view).setDoctorInfo(dept.getDoctorInfo());
                    }
                } else if (view instanceof DepartmentItem) {
                    // Mirror case: a recycled department view with a doctor item gets a fresh
                    // DoctorItem, otherwise the department data is swapped in place.
                    if (dept.isDoctorInfo()) {
                        view = createDoctorView(dept);
                    } else {
                        ((DepartmentItem) view).setDepartmentInfo(dept.getDepartmentInfo());
                    }
                }
            } else {
                // With nothing to recycle, department items get a DepartmentItem and every other
                // item is treated as a doctor.
                if (dept.isDepartmentInfo()) {
                    view = createDepartmentView(dept);
                } else {
                    view = createDoctorView(dept);
                }
            }

            return view;
        }
    }

    private void showDocList(ArrayList<DoctorDeptInfo> list) {
        // Null and empty lists, which include a rejected response, both show the empty text, and
        // docList keeps its earlier value.
        if (list == null || list.isEmpty()) {
            docListView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // The field is set before the adapter is built because the adapter constructor reads
            // docList; each new result gets its own adapter in place of the old one.
            this.docList = list;
            ListAdapter adapter = new DoctorDeptAdapter();
            docListView.setAdapter(adapter);
            docListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onRequestResult(RequestData reqData, HttpResponseResult result) {
        super.onRequestResult(reqData, result);

        // Type 1 matches the type requestDocList sets, so results of other request types are left
        // to the base class.
        if (reqData.getType() == 1) {
            DoctorDeptListResponse response = new DoctorDeptListResponse(SessionManager.loggedIn, R.string.err_search);
            if (response.handleResponse(getActivity(), result)) {
                showDocList(response.getDeptDoctorList());
            }
            else {
                // A rejected response hides the list instead of leaving the previous results on
                // screen.
                showDocList(null);
            }
        }
    }

    public void requestDocList(String hid, String kwd) {
        // A null keyword sends nothing and leaves the screen as it is; an empty string is still
        // sent.
        if (kwd == null) return;
        if (canRequest()) {
            HospitalSearchReqData reqData = new HospitalSearchReqData();
            reqData.setHospitalId(hid);
            reqData.setSearchWord(kwd);
            reqData.setType(1);
            requestManager.executeRequest(new DoctorDeptListTask(requestManager), reqData, false);
        }
    }
}
