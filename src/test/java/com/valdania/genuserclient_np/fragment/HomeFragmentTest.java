/*
 * Starts the app from its launch intent before each test and requires MainActivity on top, with no
 * login, so the home tab is a guest's. Each test taps views of that tab and reads what
 * Robolectric's shadow of the home activity recorded as started, handing results back with
 * receiveResult where a screen answers. Covered are the QR scan to a web page, a cancelled scan,
 * the tiles and a banner ad, and the banner's child count after the tab shows again. opened pops
 * both started-activity queues for each tap.
 */
package com.valdania.genuserclient_np.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.StartApp;
import com.valdania.genuserclient_np.activity.AboutActivity;
import com.valdania.genuserclient_np.activity.DepartmentListActivity;
import com.valdania.genuserclient_np.activity.HospitalProfileActivity;
import com.valdania.genuserclient_np.activity.LoginActivity;
import com.valdania.genuserclient_np.activity.MainActivity;
import com.valdania.genuserclient_np.activity.SearchDoctorDepartmentActivity;
import com.valdania.genuserclient_np.activity.WebViewActivity;
import com.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The home tab of a guest: QR scan to a web page, the tiles and the banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The MainActivity from startApp; every test taps it and reads its shadow.
     */
    private Activity home;

    @BeforeClass
    public static void startServer() {
        AppServer.get();
    }

    @Before
    public void startApp() throws Exception {
        AppHost.bindServices();
        home = StartApp.follow(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), 2500);
        assertTrue(home instanceof MainActivity);
    }

    @Test
    public void scanningAQrCodeOpensItsPage() throws Exception {
        String page = AppServer.get().url() + "/news.htm?id=hospital";

        home.findViewById(R.id.camera_button).performClick();
        assertTrue(StartApp.step());   // the user allows the camera
        // the camera is a device: the test scans the code in the scanner's place
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        // Called only to remove the entry from the shadow's queue; its value is not used.
        shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner is opened with KEY_ACTION set to "1"; the test requires that value as it
        // stands.
        assertEquals("1", scan.intent.getStringExtra(CaptureActivity.KEY_ACTION));
        // Hands the home activity the result the scanner would give, the page URL in the result
        // extra; run(500) then must show a WebViewActivity holding the same URL.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", page));

        Activity web = StartApp.run(500);
        assertTrue(web instanceof WebViewActivity);
        assertEquals(page, web.getIntent().getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void scanAsksForTheCameraAndACancelledScanOpensNothing() throws Exception {
        home.findViewById(R.id.camera_button).performClick();
        // the user allows the camera; the scanner stand-in closes without a code
        assertEquals(home, StartApp.run(500));

        // run(500) returning home means no new screen came on top; the first permission of the
        // last request must be the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(StartApp.find(WebViewActivity.class));
    }

    @Test
    public void tilesOpenTheirScreensAndGuestsAreSentToLogIn() throws Exception {
        // The first three tiles open their screens for a guest too; the six in the loop open
        // LoginActivity instead.
        assertEquals(DepartmentListActivity.class, opened(R.id.item_reg));
        assertEquals(SearchDoctorDepartmentActivity.class, opened(R.id.button_search_doctor));
        assertEquals(HospitalProfileActivity.class, opened(R.id.hab_hospital));
        for (int id : new int[]{R.id.item_send, R.id.item_report, R.id.item_patients, R.id.hab_queuing_up, R.id.hab_cost_query, R.id.hab_cash_recharge}) {
            assertEquals(LoginActivity.class, opened(id));
        }

        // The pager is the first child of image_bar_home; tapping its first page starts a
        // WebViewActivity whose URL starts with the ad path on the server.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.image_bar_home)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent ad = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra(WebViewActivity.EXTRA_URL).startsWith(AppServer.get().url() + "/news.htm?id=ad"));
    }

    @Test
    public void theBannerKeepsOneDotAnAdWhenTheHomeTabShowsAgain() throws Exception {
        ViewGroup bar = home.findViewById(R.id.image_bar_home);
        int views = bar.getChildCount();
        assertTrue(views > 2);   // the pager and a dot for each ad
        home.startActivity(new Intent(home, AboutActivity.class));
        assertTrue(StartApp.run(500) instanceof AboutActivity);
        StartApp.top().finish();
        assertEquals(home, StartApp.run(1000));   // the ads are fetched again
        // Leaving for AboutActivity and finishing it shows the home tab again and fetches the ads
        // again; an equal child count shows no dots were added a second time.
        assertEquals(views, bar.getChildCount());
    }

    /** Taps the view and returns the class of the activity it starts. */
    private Class<?> opened(int id) throws ClassNotFoundException {
        home.findViewById(id).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Also pops the for-result queue, so an entry this tap left there is not read by a later
        // tap.
        shadowOf(home).getNextStartedActivityForResult();
        return Class.forName(intent.getComponent().getClassName());
    }
}
