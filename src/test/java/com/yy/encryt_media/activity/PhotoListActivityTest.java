/*
 * Checks PhotoListActivity's import, edit-mode delete and failed-video paths using the real
 * database and files in the app's folders. Setup clears the picker's click guard, sets a config
 * with folderMaxNum 5 and folderFileMaxNum 6, puts user 7 in the session, and grants storage
 * permissions. openAlbum makes an album with the album-screen helpers, leaves a database row for a
 * missing file, and opens the page through its route. pick answers the picker's listener directly
 * with files made in the cache folder and waits for the list and count to grow. Each path ends by
 * checking that the loading dialog was closed.
 */
package com.yy.encryt_media.activity;

import static backend.stub.ViewRecorder.idleUntil;
import static com.yy.encryt_media.activity.PrivateSpaceActivityTest.click;
import static com.yy.encryt_media.activity.PrivateSpaceActivityTest.item;
import static com.yy.encryt_media.activity.PrivateSpaceActivityTest.routed;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.miriria.base_self_innovate.dialog.CustomProgressDlg;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.ToolInitDataResponse;
import com.yy.encryt_media.R;
import com.yy.encryt_media.dbentity.PhotoListItemEntity;
import com.yy.encryt_media.dbentity.PrivateSpaceEntity;
import com.yy.encryt_media.utils.DbManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.JsonUtils;
import app.util.UserSession;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class PhotoListActivityTest {
    private PhotoListActivity activity;
    private File album;

    @Before
    public void setUp() {
        // the picker library ignores an open within 800 ms of the last one, across tests too
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        UserSession.setToolInitData(JsonUtils.fromJson(
                "{\"configVo\":{\"folderMaxNum\":5,\"folderFileMaxNum\":6}}", ToolInitDataResponse.class));
        // Only a session user is set; this class signs in through no backend.
        UserSession.setLoginResponse(JsonUtils.fromJson("{\"userVo\":{\"userId\":7}}", LoginResponse.class));
        // Storage permissions are granted before any screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Makes the photo album "相册" on the album screen, leaves a row whose file is gone, opens it. */
    private void openAlbum() throws Exception {
        // open and createAlbum come from PrivateSpaceActivityTest; the new album is the first row
        // of the album list.
        PrivateSpaceActivity spaces = PrivateSpaceActivityTest.open(1).get();
        PrivateSpaceActivityTest.createAlbum(spaces, "相册");
        PrivateSpaceEntity space = spaces.adapter.getData().get(0);
        // Copies of picked files are expected in this folder under the app's files directory.
        album = new File(spaces.getFilesDir(), "private_space/相册");
        // The row points at gone.jpg in the album folder, which is never written, so the album
        // opens with a row whose file is missing.
        DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao()
                .insert(new PhotoListItemEntity(null, space.getId(), false, new File(album, "gone.jpg").getPath(), 0));

        // The album is chosen on the album screen before the photo page is built from the intent
        // its route started.
        click(item(spaces.psRlv, 0));
        activity = Robolectric.buildActivity(PhotoListActivity.class, routed("/encryt/photoList")).setup().get();
    }

    /** Taps the add button and hands the picker's listener files made here, as the library would. */
    private void pick(String... names) throws Exception {
        // The add tap must start the picture selector; its result is then fed straight to
        // PictureSelectionConfig.listener instead of through that activity.
        click(activity.addPl);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        List<LocalMedia> result = new ArrayList<>();
        for (String name : names) {
            File file = new File(activity.getCacheDir(), name);
            // Each file holds its own name as bytes, so a copy can be matched to its source by
            // content.
            Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            result.add(media);
        }
        // The count before the pick sets the target: from 0, two names mean 2 items and a count
        // text starting "2/".
        int before = activity.listAdapter.getItemCount();
        PictureSelectionConfig.listener.onResult(result);
        idleUntil(() -> activity.listAdapter.getItemCount() == before + names.length
                && activity.mCountTv.getText().toString().startsWith(before + names.length + "/"));
        assertLoadingClosed();
    }

    /** The loading dialog that the work showed is closed once the work has ended. */
    private static void assertLoadingClosed() {
        // The first CustomProgressDlg ever shown is taken; get throws if none was shown, so the
        // work must have shown one.
        Dialog loading = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof CustomProgressDlg).findFirst().get();
        assertFalse(loading.isShowing());
    }

    private List<PhotoListItemEntity> rows() {
        // Clearing the dao session's cache makes loadAll read rows from the database instead of
        // returning cached entities.
        DbManager.getInstance().getDaoSession().clear();
        return DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao().loadAll();
    }

    @Test
    public void pickedFilesAreCopiedRecordedAndCounted() throws Exception {
        openAlbum();
        assertEquals("私密照片小基地", activity.mTitleTv.getText().toString());
        assertTrue(rows().isEmpty()); // the row of the missing file is dropped
        assertEquals(View.VISIBLE, activity.mEmptyLy.getVisibility());

        pick("a.jpg", "b.png");
        // The picker was set for images only, with at most 5 to choose.
        assertEquals(PictureMimeType.ofImage(), PictureSelectionConfig.getInstance().chooseMode);
        assertEquals(5, PictureSelectionConfig.getInstance().maxSelectNum);

        File[] copies = album.listFiles();
        assertEquals(2, copies.length);
        List<PhotoListItemEntity> rows = rows();
        assertEquals(2, rows.size());
        for (PhotoListItemEntity row : rows) {
            File copy = new File(row.getFilePath());
            assertEquals(album, copy.getParentFile());
            // The copy's name starts with its source's first letter, which picks the source to
            // compare bytes with.
            String original = copy.getName().startsWith("a") ? "a.jpg" : "b.png";
            assertArrayEquals(original.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(copy.toPath()));
        }
        // The count shows the two stored files before the slash.
        assertEquals("2/50", activity.mCountTv.getText().toString());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.mEmptyLy.getVisibility());

        // the folder maximum of 6 leaves room for 4 more
        click(activity.addPl);
        assertEquals(4, PictureSelectionConfig.getInstance().maxSelectNum);
    }

    @Test
    public void editModeDeletesTheSelectedFiles() throws Exception {
        openAlbum();
        pick("a.jpg", "b.png");
        click(activity.psEditTv);
        assertEquals(View.VISIBLE, activity.plBottomRl.getVisibility());

        // The select-all row checks both items.
        click(activity.findViewById(R.id.pl_all_check_ll));
        assertEquals(2, activity.listAdapter.getCheckedCount());
        click(item(activity.plRcv, 0)); // one unchecked after all, then checked again: all checked
        click(item(activity.plRcv, 0));
        // The select-all icon is checked through the resource its background was made from.
        assertEquals(R.mipmap.check_s, shadowOf(activity.plAllCheck.getBackground()).getCreatedFromResId());
        click(activity.findViewById(R.id.pl_all_check_ll));
        assertEquals(0, activity.listAdapter.getCheckedCount());

        click(item(activity.plRcv, 0));
        assertEquals(1, activity.listAdapter.getCheckedCount());
        // Both paths are noted before deleting, to tell which file must go.
        String deleted = activity.listAdapter.getItems().get(0).getFilePath();
        String kept = activity.listAdapter.getItems().get(1).getFilePath();

        click(activity.findViewById(R.id.pl_delete));
        View confirm = activity.deleteDialog.findViewById(R.id.dia_deleteaffirm);
        // The confirm text counts the one checked item.
        assertEquals("你确定删除所选的1张照片吗？",
                ((TextView) activity.deleteDialog.findViewById(R.id.dia_delete_content)).getText().toString());
        // the io work ends before the main thread takes the survivors, and the list binds between
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            confirm.performClick();
        } finally {
            RxJavaPlugins.reset();
        }
        // The list binds its old rows again before the idle delivers the single remaining item.
        activity.listAdapter.notifyDataSetChanged();
        item(activity.plRcv, 1);
        idleUntil(() -> activity.listAdapter.getItemCount() == 1);

        // The checked file is gone from disk and from the database; the other stays in both.
        assertFalse(new File(deleted).exists());
        assertTrue(new File(kept).exists());
        List<PhotoListItemEntity> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(kept, rows.get(0).getFilePath());
        assertEquals("1/50", activity.mCountTv.getText().toString());
        assertFalse(activity.deleteDialog.isShowing());
        assertLoadingClosed();

        // one tap opens edit mode again, and checking the one left checks all
        click(activity.psEditTv);
        click(item(activity.plRcv, 0));
        assertEquals(R.mipmap.check_s, shadowOf(activity.plAllCheck.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aVideoWithoutAFrameEndsTheImportWithItsMessage() throws Exception {
        openAlbum();
        click(activity.addPl);
        File video = new File(activity.getCacheDir(), "v.mp4");
        // A one-byte file has no frame to read.
        Files.write(video.toPath(), new byte[] {1});
        LocalMedia media = new LocalMedia();
        // Only the real path is set here, unlike pick, which also sets the path.
        media.setRealPath(video.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        idleUntil(() -> "视频文件异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertLoadingClosed();
    }
}
