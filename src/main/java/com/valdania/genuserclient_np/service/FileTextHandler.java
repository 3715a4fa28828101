/*
 * Handler that, on message code 1, shows in an InputView the size FileSizeUtil reports for the
 * service's storage folder once the delete worker has finished.
 */
package com.valdania.genuserclient_np.service;

import android.os.Handler;
import android.os.Message;

import com.valdania.genuserclient_np.widget.InputView;
import com.valdania.lzbaseapp.b.FileSizeUtil;

class FileTextHandler extends Handler {
    final InputView view;
    final MyService.DownloadBinder binder;

    FileTextHandler(MyService.DownloadBinder binder, InputView view) {
        this.binder = binder;
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Runs on the looper of the thread that created this handler, so the view is updated
            // there rather than on the worker thread.
            view.setText(FileSizeUtil.getFileSize(binder.service.storagePath));


        }
        super.handleMessage(msg);
    }
}
