/*
 * Callback interface that receives a single boolean result through onResult.
 */
package app.pay.callback;

public interface ResultCallback {
    void onResult(boolean result);
}
