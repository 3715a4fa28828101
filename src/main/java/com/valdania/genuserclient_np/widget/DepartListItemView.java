/*
 * Shows one titled group of departments. initViews inflates the item layout and finds the title
 * text and the grid. setData shows the title and, for a non-null list, attaches a
 * DepartmentGridAdapter built from this view's context, the grid and the list, plus a
 * DepartListItemClickListener holding this view. getDepartmentList returns the list from the last
 * setData call.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.genuserclient_np.R;
import com.valdania.lzbaseapp.adapter.MyGridView;
import com.my.androidlib.utility.SystemServiceUtil;

import java.util.ArrayList;

public class DepartListItemView extends RelativeLayout {
    private TextView titleView;
    private String title;
    private MyGridView gridView;
    ArrayList<DepartmentInfo> departments;
    Context context;

    public DepartListItemView(Context context) {
        super(context);
        this.initViews(context);
    }

    public DepartListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public DepartListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews(context);
    }

    private void initViews(Context context) {
        // Kept for setData, which builds each adapter with it; it is set during construction,
        // before setData can run.
        this.context = context;
        SystemServiceUtil.inflate2(R.layout.departments_list_item, this.getContext(), this);
        this.titleView = (TextView)this.findViewById(R.id.department_title);
        this.gridView = (MyGridView)this.findViewById(R.id.deparments);
    }

    public void setData(String title, ArrayList<DepartmentInfo> departments) {
        this.titleView.setText(title);
        this.title = title;
        // Only the reference is stored, so getDepartmentList returns the same list object the
        // caller passed, and any later change the caller makes to it shows up there.
        this.departments = departments;
        // A null list empties the grid, so a reused view shows no earlier group to tap. Each
        // non-null call creates a fresh adapter and listener.
        if (departments != null) {
            DepartmentGridAdapter adapter = new DepartmentGridAdapter(this.context, this.gridView, this.departments);
            this.gridView.setAdapter(adapter);
            this.gridView.setOnItemClickListener(new DepartListItemClickListener(this));
        } else {
            this.gridView.setAdapter(null);
        }
    }

    public ArrayList<DepartmentInfo> getDepartmentList() {
        return this.departments;
    }
}
