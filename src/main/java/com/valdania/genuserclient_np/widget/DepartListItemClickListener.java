/*
 * Opens DepartmentDesActivity for the tapped row of a DepartListItemView's list, with an activity
 * type of 1.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdania.dap.metadata.DepartmentInfo;
import com.valdania.genuserclient_np.activity.DepartmentDesActivity;

class DepartListItemClickListener implements AdapterView.OnItemClickListener {

    final DepartListItemView owner;

    DepartListItemClickListener(DepartListItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A new DepartmentInfo holding only the id and name is sent rather than the list entry
        // itself; position indexes owner.departments directly, so that list must match the rows
        // shown.
        Intent in = new Intent(owner.context, DepartmentDesActivity.class);
        DepartmentInfo departData = new DepartmentInfo();
        departData.setId(owner.departments.get(position).getId());
        departData.setName(owner.departments.get(position).getName());
        in.putExtra(DepartmentDesActivity.EXTRA_DEPARTMENT, departData);
        in.putExtra(DepartmentDesActivity.EXTRA_ACT_TYPE, 1);
        owner.context.startActivity(in);
    }
}
