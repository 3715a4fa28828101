/*
 * Runnable that ends the message list's refreshing state through the listener's message fragment.
 */
package com.valdania.genuserclient_np.fragment;

class RefreshCompleteTask implements Runnable {

  final MessageRefreshListener task;

  RefreshCompleteTask(MessageRefreshListener task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.messageFragment.listView.getInnerListView().onRefreshComplete();
  }
}
