/*
 * Shows the files of one private space in a three-column grid and lets the user import, select and
 * delete them. onCreate injects the route extras, binds the views and builds the adapter in
 * initViews. loadData then prunes database rows whose files are gone and fills the adapter. An
 * import starts with checkPermissionAndPick, which needs storage permission, and continues in
 * openMediaPicker, which copies each picked file into currentDirPath on an IO thread and inserts
 * the rows on the main thread. The adapter, the DAO and privateSpace are shared by these steps,
 * and the space record is written back after loading and after importing.
 */
package com.yy.encryt_media.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.util.SpacesItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yy.encryt_media.R;
import com.yy.encryt_media.adapter.PhotoListItemAdapter;
import com.yy.encryt_media.dbentity.PhotoListItemEntity;
import com.yy.encryt_media.dbentity.PrivateSpaceEntity;
import com.yy.encryt_media.greendaodb.PhotoListItemEntityDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.yy.encryt_media.utils.DbManager;
import com.yy.encryt_media.utils.FileUtils;
import app.util.DensityUtils;
import app.util.GlideImageLoader;
import app.util.ToastUtils;
import app.util.UserSession;

import app.picker.PictureSelector;
import app.picker.PictureSelectorBuilder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The route path other code navigates to; the autowired fields below are read from that launching
 * intent.
 */
@Route(path = "/encryt/photoList")
public class PhotoListActivity extends BaseActivity implements PhotoListItemAdapter.CheckListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so these views are null before it runs.
     */
    @BindView(R.id.pl_rcv)
    public RecyclerView plRcv;
    @BindView(R.id.pl_all_check)
    public TextView plAllCheck;
    @BindView(R.id.ps_edit_tv)
    public TextView psEditTv;
    @BindView(R.id.pl_bottom_rl)
    public LinearLayout plBottomRl;
    @BindView(R.id.mTitleTv)
    public TextView mTitleTv;
    @BindView(R.id.pl_add)
    public TextView addPl;
    @BindView(R.id.mCountTv)
    public TextView mCountTv;
    @BindView(R.id.mEmptyLy)
    public LinearLayout mEmptyLy;
    @BindView(R.id.mEmptyTv)
    public TextView mEmptyTv;

    /**
     * 0 means videos and any other value means photos; it picks the picker's mime type, the titles
     * and the unit words.
     */
    @Autowired(name = "encryt_arouter_key")
    public int mediaType;//通过判断其值，控制视频还是照片处理逻辑

    /**
     * Directory that receives the copies of picked files and the video covers.
     */
    @Autowired(name = "currentDirPathKey")
    public String currentDirPath;

    /**
     * Created in initViews; it holds the displayed items and reports how many are checked.
     */
    public PhotoListItemAdapter listAdapter;
    /**
     * Assigned in loadData and reused by onNext to insert imported rows, so loadData must run
     * before any import.
     */
    public PhotoListItemEntityDao entityDao;
    /**
     * True while the bottom delete bar is shown and the add button is hidden.
     */
    public boolean editMode = false;
    /**
     * Holds the latest delete dialog so the cancel and confirm handlers can dismiss it.
     */
    public AlertDialog deleteDialog;
    /**
     * The space whose items are listed; its id filters the item queries and tags new items, and it
     * is written back to the database after loading and importing.
     */
    @Autowired(name = "PRIVATE_SPACE_ID")
    public PrivateSpaceEntity privateSpace;

    /**
     * RxPermissions emits true only when both storage permissions are granted, so a single denial
     * shows the message instead of opening the picker.
     */
    private void onPermissionResult(Boolean granted) {
        if (granted) {
            openMediaPicker();
        } else {
            showMessage(getString(R.string.qingyunxufangwenwaibuchucun));
        }
    }

    private void onCancelDeleteClick(View view) {
        deleteDialog.dismiss();
    }

    private void onConfirmDeleteClick(View view) {
        showLoading();
        listAdapter.loadData();
        deleteDialog.dismiss();
        showMessage("删除成功");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnabled(false);
        setContentView(R.layout.activity_photo_list);
        // Injection must come before initViews and loadData, because the title reads mediaType and
        // the queries read privateSpace. Binding must come before initViews, which uses the bound
        // views.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initViews();
        loadData();
    }

    @OnClick({R.id.pl_all_check_ll, R.id.ps_edit_tv, R.id.pl_add, R.id.pl_back, R.id.pl_delete})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.pl_back) {
            finish();
        } else if (viewId == R.id.ps_edit_tv) {
            // Leaving edit mode restores the add button and clears every check, including the
            // adapter's all-selected flag and the all-check icon.
            if (editMode) {
                //恢复编辑前状态，启用上传按钮，取消编辑按钮显示
                plBottomRl.setVisibility(View.GONE);
                addPl.setVisibility(View.VISIBLE);
                psEditTv.setText(R.string.bianji);
                listAdapter.setAllChecked(false);
                listAdapter.allSelected = false;
                listAdapter.setAllChecked(false);
                plAllCheck.setBackgroundResource(R.drawable.check_n);
            } else {
                plBottomRl.setVisibility(View.VISIBLE);
                addPl.setVisibility(View.GONE);
                psEditTv.setText(R.string.quxiao);
            }
            // The flag flips only after the views are updated, and the adapter receives the new
            // value.
            editMode = !editMode;
            listAdapter.setEditMode(editMode);
        } else if (viewId == R.id.pl_add) {
            checkPermissionAndPick();
        } else if (viewId == R.id.pl_all_check_ll) {
            // Toggles the adapter's all-selected flag and applies it to every item; the icon then
            // follows the new value.
            listAdapter.allSelected = !listAdapter.allSelected;
            listAdapter.setAllChecked(listAdapter.allSelected);
            if (listAdapter.allSelected) {
                plAllCheck.setBackgroundResource(R.mipmap.check_s);
            } else {
                plAllCheck.setBackgroundResource(R.drawable.check_n);
            }
        } else if (viewId == R.id.pl_delete) {
            // For mediaType 0 the text speaks of videos with the counter word 个, otherwise of
            // photos with 张. With 3 photos checked, the dialog asks about 3张照片.
            String unit = mediaType == 0 ? "个" : "张";
            String type = mediaType == 0 ? "视频" : "照片";
            int selectedCount = listAdapter.getCheckedCount();
            // With nothing checked, only a toast is shown and no dialog opens.
            if (selectedCount == 0) {
                ToastUtils.showToast(this, "请选择要删除的" + type);
                return;
            }

            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_album, null, false);
            //弹窗
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(contentView);
            TextView deleteTv = contentView.findViewById(R.id.dia_delete_content);
            deleteTv.setText(String.format("你确定删除所选的%s%s%s吗？", selectedCount, unit, type));

            contentView.findViewById(R.id.dia_delete_cancel).setOnClickListener(v -> {
                onCancelDeleteClick(v);
            });
            contentView.findViewById(R.id.dia_deleteaffirm).setOnClickListener(v -> {
                onConfirmDeleteClick(v);
            });
            // A new dialog is built on every click and replaces the field, so the handlers dismiss
            // the one on screen.
            deleteDialog = builder.create();
            deleteDialog.show();
        }
    }


    public final void checkPermissionAndPick() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResult);
    }

    public final void updateUploadButton() {
        // While items exist, the button hides once the count reaches the configured folder
        // maximum. With a maximum of 50, 49 items leave it visible and 50 hide it. With no items
        // only the label changes, and visibility stays as it was.
        if (listAdapter.getItemCount() > 0) {
            addPl.setText(mediaType == 0 ? "上传视频" : "上传照片");
            addPl.setVisibility(listAdapter.getItemCount() >= UserSession.getToolInitData().getConfigVo().getFolderFileMaxNum() ? View.GONE : View.VISIBLE);
        } else {
            addPl.setText(mediaType == 0 ? "开始上传视频" : "开始上传照片");
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 80 to filePath, replacing any file there. An
     * IOException is only printed, so the caller gets no sign of failure.
     */
    public final void saveBitmap(String filePath, Bitmap bitmap) {
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoaded() {
        // Returns the screen to browse mode, refreshes the counter and writes the space back to
        // the database.
        editMode = false;
        plBottomRl.setVisibility(View.GONE);
        addPl.setVisibility(View.VISIBLE);
        psEditTv.setText(R.string.bianji);

        // The counter always shows 50 as the total, whatever the configured maximum.
        mCountTv.setText(String.format("%s/50", listAdapter.getItemCount()));
        privateSpace.setPhotos(listAdapter.getItems());
        // The space name becomes the file path of the last item (index 2 when there are three
        // items), or an empty string when the list is empty.
        privateSpace.setName(listAdapter.getItemCount() > 0 ? listAdapter.getItems().get(listAdapter.getItemCount() - 1).getFilePath() : "");
        privateSpace.clearPhotos();
        DbManager.getInstance().getDaoSession().getPrivateSpaceEntityDao().update(privateSpace);

        mEmptyLy.setVisibility(listAdapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
        updateEmptyState();
    }

    public void loadData() {
        entityDao = DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao();
        // First pass: rows of this space whose file no longer exists on disk are deleted, so the
        // list never shows a missing file.
        QueryBuilder<PhotoListItemEntity> inValidBuilder = entityDao.queryBuilder();
        inValidBuilder.where(PhotoListItemEntityDao.Properties.PseId.eq(privateSpace.getId()));
        List<PhotoListItemEntity> inValidList = inValidBuilder.list();
        for (PhotoListItemEntity entity : inValidList) {
            if (!FileUtils.fileExists(entity.getFilePath())) {
                entityDao.delete(entity);
            }
        }

        // A second query re-reads the pruned rows. When none remain, the edit button is hidden and
        // the empty layout is shown; in both cases the upload label is refreshed.
        QueryBuilder<PhotoListItemEntity> builder = entityDao.queryBuilder();
        builder.where(PhotoListItemEntityDao.Properties.PseId.eq(privateSpace.getId()));
        List<PhotoListItemEntity> list = builder.list();
        if (list != null && list.size() > 0) {
            listAdapter.addItems(list);
            mCountTv.setText(String.format("%s/50", listAdapter.getItemCount()));
            updateUploadButton();
        } else {
            psEditTv.setVisibility(View.GONE);
            mEmptyLy.setVisibility(View.VISIBLE);
            updateUploadButton();
        }
    }

    @Override
    public void onAllCheckedChanged(boolean checked) {
        if (checked) {
            plAllCheck.setBackgroundResource(R.mipmap.check_s);
        } else {
            plAllCheck.setBackgroundResource(R.drawable.check_n);
        }
    }

    /**
     * An album with no file shows the empty layout and hides the edit button; otherwise the
     * reverse.
     */
    public final void updateEmptyState() {
        boolean empty = listAdapter.getItemCount() == 0;
        mEmptyLy.setVisibility(empty ? View.VISIBLE : View.GONE);
        psEditTv.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public final void initViews() {
        // Three columns; the 15dp and 10dp spacings are converted to pixels for the item
        // decoration.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        plRcv.setLayoutManager(manager);
        listAdapter = new PhotoListItemAdapter();
        plRcv.setAdapter(listAdapter);
        plRcv.addItemDecoration(new SpacesItemDecoration(
                DensityUtils.dp2px(this, 15),
                DensityUtils.dp2px(this, 10)));
        // Registers the activity as the adapter's listener, so callbacks such as
        // onAllCheckedChanged reach it.
        listAdapter.setListener(this);
        mTitleTv.setText(mediaType == 0 ? "私密视频小基地" : "私密照片小基地");
        mEmptyTv.setText(String.format("上传的加密%s将会出现在这里，每次查看%s都需要先输入密码，小秘密再也不怕被发现了~", mediaType == 0 ? "视频" : "照片", mediaType == 0 ? "视频" : "照片"));
    }

    public final void openMediaPicker() {
        int maxPrivateFileNum = UserSession.getToolInitData().getConfigVo().getFolderFileMaxNum();
        //单次最多选5个，且总数不超过文件夹上限
        int filterNum = 5;
        // Picks at most five per round, but no more than the space left. With a maximum of 50 and
        // 47 items the limit becomes 3; at 50 items it drops to 0.
        if (filterNum + listAdapter.getItemCount() > maxPrivateFileNum) {
            filterNum = maxPrivateFileNum - listAdapter.getItemCount();
        }
        PictureSelectorBuilder selectionModel = PictureSelector.of(this)
                .chooseType(mediaType == 0 ? PictureMimeType.ofVideo() : PictureMimeType.ofImage());
        selectionModel.setImageEngine(GlideImageLoader.getInstance());
        selectionModel.setMaxSelectNum(filterNum);
        selectionModel.setMinSelectNum(1);
        selectionModel.setPreview(false);
        selectionModel.forResult(
                new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        showLoading();
                        // Because of subscribeOn and observeOn below, copying and thumbnail work
                        // run on an IO thread, while database and adapter updates run on the main
                        // thread.
                        Observable.create((ObservableOnSubscribe<PhotoListItemEntity>) emitter -> {
                            if (result != null && result.size() != 0) {
                                for (LocalMedia media : result) {
                                    String filePath = media.getRealPath();
                                    PhotoListItemEntity itemEntity = new PhotoListItemEntity();
                                    itemEntity.setAlbumId(privateSpace.getId());
                                    File file = new File(filePath);
                                    // Name and extension are split at the last dot. A name without
                                    // a dot makes substring throw, and Observable.create passes
                                    // that to onError.
                                    String name = file.getName().substring(0, file.getName().lastIndexOf("."));
                                    String extension = file.getName().substring(file.getName().lastIndexOf("."));
                                    // The current milliseconds go between the name and the
                                    // extension, so clip.mp4 picked at 12345 ms becomes
                                    // clip12345.mp4 in currentDirPath.
                                    File encryptFile = new File(currentDirPath, name + System.currentTimeMillis() + extension);
                                    FileUtils.copyFile(file.getAbsolutePath(), encryptFile.getAbsolutePath());
                                    // Only names ending in .mp4 are treated as video here. They
                                    // get a cover, selected set to true and dateAdded set to the
                                    // media duration; other files get selected set to false.
                                    if (file.getName().endsWith(".mp4")) {
                                        Bitmap bitmap = FileUtils.getVideoThumbnail(file.getAbsolutePath());
                                        // A null thumbnail ends the import with an error, so the
                                        // files after it are not added; items already emitted stay
                                        // inserted and onError shows the message.
                                        if (bitmap == null) {
                                            emitter.onError(new Exception("视频文件异常，请重试"));
                                            return;
                                        }
                                        String coverPath = currentDirPath + System.currentTimeMillis() + "jpeg";
                                        saveBitmap(coverPath, bitmap);
                                        itemEntity.setFilePath(coverPath);
                                        itemEntity.setSelected(true);
                                        itemEntity.setDateAdded(media.getDuration());
                                    } else {
                                        itemEntity.setSelected(false);
                                    }
                                    // The stored path is the copy in currentDirPath, not the
                                    // picked original.
                                    itemEntity.setFilePath(encryptFile.getAbsolutePath());  //路径对应加密文件路径
                                    // Each item is emitted as soon as it is copied, so items reach
                                    // onNext one by one while later files are still being copied.
                                    emitter.onNext(itemEntity);
                                }
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<PhotoListItemEntity>() {
                                    // Kept from onSubscribe so each terminal callback can dispose
                                    // the subscription.
                                    public Disposable disposable;

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        // The files added before the failure stay, so the space
                                        // record and count follow them; the message closes the
                                        // loading dialog.
                                        DbManager.getInstance().getDaoSession().getPrivateSpaceEntityDao().update(privateSpace);
                                        mCountTv.setText(String.format("%s/50", listAdapter.getItemCount()));
                                        showMessage(e.getMessage());
                                        updateEmptyState();
                                        disposable.dispose();
                                    }

                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {
                                        disposable = d;
                                    }

                                    @Override
                                    public void onNext(@NonNull PhotoListItemEntity entity) {
                                        // Inserts the row, shows it in the grid and names the
                                        // space after the newest file, so after the loop the name
                                        // is the last imported path.
                                        entityDao.insert(entity);
                                        listAdapter.addItem(entity);
                                        privateSpace.setName(entity.getFilePath());
                                    }

                                    @Override
                                    public void onComplete() {
                                        // The whole adapter list is attached to the space before
                                        // it is written back. The counter, empty layout, edit
                                        // button and upload button then follow the new count.
                                        privateSpace.setPhotos(listAdapter.getItems());
                                        DbManager.getInstance().getDaoSession().getPrivateSpaceEntityDao().update(privateSpace);
                                        mCountTv.setText(String.format("%s/50", listAdapter.getItemCount()));
                                        showMessage(getString(R.string.tianjiachenggong));
                                        mEmptyLy.setVisibility(View.GONE);
                                        psEditTv.setVisibility(View.VISIBLE);
                                        // The session media count goes up once per successful
                                        // import, not once per file.
                                        UserSession.incrementMediaCount();
                                        updateUploadButton();
                                        updateEmptyState();
                                        disposable.dispose();
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
