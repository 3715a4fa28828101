package com.valdania.genuserclient_np;

import stubserver.StubServer;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Test helper: one stand-in server per class loader, with server.url pointing the app at it. */
public final class AppServer {

    private static StubServer server;

    private AppServer() {
    }

    /** Call before the app's classes load (in @BeforeClass): they read server.url once. */
    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("server.url", server.url());
        }
        return server;
    }
}
