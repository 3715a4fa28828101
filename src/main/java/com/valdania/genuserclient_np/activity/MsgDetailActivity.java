/*
 * Shows one received message's detail text and, when the account is not logged in, sends the
 * server a request to set that message's state to read. onInitialize takes the MessageInfo from
 * the launching Intent, fills the text view created in setupLayout and picks a toolbar title from
 * the message type. When a reply is accepted and its result code is "0000", onRequestResult hands
 * the message back to the caller through setResult. Each accepted reply also releases loadLatch if
 * one was set, so other code can wait for the load.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.valdania.dap.metadata.MessageInfo;
import com.valdania.dap.metadata.RecvMsgDetail;
import com.valdania.dap.net.reqdata.MessageStateRequestData;
import com.valdania.genuserclient_np.SessionManager;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;

import app.net.http.client.request.MessageStateRequest;
import app.net.response.BaseResponse;

import java.util.concurrent.CountDownLatch;

/**
 * 消息详情-Activity
 */
public class MsgDetailActivity extends NewBaseActivity {
    /**
     * 消息内容
     */
    public static final String EXTRA_MSG_INFO = MsgDetailActivity.class
            .getName() + ".msgInfo";
    public static final String EXTRA_MSG_INFO_RESULT = MsgDetailActivity.class
            .getName() + ".msgInfo";
    public static final String EXTRA_ACTIVITY_FLAG = MsgDetailActivity.class.getName() + ".ActivityFlag";

    private TextView contentView;
    private MessageInfo messageInfo;
    /**
     * 加载数据锁
     */
    public CountDownLatch loadLatch;
    /**
     * Set to 1 just before loadLatch is counted down, so a thread that returns from await on the
     * latch sees this write.
     */
    public int resultReady = 0;

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        toolbar.setLeftArrow(R.mipmap.left_back);
        // A messageInfo already set before onInitialize is kept; only otherwise is the Intent
        // extra read.
        if (messageInfo == null) {
            messageInfo = getIntent().getParcelableExtra(EXTRA_MSG_INFO);
        }
        if (messageInfo != null) {
            // Relies on setupLayout having assigned contentView, and casts getRecvMsg() to
            // RecvMsgDetail; two ideographic spaces are prepended as a first-line indent.
            contentView.setText("　　" + ((RecvMsgDetail) messageInfo.getRecvMsg()).getDetailText());
            // 不同类型的消息标记阅读
            int msgType = messageInfo.getRecvMsg().getMsgType();
            if (messageInfo != null) {
                // Types 30 to 32 and 33 to 34 get their own toolbar titles; any other type keeps
                // the default title.
                if (msgType == 30 || msgType == 31 || msgType == 32) {
                    toolbar.setLeftTitle(R.string.title_reg);
                } else if (msgType == 33 || msgType == 34) {
                    toolbar.setLeftTitle(R.string.text_report);
                }
                if (!SessionManager.account.isLoggedIn()) {
                    requestMsgDetail(messageInfo.getRecvMsg().getMsgBoxId());
                }
            }
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_msg_detail);
        contentView = (TextView) findViewById(R.id.content);
    }

    /**
     * 设为已读
     *
     * @param msgId
     */
    private void requestMsgDetail(String msgId) {
        MessageStateRequestData r1 = new MessageStateRequestData();
        r1.setMsgId(msgId);
        r1.setMsgType(1);
        r1.setState(1);// 已读
        // The reply arrives in onRequestResult, which sets the activity result and releases the
        // latch.
        delegate.executeRequest(new MessageStateRequest(delegate), r1, true);
    }

    @Override
    protected void onRequestResult(RequestData request, HttpResponseResult result) {
        super.onRequestResult(request, result);
        BaseResponse data = new BaseResponse(true);
        if (data.handleResponse(MsgDetailActivity.this, result)) {
            if (data.getResultCode().equals("0000")) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_MSG_INFO_RESULT, messageInfo);
                setResult(RESULT_OK, intent);
            }
            // The latch is counted down only when handleResponse accepts the reply, and only if
            // some caller assigned loadLatch beforehand, since it is public and never created
            // here.
            if (loadLatch != null) {
                resultReady = 1;
                loadLatch.countDown();
            }
        }
    }
}
