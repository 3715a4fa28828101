/*
 * Connects a pull-to-refresh list widget to the message fragment. Each newly created item view
 * gets the fragment's shared click listener, updated views are left unchanged, and a restored item
 * list replaces the fragment's messages.
 */
package com.valdania.genuserclient_np.fragment;

import android.os.Parcelable;
import android.view.View;

import com.my.androidlib.widget.PullToRefreshListViewEx;

import java.util.ArrayList;

class MessageEventListener implements PullToRefreshListViewEx.OnEventListener {
    final MessageListFragment messageFragment;

    MessageEventListener(MessageListFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public void onNewItemView(View itemView, Parcelable item) {
        itemView.setOnClickListener(messageFragment.itemClickListener);
    }

    @Override
    public void onUpdateItemView(View itemView, Parcelable item) {
    }

    @Override
    public void onRestore(ArrayList items) {
        messageFragment.messages = items;
    }
}
