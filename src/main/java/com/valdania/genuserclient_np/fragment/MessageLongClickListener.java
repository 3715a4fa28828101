/*
 * Long-pressing a message row asks the fragment to delete that message by its message box id,
 * passing the flag 1 and the row position.
 */
package com.valdania.genuserclient_np.fragment;

import android.view.View;
import android.widget.AdapterView;

class MessageLongClickListener implements AdapterView.OnItemLongClickListener {
    final MessageListFragment messageFragment;

    MessageLongClickListener(MessageListFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        messageFragment.deleteMessage(messageFragment.messages.get(position).getRecvMsg().getMsgBoxId(), 1, position);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
