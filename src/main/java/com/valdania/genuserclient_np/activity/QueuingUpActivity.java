/*
 * Shows the queue positions for the user's orders dated today in a pull-to-refresh list. loadQueue
 * sends a type 1 request for the orders. onRequestResult answers it by sending one type 2 queue
 * request per returned order and counting them in pendingRequests. Each type 2 reply lowers that
 * count, stamps its rows with its order's department and number, and appends them to queuingList.
 * When the count reaches zero, the collected rows are shown through QueuingAdapter. refreshTask is
 * posted 30 seconds after each handled order list and removed in onDestroy.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.net.response.QueuingUpListResponse;
import com.valdania.dap.metadata.QueuingUpData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.metadata.OrderPatientInfo;
import com.valdania.genuserclient_np.api.request.CheckDateRequest;
import com.valdania.genuserclient_np.api.request.DateRangeRequest;
import com.valdania.genuserclient_np.session.request.HosQueueRequest;
import com.valdania.genuserclient_np.session.request.MyOrderRequest;
import com.valdania.genuserclient_np.session.response.OrderPatientListResponse;
import com.valdania.genuserclient_np.widget.QueuingItem;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.WeakRefHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

public class QueuingUpActivity extends NewBaseActivity implements WeakRefHandler.MessageHandler {
    /**
     * Holds the number of the order whose queue reply came last; each type 2 reply overwrites it
     * before stamping its rows.
     */
    @Persistence
    private String queueNo;
    @Persistence
    private String deptName;
    /**
     * Collects queue rows across the type 2 replies of one round; it is replaced by a new empty
     * list whenever an order list is handled.
     */
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    private ArrayList<QueuingUpData> queuingList;
    private TextView emptyView;
    private PullToRefreshListView listView;
    //当前列表模式
    public int listMode = 2;
    //用于同步
    public CountDownLatch latch;
    //Latch的状态
    public int latchState = 0;
    //未完成的门诊查询的数量
    private int pendingRequests;
    /**
     * Used here only to schedule refreshTask with postDelayed and to cancel it.
     */
    private final Handler handler = new WeakRefHandler(this);
    private final Runnable refreshTask = new QueuingUpRunnable(this);

    /**
     * Sends a type 2 queue request for one patient's order, dated today as eight digits (year,
     * month, day), tagged with the order.
     */
    private void loadPatientQueue(final OrderPatientInfo order) {
        CheckDateRequest request = new CheckDateRequest();
        request.setType(2);
        request.setPatientId(order.getId());
        // The order itself is the tag, so its reply can be matched back to that order's department
        // and number in onRequestResult.
        request.setTag(order);
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateStr = sdf.format(date);
        request.setCheckDate(dateStr);
        delegate.startRequest(new HosQueueRequest(delegate), request, true, true);
    }

    /**
     * Asks for orders with state "0" over a one-day range whose start and end are both today's
     * date as yyyyMMdd; nothing is sent when isIdle() is false. The first load passes true and a
     * pull passes false.
     */
    void loadQueue(boolean isRefresh) {
        if (isIdle()) {
            DateRangeRequest request = new DateRangeRequest();
            request.setType(1);
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String dateStr = sdf.format(date);
            request.setStartDate(dateStr);
            request.setEndDate(dateStr);
            request.setState("0");
            delegate.startRequest(new MyOrderRequest(delegate), request, isRefresh, true);
        }
    }


    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_queuing_up);
        listView = findViewById(R.id.list);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        //emptyView
        emptyView = findViewById(R.id.empty);
        queuingList = new ArrayList<>();
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling down reloads the order list, which restarts the whole chain of queue
                // requests.
                loadQueue(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);

        toolbar.setLeftArrow(R.mipmap.ic_arrow_back_white_24dp);
        // A fresh start, or a restored instance whose content was not shown, loads from the
        // server; otherwise the persisted queuingList is redisplayed without a request.
        if (savedInstanceState == null || !delegate.isContentShown()) {
            loadQueue(true);
        } else {
            showQueue(queuingList);
        }
    }

    /**
     * A null or empty list hides the list view and shows the empty view. Otherwise the given list
     * becomes queuingList, and a new QueuingAdapter over it is set before the list is made
     * visible.
     */
    private void showQueue(ArrayList<QueuingUpData> queuingUpList) {
        if (queuingUpList == null || queuingUpList.size() == 0) {
            listView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listMode = 3;
            queuingList = queuingUpList;
            ArrayAdapter<QueuingUpData> adapter = new QueuingAdapter();
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onHandleMessage(Message message) {

    }

    @Override
    protected void onRequestResult(RequestData request, HttpResponseResult result) {
        super.onRequestResult(request, result);
        //查询门诊单的返回
        if (request.getType() == 1) {
            // Type 1 is the reply to the order list request from loadQueue.
            OrderPatientListResponse response = new OrderPatientListResponse();
            if (response.handleResponse(this, result)) {
                ArrayList<OrderPatientInfo> patientInfos = response.getOrderPatients();
                //清空当前的数据
                queuingList = new ArrayList<>();
                if (patientInfos == null || patientInfos.size() == 0) {
                    //若列表为空,终止查询请求链
                    listView.onRefreshComplete();
                    showQueue(null);
                } else {
                    //发起查询排队信息请求
                    for (int i = 0; i < patientInfos.size(); i++) {
                        loadPatientQueue(patientInfos.get(i));
                        // Counts each queue request sent; for three orders pendingRequests rises
                        // to 3, and the list is shown only after the third type 2 reply.
                        pendingRequests++;
                    }
                }
                // Posted only when the order list was handled, so a failed response stops the
                // periodic refresh; a pull's load replaces the pending one.
                handler.removeCallbacks(refreshTask);
                handler.postDelayed(refreshTask, 30000);
                // The latch is released only for a handled order list, not when that request
                // fails.
                if (latch != null) {
                    //同步点
                    latchState = 1;
                    latch.countDown();
                }
            } else {
                // On a failed order list only the pull indicator is stopped; the list already
                // shown stays as it was.
                listView.onRefreshComplete();
            }
        } else if (request.getType() == 2) {
            QueuingUpListResponse response = new QueuingUpListResponse();
            // Lowered before the result is checked, so a failed queue reply still counts toward
            // completion.
            --pendingRequests;
            if (response.handleResponse(this, result)) {
                ArrayList<QueuingUpData> qList = response.getQueuingUpList();
                // Each result is tagged with the department and number of its own order.
                OrderPatientInfo order = (OrderPatientInfo) request.getTag();
                deptName = order.getDeptName();
                queueNo = order.getResNo();
                for (QueuingUpData qData : qList) {
                    qData.setDeptName(deptName);
                    qData.setPatientQueueNo(queueNo);
                }
                queuingList.addAll(qList);
            }
            // When the last reply arrives, even if every one failed, the rows collected so far are
            // shown; an empty collection shows the empty view.
            if (pendingRequests == 0) {
                listView.onRefreshComplete();
                showQueue(queuingList);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending refreshTask stops further scheduled refreshes once the activity is
        // destroyed.
        handler.removeCallbacks(refreshTask);
    }

    /**
     * Wraps the queuingList current at construction; showQueue builds a new adapter each time it
     * displays rows.
     */
    public class QueuingAdapter extends ArrayAdapter<QueuingUpData> {
        public QueuingAdapter() {
            super(QueuingUpActivity.this, 0, queuingList);
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // 判断是否有一个可重用的View
            View view;
            QueuingItem item;
            // A recycled row is reused only if it is a QueuingItem; otherwise a new one is
            // created.
            if (convertView != null && convertView instanceof QueuingItem) {
                item = (QueuingItem) convertView;
                view = convertView;
            } else {
                item = new QueuingItem(QueuingUpActivity.this);
                view = item;
            }
            // The second argument is the last index; for three items it is 2. The adapter's own
            // list is read, as a refresh replaces queuingList while this adapter is still shown.
            item.bindData(position, getCount() - 1, getItem(position));
            return view;
        }
    }
}
