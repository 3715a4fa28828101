/*
 * A vertical list row that shows one MessageInfo. init is called from every constructor; it
 * inflates the row layout and finds the name, time and content views and a checkbox. bindData then
 * fills those views from the item's received message. The name falls back from patient name to
 * sender user name to a fixed system-message string. State 0 draws the name bold in noReadColor,
 * and state 1 draws it in hasReadColor.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.valdania.dap.metadata.MessageInfo;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.IBindData;

@Keep
public class MessageItem extends LinearLayout implements
        IBindData<MessageInfo> {
    protected TextView mtvMsgName;// 模块标签
    protected TextView mtvMsgTime;
    protected TextView mtvMsgContent;// 模块内容
    public CheckBox mcbContactmsg;// 复选框
    private MessageInfo mMessageInfo = null;
    /**
     * Both fields hold colour resource ids, not resolved colours. bindData resolves them on each
     * bind, so setNoReadColor also expects an id and only affects later binds.
     */
    protected int noReadColor;
    protected int hasReadColor;

    public MessageItem(Context context) {
        super(context);
        init(context);
    }

    public MessageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("NewApi")
    public MessageItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @SuppressLint("NewApi")
    public MessageItem(Context context, AttributeSet attrs, int defStyleAttr,
                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public MessageInfo getData() {
        return mMessageInfo;
    }

    /**
     * Protected so subclasses can add to it. An override must call this first, because the views
     * are looked up here.
     */
    protected void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        SystemServiceUtil.inflate2(R.layout.view_contactmessage_item_of_list, context, this);
        setBackgroundResource(R.drawable.general_press_selector);
        mtvMsgName = findViewById(R.id.tv_msg_name);
        mtvMsgTime = findViewById(R.id.tv_msg_time);
        mtvMsgContent = findViewById(R.id.tv_msg_content);
        mcbContactmsg = findViewById(R.id.cb_contactmsg);
        noReadColor = R.color.text_color_blueandgreen;
        hasReadColor = R.color.text_color_gray_light;
    }

    public void setNoReadColor(int noReadColor) {
        this.noReadColor = noReadColor;
    }

    @Override
    public void bindData(MessageInfo item) {
        // A null item or null received message leaves the views, and what getData returns,
        // unchanged from the previous bind.
        if (item != null && item.getRecvMsg() != null) {
            if (!StrUtil.isNull(item.getRecvMsg().getPatientName())) {
                mtvMsgName.setText(item.getRecvMsg().getPatientName());// 模块标签
            } else if (!StrUtil.isNull(item.getRecvMsg()
                    .getSenderUserName())) {
                mtvMsgName.setText(item.getRecvMsg().getSenderUserName());
            } else {
                mtvMsgName.setText(R.string.label_system_msg);
            }
            // Time and content text are shown exactly as returned, with no fallback.
            mtvMsgTime.setText(item.getRecvMsg().getRecvTime());
            mtvMsgContent.setText(item.getRecvMsg().getMsgText());
            mtvMsgName.getPaint().setFakeBoldText(
                    item.getRecvMsg().getMsgState() == 0 /*0表示未读*/);
            this.mMessageInfo = item;
            // A state other than 0 or 1 is neither bold nor recoloured, so the name keeps whatever
            // colour an earlier bind set.
            if (item.getRecvMsg().getMsgState() == 0 /*0表示未读*/) {
                mtvMsgName.setTextColor(getResources().getColor(
                        noReadColor));
            } else if (item.getRecvMsg().getMsgState() == 1 /*已读*/) {
                mtvMsgName.setTextColor(getResources().getColor(
                        hasReadColor));
            }
            mtvMsgTime.setTextColor(getResources().getColor(
                    R.color.text_color_gray_light));
            // Visibility and check state are set both ways on every bind, so nothing carries over
            // from an earlier item.
            if (item.isVisible() == true) {
                mcbContactmsg.setVisibility(View.VISIBLE);
            } else {
                mcbContactmsg.setVisibility(View.GONE);
            }
            if (item.getChecked()) {
                mcbContactmsg.setChecked(true);
            } else {
                mcbContactmsg.setChecked(false);
            }
        }
    }
}
