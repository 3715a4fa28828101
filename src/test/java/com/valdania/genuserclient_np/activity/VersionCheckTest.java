/*
 * Checks the update offer the app shows at start and the APK download screen, against the stub
 * server. release sets the version the server advertises with a flag, "0" for an optional and "1"
 * for a forced update as the two start tests use them, and the after-method sets it back to 2.1.0
 * so no later test meets an offer. openDownload opens DownloadApkActivity directly with the extras
 * it reads, and two tests drive its download button to a finished file and to a failure. The
 * finished file is checked on disk, through the toast, and through the install intent's content
 * URI.
 */
package com.valdania.genuserclient_np.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.my.androidlib.services.DownloadFileService;
import com.valdania.genuserclient_np.AppHost;
import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.R;
import com.valdania.genuserclient_np.ScreenDump;
import com.valdania.genuserclient_np.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

/** The version check at start (AllenVersionChecker) and the APK download dialog. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    /**
     * A path the server serves; its file name matches the one checked on external storage after
     * the offered download.
     */
    private static final String APK = "/apk/genuser-2.2.0.apk";

    @BeforeClass
    public static void startServer() {
        // Gets the server running once, before any of the app's code runs in this class.
        AppServer.get();
    }

    @Before
    public void bindServices() throws Exception {
        AppHost.bindServices();
    }

    @After
    public void currentVersion() {
        // Runs after every test so the advertised version no longer differs and the next start
        // shows no offer.
        AppServer.get().release("2.1.0", "0");
    }

    private static Activity start() throws Exception {
        return StartApp.follow(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), 2500);
    }

    @Test
    public void aNewerVersionIsOfferedAtStartAndDownloaded() throws Exception {
        // Set before the launch so the check at start sees a newer version and shows its offer
        // dialog.
        AppServer.get().release("2.2.0", "0");
        start();

        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(ScreenDump.texts().contains("发现新版本"));
        // Accepting starts the download; 1500 ms lets it finish before the file is looked for.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.run(1500);

        File apk = new File(Environment.getExternalStorageDirectory(), "ALLEN/AllenVersionPath2/genuser-2.2.0.apk");
        // 64 KiB is the size of the file the server serves at APK; the download dialog test reads
        // the same size back through the content URI.
        assertEquals(64 * 1024, apk.length());
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingAForcedUpdateClosesTheApp() throws Exception {
        // Flag "1": the test expects cancelling this offer to finish the start activity rather
        // than let the app go on.
        AppServer.get().release("2.2.0", "1");
        Activity home = start();

        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StartApp.run(200);

        assertTrue(home.isFinishing());
    }

    /** Opens the download dialog as StartActivity does for an update. */
    private static Activity openDownload(String path) throws Exception {
        // The title goes in as a string resource id and the content as text; both must appear in
        // the screen's text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadApkActivity.class)
                .putExtra("downloadUrl", AppServer.get().url() + path)
                .putExtra("title", R.string.version_update)
                .putExtra("content", "1.新增云胶片查看");
        Activity dialog = StartApp.follow(intent, 200);
        assertTrue(ScreenDump.texts().contains("版本更新"));
        assertTrue(ScreenDump.texts().contains("1.新增云胶片查看"));
        return dialog;
    }

    @Test
    public void theDownloadDialogShowsProgressAndOpensTheApk() throws Exception {
        Activity dialog = openDownload(APK);

        // The same button starts the first download and later retries it.
        dialog.findViewById(R.id.btn_retry_download).performClick();
        StartApp.run(1500);
        // the download service stops once the file is saved
        Service service = AppHost.services.get(AppHost.services.size() - 1);
        assertTrue(service instanceof DownloadFileService && shadowOf(service).isStoppedBySelf());

        assertEquals("已下载100%", ((TextView) dialog.findViewById(R.id.tv_progress)).getText().toString());
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // StartApp.others holds intents for activities outside the app; the install view intent is
        // the first one.
        Intent install = StartApp.others.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // handed on through the app's FileProvider, with leave to read it
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The first path segment of the content URI ends with downloads, the provider path the
        // file is shared under.
        assertTrue(install.getData().getPathSegments().get(0).endsWith("downloads"));
        // Reading the URI back through the dialog's content resolver shows the provider serves the
        // whole 64 KiB file.
        try (InputStream apk = dialog.getContentResolver().openInputStream(install.getData())) {
            assertEquals(64 * 1024, apk.readAllBytes().length);
        }
    }

    @Test
    public void aFailedDownloadOffersARetry() throws Exception {
        // A path the server has no file for, so the download fails.
        Activity dialog = openDownload("/apk-missing/genuser.apk");

        dialog.findViewById(R.id.btn_retry_download).performClick();
        StartApp.run(1000);

        assertEquals(View.GONE, dialog.findViewById(R.id.pb_progress).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_retry_download).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        // A retry shows the progress bar again without closing the dialog, and its second failure
        // brings the retry button back.
        dialog.findViewById(R.id.btn_retry_download).performClick();
        assertFalse(dialog.isFinishing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pb_progress).getVisibility());
        StartApp.run(1000);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_retry_download).getVisibility());
    }
}
