/*
 * Handles a tap on a history row. It takes that row's keyword from the fragment's adapter data and
 * puts it in the host activity's search box. It then saves the keyword to history again and asks
 * the activity to show results for it.
 */
package com.valdania.genuserclient_np.fragment;

import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.AdapterView;

import com.valdania.genuserclient_np.activity.SearchDoctorDepartmentActivity;

/**
 * 历史记录项目单击事件监听器
 */

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchHistoryFragment historyFragment;

    HistoryItemClickListener(SearchHistoryFragment historyFragment) {
        this.historyFragment = historyFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes adapterData directly because showRecordList builds that list in the
        // same order as the rows it binds.
        String keyword = (String) historyFragment.adapterData.get(position).get("content");
        // 填写到搜索框中，并选中最后一个字符
        ((SearchDoctorDepartmentActivity) historyFragment.getActivity()).keywordInput.setText(keyword);
        Editable content = ((SearchDoctorDepartmentActivity) historyFragment.getActivity()).keywordInput.getText();
        // Equal start and end put the cursor after the last character without selecting any text.
        Selection.setSelection(content, content.length());

        // 保存搜索词
        historyFragment.saveSearchRecord(keyword);
        // 显示搜索结果
        ((SearchDoctorDepartmentActivity) historyFragment.getActivity()).showSearchResult(keyword);
    }
}
