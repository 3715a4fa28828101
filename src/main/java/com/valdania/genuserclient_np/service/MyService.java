/*
 * Bound service that clears the app's folder on external storage and reports the result to a view.
 * A client binds, gets the DownloadBinder from onBind and calls startDownload2, which installs a
 * FileTextHandler for that view and starts a DownloadThread. The thread deletes everything under
 * storagePath, then sends message 1 so the handler shows the remaining size.
 */
package com.valdania.genuserclient_np.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.valdania.genuserclient_np.widget.InputView;
import com.valdania.lzbaseapp.b.FileSizeUtil;

import java.io.File;

public class MyService extends Service {

    private DownloadBinder binder = new DownloadBinder();
    /**
     * Replaced on each startDownload2 call; the worker posts to whichever handler is set when it
     * finishes.
     */
    private Handler handler = new Handler();
    /**
     * Set in onCreate to the package-named folder under external storage; the worker reads it, so
     * it must be set before any download starts.
     */
    String storagePath;

    public class DownloadBinder extends Binder {
        // Owning service, read by FileTextHandler
        final MyService service = MyService.this;

        public void startDownload2(InputView view) {
            Log.d("TAG", "startDownload() executed");
            // The result handler must be in place before the worker can post to it
            handler=new FileTextHandler(this,view);
            new DownloadThread().start();
        }

    }


    public class DownloadThread extends Thread {

        @Override
        public void run() {
            if (!Thread.currentThread().isInterrupted()) {
                File file2 = new File(storagePath);
                FileSizeUtil.deleteRecursively(file2);

                Message msg = new Message();
                msg.what = 1;
                // Code 1 is the only code FileTextHandler reacts to.
                handler.sendMessage(msg);

            }
        }

    }

    public MyService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("MyService", "onCreate() executed");
        storagePath = Environment.getExternalStorageDirectory() + "/" + getApplication().getPackageName();


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("MyService", "onStartCommand() executed");

        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("MyService", "onDestroy() executed");
    }
}
