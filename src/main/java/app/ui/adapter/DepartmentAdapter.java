/*
 * List adapter that shows each department's name in a label row for a grid, using a view holder so
 * recycled rows skip findViewById.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.adapter.MyGridView;

import java.util.List;

public class DepartmentAdapter extends BaseAdapter {

	private Context context;
	private List<DepartmentInfo> departments;
	private String departName;

	public DepartmentAdapter(Context context, MyGridView myGridView, List<DepartmentInfo> departments) {
		this.context = context;
		this.departments = departments;
	}

	@Override
	public int getCount() {
		// departments must be non-null. The adapter keeps the caller's list itself, so changes to
		// that list show after notifyDataSetChanged.
		return departments.size();
	}

	@Override
	public Object getItem(int position) {
		return departments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder vh;

		// A new row is inflated and its holder stored as the view's tag; a recycled row reuses
		// that holder, so the tag must stay a ViewHolder.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.view_depart_label_item, null);
			vh = new ViewHolder();
			vh.nameView = (TextView) view.findViewById(R.id.tv_depart_name);

			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}

		departName = departments.get(position).getName();

		vh.nameView.setText(departName);
		return view;
	}

	private class ViewHolder {
		TextView nameView;
	}
}
