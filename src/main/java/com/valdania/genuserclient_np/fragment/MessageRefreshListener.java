/*
 * Loads more messages when the list is pulled in normal mode, and otherwise only posts a task that
 * ends the gesture after 500 ms. Pulling down requests from the first loaded message's id with
 * argument 2. Pulling up requests from the last message's id with argument 1.
 */
package com.valdania.genuserclient_np.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 消息列表监听器
 */

class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MessageListFragment messageFragment;

    MessageRefreshListener(MessageListFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (messageFragment.normalMode) {
            String msgId;
            // A null or empty list makes either direction fall back to the id "0".
            if (messageFragment.messages != null && messageFragment.messages.size() != 0) {
                msgId = messageFragment.messages.get(0).getRecvMsg().getMsgBoxId();
            } else {
                msgId = "0";
            }
            messageFragment.loadMessages(msgId, 2);
        } else {
            // Outside normal mode no request is made. View.postDelayed runs the task on the UI
            // thread after 500 ms.
            messageFragment.listView.getInnerListView().postDelayed(new StopRefreshTask(this), 500);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (messageFragment.normalMode) {
            String msgId;
            if (messageFragment.messages != null && messageFragment.messages.size() != 0) {
                // size() - 1 picks the last loaded message; with three messages this is index 2.
                msgId = messageFragment.messages.get(messageFragment.messages.size() - 1).getRecvMsg().getMsgBoxId();
            } else {
                msgId = "0";
            }
            messageFragment.loadMessages(msgId, 1);
        } else {
            messageFragment.listView.getInnerListView().postDelayed(new RefreshCompleteTask(this), 500);
        }
    }
}
