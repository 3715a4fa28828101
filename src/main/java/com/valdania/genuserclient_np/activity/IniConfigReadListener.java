/*
 * Forwards the outcome of a FileIO read to IniConfigActivity's handler as a Message whose what is
 * 1, so the content reaches the activity through that handler.
 */
package com.valdania.genuserclient_np.activity;

import android.os.Message;

import com.my.androidlib.utility.FileIO;

class IniConfigReadListener implements FileIO.OnReadListener {

    final IniConfigActivity activity;

    IniConfigReadListener(IniConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReadCompleted(String content, Exception ex) {
        Message message = new Message();
        message.what = 1;
        // 读取失败时不携带内容
        if(ex == null) {
            message.obj = content;
        }
        activity.handler.sendMessage(message);
    }
}
