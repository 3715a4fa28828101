/*
 * Writes a verbose log line under a fixed tag only when PayConfig.flag is set, and logs an empty
 * message in place of null.
 */
package app.pay.cashier;

import android.util.Log;

public class DebugLog {
    public static void debug(String str){
        if (PayConfig.flag){
            if(str!=null){
                Log.v("taltaLio",str);
            }else{
                Log.v("taltaLio","");
            }
        }
    }
}
