/*
 * Holds one process-wide logger, a DefaultLogger created at class load, and hands it out.
 */
package com.valdania.photoview.logging;

public final class LoggerProvider {

    private static PhotoViewLogger logger = new DefaultLogger();

    public static PhotoViewLogger getLogger() {
        return logger;
    }
}
