/*
 * Shows a list of type 1 search history records read through HistoryRecordDao. onCreateView
 * restores the saved lists, finds the views, loads records from the database and wires the clear
 * button. showRecordList turns a record list into SimpleAdapter rows and installs a
 * HistoryItemClickListener. filterRecords narrows the display to records that contain a word,
 * refreshHistory redraws the full in-memory list, and saveSearchRecord writes a keyword to the
 * database. The listener classes in this package read and change these package-private fields
 * directly, so they share this state.
 */
package com.valdania.genuserclient_np.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.database.HistoryRecordDao;
import com.valdania.genuserclient_np.metadata.HistoryRecordInfo;
import com.valdania.lzbaseapp.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索历史视图
 */
public class SearchHistoryFragment extends BaseFragment {
    ListView recordList;
    TextView emptyText;

    /**
     * Set in initHistory; HistoryClearClickListener deletes through it.
     */
    HistoryRecordDao historyDb;

    /**
     * Holds the records as last read from the database. saveSearchRecord does not add to it, so a
     * new keyword appears only after another database read.
     */
    ArrayList<HistoryRecordInfo> records;
    /**
     * Subset of records that match the last filter word; it is null until filterRecords or saved
     * state sets it.
     */
    ArrayList<HistoryRecordInfo> filteredRecords;
    /**
     * Rows passed to recordAdapter, one map per record under the key "content". The item and clear
     * listeners read and clear this list directly.
     */
    List<Map<String, Object>> adapterData;

    SimpleAdapter recordAdapter;
    private TextView clearButton;

    private int getLayoutId() {
        return R.layout.main_search_history_tab;
    }

    /**
     * 数据保存键（所有历史记录）
     */
    private static final String allRecordsKey = SearchHistoryFragment.class.getName() + ".list1";
    /**
     * 数据保存键（过滤后的历史记录）
     */
    private static final String filteredRecordsKey = SearchHistoryFragment.class.getName() + ".list2";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both lists go into the bundle as parcelable lists, so HistoryRecordInfo has to be
        // Parcelable.
        outState.putParcelableArrayList(allRecordsKey, records);
        outState.putParcelableArrayList(filteredRecordsKey, filteredRecords);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(getLayoutId(), container, false);
        initBaseView(v, savedInstanceState);
        // The records value restored here is replaced by initHistory's database read below; only
        // filteredRecords keeps its restored value.
        if (savedInstanceState != null) {
            records = savedInstanceState.getParcelableArrayList(allRecordsKey);
            filteredRecords = savedInstanceState.getParcelableArrayList(filteredRecordsKey);
        }
        recordList = (ListView) v.findViewById(R.id.lvSearchRecord);
        clearButton = (TextView) v.findViewById(R.id.tvClearSearchHistory);
        emptyText = (TextView) v.findViewById(R.id.tvNoSearchRecord);

        // initHistory must run after the views are found, because showRecordList writes to
        // recordList and emptyText.
        initHistory();
        bindClearButton();

        return v;
    }

    private void initHistory() {
        // 从数据库中读出所有搜索记录
        historyDb = HistoryRecordDao.getInstance(getActivity());
        records = historyDb.getHistoryByType(1);
        showRecords();
    }

    private void showFilteredRecords() {
        showRecordList(filteredRecords);
    }

    private void showRecords() {
        showRecordList(records);
    }

    /**
     * 绑定清空搜索记录按钮
     */
    private void bindClearButton() {
        clearButton.setOnClickListener(new HistoryClearClickListener(this));
    }

    /**
     * A null list shows the empty text but leaves recordList visible with its previous adapter. A
     * non-null list, even an empty one, builds a fresh adapter and hides the empty text. For
     * example, records "ab" and "cd" become [{content=ab}, {content=cd}], each bound to tvContent.
     */
    private void showRecordList(ArrayList<HistoryRecordInfo> list) {
        recordList.setVisibility(View.VISIBLE);
        if (list != null) {
            adapterData = new ArrayList<>();
            emptyText.setVisibility(View.GONE);
            for (HistoryRecordInfo historyRecordInfo : list) {
                Map<String, Object> map = new HashMap<>();
                map.put("content", historyRecordInfo.getContent());
                adapterData.add(map);
            }

            recordAdapter = new SimpleAdapter(getActivity(), adapterData, R.layout.widget_history_record_item,
                    new String[]{"content"}, new int[]{R.id.tvContent});

            recordList.setAdapter(recordAdapter);
            // 保存搜索词
            recordList.setOnItemClickListener(new HistoryItemClickListener(this));
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    public void refreshHistory() {
        // Redraws from memory only: it does nothing while records is null and does not reread the
        // database.
        if (records != null) {
            showRecords();
        }
    }

    /**
     * 过滤历史记录
     */
    public void filterRecords(String word) {
        // 过滤显示历史记录
        if (TextUtils.isEmpty(word)) {
            // A null or empty word leaves the current display unchanged rather than restoring the
            // full list.
            return;
        }

        if (filteredRecords == null) {
            filteredRecords = new ArrayList<>();
        } else {
            filteredRecords.clear();
        }
        // Expects records to be loaded. Matching is a case-sensitive substring test: with the word
        // "ab", contents "abc" and "xab" match but "cd" does not.
        for (HistoryRecordInfo record : records) {
            String content = record.getContent();
            if (content != null && content.contains(word)) {
                filteredRecords.add(record);
            }
        }
        // When nothing matches, the old adapter stays set but the list is hidden.
        if (filteredRecords.isEmpty()) {
            recordList.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            showFilteredRecords();
        }
    }

    /**
     * 保存搜索记录
     */
    void saveSearchRecord(String keyword) {
        HistoryRecordDao db = HistoryRecordDao.getInstance(getActivity());
        // 先删除现有的记录
        db.deleteByTypeAndContent(1, keyword);
        db.insertRecord(keyword, 1);
    }
}
