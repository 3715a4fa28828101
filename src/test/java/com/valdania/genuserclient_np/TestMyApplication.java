package com.valdania.genuserclient_np;

/**
 * Test helper: the application of every Robolectric test (Robolectric takes "Test" + the manifest's
 * application class when there is one). It starts the stand-in server before MyApplication's
 * onCreate, so the app's server address points at it whichever test loads the app's classes first.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        AppServer.get();
        super.onCreate();
    }
}
