/*
 * Shows the private albums of one media type in a two-column grid and lets the user open, create,
 * rename and delete them. mediaType is set by ARouter injection before the views are built, and it
 * decides both the title and which PrivateSpaceEntity rows loadSpaceList reads. Each load also
 * appends a placeholder entry that opens the create dialog instead of an album. Every album is a
 * folder under the app's private_space directory, named by its rootPath, so create, rename and
 * delete change the database row, the folder and the adapter together. Delete runs through three
 * static listener classes that share one DeleteClickListener for the confirm dialog.
 */
package com.yy.encryt_media.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.base_.BaseApplication;
import com.miriria.base_self_innovate.util.SpacesItemDecoration;
import com.yy.encryt_media.R;
import com.yy.encryt_media.R2;
import com.yy.encryt_media.adapter.PrivateSpaceAdapter;
import com.yy.encryt_media.dbentity.PhotoListItemEntity;
import com.yy.encryt_media.dbentity.PrivateSpaceEntity;
import com.yy.encryt_media.dialog.BottomDialog;
import com.yy.encryt_media.greendaodb.PhotoListItemEntityDao;
import com.yy.encryt_media.greendaodb.PrivateSpaceEntityDao;

import java.io.File;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import app.util.UserSession;
import app.util.ToastUtils;

import org.greenrobot.greendao.query.QueryBuilder;
import com.yy.encryt_media.utils.DbManager;
import com.yy.encryt_media.utils.FileUtils;
import com.zhihu.matisse.Matisse;

/**
 * Callers reach this screen through ARouter and pass the media type as the "encryt_arouter_key"
 * int; onItemClick forwards the same key to the photo list.
 */
@Route(path = "/encryt/PRIVATE_SPACE")
public class PrivateSpaceActivity extends BaseActivity {

    /**
     * A value of 0 gives the video title and any other value gives the photo title. It is also the
     * Type value used to filter albums and stored on new ones.
     */
    @Autowired(name = "encryt_arouter_key")
    public int mediaType;

    @BindView(R2.id.ps_rlv)
    public RecyclerView  psRlv;
    @BindView(R2.id.mTitleTv)
    public TextView mTitleTv;

    public PrivateSpaceAdapter adapter;
    /**
     * Assigned in loadSpaceList, so the create, rename and delete handlers depend on that having
     * run in onCreate.
     */
    public PrivateSpaceEntityDao spaceDao;
    /**
     * Parent of every album folder, set by ensureSpaceDir; album paths are built as spaceDir plus
     * "/" plus rootPath.
     */
    public File spaceDir;


    /**
     * Latest query result with the placeholder added at the end, handed to the adapter as its
     * data.
     */
    public List<PrivateSpaceEntity> spaces;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(false);
        setContentView(R.layout.activity_private_space);
        // Injection must come before initView and loadSpaceList, because both read mediaType;
        // without it they would see 0.
        ARouter.getInstance().inject(this);
        // Binding must precede initView, which uses psRlv and mTitleTv.
        ButterKnife.bind(this);
        // The directory has to exist before any album folder is created inside it.
        ensureSpaceDir();
        initView();
        loadSpaceList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate as well, so each resume re-queries the albums and builds a fresh
        // list with a new placeholder.
        loadSpaceList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK; the returned paths are read but nothing is done with
        // them.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && paths.size() == 0) {
            }
        }
    }

    public final void ensureSpaceDir() {
        // mkdir creates only the last level, which is enough because getFilesDir() already exists.
        spaceDir = new File(getFilesDir(),"private_space");
        if(!spaceDir.exists())
            spaceDir.mkdir();
    }

    @OnClick({R2.id.ps_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ps_back) {
            finish();
            return;
        }
    }

    public void initView() {
        String title = "私密照片";
        if (this.mediaType == 0) {
            title = "私密视频";
        }
        this.mTitleTv.setText(title);
        // The adapter starts with no rows; loadSpaceList supplies them.
        this.adapter = new PrivateSpaceAdapter(null);
        GridLayoutManager manager = new GridLayoutManager(this,2);
        this.psRlv.setLayoutManager(manager);
        psRlv.setAdapter(adapter);
        this.psRlv.addItemDecoration(new SpacesItemDecoration(20, 20));
        adapter.setOnItemChildClickListener(
                (baseQuickAdapter, view, position) -> onItemChildClick(baseQuickAdapter, view, position));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position));
    }

    /**
     * 加载相册目录
     */
    public void loadSpaceList() {
        spaceDao = DbManager.getInstance().getDaoSession().getPrivateSpaceEntityDao();
        QueryBuilder<PrivateSpaceEntity> builder = spaceDao.queryBuilder();
        // Only albums whose Type equals the current mediaType are listed.
        builder.where(PrivateSpaceEntityDao.Properties.Type.eq(mediaType));
        spaces = builder.list();
        // The placeholder is appended last, so it is always the final grid cell, and this code
        // never inserts it into the database.
        spaces.add(new PrivateSpaceEntity(null, "", getString(R.string.chuangjianxinxiangce), "", mediaType));// 添加假数据，用于创建新文件夹
        adapter.setNewData(spaces);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position indexes the adapter data, including the trailing placeholder.
        PrivateSpaceEntity privateSpaceEntity = adapter.getData().get(position);
        if (getString(R.string.chuangjianxinxiangce).equals(privateSpaceEntity.getRootPath())) {
            // The item count includes the placeholder, so with a limit of 5 the toast is shown once
            // 5 real albums exist.
            if (baseQuickAdapter.getItemCount() <= UserSession.getToolInitData().getConfigVo().getFolderMaxNum() ) {

                showCreateDialog();
            }else {
                showToast(String.format("最多只能创建%s个文件哦",UserSession.getToolInitData().getConfigVo().getFolderMaxNum()));
            }

            return;
        }
        // The folder path passed on is spaceDir/rootPath. For rootPath "Trip" that is
        // getFilesDir()/private_space/Trip, and the entity itself travels as a Parcelable.
        ARouter.getInstance().build("/encryt/photoList")
                .withString("currentDirPathKey", spaceDir.getAbsolutePath()+"/"+privateSpaceEntity.getRootPath())
                .withParcelable("PRIVATE_SPACE_ID", privateSpaceEntity).
                withInt("encryt_arouter_key",mediaType)
                .navigation();
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The clicked child view is ignored, so any child click on a row opens the same menu for
        // that position.
        showItemMenu(adapter, position);
    }

    // 显示各个item的删除、重命名弹窗操作

    public final void showItemMenu(BaseQuickAdapter adapter, int position) {
        // Bottom-aligned, full-width sheet with a 0.7 dim. Its handlers capture adapter and
        // position, so they act on whichever row sits at that index when they run.
        Dialog menu = new Dialog(this, R.style.BottomDialogTheme);

        View contentView = View.inflate(this, R.layout.dialog_bottom_choose_item, null);
        menu.setContentView(contentView);

        Window window = menu.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.filterBottomDialogStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setDimAmount(0.7f);

        menu.show();
        // 找到底部dialog的所有控件

        menu.findViewById(R.id.bottom_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
                menu.dismiss();
            }

            public final void showRenameDialog() {
                BottomDialog dialog = new BottomDialog(PrivateSpaceActivity.this);
                dialog.titleTv.setText(R.string.chouxinmingming);
                // The entity is read from the adapter at the captured position, and the text field
                // starts out holding its current rootPath.
                PrivateSpaceEntity privateSpaceEntity = (PrivateSpaceEntity) adapter.getData().get(position);
                dialog.etPhotoName.setText(privateSpaceEntity.getRootPath());
                dialog.setListener(new BottomDialog.OnActionListener() {
                    @Override
                    public void onAction(int id) {
                        // The input is trimmed, so a name made only of spaces counts as empty.
                        String newName = dialog.etPhotoName.getText().toString().trim();
                        if(newName.length() == 0){
                            ToastUtils.showToast(BaseApplication.getContext(),"文件名不可为空，请输入文件名。");
                            return;
                        }
                        // 检查是否重名
                        QueryBuilder<PrivateSpaceEntity> builder = spaceDao.queryBuilder();
                        // The duplicate check matches on name across all media types, as the
                        // create dialog does.
                        builder.where(PrivateSpaceEntityDao.Properties.SpaceName.eq(newName));
                        // limit(1) keeps unique() from failing when more than one row has the
                        // name.
                        PrivateSpaceEntity oldSpace = builder.limit(1).unique();
                        if(oldSpace != null){
                            // 重名
                            showToast(getString(R.string.wenjianjiayicunzai));
                            return;
                        }
                        // 重命名
                        String oldPath = privateSpaceEntity.getRootPath();
                        // Example: renaming "Trip" to "Beach" moves spaceDir/Trip to
                        // spaceDir/Beach; "/" is the file separator on Android, so these match the
                        // paths built below.
                        String newPath = spaceDir.getAbsolutePath()+"/"+newName;
                        String oldAbsolutePath = spaceDir.getAbsolutePath()+"/"+oldPath;
                        // A rename that fails (a folder of the new name is already there) leaves
                        // the album as it was; after a move the delete of the old path finds nothing.
                        if (!FileUtils.renameFile(oldAbsolutePath,newPath)) {//重命名
                            showToast(getString(R.string.wenjianjiayicunzai));
                            return;
                        }
                        FileUtils.deleteFile(oldAbsolutePath);
                        privateSpaceEntity.setRootPath(newName);
                        // 照片下的文件名
                        for (PhotoListItemEntity itemEntity: privateSpaceEntity.getPhotos()) {
                            String s = itemEntity.getFilePath();
                            // split takes a regular expression, and "/" has no special meaning in
                            // one, so this splits on the separator.
                            String[] strings = s.split(File.separator);
                            String fileName = strings[strings.length - 1];
                            itemEntity.setFilePath(spaceDir.getPath()+File.separator+newName+File.separator+fileName);
                            // Each photo row is updated one at a time, as soon as its path is
                            // rewritten.
                            DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao().update(itemEntity);

                        }
                        // The cover (name) is the path of a file of the album, so it moves too.
                        privateSpaceEntity.setName(privateSpaceEntity.getName().replace(oldAbsolutePath, newPath));
                        privateSpaceEntity.clearPhotos();
                        spaceDao.update(privateSpaceEntity);
                        // 更新适配器
                        PrivateSpaceActivity.this.adapter.setData(position,privateSpaceEntity);
                        adapter.notifyDataSetChanged();
                    }
                });
                dialog.show();
            }
        });

        // Delete first shows a confirm dialog. The listener carries the menu so that confirming
        // can close it as well.
        menu.findViewById(R.id.bottom_delete).setOnClickListener(new DeleteClickListener(this, adapter, position, menu));

        menu.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.dismiss();
            }
        });
    }

    public final void deleteSpace(BaseQuickAdapter adapter, int position) {
        // Steps run in order: photo rows, then the album row, then the adapter row, and last the
        // folder on disk.
        PrivateSpaceEntity entity = (PrivateSpaceEntity) adapter.getData().get(position);
        // 从数据库中删除目录，同时删除目录下的所有文件数据
        QueryBuilder<PhotoListItemEntity> itemQuery = DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao().queryBuilder();
        itemQuery.where(PhotoListItemEntityDao.Properties.PseId.eq(entity.getId()));
        // One bulk delete removes every photo whose PseId is this album's id, without removing
        // those photo entities from the session's identity scope.
        itemQuery.buildDelete().executeDeleteWithoutDetachingEntities();
        spaceDao.delete(entity);
        // Removing by index leaves the placeholder at the end of the list.
        adapter.remove(position);
        adapter.notifyDataSetChanged();
        // The folder removed is spaceDir/rootPath, the same path onItemClick opens.
        FileUtils.deleteFile(new File(spaceDir,entity.getRootPath()).getAbsolutePath());
        showToast(getString(R.string.shanchuchenggong));
    }

    public final void showCreateDialog() {
        BottomDialog dialog = new BottomDialog(this);
        dialog.setListener(new BottomDialog.OnActionListener() {
            @Override
            public void onAction(int id) {
                // The input is trimmed before the empty check, so blank names are rejected.
                String name = dialog.etPhotoName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast(getString(R.string.xiangcemingbunengweikong));
                    return;
                }
                QueryBuilder<PrivateSpaceEntity> builder = spaceDao.queryBuilder();
                // The name is matched exactly, so "Trip" and "trip" count as different albums.
                builder.where(PrivateSpaceEntityDao.Properties.SpaceName.eq(name));
                PrivateSpaceEntity oldSpace = builder.limit(1).unique();
                // A same-named album of either media type blocks creation, as both types keep their
                // album folders in spaceDir.
                if(oldSpace != null){
                    //重名
                    showToast(getString(R.string.wenjianjiayicunzai));
                    return;
                }

                // The new row carries the entered name and the current mediaType, and greenDAO's
                // insert fills in its id.
                PrivateSpaceEntity entity = new PrivateSpaceEntity(null, "", name, "", mediaType);
                spaceDao.insert(entity);
                // Inserting at index 0 keeps the placeholder last without a reload.
                PrivateSpaceActivity.this.adapter.addData(0, entity);
                // The folder is named like the album, matching the spaceDir/rootPath paths used
                // elsewhere.
                new File(spaceDir,name).mkdir();
            }
        });
        dialog.show();
    }

    /**
     * Holds the state for one delete (activity, adapter, position, menu and the confirm dialog) so
     * the two button listeners can reach it through outer.
     */
    public static class DeleteClickListener implements View.OnClickListener {
        public final PrivateSpaceActivity activity;
        public AlertDialog alertDialog;
        public final BaseQuickAdapter adapter;
        public final int position;
        public final Dialog menu;

        public DeleteClickListener(PrivateSpaceActivity activity, BaseQuickAdapter adapter, int position, Dialog menu) {
            this.activity = activity;
            this.adapter = adapter;
            this.position = position;
            this.menu = menu;
        }

        @Override
        public void onClick(View view) {
            // The confirm layout is inflated again on each click, so every click builds a new
            // dialog and overwrites alertDialog.
            View inflate = LayoutInflater.from(this.activity).inflate(R.layout.dialog_delete_album, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setView(inflate);
            inflate.findViewById(R.id.dia_delete_cancel).setOnClickListener(new CancelDeleteClickListener(this));
            inflate.findViewById(R.id.dia_deleteaffirm).setOnClickListener(new ConfirmDeleteClickListener(this));
            // The dialog is stored in this field so both button listeners can dismiss it.
            this.alertDialog = builder.create();
            this.alertDialog.show();
        }
    }

    public static class ConfirmDeleteClickListener implements View.OnClickListener {
        public final DeleteClickListener outer;

        public ConfirmDeleteClickListener(DeleteClickListener listener) {
            this.outer = listener;
        }

        @Override
        public void onClick(View v) {
            // The album is deleted first, then the item menu and the confirm dialog are closed.
            this.outer.activity.deleteSpace(this.outer.adapter, this.outer.position);
            this.outer.menu.dismiss();
            this.outer.alertDialog.dismiss();
        } //点击事件
    }

    public static class CancelDeleteClickListener implements View.OnClickListener {
        public final DeleteClickListener outer;

        public CancelDeleteClickListener(DeleteClickListener listener) {
            this.outer = listener;
        }

        @Override
        public void onClick(View v) {
            // Only the confirm dialog closes; the item menu stays open.
            this.outer.alertDialog.dismiss();
        }
    }
}
