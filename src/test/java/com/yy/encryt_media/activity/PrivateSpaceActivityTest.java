/*
 * Drives the private album screen under Robolectric and checks its database rows, its folders
 * under the app's files/private_space directory, its toasts and its adapter. Each test opens the
 * screen through a recorded ARouter navigation. It then creates albums by clicking the last
 * adapter item and filling in the BottomDialog that appears. setUp installs a tool config whose
 * folderMaxNum of 3 is the limit the last test reaches. The static helpers open, routed, click and
 * createAlbum are public so that other test classes can reuse them, and click idles the main
 * looper, so checks made after it see dialogs and toasts already shown.
 */
package com.yy.encryt_media.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evriza.kjlyui.RouteRecorder;
import com.miriria.base_self_innovate.model.ToolInitDataResponse;
import com.yy.encryt_media.R;
import com.yy.encryt_media.dbentity.PhotoListItemEntity;
import com.yy.encryt_media.dbentity.PrivateSpaceEntity;
import com.yy.encryt_media.dialog.BottomDialog;
import com.yy.encryt_media.greendaodb.PrivateSpaceEntityDao;
import com.yy.encryt_media.utils.DbManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.util.JsonUtils;
import app.util.UserSession;

@RunWith(RobolectricTestRunner.class)
public class PrivateSpaceActivityTest {
    private ActivityController<PrivateSpaceActivity> screen;
    private PrivateSpaceActivity activity;
    private File spaceDir;

    @Before
    public void setUp() {
        // The config is stored in the static UserSession. The folderFileMaxNum of 50 is never
        // reached here, but folderMaxNum 3 is: a fourth album is refused with the toast that
        // theConfiguredMaximumIsKept checks.
        UserSession.setToolInitData(JsonUtils.fromJson(
                "{\"configVo\":{\"folderMaxNum\":3,\"folderFileMaxNum\":50}}", ToolInitDataResponse.class));
        spaceDir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "private_space");
    }

    /** Opens the photo albums (media type 1) through the route, as the encryption tab does. */
    public static ActivityController<PrivateSpaceActivity> open(int mediaType) throws Exception {
        // The recorder is installed before build(...).navigation() so that the postcard is
        // recorded; routed then reads it back as RouteRecorder.last().
        RouteRecorder.install();
        ARouter.getInstance().build("/encryt/PRIVATE_SPACE").withInt("encryt_arouter_key", mediaType).navigation();
        // The activity is built from the recorded postcard instead of being started by ARouter,
        // and setup() takes it through create, start and resume.
        return Robolectric.buildActivity(PrivateSpaceActivity.class, routed("/encryt/PRIVATE_SPACE")).setup();
    }

    /** The screen the last navigation went to, with its extras (ARouter's own context is the first test's). */
    public static Intent routed(String path) {
        Postcard postcard = RouteRecorder.last();
        // Fails at once when the last navigation went somewhere else, before an Intent is built
        // for the wrong screen.
        assertEquals(path, postcard.getPath());
        return new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination()).putExtras(postcard.getExtras());
    }

    public static View item(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView has no view holders, so
        // findViewHolderForAdapterPosition would return null and .itemView would throw. A 1080 by
        // 4000 layout is tall enough for the few tiles these tests create.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void click(View view) {
        view.performClick();
        // Runs whatever the click posted to the main thread, such as showing a dialog, reloading
        // the list or raising a toast, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void createAlbum(String name) {
        createAlbum(activity, name);
    }

    public static void createAlbum(PrivateSpaceActivity activity, String name) {
        // The create tile is the adapter's last item, however many albums come before it.
        click(item(activity.psRlv, activity.adapter.getItemCount() - 1));
        // The tile's click is expected to show a BottomDialog even when the name is later refused;
        // otherwise the cast fails.
        BottomDialog dialog = (BottomDialog) ShadowDialog.getLatestDialog();
        dialog.etPhotoName.setText(name);
        click(dialog.tvCreate);
    }

    private List<PrivateSpaceEntity> rows() {
        // Clearing the session drops greenDAO's cached entities, so the query returns what the
        // activity wrote to the database and not stale objects held by this test.
        DbManager.getInstance().getDaoSession().clear();
        return DbManager.getInstance().getDaoSession().getPrivateSpaceEntityDao().queryBuilder()
                .orderAsc(PrivateSpaceEntityDao.Properties.Id).list();
    }

    @Test
    public void createRenameAndDeleteAnAlbum() throws Exception {
        screen = open(1);
        activity = screen.get();
        assertEquals("私密照片", activity.mTitleTv.getText().toString());
        assertEquals(1, activity.adapter.getItemCount()); // the create tile alone

        createAlbum("旅行");
        List<PrivateSpaceEntity> rows = rows();
        assertEquals(1, rows.size());
        assertEquals("旅行", rows.get(0).getRootPath());
        // The first photo album gets sort order 1.
        assertEquals(1, rows.get(0).getSortOrder());
        assertTrue(new File(spaceDir, "旅行").isDirectory());
        assertEquals("旅行", activity.adapter.getData().get(0).getRootPath());
        assertEquals(2, activity.adapter.getItemCount()); // the tile stays last

        // a file of the album, also its cover, to follow the rename
        File photo = new File(spaceDir, "旅行/a.jpg");
        assertTrue(photo.createNewFile());
        // A PHOTO_LIST_ITEM_ENTITY row pointing at the file, with the album's id as its second
        // argument. The rename must rewrite this row's FILE_PATH.
        PhotoListItemEntity row = new PhotoListItemEntity(null, rows.get(0).getId(), false, photo.getPath(), 0);
        DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao().insert(row);
        // The album's name field holds the cover path; the cover check after the rename reads it
        // back with getName.
        rows.get(0).setName(photo.getPath());
        DbManager.getInstance().getDaoSession().getPrivateSpaceEntityDao().update(rows.get(0));
        // The result is dropped: the call is made only to clear the session cache after the
        // update.
        rows();
        screen.pause().resume(); // back from the album, the list is read again

        // a folder of the new name already there stops the rename, and the album keeps its files
        assertTrue(new File(spaceDir, "朋友").mkdir() && new File(spaceDir, "朋友/b.jpg").createNewFile());
        // Renaming goes through the item's ps_item_menu, then bottom_rename in the menu dialog,
        // then the BottomDialog that opens.
        click(item(activity.psRlv, 0).findViewById(R.id.ps_item_menu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_rename));
        BottomDialog rename = (BottomDialog) ShadowDialog.getLatestDialog();
        rename.etPhotoName.setText("朋友");
        click(rename.tvCreate);
        // The clash is with a folder on disk, not with a database row: 朋友 exists here only as a
        // directory.
        assertEquals("文件夹已存在", ShadowToast.getTextOfLatestToast());
        assertTrue(photo.isFile());
        assertEquals("旅行", rows().get(0).getRootPath());

        click(item(activity.psRlv, 0).findViewById(R.id.ps_item_menu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_rename));
        rename = (BottomDialog) ShadowDialog.getLatestDialog();
        // The rename dialog starts out holding the album's current name.
        assertEquals("旅行", rename.etPhotoName.getText().toString());
        rename.etPhotoName.setText("家人");
        click(rename.tvCreate);

        assertEquals("家人", rows().get(0).getRootPath());
        // Re-reads the name field, because the cover path must now sit in the renamed folder.
        File cover = new File(rows().get(0).getName());
        assertEquals(new File(spaceDir, "家人"), cover.getParentFile());
        assertTrue(cover.isFile());
        assertFalse(new File(spaceDir, "旅行").exists());
        assertTrue(new File(spaceDir, "家人").isDirectory());
        // A raw query reads the stored column directly, bypassing any cached entity.
        try (Cursor c = DbManager.getInstance().getDaoSession().getDatabase()
                .rawQuery("SELECT FILE_PATH FROM PHOTO_LIST_ITEM_ENTITY", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(new File(spaceDir, "家人/a.jpg").getPath(), c.getString(0));
        }

        click(item(activity.psRlv, 0).findViewById(R.id.ps_item_menu));
        Dialog menu = ShadowDialog.getLatestDialog();
        click(menu.findViewById(R.id.bottom_delete));
        // Deleting takes two clicks: bottom_delete in the menu, then dia_deleteaffirm in the
        // dialog it shows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dia_deleteaffirm));

        // After the delete, the album row, its photo rows and its folder are all gone, and the
        // adapter holds only the create tile.
        assertTrue(rows().isEmpty());
        assertEquals(0, DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao().count());
        assertFalse(new File(spaceDir, "家人").exists());
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAndRepeatedNamesAreRefused() throws Exception {
        // a video album's folder sits beside the photo albums', so its name blocks a photo album
        DbManager.getInstance().getDaoSession().getPrivateSpaceEntityDao()
                .insert(new PrivateSpaceEntity(null, "", "旅行", "", 0));
        // The row was written before the screen opens, so it is already in the database when the
        // name checks run.
        screen = open(1);
        activity = screen.get();

        // A name made only of spaces counts as empty.
        createAlbum("   ");
        assertEquals("相册名不能为空", ShadowToast.getTextOfLatestToast());
        // The count of 1 is the pre-inserted row, so nothing was added.
        assertEquals(1, rows().size());

        createAlbum("旅行");
        assertEquals("文件夹已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows().size());

        createAlbum("家人");
        assertEquals(2, rows().size());
        // The new album is second by id yet gets sort order 1, so the pre-inserted row is not
        // counted.
        assertEquals(1, rows().get(1).getSortOrder());

        // Repeating a name this screen has just created is refused in the same way.
        createAlbum("家人");
        assertEquals("文件夹已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows().size());
    }

    @Test
    public void theConfiguredMaximumIsKept() throws Exception {
        // Media type 0 is held to the same limit of 3.
        screen = open(0);
        activity = screen.get();
        createAlbum("一");
        createAlbum("二");
        createAlbum("三");
        // Kept to prove that no new dialog opens once the limit is reached.
        Dialog before = ShadowDialog.getLatestDialog();

        // A fourth click on the tile, with three albums already made and folderMaxNum set to 3.
        click(item(activity.psRlv, activity.adapter.getItemCount() - 1));

        assertEquals("最多只能创建3个文件哦", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(3, rows().size());
    }
}
