/*
 * Row view that shows a department group title above a grid of its departments. setDepartments
 * sets the title and keeps the list. When the list is non-null it builds a DepartmentAdapter over
 * it and attaches a DepartListItemClickListener made with this view. departmentList and
 * onDepartClickListener are package-visible, so code in this package can read them.
 */
package com.valdania.utilities.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.adapter.DepartmentAdapter;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.adapter.MyGridView;
import com.my.androidlib.utility.SystemServiceUtil;

import java.util.ArrayList;

public class DepartListItemView extends RelativeLayout {

    private Context context;
    private TextView bigDepartNameView;
    private String bigDepartName;
    private MyGridView departGridView;
    ArrayList<DepartmentInfo> departmentList;

    public interface OnDepartClickListener {
        public void onDepartClick(DepartmentInfo dept);
    }

    OnDepartClickListener onDepartClickListener;

    public ArrayList<DepartmentInfo> getDepartmentList() {
        return departmentList;
    }

    /**
     * This overload takes an OnDepartClickListener, not a View.OnClickListener. It only stores the
     * listener and leaves the view's own click handling unchanged.
     */
    public void setOnClickListener(OnDepartClickListener onDepartClickListener) {
        this.onDepartClickListener = onDepartClickListener;
    }

    public DepartListItemView(Context context) {
        super(context);
        init(context);
    }

    public DepartListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DepartListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {

        // The context is kept for building the adapter later in setDepartments.
        this.context = context;
        SystemServiceUtil.inflate2(R.layout.view_depart_list_item, getContext(), this);
        bigDepartNameView = (TextView) findViewById(R.id.tv_big_depart_name);
        departGridView = (MyGridView) findViewById(R.id.gv_depart);
    }

    public void setDepartments(String bigDepartName, ArrayList<DepartmentInfo> departmentList) {
        bigDepartNameView.setText(bigDepartName);
        this.bigDepartName = bigDepartName;
        this.departmentList = departmentList;

        // With a null list the title and fields are still updated, but the grid keeps any earlier
        // adapter and item click listener.
        if (this.departmentList != null) {
            // Each call makes a new adapter and listener that replace the earlier ones.
            DepartmentAdapter adapter = new DepartmentAdapter(context, departGridView, this.departmentList);
            departGridView.setAdapter(adapter);
            departGridView.setOnItemClickListener(new DepartListItemClickListener(this));
        }

    }

}
