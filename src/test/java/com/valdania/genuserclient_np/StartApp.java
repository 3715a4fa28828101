package com.valdania.genuserclient_np;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: `mvn -q test -Dtest=StartApp` (not one of the default tests).
 * Starts the stand-in server, launches the manifest's launcher activity (or -Dstart.activity=CLASS),
 * follows the activities it starts, prints each window's views and texts and writes
 * target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void startServer() {
        AppServer.get();
    }

    @Before
    public void bindServices() throws Exception {
        AppHost.bindServices();
    }

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity");
        Intent intent = name == null || name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        Activity activity = follow(intent);
        System.out.println("resumed " + activity.getClass().getName());
        System.out.println(ScreenDump.outline());
        System.out.println("screen: " + ScreenDump.render("start"));
    }

    /** Runs the activity of the intent and, for a few seconds of server replies, the ones it starts. */
    private static Activity follow(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("starting " + cls.getName());
        ActivityController<? extends Activity> controller = AppHost.start(cls, intent);
        Activity activity = controller.get();
        for (int i = 0; i < 60; i++) {
            AppHost.idle(50);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (activity.isFinishing()) {
                    controller.pause().stop().destroy();
                }
                return follow(next);
            }
        }
        return activity;
    }
}
