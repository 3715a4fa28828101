/*
 * Feeds a horizontal bar of text labels from a map of position to title and marks at most one row
 * as selected. getView reuses a holder-tagged row when one is offered, sets the row's selected
 * state from selectIndex, and then sets the title looked up by position.
 */
package com.my.androidlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.my.androidlib.R;

import java.util.HashMap;
import java.util.Map;

/**
 * NavigationBar内容adapter
 */
public class HorizontalListViewAdapter extends BaseAdapter {

    /**
     * -1 matches no position, so no row starts selected. setSelectIndex only stores the value;
     * rows change their selected state when getView next binds them, for example after
     * notifyDataSetChanged.
     */
    private int selectIndex = -1;

    private Context mContext;

    Map<Integer, String> mListItems = new HashMap<Integer, String>();

    /**
     * Keys need to run from 0 to size-1. getCount uses the map size while getView looks titles up
     * by position, so a map with keys {0, 1, 5} shows three rows and the third gets a null title.
     */
    public HorizontalListViewAdapter(Context context,
                                     Map ListItems) {
        mContext = context;
        mListItems = ListItems;
    }

    @Override
    public int getCount() {

        return mListItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the title.
        return position;
    }

    public int getPosition() {
        return selectIndex;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.navigationbar_item, null);
            holder.mTitle = (TextView) convertView
                    .findViewById(R.id.tv_name_bar);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position == selectIndex) {
            convertView.setSelected(true);
        } else {
            convertView.setSelected(false);
        }

        holder.mTitle.setText(mListItems.get(position));
        return convertView;
    }


    public void setSelectIndex(int i) {
        selectIndex = i;
    }

    private static class ViewHolder {
        private TextView mTitle;
    }

}
