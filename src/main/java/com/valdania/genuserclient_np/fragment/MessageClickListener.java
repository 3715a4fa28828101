/*
 * Handles taps on message rows: in edit mode it toggles the row's checked state, and otherwise it
 * opens the message detail screen.
 */
package com.valdania.genuserclient_np.fragment;

import android.content.Intent;
import android.view.View;

import com.valdania.dap.metadata.MessageInfo;
import com.valdania.genuserclient_np.activity.MsgDetailActivity;
import com.valdania.lzbaseapp.views.MessageItem;

class MessageClickListener implements View.OnClickListener {

  final MessageListFragment fragment;

  MessageClickListener(MessageListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Assumes the listener is attached only to MessageItem views; any other view throws
    // ClassCastException here.
    MessageItem item = (MessageItem) v;
    MessageInfo info = item.getData();
    if (fragment.editMode) {
      if (info.getChecked()) {
        info.setChecked(false);
      } else {
        info.setChecked(true);
      }
      // Refreshing the adapter redraws the row so the new checked state shows.
      fragment.listView.getInnerListView().refreshAdapter();
    } else {
      Intent intent = new Intent(fragment.getActivity(), MsgDetailActivity.class);
      intent.putExtra(MsgDetailActivity.EXTRA_MSG_INFO, info);
      fragment.listView.getInnerListView().onRefreshComplete();
      fragment.startActivityForResult(intent, 1);
    }
  }
}
