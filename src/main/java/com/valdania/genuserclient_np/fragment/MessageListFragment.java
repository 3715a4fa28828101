package com.valdania.genuserclient_np.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.request.api.DeleteMsgRequest;
import app.common.net.api.request.MsgListRequest;
import app.net.http.client.request.MessageStateRequest;
import app.net.http.client.request.UnreadCountRequest;
import app.net.response.BaseResponse;
import app.net.response.MsgListResponse;
import app.net.response.UnreadCountResponse;

import com.valdania.dap.metadata.MessageInfo;
import com.valdania.dap.metadata.RecvMsg;
import com.valdania.dap.net.reqdata.DefaultTokenReqData;
import com.valdania.dap.net.reqdata.MessageRequestData;
import com.valdania.dap.net.reqdata.MessageStateRequestData;
import com.valdania.dap.net.reqdata.MsgTypeReqData;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.genuserclient_np.activity.MainActivity;
import com.valdania.genuserclient_np.activity.MsgDetailActivity;
import com.valdania.genuserclient_np.config.AppConfig2;
import com.valdania.lzbaseapp.base.BaseFragment;
import com.valdania.lzbaseapp.views.AppBaseListView;
import com.valdania.lzbaseapp.views.MessageItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.utility.LogUtil;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.ToastUtil;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * 消息中心->消息
 */
public class MessageListFragment extends BaseFragment
        implements View.OnClickListener {
    private EditModeListener editModeListener;
    public CountDownLatch loadLatch;

    AppBaseListView<MessageInfo> listView;
    @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
    ArrayList<MessageInfo> messages; // 用来显示和编辑消息
    private LinearLayout bottomBar;
    private TextView markUnreadText, markReadText, deleteText, selectAllText;
    boolean editMode;
    private boolean allSelected;
    //是否正常模式
    boolean normalMode = true;
    int pendingDeleteCount;//待删除条数
    //是否继续
    boolean continueFlag = true;
    private ProgressBar progressBar;
    private TextView progressText;
    int pendingReadCount, pendingUnreadCount;
    Dialog progressDialog;
    public int loadStatus = 0, unreadCountStatus = 2;

    /**
     * 列表项点击监听器
     */
    final View.OnClickListener itemClickListener = new MessageClickListener(this);

    /**
     * 通知接口：编辑模式变化
     */
    public interface EditModeListener {
        /**
         * 编辑模式变化
         */
        void onEditModeChanged(boolean editMode);
    }

    /**
     * 设置编辑模式变化监听器
     */
    public void setEditModeListener(EditModeListener listener) {
        this.editModeListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // 将fragment的布局添加到容器中
        final View v = inflater.inflate(R.layout.main_fragment_msg_list, container, false);
        initBaseView(v, savedInstanceState);
        titleBar.setLeftArrow(R.drawable.selector_back);

        listView = (AppBaseListView<MessageInfo>) v.findViewById(R.id.prtLvListView);
        listView.getInnerListView().setItemViewClassName(MessageItem.class.getName());
        listView.setEmptyPrompt(R.string.noMessage);
        listView.setDividerHeight(0.2f);

        bottomBar = (LinearLayout) v.findViewById(R.id.fl_mark_button);
        markUnreadText = (TextView) v.findViewById(R.id.tv_mark_unread);
        markUnreadText.setOnClickListener(this);

        markReadText = (TextView) v.findViewById(R.id.tv_mark_read);
        markReadText.setOnClickListener(this);
        deleteText = (TextView) v.findViewById(R.id.tv_delete);
        deleteText.setOnClickListener(this);

        selectAllText = (TextView) v.findViewById(R.id.tv_select_all);
        selectAllText.setOnClickListener(this);

        if (savedInstanceState != null && messages != null && !messages.isEmpty()) {
            listView.showData(messages, false);
        } else {
            if (SessionManager.loggedIn) {
                // 查询消息列表
                loadMessages("0", 2);
            }
        }
        messages = new ArrayList<MessageInfo>();

        listView.getInnerListView().setMode(PullToRefreshBase.Mode.BOTH);
        // 空页面允许刷新
        listView.getEmptyView().setF5Enabled(true);
        // 空页面点击监听器
        listView.getEmptyView().setOnChildClickListener(new MessageTabClickListener(this));
        // 设置列表的滑动刷新事件
        listView.getInnerListView().setOnRefreshListener(new MessageRefreshListener(this));
        listView.getInnerListView().setOnItemLongClickListener(new MessageLongClickListener(this));

        listView.setOnEventListener(new MessageEventListener(this));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SessionManager.loggedIn && (messages == null || messages.size() == 0)) {
            // 获取消息列表
            loadMessages("0", 2);
        }
        LogUtil.d("life", "onResume");
    }

    /**
     * 拦截BACK键功能，实现在编辑模式下退出编辑模式
     */
    @Override
    protected void onBackPressed2() {
        super.onBackPressed2();
        exitEditMode();
        getActivity().onBackPressed();
    }

    /**
     * 在编辑和完成模式之间切换
     */
    @Override
    protected void toggleEditMode() {
        super.toggleEditMode();
        if (normalMode) {
            if (editModeListener != null) {
                editModeListener.onEditModeChanged(true);
            }
            continueFlag = true;
            normalMode = false;
            editMode = true;
            allSelected = false;
            selectAllText.setText(R.string.selectAll);
            titleBar.setRightText(com.valdania.lzbaseapp.R.string.cancel);
            bottomBar.setVisibility(View.VISIBLE);
            markUnreadText.setVisibility(View.VISIBLE);
            markReadText.setVisibility(View.VISIBLE);
            if (messages != null && messages.size() != 0) {
                for (MessageInfo message : messages) {
                    message.setVisible(true);
                }
                listView.getInnerListView().refreshAdapter();
            }
        } else {
            exitEditMode();
        }
    }

    /**
     * 退出编辑模式
     */
    private void exitEditMode() {
        if (editModeListener != null) {
            editModeListener.onEditModeChanged(false);
        }
        normalMode = true;
        editMode = false;
        titleBar.setRightText(R.string.edit);
        bottomBar.setVisibility(View.INVISIBLE);
        if (messages != null && messages.size() != 0) {
            for (MessageInfo message : messages) {
                message.setVisible(false);
                if (message.getChecked()) {
                    message.setChecked(false);
                }
            }
            listView.getInnerListView().refreshAdapter();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("life", "onHiddenChanged");
        if (!hidden) {
            if (messages != null && messages.size() != 0) {
                messages.clear();
                listView.getInnerListView().refreshAdapter();
            }
            loadMessages("0", 2);
        } else {
            exitEditMode();
        }
    }

    /**
     * 统一的标记消息状态
     *
     * @param readCode (0:未读 1:已读)
     */
    private void markMessageState(String msgBoxId, int readCode, int pos) {
        MessageStateRequestData requestData = new MessageStateRequestData();
        requestData.setMsgId(msgBoxId);
        requestData.setMsgType(1);
        requestData.setState(readCode);
        requestData.setPriority(pos);
        requestData.setType(3);
        requestManager.startTrackedRequest(new MessageStateRequest(requestManager), requestData, true);
    }

    /*获取未读消息数*/
    final void fetchUnreadCount() {
        RequestData refData = new DefaultTokenReqData();
        refData.setType(4);
        requestManager.startTrackedRequest(new UnreadCountRequest(requestManager), refData, true);
    }

    @Override
    protected void onRequestResult(RequestData reqData, HttpResponseResult response) {
        super.onRequestResult(reqData, response);
        String base = getResources().getString(R.string.updateProgress);
        if (reqData.getType() == 1) {//消息列表查询完成
            MsgTypeReqData requestData = (MsgTypeReqData) reqData;
            MsgListResponse resp = new MsgListResponse(requestData.getMsgType());
            listView.getInnerListView().onRefreshComplete();
            ArrayList<MessageInfo> newList = new ArrayList<>();
            if (resp.handleResponse(getActivity(), response)) {
                for (int i = 0; i < resp.getRecvMessages().size(); i++) {
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.setRecvMsg((RecvMsg) resp.getRecvMessages().get(i));
                    newList.add(messageInfo);
                    if (requestData.getDirection() == 2) {
                        messages.add(i, messageInfo);
                    }
                }
                if (requestData.getDirection() == 1) {
                    messages.addAll(newList);
                }
                if (!SessionManager.flags.skipUnreadCount()) {
                    fetchUnreadCount();
                }
            }
            if (loadLatch != null) {
                loadStatus = 1;
                loadLatch.countDown();
            }
            listView.showData(messages, false);
        } else if (reqData.getType() == 2) {//删除消息完成
            MessageRequestData messageRequestData = (MessageRequestData) reqData;
            BaseResponse baseRespMsg = new BaseResponse(true);
            if (baseRespMsg.handleResponse(getActivity(), response)) {
                if (baseRespMsg.getResultCode().equals("0000")) {
                    if (progressBar != null) {
                        pendingDeleteCount--;
                        int progress = progressBar.getMax() - pendingDeleteCount;
                        progressBar.setProgress(progress);
                        String content = String.format(base, progress, progressBar.getMax());
                        progressText.setText(Html.fromHtml(content));
                        if (pendingDeleteCount <= 0) {
                            progressDialog.dismiss();
                        }
                    }
                    for (MessageInfo message : messages) {
                        if (message.getRecvMsg().getMsgBoxId().equals(messageRequestData.getMsgId())) {
                            if (message.getRecvMsg().getMsgState() == 0) {
                                AppConfig2.unreadCount = AppConfig2.unreadCount - 1;
                                Intent intent = new Intent(MainActivity.EXTRA_NO_READ_COUNT);
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                            }
                            messages.remove(message);
                            break;
                        }
                    }
                    listView.getInnerListView().refreshAdapter();
                }
            }
        } else if (reqData.getType() == 3) {//设置消息已读or未读状态 查询结束
            MessageStateRequestData messageStateRequestData = (MessageStateRequestData) reqData;
            BaseResponse baseRespStateMsg = new BaseResponse(true);
            if (baseRespStateMsg.handleResponse(getActivity(), response)) {
                if (messages != null) {
                    messages.get(messageStateRequestData.getPriority()).getRecvMsg().setMsgState(messageStateRequestData.getState());
                }
                listView.getInnerListView().refreshAdapter();
                Intent intent = new Intent(MainActivity.EXTRA_NO_READ_COUNT);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
            int progress;
            if (pendingUnreadCount > 0) {
                pendingUnreadCount--;
                progress = progressBar.getMax() - pendingUnreadCount;
            } else {
                pendingReadCount--;
                progress = progressBar.getMax() - pendingReadCount;
            }
            progressBar.setProgress(progress);
            String content = String.format(base, progress, progressBar.getMax());
            progressText.setText(Html.fromHtml(content));
            if (progress == progressBar.getMax()) {
                progressDialog.dismiss();
                fetchUnreadCount();
            }
        } else if (reqData.getType() == 4) {//查询未读消息个数完成
            UnreadCountResponse respUnreadCount = new UnreadCountResponse();
            if (respUnreadCount.handleResponse(getActivity(), response)) {
                if (loadLatch != null) {
                    unreadCountStatus = 3;
                    loadLatch.countDown();
                }
                Log.i("MessageCount", respUnreadCount.getNoReadCount() + "");
                //执行刷新首页未读消息条数
                AppConfig2.unreadCount = (respUnreadCount.getNoReadCount());
                Intent intent = new Intent(MainActivity.EXTRA_NO_READ_COUNT);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int m;
        switch (v.getId()) {
            case R.id.tv_mark_unread:
                for (m = 0; m < messages.size(); m++) {
                    LogUtil.d("mIsContinue=", continueFlag + "");
                    if (messages.get(m).getChecked() && continueFlag) {
                        if (messages.get(m).getRecvMsg().getMsgState() != 0) {
                            final int position = m;
                            pendingUnreadCount++;
                            markMessageState(messages.get(position).getRecvMsg().getMsgBoxId(), 0, m);
                        } else {
                            messages.get(m).setChecked(false);
                            listView.getInnerListView().refreshAdapter();
                        }
                    }
                }
                if (pendingUnreadCount > 0) {
                    if (editModeListener != null) {
                        editModeListener.onEditModeChanged(false);
                    }
                    showProgressDialog(getResources().getString(R.string.markUnreading), pendingUnreadCount, 0);
                    if (messages != null && messages.size() != 0) {
                        for (MessageInfo message : messages) {
                            message.setVisible(false);
                            message.setChecked(false);
                        }
                        listView.getInnerListView().refreshAdapter();
                    }
                    normalMode = true;
                    editMode = false;
                    titleBar.setRightText(R.string.edit);
                    bottomBar.setVisibility(View.INVISIBLE);
                    listView.getInnerListView().refreshAdapter();
                } else {
                    ToastUtil.longShow(getActivity(), getResources().getString(R.string.choose_msg));
                }
                break;
            case R.id.tv_mark_read:
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getChecked() && continueFlag) {
                        if (messages.get(i).getRecvMsg().getMsgState() != 1) {
                            pendingReadCount++;
                            markMessageState(messages.get(i).getRecvMsg().getMsgBoxId(), 1, i);
                        } else {
                            messages.get(i).setChecked(false);
                            listView.getInnerListView().refreshAdapter();
                        }
                    }
                }
                if (pendingReadCount > 0) {
                    if (editModeListener != null) {
                        editModeListener.onEditModeChanged(false);
                    }
                    showProgressDialog(getResources().getString(R.string.markReading), pendingReadCount, 0);
                    normalMode = true;
                    editMode = false;
                    titleBar.setRightText(R.string.edit);
                    bottomBar.setVisibility(View.INVISIBLE);
                    if (messages != null && messages.size() != 0) {
                        for (MessageInfo message : messages) {
                            message.setVisible(false);
                            message.setChecked(false);
                        }
                    }
                    listView.getInnerListView().refreshAdapter();
                } else {
                    ToastUtil.longShow(getActivity(), getResources().getString(R.string.choose_msg));
                }
                break;
            case R.id.tv_delete:
                for (m = 0; m < messages.size(); m++) {
                    if (messages.get(m).getChecked() && continueFlag) {
                        final int position = m;
                        deleteMessage(messages.get(position).getRecvMsg().getMsgBoxId(), 1, m);
                        pendingDeleteCount++;
                    }
                }
                if (pendingDeleteCount > 0) {
                    if (editModeListener != null) {
                        editModeListener.onEditModeChanged(false);
                    }
                    showProgressDialog(getResources().getString(R.string.msgDeleting), pendingDeleteCount, 0);
                } else {
                    ToastUtil.longShow(getActivity(), getResources().getString(R.string.choose_msg));
                }
                break;
            case R.id.tv_select_all:
                if (allSelected) {
                    allSelected = false;
                    selectAllText.setText(R.string.selectAll);
                    for (m = 0; m < messages.size(); m++) {
                        messages.get(m).setChecked(false);
                    }
                } else {
                    allSelected = true;
                    selectAllText.setText(R.string.cancel_selectAll);
                    for (m = 0; m < messages.size(); m++) {
                        messages.get(m).setChecked(true);
                    }
                }
                listView.getInnerListView().refreshAdapter();
                break;
        }
    }

    /**
     * 显示批量操作进度对话框
     */
    private void showProgressDialog(String content, int max, int curProgress) {
        String base = getResources().getString(R.string.updateProgress);
        progressDialog = new Dialog(getActivity(), com.valdania.lzbaseapp.R.style.myDialogTheme);
        progressDialog.setCancelable(false);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View myView = getActivity().getLayoutInflater().inflate(R.layout.dialog_update_progress, null);
        ((TextView) myView.findViewById(R.id.tv_progress_content)).setText(content);
        progressBar = (ProgressBar) myView.findViewById(R.id.pb_progress);
        progressBar.setProgress(curProgress);
        progressBar.setMax(max);
        progressText = (TextView) myView.findViewById(R.id.tv_progressbar_content);
        String text = String.format(base, curProgress, max);
        progressText.setText(Html.fromHtml(text));
        progressDialog.setContentView(myView);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        myView.findViewById(R.id.btn_confirm).setOnClickListener(new ProgressDialogClickListener(this));
    }

    /* 加载消息列表*/
    public void loadMessages(String msgId, int pullMode) {
        if (canRequest()) {
            MsgTypeReqData requestData = new MsgTypeReqData();
            requestData.setCount(200);
            requestData.setDirection(pullMode);
            requestData.setLastId(msgId);
            requestData.setMsgType(1);
            requestData.setType(1);
            requestManager.startTrackedRequest(new MsgListRequest(requestManager), requestData, true);
        }
    }

    /**
     * 删除消息
     */
    void deleteMessage(String msgBoxId, int deleteFlag, int pos) {
        MessageRequestData requestData = new MessageRequestData();
        requestData.setMsgId(msgBoxId);
        requestData.setMsgType(deleteFlag);
        requestData.setType(2);
        requestData.setPriority(pos);
        requestManager.startTrackedRequest(new DeleteMsgRequest(requestManager), requestData, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            MessageInfo messageInfo = data.getParcelableExtra(MsgDetailActivity.EXTRA_MSG_INFO_RESULT);
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getRecvMsg().getMsgBoxId().equals(messageInfo.getRecvMsg().getMsgBoxId())) {
                    if (messages.get(i).getRecvMsg().getMsgState() == 0) {
                        messages.get(i).getRecvMsg().setMsgState(1);
                        AppConfig2.unreadCount = AppConfig2.unreadCount - 1;
                        listView.getInnerListView().refreshAdapter();
                        Intent intent = new Intent(MainActivity.EXTRA_NO_READ_COUNT);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    }
                }
            }
        }
    }
}
