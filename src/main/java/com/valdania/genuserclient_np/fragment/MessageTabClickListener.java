/*
 * Reloads the messages with fixed arguments when the tab at position 1 is tapped and ignores every
 * other position.
 */
package com.valdania.genuserclient_np.fragment;

import android.view.View;

import com.my.androidlib.widget.OnChildClickListener;

class MessageTabClickListener implements OnChildClickListener {

  final MessageListFragment fragment;

  MessageTabClickListener(MessageListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View parent, View view, int position) {
    if (position == 1) {
      fragment.loadMessages("0", 2);
    }
  }
}
