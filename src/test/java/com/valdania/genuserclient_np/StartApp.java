package com.valdania.genuserclient_np;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.valdania.genuserclient_np.api.ServerConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the app: `mvn -q test -Dtest=StartApp` (not one of the default tests).
 * Starts the stand-in server, launches the manifest's launcher activity (or -Dstart.activity=CLASS),
 * follows the activities it starts, prints each window's views and texts and writes
 * target/screens/start.png.
 * Its follow/run also serve the tests that go through the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** The app's open activities, the first started first; the last one is on top. */
    private static final List<ActivityController<? extends Activity>> shown = new ArrayList<>();
    /** The intents for other apps (e.g. installing an APK) the app has sent, not followed. */
    public static final List<Intent> others = new ArrayList<>();
    /** For each open activity: the intent it was started with for a result (null if none) and its caller. */
    private static final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();
    private static final Map<Activity, Activity> callers = new HashMap<>();
    /** The permission requests already answered. */
    private static final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();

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
        Activity activity = follow(intent, 5000);
        System.out.println("resumed " + activity.getClass().getName());
        System.out.println(ScreenDump.outline());
        System.out.println("screen: " + ScreenDump.render("start"));
    }

    /**
     * Launches the activity of the intent in a new session, then runs the app for the given time
     * (see run).
     */
    public static Activity follow(Intent intent, long millis) throws Exception {
        shown.clear();
        others.clear();
        requests.clear();
        callers.clear();
        answered.clear();
        newProcess();
        launch(new ShadowActivity.IntentForResult(intent, -1));
        return run(millis);
    }

    /** Does what a new process of the app would have done or not yet done. */
    private static void newProcess() throws IOException {
        // no session yet: the app's static session state outlives the tests run before
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.stop(app);
        SessionManager.loggedIn = false;
        SessionManager.online = false;
        ServerConfig.setToken(null);
        SessionManager.start(app);
        // Android sets up its JNI class references when the process starts; the native graphics
        // do it on first use, which fails now and then on the app's image threads: decode a file
        // on the main thread first (decoding a file needs --add-opens java.base/java.io=ALL-UNNAMED)
        if (Object.class.getModule().isOpen("java.io", StartApp.class.getModule())) {
            File png = File.createTempFile("start", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            BitmapFactory.decodeFile(png.getPath());
            png.delete();
        }
    }

    /**
     * Runs the app for the given time, its clock moving with it, as Android and a user who allows
     * every permission asked would: starts the activities it starts, and closes the ones that
     * finish, their results going back to their callers. Returns the activity on top.
     */
    public static Activity run(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            AppHost.idle(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            while (step()) {
                AppHost.idle(0);
            }
        } while (System.currentTimeMillis() < end);
        return top();
    }

    /** The activity on top, null when the app has closed. */
    public static Activity top() {
        return shown.isEmpty() ? null : shown.get(shown.size() - 1).get();
    }

    /** The open activity of the given class (the top-most one), or null. */
    public static <T extends Activity> T find(Class<T> cls) {
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (cls.isInstance(shown.get(i).get())) {
                return cls.cast(shown.get(i).get());
            }
        }
        return null;
    }

    /** Does one thing the app waits for; false when there is nothing to do. */
    public static boolean step() throws Exception {
        Activity top = top();
        if (top == null) {
            return false;
        }
        ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
        if (next != null) {
            shadowOf(top).getNextStartedActivity();
            if (next.intent.getComponent() != null) {
                launch(next);
            } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                allow(asker(next.requestCode), next);
            } else {
                others.add(next.intent);
            }
            return true;
        }
        for (int i = shown.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = shown.get(i);
            if (c.get().isFinishing()) {
                shown.remove(i);
                close(c);
                return true;
            }
        }
        return false;
    }

    /** The open activity whose permission request, of this code, is not answered yet. */
    private static Activity asker(int requestCode) {
        for (int i = shown.size() - 1; i >= 0; i--) {
            ShadowActivity.PermissionsRequest asked = shadowOf(shown.get(i).get()).getLastRequestedPermission();
            if (asked != null && asked.requestCode == requestCode && !answered.contains(asked)) {
                answered.add(asked);
                return shown.get(i).get();
            }
        }
        return top();
    }

    /**
     * Answers the activity's permission request as the host's permission screen does for a user who
     * allows them: the permissions are granted and the activity gets the screen's result, under the
     * request's own code (ShadowActivity.receiveResult would take the code of the latest permission
     * request of any activity: their intents compare equal).
     */
    private static void allow(Activity activity, ShadowActivity.IntentForResult request) throws Exception {
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult",
                String.class, int.class, int.class, Intent.class, String.class);
        dispatch.setAccessible(true);
        dispatch.invoke(activity, "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results), "allowed");
    }

    /**
     * Starts the activity of the request on top; as Android does, an open singleTask activity (or
     * one asked for with FLAG_ACTIVITY_CLEAR_TOP) is brought back instead, the ones above it closed.
     */
    @SuppressWarnings("unchecked")
    private static void launch(ShadowActivity.IntentForResult request) throws Exception {
        Intent intent = request.intent;
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        int open = shown.size() - 1;
        while (open >= 0 && (shown.get(open).get().getClass() != cls || shown.get(open).get().isFinishing())) {
            open--;
        }
        if (open >= 0 && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            for (int i = shown.size() - 1; i > open; i--) {
                shown.get(i).get().finish();
            }
            if (mode != ActivityInfo.LAUNCH_MULTIPLE || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                System.out.println("new intent for " + cls.getName());
                shown.get(open).newIntent(intent);
                return;
            }
            shown.get(open).get().finish();
        }
        System.out.println("starting " + cls.getName());
        Activity caller = shown.isEmpty() ? null : top();
        if (caller != null && !caller.isFinishing()) {
            shown.get(shown.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = AppHost.start(cls, intent);
        shown.add(controller);
        requests.put(controller.get(), request);
        callers.put(controller.get(), caller);
    }

    private static void close(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        controller.pause().stop().destroy();
        ShadowActivity.IntentForResult request = requests.remove(activity);
        Activity caller = callers.remove(activity);
        if (caller != null && !caller.isFinishing() && request.requestCode >= 0) {
            shadowOf(caller).receiveResult(request.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        }
        if (!shown.isEmpty() && top() == caller && caller != null && !caller.isFinishing()) {
            shown.get(shown.size() - 1).resume();
        }
    }
}
