/*
 * Adapts SortModel items into a list grouped by letter: each row shows its name, and the first row
 * of each letter group also shows that letter as a header. A section is identified by the char
 * code of a model's first sort letter.
 */
package com.valdania.lzbaseapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.metadata.SortModel;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<SortModel> models = null;
    private Context context;

    public SortAdapter(Context context, List<SortModel> models) {
        this.context=context;
        this.models=models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Scans from the top for the first model whose uppercased first sort letter equals the section
     * code, so the result is the group's first row; returns -1 when no model has that letter.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr=models.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The section is the raw char code of the first sort letter, e.g. "B" gives 66; unlike
     * getPositionForSection, the letter is not uppercased here.
     */
    @Override
    public int getSectionForPosition(int position) {
        return models.get(position).getSortLetters().charAt(0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        SortModel  sortModel = models.get(position);

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_sort_item, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
            viewHolder.catalogView = (TextView) convertView.findViewById(R.id.catalog);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A row shows the header only if it is the first row of its section: with models sorted B,
        // B, C, positions 0 and 2 show it and position 1 hides it, so the list must already be
        // sorted by letter for the groups to look right.
        int section = getSectionForPosition(position);

        if(position == getPositionForSection(section)){
            viewHolder.catalogView.setVisibility(View.VISIBLE);
            viewHolder.catalogView.setText(sortModel.getSortLetters());
        }else{
            viewHolder.catalogView.setVisibility(View.GONE);
        }

        viewHolder.titleView.setText(this.models.get(position).getName());

        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    final static class ViewHolder {
        TextView catalogView;
        TextView titleView;
    }

}
