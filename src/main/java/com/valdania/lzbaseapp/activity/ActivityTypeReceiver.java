/*
 * Broadcast receiver bound to a NewBaseFragmentActivity. On each broadcast it only logs the
 * intent's action string, and onReceive does not read the held activity.
 */
package com.valdania.lzbaseapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.my.androidlib.utility.LogUtil;

class ActivityTypeReceiver extends BroadcastReceiver{

    final NewBaseFragmentActivity activity;

    ActivityTypeReceiver(NewBaseFragmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String changeFragment = intent.getAction();
        LogUtil.d("activityType=",changeFragment);
    }
}
