package com.taltalio.paysdk.net;

/**
 * Callback of NetRequest, called on the UI thread. resultCode is the HTTP status code.
 */
public abstract class GenericsCallback<T> {

    /**
     * resultInfo is the server's text, or null when nothing came back.
     */
    public abstract void onError(String resultCode, String resultInfo);

    public abstract void onResponse(String resultCode, String resultInfo, T response);
}
