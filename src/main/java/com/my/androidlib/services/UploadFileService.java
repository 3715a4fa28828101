/*
 * Runs file uploads in the background and reports their outcome to Handlers registered for a
 * result action string. onStartCommand reads an UploadFileParam from the Intent, records a task
 * state keyed by task id, and hands an UploadFileRunnable to a three-thread pool; a cancel request
 * only marks that state. Each runnable checks the mark before and after the HTTP upload, then
 * queues a fail, cancel, OK or progress UploadFileResult in a static map shared by all instances.
 * A scanner thread drains those queues every 50 ms and sends each result to every registered
 * Handler. Results for an action with no entry in the map are dropped, so Handlers must register
 * before the task reports.
 */
package com.my.androidlib.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.my.androidlib.R;
import com.my.androidlib.net.CustomMultipartEntity;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.SimpleHttpRequest;
import com.my.androidlib.utility.IOUtil;
import com.my.androidlib.utility.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class UploadFileService extends Service {
    public final static String KEY_UPLOAD_PARAM = UploadFileService.class.getName() + ".UploadParam";
    public final static String KEY_UPLOAD_RESULT = UploadFileService.class.getName() + ".UploadResult";
    /**
     * Message.what on every result message; msg.obj holds the UploadFileResult.
     */
    public final static int HANDLER_MAG_ID_UPLOAD_RESULT = -1;

    /**
     * Normal while the task is queued or running; cancel once a cancel request or onDestroy marks
     * it, which the runnable notices at its next check.
     */
    private final static int UPLOAD_TASK_STATE_NORMAL = 1;
    private final static int UPLOAD_TASK_STATE_CANCEL = -1;

    private static final String LOG_TAG = UploadFileService.class.getName();

    /**
     * Set only by the shutdown thread in onDestroy after the pool has drained; the scanner tests
     * it once per 50 ms pass.
     */
    private boolean mUploadResultScanStop;
    /**
     * Delivery loop: for each action entry that has both pending results and handlers, it sends up
     * to 10 results per pass, each to every handler, and removes a result once it is sent. With 25
     * queued results, delivery takes three passes (10, 10, 5), about 150 ms plus the work itself.
     */
    private Thread mUploadResultScanThread = new Thread() {
        public void run() {
            UploadResultCallBackItem cbi;
            UploadFileResult rsl;
            Handler handler;
            int notifyNum = 0;

            while (!mUploadResultScanStop) {
                // Holding the map lock while sending stops registration and queueing from changing
                // the lists mid-iteration; sendMessage only enqueues, so the lock is not held
                // through the handlers' own work.
                synchronized (sUploadResultCallBackMap) {
                    Collection<UploadResultCallBackItem> values = sUploadResultCallBackMap
                            .values();
                    for (Iterator<UploadResultCallBackItem> iterator = values
                            .iterator(); iterator.hasNext(); ) {
                        cbi = iterator.next();
                        // Results for an action that has no handler yet stay queued until one
                        // registers.
                        if (cbi.uploadResultList.size() > 0
                                && cbi.uploadCallbackHandlerList.size() > 0) {
                            notifyNum = 0;
                            for (Iterator<UploadFileResult> iterator2 = cbi.uploadResultList
                                    .iterator(); iterator2.hasNext(); ) {
                                rsl = iterator2.next();
                                for (Iterator<Handler> iterator3 = cbi.uploadCallbackHandlerList
                                        .iterator(); iterator3.hasNext(); ) {
                                    handler = iterator3.next();
                                    // A fresh Message is built for each handler because one
                                    // Message cannot sit in two queues at once; all the messages
                                    // share the same result object.
                                    Message msg = new Message();
                                    msg.what = HANDLER_MAG_ID_UPLOAD_RESULT;
                                    msg.obj = rsl;
                                    handler.sendMessage(msg);
                                }
                                iterator2.remove();

                                notifyNum++;
                                // Caps each action at 10 results per pass, so one busy action does
                                // not hold the lock long or delay the other actions.
                                if (notifyNum == 10) {
                                    break;
                                }
                            }
                        }
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Maps task id to state, guarded by its own monitor. An entry exists from start until the task
     * finishes, fails or is cancelled, and that is what lets a duplicate start be rejected.
     */
    private HashMap<Integer, UploadTaskState> mUploadTaskTable;
    private ExecutorService mUploadThreadPool;

    /**
     * Static, so registrations through the static methods work before the service exists and are
     * shared by service instances; it is guarded by synchronizing on the map itself.
     */
    private static HashMap<String, UploadResultCallBackItem> sUploadResultCallBackMap = new HashMap<String, UploadResultCallBackItem>();

    private static class UploadResultCallBackItem {
        private ArrayList<UploadFileResult> uploadResultList;
        private ArrayList<Handler> uploadCallbackHandlerList;
        private String uploadAction;

        public UploadResultCallBackItem(String uploadAction) {
            this.uploadAction = uploadAction;
            uploadResultList = new ArrayList<UploadFileResult>();
            uploadCallbackHandlerList = new ArrayList<Handler>();
        }
    }

    private static class UploadTaskState {
        public int taskId;
        public int state = UPLOAD_TASK_STATE_NORMAL;
        /**
         * The result action type supplied with the cancel request, or the normal broadcast type on
         * destroy; it is passed on when the cancel result is reported.
         */
        public int cancelledActionType;
    }

    /**
     * 上传结果返回
     *
     * @param resultAction 要监听的action
     * @param handler      回调handler
     */
    public static void addUploadResultCallBack(String resultAction,
                                               Handler handler) {
        // Creates the entry on the first registration for an action; adding the same handler twice
        // makes it receive each result twice.
        UploadResultCallBackItem cbi;
        synchronized (sUploadResultCallBackMap) {
            cbi = sUploadResultCallBackMap.get(resultAction);
            if (cbi == null) {
                cbi = new UploadResultCallBackItem(resultAction);
                sUploadResultCallBackMap.put(resultAction, cbi);
            }
            cbi.uploadCallbackHandlerList.add(handler);
        }
    }

    /**
     * 将上传结果加入监听该action的待通知列表
     */
    private void executeResultAction(UploadFileParam param, int actionType,
                                     UploadFileResult result) {
        /* 监听此结果的handler直接返回数据包 */
        String action = param.getResultAction();
        synchronized (sUploadResultCallBackMap) {
            UploadResultCallBackItem cbi = sUploadResultCallBackMap
                    .get(action);
            if (cbi != null) {
                cbi.uploadResultList.add(result);
            }
        }
    }

    public static void removeAllUploadResultCallBack(String resultAction) {
        synchronized (sUploadResultCallBackMap) {
            // Removing the entry also drops any results still queued for it.
            sUploadResultCallBackMap.remove(resultAction);
        }
    }

    public static void removeUploadResultCallBack(String resultAction,
                                                  Handler handler) {
        UploadResultCallBackItem cbi;
        synchronized (sUploadResultCallBackMap) {
            cbi = sUploadResultCallBackMap.get(resultAction);
            if (cbi != null) {
                // Removes one registration of the handler; pending results stay queued and are
                // sent once another handler registers.
                cbi.uploadCallbackHandlerList.remove(handler);
            }
        }
    }

    /**
     * Removes the task before queueing the failure, so the same task id can be started again as
     * soon as the failure is reported.
     */
    private void taskFail(UploadFileParam param, String reasonText) {
        UploadFileResult result = new UploadFileResult();
        result.setResult(UploadFileResult.RESULT_FAIL);
        result.setResultText(reasonText);
        result.copyFrom(param);

        synchronized (mUploadTaskTable) {
            mUploadTaskTable.remove(param.getTaskId());
        }

        executeResultAction(param, param.getResultActionType(), result);
    }

    /**
     * Returns true when the runnable should stop. A missing entry means the task already ended,
     * and nothing is reported. A cancel mark reports RESULT_CANCEL once and removes the entry, so
     * any later check falls into the missing-entry case and stays silent.
     */
    private boolean uploadTaskIsCancelled(UploadFileParam param) {
        synchronized (mUploadTaskTable) {
            UploadTaskState ts = mUploadTaskTable.get(param.getTaskId());
            if (ts == null) {
                return true;
            } else if (ts.state == UPLOAD_TASK_STATE_CANCEL) {
                UploadFileResult result = new UploadFileResult();
                result.setResult(UploadFileResult.RESULT_CANCEL);
                result.setResultText(getResources().getString(
                        R.string.prompt_upload_file_cancelled));
                result.copyFrom(param);

                mUploadTaskTable.remove(param.getTaskId());

                executeResultAction(param, ts.cancelledActionType, result);

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mUploadResultScanStop = false;
        mUploadResultScanThread.start();
        // At most three uploads run at once; further tasks wait in the pool's queue and see any
        // cancel mark as soon as they start.
        mUploadThreadPool = Executors.newFixedThreadPool(3);
        mUploadTaskTable = new HashMap<Integer, UploadTaskState>();
        Log.d(LOG_TAG, UploadFileService.class.getName() + " onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Marks every queued or running task as cancelled with the normal broadcast type, so each
        // runnable reports a cancel at its next check.
        synchronized (mUploadTaskTable) {
            Set<?> set = mUploadTaskTable.entrySet();
            Map.Entry<?, ?> entry;
            UploadTaskState taskState;
            for (Iterator<?> iterator = set.iterator(); iterator.hasNext(); ) {
                entry = (Map.Entry<?, ?>) iterator.next();
                taskState = (UploadTaskState) entry.getValue();
                taskState.cancelledActionType = UploadFileParam.ACTION_TYPE_NORMAL_BROADCAST;
                taskState.state = UPLOAD_TASK_STATE_CANCEL;
            }
        }

        // shutdown still lets queued runnables run; they meet the cancel mark at their first check
        // and exit.
        mUploadThreadPool.shutdown();
        new Thread() {
            public void run() {
                try {
                    // Waits without a time limit off the main thread, so the scanner lasts as
                    // long as the slowest running upload.
                    mUploadThreadPool.awaitTermination(Long.MAX_VALUE,
                            TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                mUploadResultScanStop = true;
                try {
                    mUploadResultScanThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        // Clears all registrations and pending results while the shutdown thread may still be
        // waiting, so results queued after this reach only handlers that register again.
        synchronized (sUploadResultCallBackMap) {
            sUploadResultCallBackMap.clear();
        }

        Log.d(LOG_TAG, UploadFileService.class.getName() + " onDestroy()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing param ends the command with no report, since no result action is known to
        // report under.
        UploadFileParam param = intent.getParcelableExtra(KEY_UPLOAD_PARAM);
        if (param == null) {
            return START_NOT_STICKY;
        }

        if (param.getUploadAction() == UploadFileParam.UPLOAD_ACTION_START) {
            synchronized (mUploadTaskTable) {
                // A task id still in the table is answered with RESULT_FAIL, and the task already
                // running with that id is unaffected.
                boolean contains = mUploadTaskTable.containsKey(param
                        .getTaskId());
                if (contains) {
                    UploadFileResult result = new UploadFileResult();
                    result.setResult(UploadFileResult.RESULT_FAIL);
                    result.setResultText(getResources().getString(
                            R.string.prompt_upload_file_taskid_exist));
                    result.copyFrom(param);
                    executeResultAction(param, param.getResultActionType(), result);
                    return START_NOT_STICKY;
                }
            }

            UploadTaskState ts = new UploadTaskState();
            ts.state = UPLOAD_TASK_STATE_NORMAL;
            ts.taskId = param.getTaskId();
            synchronized (mUploadTaskTable) {
                mUploadTaskTable.put(ts.taskId, ts);
            }

            UploadFileRunnable uploadThread = new UploadFileRunnable(param);
            mUploadThreadPool.execute(uploadThread);
        } else if (param.getUploadAction() == UploadFileParam.UPLOAD_ACTION_CANCEL) {
            synchronized (mUploadTaskTable) {
                UploadTaskState ts = mUploadTaskTable.get(param.getTaskId());
                // Cancelling an id that is not in the table still reports RESULT_CANCEL, so the
                // caller hears back even when the task already finished.
                if (ts == null) {
                    UploadFileResult result = new UploadFileResult();
                    result.setResult(UploadFileResult.RESULT_CANCEL);
                    result.setResultText(getResources().getString(
                            R.string.prompt_upload_file_cancelled));
                    result.copyFrom(param);
                    executeResultAction(param, param.getResultActionType(),
                            result);

                    return START_NOT_STICKY;
                }

                // This only marks the task: an upload in progress is not interrupted, and the
                // cancel result is reported when the runnable next checks, after the HTTP request
                // returns.
                ts.cancelledActionType = param.getResultActionType();
                ts.state = UPLOAD_TASK_STATE_CANCEL;
            }
        }

        // Not sticky: if the process is killed, the system does not restart the service to
        // redeliver the Intent.
        return START_NOT_STICKY;
   }

    private class UploadFileRunnable implements Runnable,
            CustomMultipartEntity.ProgressListener {
        private UploadFileParam mUploadFileParam;
        private long mUploadFileTotalSize;
        private SimpleHttpRequest req;

        public UploadFileRunnable(UploadFileParam p) {
            mUploadFileParam = p;
        }

        @Override
        public void run() {
            // A task cancelled while it waited in the queue stops here, before the file or the
            // network is touched.
            if (uploadTaskIsCancelled(mUploadFileParam)) {
                return;
            }

            String fileName = mUploadFileParam.getFileName();
            boolean exist = IOUtil.fileExist(fileName);
            if (!exist) {
                // 文件不存在
                String format = getResources().getString(
                        R.string.prompt_upload_file_notexist);
                String text = String.format(format, fileName);
                taskFail(mUploadFileParam, text);
                return;
            }

            req = new SimpleHttpRequest(mUploadFileParam.getUploadUrl(), 300000, 300000);
            // Passes this runnable as the progress listener, whose transferred method turns byte
            // counts into progress results.
            HttpResponseResult res = req.uploadFile(mUploadFileParam
                            .getNvPairList(), mUploadFileParam.getCookie(), mUploadFileParam.getFileParamName(),
                    fileName, this);

            // Checked again after the upload, so a cancel that arrived mid-transfer is reported in
            // place of the server's answer.
            if (uploadTaskIsCancelled(mUploadFileParam)) {
                return;
            }

            // An exception in the request takes precedence over the status code; any code other
            // than 200, for example 201 or 302, counts as failure.
            if (res.getHappenEx() != null) {
                taskFail(mUploadFileParam, res.getHappenEx().getMessage());
                return;
            } else if (res.getResponseCode() != 200) {
                taskFail(mUploadFileParam, "Http ResponseCode="
                        + res.getResponseCode());
                return;
            }

            // 上传成功
            UploadFileResult result = new UploadFileResult();
            result.setResult(UploadFileResult.RESULT_OK);
            result.setResultText(res.getContent());
            result.copyFrom(mUploadFileParam);

            // Removing the task before queueing frees its id for reuse, as in taskFail.
            synchronized (mUploadTaskTable) {
                mUploadTaskTable.remove(mUploadFileParam.getTaskId());
            }

            executeResultAction(mUploadFileParam,
                    mUploadFileParam.getResultActionType(), result);
        }

        @Override
        public void transferred(long num) {
            // The fraction uses the request's total size, so 300 of 1200 bytes gives 0.25. A total
            // of 0 yields NaN or infinity rather than an exception, because the division is done
            // in double.
            long totalSize = req.getUploadTotalSize();
            UploadFileResult result = new UploadFileResult();
            result.setResult(UploadFileResult.RESULT_PROGRESS);
            result.setPercent((float) ((double) num / (double) totalSize));
            LogUtil.d("percent = ", result.getPercent() + ",num = " + num + ",totalSize = " + totalSize);
            result.copyFrom(mUploadFileParam);
            // No cancel check happens here, so progress results keep being queued after a cancel
            // mark until the upload call returns.
            executeResultAction(mUploadFileParam, mUploadFileParam.getResultActionType(), result);
        }
    }
}
