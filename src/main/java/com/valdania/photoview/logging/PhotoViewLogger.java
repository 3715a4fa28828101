/*
 * Declares a tagged logger with debug and info levels, each returning an int.
 */
package com.valdania.photoview.logging;

public interface PhotoViewLogger {

    int debug(String tag, String msg);

    int info(String tag, String msg);

}
