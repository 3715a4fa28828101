/*
 * Adapts a list of DepartmentInfo to grid cells that show each department's name, using a view
 * holder so recycled cells skip inflation and view lookup. The list is held by reference, not
 * copied, so it must stay in step with the grid.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.genuserclient_np.R;
import com.valdania.lzbaseapp.adapter.MyGridView;

import java.util.List;

public class DepartmentGridAdapter extends BaseAdapter {
	private List<DepartmentInfo> departments;
	private Context context;
	private String currentName;
	
	DepartmentGridAdapter(Context context, MyGridView gridView, List<DepartmentInfo> departments){
		this.context = context;
		this.departments = departments;
	}

	class GridItemViewHolder{
	    TextView nameText;
	}
	
	@Override
	public int getCount() {
		
		return departments.size();
	}

	@Override
	public Object getItem(int position) {
		return departments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply positions, so they are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItemViewHolder holder;
		// A null convertView means there is no recycled cell: inflate one and cache its TextView
		// in a holder on the tag; otherwise the holder on the tag is reused, which avoids a
		// findViewById per bind.
		if (convertView == null) {
			convertView =  LayoutInflater.from(context).inflate(R.layout.department_grid_item, null);
			holder = new GridItemViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (GridItemViewHolder)convertView.getTag();
		}

		currentName =  departments.get(position).getName();
		holder.nameText.setText(currentName);
		
		return convertView;
	}

}
