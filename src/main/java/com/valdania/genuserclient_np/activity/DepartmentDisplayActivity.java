/*
 * Lists a hospital's departments sorted by the first pinyin letter of each name, with a side
 * letter bar for jumping through the list. onInitialize wires the views and either requests the
 * list or redraws persisted data. onRequestResult stores the departments and calls
 * showDepartments, which builds the name array and then the SortModel rows through
 * buildSortModels. That method also publishes the index letters to SideBar. Side bar touches, item
 * clicks and the search button are handled by separate listener classes that receive this
 * activity, and a public latch lets outside code wait until a result has been handled.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.dap.net.reqdata.HospitalAppTypeData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.valdania.lzbaseapp.adapter.SortAdapter;
import com.valdania.lzbaseapp.b.PinyinHelper;
import com.valdania.lzbaseapp.b.SortModelComparator;
import com.valdania.lzbaseapp.metadata.SortModel;
import com.valdania.lzbaseapp.views.SideBar;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;

import app.request.api.DepartmentListCallback;
import app.net.response.DepartmentListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;

/**
 * 科室展示页
 * */
public class DepartmentDisplayActivity extends NewBaseActivity {
    //主ListView
    ListView departmentList;

    /**
     * Replaced with a new adapter each time showDepartments has names to show.
     */
    SortAdapter adapter;
    private SideBar sideBar;
    private RelativeLayout contentLayout;
    private TextView emptyView;
    private ImageView searchButton;

    private PinyinHelper pinyinHelper;
    private SortModelComparator pinyinComparator;

    /**
     * Both lists are persisted, so a recreated screen can redraw without a request;
     * departmentNames is derived from departments.
     */
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<DepartmentInfo> departments;
    @Persistence(dataType = DataSaver.DATATYPE_ARRAY)
    private String[] departmentNames;

    /**
     * Counted down once a request result has been handled.
     */
    public CountDownLatch loadLatch;
    /**
     * Set to 1 just before the latch is counted down.
     */
    public int      loadDone = 0;

    private void initViews() {
        // Shared helper that turns a department name into pinyin for sorting.
        pinyinHelper = PinyinHelper.getInstance();

        pinyinComparator = new SortModelComparator() ;

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        TextView dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new DepartmentSideBarListener(this));

        // Row clicks go to a separate listener class that receives this activity.
        departmentList = (ListView) findViewById(R.id.content_list);
        departmentList.setOnItemClickListener(new DepartmentItemClickListener(this));
    }

    private void requestDepartments() {
        if (isIdle()) {
            HospitalAppTypeData data = new HospitalAppTypeData();
            // The hospital id is fixed in code here rather than taken from the Intent.
            data.setHospitalId("05990001");
            delegate.startTrackedRequest(new DepartmentListCallback(delegate), data, true);
        }
    }

    private void showDepartments() {
        // When departments is null or empty the names array is not rebuilt. Any earlier or
        // persisted departmentNames is then still shown by the block below, which overrides the
        // visibility set here.
        if (departments != null && departments.size() > 0) {
            departmentNames = new String[departments.size()];
            for (int i = 0; i < departments.size(); i++) {
                departmentNames[i] = departments.get(i).getName();
            }
        } else {
            contentLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        // Example: two departments give a two-entry name array, which becomes two SortModel rows
        // sorted by pinyinComparator.
        if (departmentNames != null && departmentNames.length > 0) {
            contentLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            ArrayList<SortModel> sourceDateList = buildSortModels(departmentNames);
            Collections.sort(sourceDateList, pinyinComparator);
            adapter = new SortAdapter(this, sourceDateList);
            departmentList.setAdapter(adapter);
        } else {
            contentLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    private ArrayList<SortModel> buildSortModels(String[] names) {
        ArrayList<SortModel> sortModels = new ArrayList<>();
        // The set drops duplicate letters and keeps them ordered by HashLastComparator, so each
        // letter appears once on the side bar.
        TreeSet<String> sortLetters = new TreeSet<String>(new HashLastComparator(this));
        for (String name : names) {
            SortModel model = new SortModel();
            model.setName(name);
            // Only the first character of the pinyin is used, so toPinyin must return at least one
            // character for substring(0, 1) to succeed.
            String letter = pinyinHelper.toPinyin(name).substring(0, 1);

            String sortString = letter.toUpperCase();
            // Example: a name whose pinyin starts with "e" gets "E"; a pinyin starting with a
            // digit or any non-Latin character falls back to "#".
            if (sortString.matches("[A-Z]")) {// 判断是否匹配a-z或者A-Z
                model.setSortLetters(sortString.toUpperCase());
            } else {
                model.setSortLetters("#");
            }

            sortLetters.add(model.getSortLetters());
            sortModels.add(model);
        }
        String[] data=new String[sortLetters.size()];
        // The size is captured in l before the loop because each pollFirst shrinks the set; the
        // array is filled in the comparator's order.
        for (int i=0,l=sortLetters.size();i<l;i++){
            data[i]=sortLetters.pollFirst();
        }
        // setData is called on the SideBar class rather than on this instance, and postInvalidate
        // then asks the bar to redraw with the new letters.
        SideBar.setData(data);
        sideBar.postInvalidate();
        return sortModels;
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_department_display);
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        emptyView = (TextView) findViewById(R.id.emptyView);
        searchButton = (ImageView) findViewById(R.id.imgview_department_append_search);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.toolbar_back_white);
        toolbar.setToolbarBg(R.color.toolbar_red);

        searchButton.setOnClickListener(new DepartmentSearchClickListener(this));

        initViews();

        // ready comes from the base class; blocked accounts skip the request and show nothing new.
        if (!ready) {
            if(!SessionManager.account.isBlocked())
                requestDepartments();
        } else {
            showDepartments();
        }

    }

    @Override
    protected void onRequestResult(RequestData requestData, HttpResponseResult result) {
        super.onRequestResult(requestData, result);
        DepartmentListResponse response = new DepartmentListResponse();
        if (response.handleResponse(this, result)) {
            // The list is only replaced for accounts that aren't blocked, but the latch below is
            // still counted down.
            if(!SessionManager.account.isBlocked()) {
                departments = response.getDepartments();
                showDepartments();
            }
        }

        if (this.loadLatch != null) {
            this.loadDone = 1;
            this.loadLatch.countDown();
        }
    }
}
