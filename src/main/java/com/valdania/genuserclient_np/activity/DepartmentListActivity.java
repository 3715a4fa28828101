/*
 * Shows a two-pane department picker: main departments on one side and the child departments of
 * the selected main department on the other. Loading is a chain. loadMainDepartments sends a type
 * 1 request, and onRequestResult then selects index 0 and shows the list. It then calls
 * loadChildDepartments, which sends a type 2 request whose result fills the child pane and the
 * count text. While SessionManager.dataProbe is active, no follow-up request starts and results
 * only set the hasData flags. The lists, the selected index and both scroll offsets are saved in
 * the Bundle and restored on recreation.
 */
package com.valdania.genuserclient_np.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.net.response.HisDepartmentList;
import app.request.api.ChildDepartmentCallback;
import app.request.api.DepartmentListCallback;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.dap.net.reqdata.HospitalAppTypeData;
import com.valdania.dap.net.reqdata.HospitalReqData;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class DepartmentListActivity extends NewBaseActivity {
    public static final String hospitalKey = DepartmentListActivity.class.getName() + ".Hospital";
    private static final String mainListKey = DepartmentListActivity.class.getName() + ".MainList";
    private static final String curMainDepIndexKey = DepartmentListActivity.class.getName() + ".CurMainDepIndex";
    private static final String childListKey = DepartmentListActivity.class.getName() + ".ChildList";
    /**
     * Bundle keys for the scroll state of each list: the first visible position and the pixel top
     * of that row.
     */
    private static final String mainListViewPosIndexKey =
            DepartmentListActivity.class.getName() + ".MainListViewPosIndex";
    private static final String mainListViewPosTopKey =
            DepartmentListActivity.class.getName() + ".MainListViewPosTop";
    private static final String childListViewPosIndexKey =
            DepartmentListActivity.class.getName() + ".ChildListViewPosIndex";
    private static final String childListViewPosTopKey =
            DepartmentListActivity.class.getName() + ".ChildListViewPosTop";

    private View splitView;
    private ArrayList<DepartmentInfo> mainList;
    /**
     * 当前选中的主分组索引
     */
    int curMainDepIndex;
    /**
     * 要显示的子分组列表
     */
    ArrayList<DepartmentInfo> childList;

    private View hospitalListContainer;
    private View mainProgress;
    private View mainEmptyView;
    private View childEmptyView;
    private ImageView closeButton;

    /**
     * When assigned, it is counted down once for each main or child result handled in
     * onRequestResult, successful or not.
     */
    public CountDownLatch loadLatch;
    private int textSize;
    private int textColor;
    private int childItemHeight;
    private int mainItemHeight;
    private int itemPadding;
    ListView mainListView;
    private TextView countText;
    private ListView childListView;

    /**
     * One listener instance is shared by every row view the matching adapter builds.
     */
    private View.OnClickListener childItemClickListener = new DepartmentItemClickListener2(this);
    private View.OnClickListener mainItemClickListener = new DepartmentTabClickListener(this);

    /**
     * Values are 0 or 1. The *Loaded flags are set only when loadLatch is assigned; the *HasData
     * flags record whether a result list was non-empty.
     */
    public int mainLoaded = 0;
    public int mainHasData = 0;
    public int childLoaded = 0;
    public int childHasData = 0;

    @Override
    protected void setupLayout() {
        setContentView(R.layout.department_list);

        mainListView = findViewById(R.id.main_list_view);
        countText = findViewById(R.id.hospital_level_text);
        childListView = findViewById(R.id.child_list_view);
        hospitalListContainer = findViewById(R.id.hospital_list_container);
        mainProgress = findViewById(R.id.main_progress);
        mainEmptyView = findViewById(R.id.main_list_empty);
        childEmptyView = findViewById(R.id.child_list_empty);
        splitView = findViewById(R.id.split2);

        Resources resources = getResources();
        textColor = resources.getColor(R.color.color_0);
        textSize = resources.getDimensionPixelSize(R.dimen.text_size_1);
        childItemHeight = resources.getDimensionPixelSize(R.dimen.vh_province_list_item);
        mainItemHeight = resources.getDimensionPixelSize(R.dimen.vh_city_list_item);
        itemPadding = resources.getDimensionPixelSize(R.dimen.pixel20);
        closeButton = (ImageView) findViewById(R.id.close_button);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(2131558408);
        toolbar.setToolbarBg(R.color.bg_toolbar_4);
        closeButton.setOnClickListener(new SearchDepartmentClickListener(this));
        if (savedInstanceState == null) {
            // -1 means nothing is selected until the main list arrives and onRequestResult sets it
            // to 0.
            curMainDepIndex = -1;
            if (!SessionManager.dataProbe.isActive()) {
                loadMainDepartments();
            }
        } else {
            curMainDepIndex = savedInstanceState.getInt(curMainDepIndexKey);
            ArrayList<DepartmentInfo> childList = savedInstanceState.getParcelableArrayList(childListKey);
            // A null saved list goes down the empty path of showMainDepartments, so the empty view
            // shows until a reload fills the list.
            showMainDepartments(savedInstanceState.getParcelableArrayList(mainListKey));
            showChildDepartments(childList);
            // Recreated before a list arrived: it is requested again, as on a fresh start.
            if (mainList == null && !SessionManager.dataProbe.isActive()) {
                loadMainDepartments();
            } else if (childList == null && !SessionManager.dataProbe.isActive()) {
                loadChildDepartments();
            }
        }
    }

    private void loadMainDepartments() {
        // When not idle, nothing is queued; the call just returns, and the caller must trigger the
        // load again later.
        if (isIdle()) {
            // Hidden here and made visible again by showMainDepartments on both its empty and
            // non-empty paths.
            mainProgress.setVisibility(View.INVISIBLE);
            HospitalAppTypeData data = new HospitalAppTypeData();
            data.setHospitalId("05990001");
            data.setType(1);
            // The answer returns through onRequestResult with type 1.
            delegate.startRequest(new DepartmentListCallback(delegate), data, true, true);
        }
    }

    final void loadChildDepartments() {
        if (isIdle()) {
            // nothing to load when no main department is available
            if (mainList == null || curMainDepIndex < 0 || curMainDepIndex >= mainList.size()) {
                return;
            }
            // Stays hidden until showChildDepartments shows it again, whether the child result is
            // empty or not.
            hospitalListContainer.setVisibility(View.INVISIBLE);
            DepartmentInfo mainDepartment = mainList.get(curMainDepIndex);
            HospitalReqData data = new HospitalReqData();
            // Requests the children of the selected main department. For example, with
            // curMainDepIndex 0, this is the id of mainList.get(0).
            data.setDeptId(mainDepartment.getId());
            data.setHospitalId("05990001");
            data.setType(2);
            delegate.startRequest(new ChildDepartmentCallback(delegate), data, true, true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(mainListKey, mainList);
        outState.putInt(curMainDepIndexKey, curMainDepIndex);
        outState.putParcelableArrayList(childListKey, childList);

        // The saved pair is the first visible position and the pixel top of its row. If row 4 is
        // first and scrolled 30 px up, this saves 4 and -30, and setSelectionFromTop(4, -30) later
        // puts it back. With no rows on screen, getChildAt(0) is null and 0 is stored.
        int mainLvIndex = mainListView.getFirstVisiblePosition();
        View v = mainListView.getChildAt(0);
        int mainLvTop = (v == null) ? 0 : v.getTop();
        outState.putInt(mainListViewPosIndexKey, mainLvIndex);
        outState.putInt(mainListViewPosTopKey, mainLvTop);

        int childLvIndex = childListView.getFirstVisiblePosition();
        v = childListView.getChildAt(0);
        int childLvTop = (v == null) ? 0 : v.getTop();
        outState.putInt(childListViewPosIndexKey, childLvIndex);
        outState.putInt(childListViewPosTopKey, childLvTop);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // A missing key reads as 0, which scrolls to the top of the list.
        int mainLvIndex = savedInstanceState.getInt(mainListViewPosIndexKey);
        int mainLvTop = savedInstanceState.getInt(mainListViewPosTopKey);
        mainListView.setSelectionFromTop(mainLvIndex, mainLvTop);

        int childLvIndex = savedInstanceState.getInt(childListViewPosIndexKey);
        int childLvTop = savedInstanceState.getInt(childListViewPosTopKey);
        childListView.setSelectionFromTop(childLvIndex, childLvTop);
    }

    public void showMainDepartments(ArrayList<DepartmentInfo> depList) {
        // while probing, only record whether any data came back
        if (SessionManager.dataProbe.isActive()) {
            // 1 for a list with at least one entry, 0 for null or empty.
            mainHasData = !(depList == null || depList.size() == 0) ? 1 : 0;
            return;
        }
        // Null and empty lists take the same path: the list, the child container and the split
        // line are hidden, and the empty view shows.
        if (depList == null || depList.size() == 0) {
            mainListView.setVisibility(View.INVISIBLE);
            hospitalListContainer.setVisibility(View.INVISIBLE);
            mainEmptyView.setVisibility(View.VISIBLE);
            splitView.setVisibility(View.INVISIBLE);
        } else {
            mainListView.setVisibility(View.VISIBLE);
            hospitalListContainer.setVisibility(View.INVISIBLE);
            mainEmptyView.setVisibility(View.INVISIBLE);
            // The field must be set before the adapter is built, because the adapter's constructor
            // and getView read mainList.
            mainList = depList;
            MainDepartmentAdapter adapter = new MainDepartmentAdapter();
            mainListView.setAdapter(adapter);
            splitView.setVisibility(View.VISIBLE);
        }
        mainProgress.setVisibility(View.VISIBLE);
    }

    public void showChildDepartments(ArrayList<DepartmentInfo> departments) {
        if (SessionManager.dataProbe.isActive()) {
            childHasData = !(departments == null || departments.size() == 0) ? 1 : 0;
            return;
        }
        // Stays 0 on the empty path, so the count text shows zero departments.
        int departCount = 0;
        if (departments == null || departments.size() == 0) {
            childHasData = 0;
            childListView.setVisibility(View.INVISIBLE);
            childEmptyView.setVisibility(View.VISIBLE);
        } else {
            childHasData = 1;
            childListView.setVisibility(View.VISIBLE);
            childEmptyView.setVisibility(View.INVISIBLE);
            // Assigned before building the adapter, which reads childList in its constructor and
            // in getView.
            childList = departments;
            ChildDepartmentAdapter adapter = new ChildDepartmentAdapter();
            childListView.setAdapter(adapter);
            departCount = departments.size();
        }

        String depTextFormat = getResources().getString(R.string.totle_department_format);
        // The resource string is filled with the count via String.format, then parsed as HTML into
        // styled text.
        countText.setText(Html.fromHtml(String.format(depTextFormat, departCount)));
        hospitalListContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onRequestResult(RequestData resquestData, HttpResponseResult response) {
        super.onRequestResult(resquestData, response);
        // type 1: main departments, otherwise child departments
        if (resquestData.getType() == 1) {
            HisDepartmentList result = new HisDepartmentList();
            if (result.handleResponse(this, response)) {
                // Selecting the first main department gives loadChildDepartments a valid index, so
                // the child pane follows the first entry.
                curMainDepIndex = 0;
                showMainDepartments(result.getDepartments());
                if (!SessionManager.dataProbe.isActive()) {
                    loadChildDepartments();
                }
            } else {
                // A failed response is shown exactly like an empty list.
                showMainDepartments(null);
            }
            // The latch is counted down on success and failure alike, so a thread waiting on it is
            // released either way.
            if (loadLatch != null) {
                mainLoaded = 1;
                loadLatch.countDown();
            }
            return;
        }
        // Any type other than 1 is handled as a child department result.
        HisDepartmentList result = new HisDepartmentList();
        if (result.handleResponse(this, response)) {
            showChildDepartments(result.getDepartments());
        } else {
            showChildDepartments((ArrayList<DepartmentInfo>) null);
        }
        if (loadLatch != null) {
            childLoaded = 1;
            loadLatch.countDown();
        }
    }

    public class ChildDepartmentAdapter extends ArrayAdapter<DepartmentInfo> {
        public ChildDepartmentAdapter() {
            // Bound to the childList reference that exists at construction; getView also indexes
            // childList directly.
            super(DepartmentListActivity.this, 0, childList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            TextView textView;
            DepartmentInfo info = childList.get(position);
            // Only views built by this adapter are reused; they carry a non-null tag because each
            // bind sets the position as the tag.
            if (itemView != null && itemView instanceof TextView && itemView.getTag() != null) {
                textView = (TextView) itemView;
            } else {
                textView = new TextView(DepartmentListActivity.this);
                itemView = textView;
                textView.setBackgroundResource(R.drawable.list_selector_list);
                textView.setOnClickListener(childItemClickListener);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setPadding(itemPadding, 0, itemPadding, 0);
                textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, childItemHeight));
            }
            textView.setText(info.getName());
            // The tag always holds the latest bound position, replacing the one from a previous
            // use of the view.
            textView.setTag(position);
            return itemView;
        }
    }

    public class MainDepartmentAdapter extends ArrayAdapter<DepartmentInfo> {
        public MainDepartmentAdapter() {
            super(DepartmentListActivity.this, 0, mainList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            TextView textView;
            DepartmentInfo info = mainList.get(position);
            // A view is built fresh unless it is a TextView already tagged by an earlier bind.
            if (itemView == null || !(itemView instanceof TextView) || itemView.getTag() == null) {
                textView = new TextView(DepartmentListActivity.this);
                itemView = textView;
                textView.setOnClickListener(mainItemClickListener);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setPadding(itemPadding, 0, itemPadding, 0);
                textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mainItemHeight));
            } else {
                textView = (TextView) itemView;
            }
            textView.setText(info.getName());
            textView.setTag(position);
            // The row at curMainDepIndex gets a different background. The change shows only when
            // rows are rebound, as happens with the new adapter in showMainDepartments.
            if (position == curMainDepIndex) {
                textView.setBackgroundResource(2131099719);
            } else {
                textView.setBackgroundResource(2131099724);
            }
            return itemView;
        }
    }
}
