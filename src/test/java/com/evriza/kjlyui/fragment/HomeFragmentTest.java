package com.evriza.kjlyui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evriza.kjlyui.RouteRecorder;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /** MediaStore's provider as a test holds it: one table of files, queried with SQL. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * One private database per provider instance; tearDown closes it.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) gives an in-memory database, so every run starts with an empty table.
            db = SQLiteDatabase.create(null);
            // The column names are the MediaStore column names that addMedia writes and the picker
            // queries.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored: every MediaStore query hits the one table, with the caller's
            // projection, selection and sort order applied in SQL.
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The URI is ignored here as well; the new row id is appended to the caller's URI as
            // the returned item URI.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public void shutdown() {
            // Called from tearDown, since Robolectric does not close the database on its own.
            db.close();
        }

        @Override
        public String getType(Uri uri) {
            // Only query and insert matter for the picker; the remaining operations report
            // nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private FakeMediaStore mediaStore;
    private ActivityController<FragmentActivity> host;
    private HomeFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Installation clears earlier postcards, so it runs first and any navigation from here on
        // is recorded.
        RouteRecorder.install();
        // Registering under MediaStore's authority makes the app's content resolver send its
        // queries to the fake.
        mediaStore = Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // Three rows: MP4s added at 100 and 200 and a JPEG at 150. Newest first, the picker lists
        // new.mp4 at row 0 and old.mp4 at row 1.
        addMedia("/sdcard/DCIM/old.mp4", "video/mp4", 100);
        addMedia("/sdcard/DCIM/photo.jpg", "image/jpeg", 150);
        addMedia("/sdcard/DCIM/new.mp4", "video/mp4", 200);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = new HomeFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs work the fragment posted while it started, before any test clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        mediaStore.shutdown();
    }

    private static void addMedia(String path, String mimeType, long added) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.DATE_ADDED, added);
        // Every row goes in through the video URI, the JPEG too; the provider keeps them all in
        // one table.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static void grantStorage() {
        // Granting both storage permissions up front lets a click go straight to the picker
        // instead of the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Clicks the view, picks the picker's rows (newest first) and hands the picker's answer back. */
    private void pick(View trigger, int... rows) {
        trigger.performClick();
        // The picker is launched for a result, which Robolectric records instead of running.
        ShadowActivity.IntentForResult request = shadowOf(host.get()).getNextStartedActivityForResult();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, request.intent).setup().get();
        assertEquals("only the MP4 videos are offered", 2, picker.listView.getAdapter().getCount());
        for (int row : rows) {
            shadowOf(picker.listView).performItemClick(row);
        }
        picker.confirm.performClick();
        // The picker's result code and data are handed back to the host, which routes them to the
        // fragment's result handling.
        shadowOf(host.get()).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void trimPickOpensTheTrimScreenWithThePath() {
        grantStorage();
        // Row 0 is new.mp4, so the trim route must carry that path.
        pick(fragment.binding.subtitleText, 0);

        assertEquals("/yy_edit_video/trim_video_activity", RouteRecorder.last().getPath());
        assertEquals("/sdcard/DCIM/new.mp4", RouteRecorder.last().getExtras().getString("videoPath"));
    }

    @Test
    public void twoVideoPickOpensSplicingWithBothPaths() {
        grantStorage();
        // Rows are clicked old, then new, and the route must receive the paths in that selection
        // order.
        pick(fragment.binding.titleText, 1, 0);

        assertEquals("/video_splicing/splicing_activity", RouteRecorder.last().getPath());
        assertEquals(Arrays.asList("/sdcard/DCIM/old.mp4", "/sdcard/DCIM/new.mp4"),
                RouteRecorder.last().getExtras().getStringArrayList("videoPaths"));
    }

    @Test
    public void oneVideoFromABannerItemGivesTheToast() {
        grantStorage();
        // ViewPager2's first child is its internal RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) fragment.binding.bannerView.getViewPager2().getChildAt(0);
        View page = pages.findViewHolderForAdapterPosition(fragment.binding.bannerView.getCurrentItem()).itemView;
        assertEquals(2131558496, shadowOf(((ImageView) page).getDrawable()).getCreatedFromResId());
        // A single video picked from a banner page must give the at-least-two toast and route
        // nowhere. last() stays null because setup cleared the list.
        pick(page, 0);

        assertEquals("请至少选择两个视频", ShadowToast.getTextOfLatestToast());
        assertNull(RouteRecorder.last());
    }

    @Test
    public void deniedPermissionGivesItsToastAndNoPicker() {
        // Storage is not granted here, so the click asks for permissions instead of opening the
        // picker.
        fragment.binding.titleText.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(host.get()).getLastRequestedPermission();
        // Both requested permissions are answered as denied.
        host.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals("请授予权限", ShadowToast.getTextOfLatestToast());
        // Every started intent is drained, and none of them may target the picker.
        for (Intent started; (started = shadowOf(host.get()).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(host.get(), MatisseActivity.class), started.getComponent());
        }
    }

    @Test
    public void navButtonsOpenTheirRoutes() {
        fragment.binding.headerLayout.performClick();
        assertEquals("/app/video", RouteRecorder.last().getPath());
        fragment.binding.footerText.performClick();
        assertEquals("/app/myWork", RouteRecorder.last().getPath());
    }

    @Test
    public void bannerKeepsItsThreeTabsWhenTheViewIsMadeAgain() {
        // Detaching and attaching destroys and rebuilds the fragment's view; the banner must still
        // count 3 real pages afterwards.
        host.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.get().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(3, fragment.binding.bannerView.getRealCount());
    }

    @Test
    public void bannerPlaysOnlyWhileTheFragmentIsStarted() {
        int first = fragment.binding.bannerView.getCurrentItem();
        // Four seconds of looper time must be enough for autoplay to move at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        int moved = fragment.binding.bannerView.getCurrentItem();
        assertNotEquals(first, moved);

        // Once the host is paused and stopped, ten more seconds must leave the banner where it
        // was.
        host.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(moved, fragment.binding.bannerView.getCurrentItem());
    }
}
