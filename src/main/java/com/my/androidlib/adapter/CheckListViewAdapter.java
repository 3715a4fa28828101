/*
 * Backs a ListView with a list of CheckItem objects and shows each item's content text in one
 * TextView per row. getCount and getItem read the shared public list directly, so a caller can
 * change that list and then ask the list view to refresh. getView inflates a row only when no
 * recycled view is offered. It keeps the row's TextView in a holder stored as the view tag, and on
 * later calls it rebinds that same holder.
 */
package com.my.androidlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.utility.CheckItem;

import java.util.List;

public class CheckListViewAdapter extends BaseAdapter {

    private Context context;
    private ListView listView;
    /**
     * Public and kept as the caller's own list reference, so edits made to it show up the next
     * time rows are bound.
     */
    public List<CheckItem> list;

    /*
     * 构造函数
     */
    public CheckListViewAdapter(Context context, ListView listView,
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
        // Returns the item's content, not the CheckItem itself.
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
                    R.layout.view_area_item, null);

            // The pressed-state background is set only at inflation, and recycled rows keep it.
            convertView.setBackgroundResource(R.drawable.general_press_selector);

            hoder.tv_my_reason = (TextView) convertView.findViewById(R.id.tv_area);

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

        return view;
    }

    public static class ViewHoder {
        TextView tv_my_reason;
        
    }
}
