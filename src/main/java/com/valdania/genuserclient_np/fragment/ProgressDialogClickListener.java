/*
 * Handles the button on the progress dialog. It clears continueFlag, dismisses the dialog, zeroes
 * the pending read, unread and delete counters, cancels all outstanding requests and then fetches
 * the unread count again.
 */
package com.valdania.genuserclient_np.fragment;

import android.view.View;

/**
 * 进行中对话框监听器
 */

class ProgressDialogClickListener implements View.OnClickListener {
    final MessageListFragment messageFragment;

    ProgressDialogClickListener(MessageListFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public void onClick(View v) {
        messageFragment.continueFlag = false;
        messageFragment.progressDialog.dismiss();
        messageFragment.pendingReadCount = 0;
        messageFragment.pendingUnreadCount = 0;
        messageFragment.pendingDeleteCount = 0;
        messageFragment.requestManager.cancelAll();
        // 重新获取未读消息条数
        messageFragment.fetchUnreadCount();
    }
}
