/*
 * Sends debug and info messages to Android's Log at the matching level and returns Log's own
 * result.
 */
package com.valdania.photoview.logging;

import android.util.Log;

/**
 * Writes to the Android log.
 */
public class DefaultLogger implements PhotoViewLogger {

    @Override
    public int debug(String tag, String msg) {
        return Log.d(tag, msg);
    }

    @Override
    public int info(String tag, String msg) {
        return Log.i(tag, msg);
    }
}
