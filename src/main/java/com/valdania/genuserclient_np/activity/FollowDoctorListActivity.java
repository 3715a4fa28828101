/*
 * Shows the doctors the user follows and keeps that list in step with the detail screen.
 * onServiceReady redraws a non-empty persisted list or else requests the list from the server.
 * onRequestResult stores a handled response, releases an optional waiting latch and calls
 * showDoctors. Tapping a row opens the detail screen with request code 1, and a RESULT_OK reply
 * carrying DATA_EXTRA removes that doctor through the adapter. The adapter and doctors must refer
 * to one list, since getView reads doctors directly.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdania.dap.metadata.DoctorInfo;
import com.valdania.dap.net.reqdata.DefaultPagingData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.widget.DoctorItemOfList;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;

import app.request.api.QueryAttentionDocListRequest;
import app.net.response.DoctorListResponse;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * 展示已关注的医生列表
 */
public class FollowDoctorListActivity extends NewBaseActivity {
  /**
   * Extra key read from the result intent in onActivityResult to find the doctor to remove.
   */
  public static final String DATA_EXTRA = FollowDoctorListActivity.class.getName() + ".Data";
  private ListView listView;
  private TextView emptyView;
  /**
   * Marked for DataSaver persistence as a list of Parcelable items; onServiceReady reuses it when
   * it is non-empty.
   */
  @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
  private ArrayList<DoctorInfo> doctors;
  private DoctorListAdapter adapter;
  /**
   * If loadLatch is set from outside, each request result sets loadedFlag to 1 and counts the
   * latch down once, releasing a thread waiting for a load.
   */
  public CountDownLatch loadLatch;
  public int loadedFlag = 0;
  /**
   * Starts at 2, and showDoctors sets it to 3 once a non-empty list is on screen.
   */
  public int viewState = 2;
  private final View.OnClickListener itemClickListener = new DoctorItemClickListener(this);

  private void requestDoctors() {
    // Nothing is sent unless the activity reports itself idle.
    if (isIdle()) {
      DefaultPagingData data = new DefaultPagingData();
      delegate.startRequest(new QueryAttentionDocListRequest(delegate), data, true, true);
    }
  }

  @Override
  protected void setupLayout() {
    setContentView(R.layout.activity_follow_doctor_list);
    emptyView = (TextView) findViewById(R.id.tv_noneScheduled);
    emptyView.setText(R.string.tip_no_concerned_doctor);
    listView = (ListView) findViewById(R.id.lv_list);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1 with RESULT_OK carries a doctor to drop; other results are ignored.
    if (requestCode == 1) {
      if (resultCode == RESULT_OK) {
        DoctorInfo info = data.getParcelableExtra(DATA_EXTRA);
        removeDoctor(info);
      }
    }
  }

  @Override
  protected void onInitialize(Bundle savedInstance) {
    super.onInitialize(savedInstance);
    toolbar.setLeftArrow(R.drawable.back_button_selector);
  }

  @Override
  public void onServiceReady() {
    super.onServiceReady();
    // An empty or null list falls through to a new request, the same as when the base activity is
    // not ready.
    if(ready && doctors != null && !doctors.isEmpty()) {
      showDoctors(doctors);
    } else {
      requestDoctors();
    }
  }

  /**
   * Matches by doctor id rather than by object, because the DoctorInfo returned in the result
   * intent is a separate instance. A null list or an unknown id changes nothing.
   */
  private void removeDoctor(DoctorInfo info) {
    if (doctors != null) {
      for (DoctorInfo item : doctors) {
        if (item.getDoctorId().equals(info.getDoctorId())) {
          // Removing the last doctor switches the screen to the empty view instead of showing an
          // empty list.
          if (doctors.size() == 1) {
            adapter.clear();
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
          } else {
            // The adapter wraps doctors, so removing through it also shrinks doctors. The break
            // right after keeps the for-each iterator from walking the changed list.
            adapter.remove(item);
            adapter.notifyDataSetChanged();
          }
          break;
        }
      }
    }
  }

  /**
   * Wraps the doctors list current at construction; showDoctors assigns doctors before creating
   * the adapter, so getView and the adapter read the same list.
   */
  public class DoctorListAdapter extends ArrayAdapter<DoctorInfo> {
    public DoctorListAdapter() {
      super(FollowDoctorListActivity.this, 0, doctors);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
      DoctorInfo doctorInfo = doctors.get(position);
      // The listener is attached once, when a row view is created, and bindData refreshes the
      // row's doctor on every call.
      if (convertView == null || !(convertView instanceof DoctorItemOfList)) {
        DoctorItemOfList item = new DoctorItemOfList(FollowDoctorListActivity.this);
        convertView = item;
        convertView.setOnClickListener(itemClickListener);
        item.bindData(doctorInfo, position, downloadService);
      } else {
        ((DoctorItemOfList) convertView).bindData(doctorInfo, position, downloadService);
      }
      return convertView;
    }
  }

  private void showDoctors(ArrayList<DoctorInfo> newDoctors) {
    // A null or empty result shows the empty view and leaves doctors, adapter and viewState
    // unchanged.
    if (newDoctors == null || newDoctors.size() == 0) {
      listView.setVisibility(View.GONE);
      emptyView.setVisibility(View.VISIBLE);
    } else {
      viewState = 3;
      doctors = newDoctors;
      adapter = new DoctorListAdapter();
      listView.setAdapter(adapter);

      listView.setVisibility(View.VISIBLE);
      emptyView.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onRequestResult(RequestData reqdata, HttpResponseResult resdata) {
    super.onRequestResult(reqdata, resdata);
    // The response wrapper takes the login flag and the message resource used when loading fails.
    final DoctorListResponse resp = new DoctorListResponse(SessionManager.loggedIn, R.string.failed_to_my_doc);

    // Only a handled response replaces doctors; otherwise the previous list, if any, is shown
    // again.
    if (resp.handleResponse(this, resdata)) {
      doctors = resp.getDoctors();
    }

    if(loadLatch != null) {
      loadedFlag = 1;
      loadLatch.countDown();
    }
    showDoctors(doctors);
  }

  @Override
  public boolean isBindEnabled() {
    return true;
  }
}
