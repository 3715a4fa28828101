/*
 * Opens the detail page for a tapped cost row in WebViewActivity. The activity's costType decides
 * how the row view is cast and which URL builder and title are used. The intent also carries the
 * URL and a cost-type flag set to true.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.widget.MzCostItemView;
import com.valdania.genuserclient_np.widget.ZyCostItemView;

class CostQueryItemClickListener implements AdapterView.OnItemClickListener {
    CostQueryListActivity activity;

    CostQueryItemClickListener(CostQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        String url;
        // With costType 0 every row must be an MzCostItemView, and otherwise a ZyCostItemView, or
        // the cast throws ClassCastException.
        if (activity.costType == 0) {
            MzCostItemView itemView = (MzCostItemView) view;
            url = activity.buildOutpatientUrl(itemView.getData());
            intent.putExtra(WebViewActivity.EXTRA_TITLE_RES_ID, R.string.cost_detailed_mz);
        } else {
            ZyCostItemView itemView = (ZyCostItemView) view;
            url = activity.buildInpatientUrl(itemView.getData());
            intent.putExtra(WebViewActivity.EXTRA_TITLE_RES_ID, R.string.cost_detailed_zy);
        }
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_COST_TYPE, true);
        activity.startActivity(intent);
    }
}
