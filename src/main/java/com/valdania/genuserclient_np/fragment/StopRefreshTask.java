/*
 * Runnable that calls onRefreshComplete on the inner list of the listener's message fragment.
 */
package com.valdania.genuserclient_np.fragment;

class StopRefreshTask implements Runnable {

  final MessageRefreshListener task;

  StopRefreshTask(MessageRefreshListener task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.messageFragment.listView.getInnerListView().onRefreshComplete();
  }
}
