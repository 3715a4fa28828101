/*
 * Debug logging helper that, when PayConfig.flag is set, writes a message at debug level in pieces
 * of at most 3000 characters.
 */
package app.pay.cashier;

import android.util.Log;

public class LogUtil2 {
    public static void logDebug(String str){
        if (PayConfig.flag){
            printChunked(1,"TaltaLio",str);
        }
    }

    // level: 0=verbose, 1=debug, 2=info, 3=warn, 4=error；按3000字符分段输出
    public static void printChunked(int level, String tag, String bigString) {
        int Max_Log_Length = 3000;
        // bigString must not be null, and a string that is empty after trimming logs nothing. For
        // 7000 characters the loop yields the chunks 0-3000, 3000-6000 and 6000-7000, and each
        // chunk is trimmed again before it is logged.
        String outerString = bigString.trim();
        for(int i = 0; i < outerString.length(); i = i + Max_Log_Length) {
            int nextIndex = i + Max_Log_Length;
            String chunk;
            if (outerString.length() <= nextIndex) {
                chunk = outerString.substring(i);
            } else if ((i + Max_Log_Length) > outerString.length()) {
                chunk = outerString.substring(i, outerString.length());
            } else {
                chunk = outerString.substring(i, nextIndex);
            }
            // A level outside 0 to 4 matches no case and logs nothing.
            switch (level) {
                case 0:
                    Log.v(tag, chunk.trim());
                    break;
                case 1:
                    Log.d(tag, chunk.trim());
                    break;
                case 2:
                    Log.i(tag, chunk.trim());
                    break;
                case 3:
                    Log.w(tag, chunk.trim());
                    break;
                case 4:
                    Log.e(tag, chunk.trim());
                    break;
            }
        }
    }

}
