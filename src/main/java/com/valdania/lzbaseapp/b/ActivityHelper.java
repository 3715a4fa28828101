/*
 * Ties the loading indicators of an activity, or of a root view, to the lifetime of HTTP requests,
 * and binds an image download service. Requests start through startRequest, startTrackedRequest or
 * executeRequest, which record them by timestamp and show a progress or wait view. onResponse
 * removes the record and, unless the host reports cancellation, hides the indicators once nothing
 * is active and reveals the content view when all sustaining requests have finished. restore must
 * run before any request, save or restoreData, because it creates the data saver, looks up the
 * views and binds the service.
 */
package com.valdania.lzbaseapp.b;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import app.request.api.RequestBase;

import com.valdania.lzbaseapp.AppConfig;
import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.net.RequestBufferEntry;
import com.valdania.lzbaseapp.net.RequestBufferTable;
import com.valdania.lzbaseapp.service.MyDownloadImageService;
import com.valdania.lzbaseapp.views.MyToolbar;
import com.valdania.utilities.util.SerialIdUtil;
import com.my.androidlib.net.HttpRequestTask;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.services.DownloadImageService;
import com.my.androidlib.utility.DataSaver;
import com.my.androidlib.widget.SimpleHorizontalProgressbar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 管理请求的进度视图与图片下载服务的绑定
 */
public class ActivityHelper implements HttpRequestTask.OnResponseListener {

    /**
     * Bundle keys built from the class name, used by save and restore for the content-shown flag
     * and the parcelled data saver.
     */
    private static final String dataSaverKey = ActivityHelper.class.getName() + ".DataSaver";
    private static final String initFlagKey = ActivityHelper.class.getName() + ".HttpInitDataFlag";
    /**
     * View ids resolved once per process by reflection and shared by every instance; an id whose
     * field is not found stays 0.
     */
    private static int horizontalProgressId = 0;
    private static int toolbarId = 0;
    private static int waitViewId = 0;
    private static int hideViewId = 0;
    private static int idsResolved = 0;

    /**
     * The flag is set before the lookup, so a failed lookup is not retried and the ids keep
     * whatever values were found.
     */
    private static void initIds(final ContextWrapper wrapper) {
        if (idsResolved != 0) return;
        idsResolved = 1;

        // With no cached R class, or when it is this module's own R, ids come from the running
        // app's package R$id class; otherwise the nested $id class of the cached R class is
        // searched by name.
        if (SerialIdUtil.cachedClass == null || R.class.getName().equals(SerialIdUtil.cachedClass.getName())) {
            String clsName = wrapper.getPackageName() + ".R$id";

            try {
                Class<?> clss = Class.forName(clsName);

                horizontalProgressId = findId(clss, "horizontal_pbr");
                waitViewId = findId(clss, "wait_view");
                toolbarId = findId(clss, "toolbar");
                hideViewId = findId(clss, "hide_view");
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            }

        } else {
            Class<?> clss0 = SerialIdUtil.cachedClass;
            Class<?>[] subclasses = clss0.getDeclaredClasses();

            for (Class<?> cls : subclasses) {
                if (cls.getName().equals(clss0.getName() + "$id")) {
                    horizontalProgressId = findId(cls, "horizontal_pbr");
                    waitViewId = findId(cls, "wait_view");
                    toolbarId = findId(cls, "toolbar");
                    hideViewId = findId(cls, "hide_view");
                    return;
                }
            }
        }
    }

    /**
     * Reads a public static int field by name; a missing or inaccessible field yields 0 after its
     * stack trace is printed.
     */
    private static int findId(Class<?> cls, String idName) {
        try {
            Field field = cls.getField(idName);
            int id = field.getInt(cls);
            return id;
        } catch (NoSuchFieldException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Requests still running, kept so that cancelAll can cancel each task.
     */
    private Map<RequestData, RequestBase> runningTasks;
    /**
     * Entries keyed by request timestamp; onResponse forwards a response only while its entry is
     * still present.
     */
    private RequestBufferTable requestBuffer;
    /**
     * Timestamps of sustaining requests; the hide view stays hidden until this list is empty.
     */
    private ArrayList<String> pendingIds;
    private DownloadImageService   imageService;
    private ImageServiceConnection serviceConnection;
    private DataSaver dataSaver;

    private boolean restored;
    private boolean contentShown;
    private boolean autoRefresh;

    private View hideView;
    private View progressBar;
    private View waitView;
    private MyToolbar toolbar;
    private Activity activity;
    private Activity activityWithView;
    private View rootView;
    private Callback callback;
    private HttpRequestTask.OnResponseListener responseListener;

    private ActivityHelper(Callback callback) {
        this.callback = callback;
        this.requestBuffer = new RequestBufferTable();
        this.pendingIds = new ArrayList<String>();
        this.runningTasks = new HashMap<RequestData, RequestBase>();
    }

    public View getHideView() {
        return hideView;
    }

    public MyToolbar getToolbar() {
        return toolbar;
    }

    public View getWaitView() {
        return waitView;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public boolean isContentShown() {
        return contentShown;
    }

    public boolean isRestored() {
        return restored;
    }

    public boolean hasPendingRequests() {
        return requestBuffer.size() != 0;
    }

    /**
     * The entry and the task are removed before the checks, so finished requests never linger,
     * even when the host has cancelled.
     */
    @Override
    public void onResponse(RequestData requestData, HttpResponseResult response) {
        RequestBufferEntry entry = requestBuffer.remove(requestData.getTimeStamp());
        runningTasks.remove(requestData);

        // No entry means the request was cleared, for example by cancelAll, so its response is
        // dropped.
        if (entry == null) return;

        if (callback.isCancelled()) {
            return;
        }

        handleResponse(requestData, response);
    }

    /**
     * A SimpleHorizontalProgressbar also starts auto-stepping, which hideLoading ends with
     * stepFinish.
     */
    private void showView(View view) {
        if (view == null) return;

        if (view instanceof SimpleHorizontalProgressbar) {
            view.setVisibility(View.VISIBLE);
            ((SimpleHorizontalProgressbar) view).startAutoStep(null);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public DownloadImageService getImageService() {
        return imageService;
    }

    private void initViews(Activity activity) {
        View root = activity.getWindow().getDecorView();
        findViews(root);
    }

    private void findViews(View root) {
        toolbar = (MyToolbar) root.findViewById(toolbarId);
        if (toolbar != null) {
            if (AppConfig.toolbarBackground != 0) {
                toolbar.setBackgroundResource(AppConfig.toolbarBackground);
            }
        }
        progressBar = root.findViewById(horizontalProgressId);
        hideView = root.findViewById(hideViewId);
        // When the wait view id stayed 0, the lookup is skipped and waitView is left unchanged.
        if (waitViewId != 0)
            waitView = root.findViewById(waitViewId);
    }

    /**
     * A non-null bundle marks the helper as restored and brings back the content-shown flag and
     * the saved DataSaver; otherwise a fresh DataSaver is made. Views are then looked up in the
     * activity's decor view or under the given root view, depending on which constructor was used,
     * and the image service is bound.
     */
    public void restore(Object caller, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restored = true;
            this.contentShown = savedInstanceState.getBoolean(initFlagKey);
            dataSaver = (DataSaver) savedInstanceState.getParcelable(dataSaverKey);
            dataSaver.restore(caller, savedInstanceState, 1);
        } else {
            restored = false;
            dataSaver = new DataSaver();
            dataSaver.setRestoreTime(1);
        }

        if (activity != null) {
            initViews(activity);
            bindImageService(activity);
        } else if (rootView != null) {
            findViews(rootView);
            bindImageService(activityWithView);
        }
    }

    public ActivityHelper(Activity activity, Callback callback) {
        this(callback);
        initIds(activity);
        this.activity = activity;
    }

    /**
     * Requires restore to have run first, since dataSaver is created there.
     */
    public void save(Object caller, Bundle outState) {
        outState.putBoolean(initFlagKey, contentShown);
        outState.putParcelable(dataSaverKey, dataSaver);
        dataSaver.save(caller, outState);
    }

    /**
     * For a view-based host, views are searched under rootView, while the activity is used only to
     * resolve ids and to bind the service.
     */
    public ActivityHelper(Activity activityWithView, View rootView, Callback callback) {
        this(callback);
        initIds(activityWithView);
        this.activityWithView = activityWithView;
        this.rootView = rootView;
    }

    /**
     * Binds only when the host enables it; the connection kept here is what unbindImageService
     * releases.
     */
    private void bindImageService(Context context) {
        if (callback.isBindEnabled()) {
            serviceConnection = new ImageServiceConnection();
            Intent intent = new Intent(context, MyDownloadImageService.class);
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Same as startRequest with sustaining false, so the content view is not hidden.
     */
    public void executeRequest(RequestBase request, RequestData requestData, boolean waitAndConjuncting) {
        startRequest(request, requestData, waitAndConjuncting, false);
    }

    /**
     * Records the request the same way as trackRequest, but shows the wait view instead of the
     * progress bar when conjuncting.
     */
    private void putRequest(RequestData requestData, boolean conjuncting) {
        if (requestData != null)
            requestBuffer.put(requestData.getTimeStamp(), new RequestBufferEntry(requestData.getTimeStamp(), conjuncting));
        if (conjuncting) showView(waitView);
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setResponseListener(HttpRequestTask.OnResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public void restoreData(Object caller, Bundle savedInstanceState) {
        dataSaver.restore(caller, savedInstanceState, 4);
    }

    private void handleResponse(RequestData data, HttpResponseResult response) {
        removePending(data);
        if (responseListener != null) responseListener.onResponse(data, response);
    }


    /**
     * Runs for each forwarded response: it first drops the response's sustaining timestamp, then
     * hides both indicators once the buffer reports no active entries.
     */
    private void removePending(final RequestData data) {
        pendingIds.remove(data.getTimeStamp());

        if (requestBuffer.getActiveCount() == 0) {
            hideLoading(progressBar);
            hideLoading(waitView);
        }

        // Reveals the content view only after the last sustaining request answers; for example,
        // two sustaining requests keep it hidden until the second response arrives.
        if (!contentShown && hideView != null && hideView.getVisibility() != View.VISIBLE && pendingIds.isEmpty()) {
            hideView.setVisibility(View.VISIBLE);
            contentShown = true;
        }
    }

    /**
     * A SimpleHorizontalProgressbar is told to finish its steps instead of being hidden; views
     * that are not visible are left alone.
     */
    private void hideLoading(View progressBar) {
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            if (progressBar instanceof SimpleHorizontalProgressbar) {
                ((SimpleHorizontalProgressbar) progressBar).stepFinish();
            } else {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Executes the request, records it by timestamp and shows the progress bar when conjuncting. A
     * sustaining request also hides the content view and adds its timestamp to pendingIds, so
     * removePending can show the view again later.
     */
    public void startRequest(RequestBase request, RequestData requestData, boolean conjuncting, boolean sustaining) {
        request.execute(requestData);
        trackRequest(requestData, conjuncting);
        if (request != null)
            runningTasks.put(requestData, request);
        if (hideView != null && sustaining) {
            pendingIds.add(requestData.getTimeStamp());
            hideView.setVisibility(View.INVISIBLE);
            contentShown = false;
        }
    }

    /**
     * Unlike startRequest, this never hides the content view and uses the wait view as its
     * indicator.
     */
    public void startTrackedRequest(RequestBase request, RequestData requestData, boolean conjuncting) {
        request.execute(requestData);
        if (request != null)
            runningTasks.put(requestData, request);

        putRequest(requestData, conjuncting);
    }

    private void trackRequest(RequestData requestData, boolean conjuncting) {
        if (requestData != null)
            requestBuffer.put(requestData.getTimeStamp(), new RequestBufferEntry(requestData.getTimeStamp(), conjuncting));
        if (conjuncting) showView(progressBar);
    }

    /**
     * Clears both records first, so late responses are dropped in onResponse; the running tasks
     * are cancelled and the indicators reset only when tasks were running.
     */
    public void cancelAll() {
        requestBuffer.clear();
        pendingIds.clear();
        if (!runningTasks.isEmpty()) {
            for (RequestData data : runningTasks.keySet()) {
                RequestBase task = runningTasks.get(data);
                task.cancel(true);
            }
            runningTasks.clear();
            requestBuffer.setActiveCount(0);
            hideLoading(progressBar);
            hideLoading(waitView);
        }
    }

    /**
     * Undoes bindImageService; clearing the connection makes a second call do nothing.
     */
    public void unbindImageService(Context context) {
        if (callback.isBindEnabled() && serviceConnection != null) {
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    /**
     * On connection, the binder is cast to the service's own binder type, the image cache is
     * initialised and the host is told the service is ready; getImageService returns null until
     * then.
     */
    private class ImageServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadImageService.ServiceBind binder = (DownloadImageService.ServiceBind) service;
            imageService = binder.getService();
            imageService.initImageCache(null);
            callback.onServiceReady();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
