/*
 * Host hooks that ActivityHelper uses for service binding and response cancellation.
 */
package com.valdania.lzbaseapp.b;

public interface Callback {

    public boolean isBindEnabled();

    public void onServiceReady();

    public boolean isCancelled();
}
