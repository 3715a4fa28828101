/*
 * Handles the clear-history button. It deletes every type 1 history row from the database, then
 * empties the fragment's in-memory lists and adapter data and switches the view to the empty-state
 * text.
 */
package com.valdania.genuserclient_np.fragment;

import android.view.View;

/**
 * “清空记录”按钮点击事件监听器
 */

class HistoryClearClickListener implements View.OnClickListener {
    final SearchHistoryFragment historyFragment;

    HistoryClearClickListener(SearchHistoryFragment historyFragment) {
        this.historyFragment = historyFragment;
    }

    @Override
    public void onClick(View v) {
        historyFragment.historyDb.deleteByType(1);
        // This call has no null check, so records must already be non-null; only filteredRecords
        // and adapterData are guarded.
        historyFragment.records.clear();
        if (historyFragment.filteredRecords != null) {
            historyFragment.filteredRecords.clear();
        }

        if (historyFragment.adapterData != null) {
            // adapterData is the list the SimpleAdapter reads from, so clearing it and then
            // notifying empties the visible rows.
            historyFragment.adapterData.clear();
            if (historyFragment.recordAdapter != null) {
                historyFragment.recordAdapter.notifyDataSetChanged();
            }
        }
        historyFragment.recordList.setVisibility(View.GONE);
        historyFragment.emptyText.setVisibility(View.VISIBLE);
    }
}
