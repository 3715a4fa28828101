/*
 * Handler that forwards each message to a MessageHandler held only weakly, so a pending message
 * does not keep that target reachable; messages are dropped once the target is collected or when
 * none was set.
 */
package com.my.androidlib.utility;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler 会出现内存泄露的问题
 * 需要写一个静态的使用弱引用
 *
 */
public class WeakRefHandler extends Handler {
    private WeakReference<MessageHandler> messageHandlerRef;
    public WeakRefHandler (MessageHandler messageHandler) {
        this.messageHandlerRef = new WeakReference<>(messageHandler);
    }
    public WeakRefHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        // The reference is null when the no-argument constructor was used and setMessageHandler
        // was never called.
        if (messageHandlerRef != null) {
            MessageHandler messageHandler = messageHandlerRef.get();
            if (messageHandler != null) {
                messageHandler.onHandleMessage(msg);
            }
        }
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandlerRef = new WeakReference<>(messageHandler);
    }

    public interface MessageHandler {
        void onHandleMessage(Message msg);
    }
}
