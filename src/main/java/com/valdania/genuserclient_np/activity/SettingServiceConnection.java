/*
 * Bound-service callback for SettingActivity. On connect, it stores the binder from MyService and
 * at once calls startDownload2 with the activity's cacheDirInput.
 */
package com.valdania.genuserclient_np.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.valdania.genuserclient_np.service.MyService;

class SettingServiceConnection implements ServiceConnection
{
    final SettingActivity activity;

    SettingServiceConnection(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        // The cast requires the bound service to return a DownloadBinder. Disconnecting leaves
        // serviceBinder as it is.
        activity.serviceBinder = (MyService.DownloadBinder) service;
        activity.serviceBinder.startDownload2(activity.cacheDirInput);
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {

    }
}
