/*
 * Feeds a list of Area objects to a list view, one row per area showing the text its getContext()
 * returns. Rows are inflated once and then reused through a holder kept in the view's tag.
 */
package com.valdania.lzbaseapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valdania.dap.metadata.Area;
import com.valdania.lzbaseapp.R;

import java.util.List;

public class AreaAdapter extends BaseAdapter {

    private Context context;
    public List<Area> areas;
    private ListView listView;

    public AreaAdapter(Context context, ListView listView, List<Area> areas) {
        this.context = context;
        this.listView = listView;
        this.areas = areas;
    }


    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the area's getContext() value rather than the Area itself, so callers receive
        // the same text the row displays.
        return areas.get(position).getContext();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class AreaViewHolder {
        TextView nameView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaViewHolder holder = null;

        // A null convertView means there is no row to recycle, so one is inflated, given the
        // pressed-state background and has its text view cached in the tag; the else branch reads
        // that tag back on reuse.
        if (convertView == null) {
            holder = new AreaViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_area_item,null);
            convertView.setBackgroundResource(R.drawable.general_press_selector);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_area);

            convertView.setTag(holder);
        } else {
            holder = (AreaViewHolder) convertView.getTag();
        }

        if(areas != null && areas.size() != 0)
        holder.nameView.setText(areas.get(position).getContext());

        return convertView;
    }
}
