/*
 * Lists CheckItem rows whose check marks mirror the choice state kept by the given ListView, not
 * any flag on CheckItem. getView inflates a row with a text view and a CheckBox only when no
 * recycled view is offered, and keeps both views in a holder tag. It then sets the text from the
 * shared list and the box from listView.isItemChecked. A change in the ListView's checked items
 * reaches a visible box only when that row is bound again.
 */
package com.my.androidlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.utility.CheckItem;

import java.util.List;

/**
 * Same binding as CheckListViewAdapter, plus a CheckBox in each row. The box is set from the
 * ListView's checked state for the row's position each time the row is bound.
 */
public class PatientListViewAdapter extends BaseAdapter {

    private Context context;
    private ListView listView;
    /**
     * Public and read directly by getCount and getItem. The adapter keeps the caller's list
     * reference, so edits to the list appear once rows are rebound.
     */
    public List<CheckItem> list;

    /*
     * 构造函数
     */
    public PatientListViewAdapter(Context context, ListView listView,
                                  List<CheckItem> list) {
        this.context = context;
        this.listView = listView;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position).getContent();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHoder hoder;

        View view;

        if (convertView == null) {

            hoder = new ViewHoder();

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.view_patient_item_android_lib, null);

            convertView.setBackgroundResource(R.drawable.general_press_selector);

            hoder.tv_my_reason = (TextView) convertView.findViewById(R.id.tv_area);

            hoder.cb = (CheckBox) convertView.findViewById(R.id.cb);

            view = convertView;
            view.setTag(hoder);
        } else {
            // 取出holder
            hoder = (ViewHoder) convertView.getTag();
            view = convertView;
        }

        if (list != null && list.size() != 0) {
            hoder.tv_my_reason.setText(list.get(position).getContent());
        }

        // Set on every bind, not only at inflation, because a recycled row still shows the box
        // state of the position it last held.
        hoder.cb.setChecked(listView.isItemChecked(position));

        return view;
    }


    public static class ViewHoder {
        TextView tv_my_reason;
        CheckBox cb;
    }
}
