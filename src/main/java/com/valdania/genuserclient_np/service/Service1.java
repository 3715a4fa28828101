package com.valdania.genuserclient_np.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by MainActivity with no extras. Like Receiver1 and Receiver2 it does no work of its own
 * (the heartbeat runs in SessionManager); it cannot be bound.
 */
public class Service1 extends Service {
    public Service1() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
