/*
 * Checks ApkDownloader end to end against a JDK HttpServer on the loopback address. The download
 * must land in the app's cache with the right bytes, the progress events must report the full
 * size, a ProgressDialog must show the last report, and installApk must start an installer through
 * a content URI. The server is made inside the test and stopped by the @After method.
 */
package app.net;

import static backend.stub.ViewRecorder.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.up.update.ProgressDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloaderTest {
    /**
     * The MIME type that the install intent must carry and that the registered installer's filter
     * matches.
     */
    private static final String APK = "application/vnd.android.package-archive";
    private HttpServer server;

    @After
    public void stop() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void downloadsIntoTheCacheWithProgressAndOpensTheInstaller() throws Exception {
        byte[] apk = new byte[300_000];
        // The fixed seed 7 gives the same 300,000 bytes on every run.
        new Random(7).nextBytes(apk);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app.apk", exchange -> {
            // Sending the exact length as Content-Length lets the downloader know the total, which
            // is checked against events.get(0).total below.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();

        List<DownloadProgress> events = new CopyOnWriteArrayList<>();
        // Subscribes before downloadApk is called, so the first progress events are caught.
        ApkDownloader.getProgressEvents().subscribe(events::add);
        List<File> files = new CopyOnWriteArrayList<>();
        ApkDownloader.downloadApk("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk").subscribe(files::add);
        idleUntil(() -> !files.isEmpty());
        File file = files.get(0);
        Application app = RuntimeEnvironment.getApplication();
        // The file is placed in the myCache folder inside the app's cache directory.
        assertEquals(new File(app.getCacheDir(), "myCache").getAbsolutePath(), file.getParent());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // the last report comes 500 ms after the last read
        idleUntil(() -> events.get(events.size() - 1).read == apk.length);
        // Even the first event already carries the full total of 300,000 bytes.
        assertEquals(apk.length, events.get(0).total);

        ProgressDialog dialog = new ProgressDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), false);
        dialog.show();
        DownloadProgress last = events.get(events.size() - 1);
        // The assertion below shows that updateProgress puts the raw byte count into the bar, not
        // a percentage: 300,000 read of 300,000 gives progress 300,000.
        dialog.updateProgress(last.read, last.total);
        assertEquals(apk.length, dialog.progressBar.getProgress());

        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallerActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType(APK);
        // A fake installer with a filter for ACTION_VIEW of the APK type is registered, so the
        // install intent resolves to an activity under Robolectric.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, filter);
        ApkDownloader.installApk(file);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(APK, install.getType());
        // The URI comes from the FileProvider with this authority, and
        // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the file behind it.
        assertEquals("com.valrolor.apb.up.file_provider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The provider maps the download folder to the path segment update_cache, so the URI path
        // is /update_cache/ followed by the file name.
        assertEquals("/update_cache/" + file.getName(), install.getData().getPath());
    }
}
