/*
 * Binds private space album entries into item_rv_private_space rows through BaseQuickAdapter and
 * registers the row menu so its clicks reach the adapter's child click listener. An entry whose
 * root path equals the localized create-album string becomes a create tile, with the add icon, a
 * fixed name and no menu or count. Other entries show their root path and photo count, and a
 * placeholder replaces the image when they have no photos.
 */
package com.yy.encryt_media.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.base_.BaseApplication;
import com.yy.encryt_media.R;
import com.yy.encryt_media.dbentity.PrivateSpaceEntity;

import java.util.List;

public class PrivateSpaceAdapter extends BaseQuickAdapter<PrivateSpaceEntity, BaseViewHolder> {
    public PrivateSpaceAdapter(@Nullable List<PrivateSpaceEntity> data) {
        super(R.layout.item_rv_private_space ,data);
        addChildClickViewIds(R.id.ps_item_menu);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PrivateSpaceEntity item) {
        boolean isCreateFile = getContext().getString(R.string.chuangjianxinxiangce).equals(item.getRootPath());
        // getPhotos is read only for real albums, so the create tile needs no photo list.
        int photoCnt = isCreateFile ? 0 : item.getPhotos().size();
        helper.setVisible(R.id.ps_item_img, !isCreateFile && photoCnt > 0)
            .setVisible(R.id.placeholderIv, isCreateFile || photoCnt == 0)
            .setVisible(R.id.ps_item_menu, !isCreateFile)
            .setImageResource(R.id.placeholderIv,
                              isCreateFile?R.mipmap.icon_add_file:item.getSortOrder()==0?R.mipmap.not_file_video: R.mipmap.not_file_pic)
            .setText(R.id.ps_item_name, isCreateFile ? "创建新文件" : item.getRootPath())
            .setText(R.id.mCountTv, isCreateFile?"":String.valueOf(item.getPhotos().size()));
            // An empty name loads the default image; any other name is handed to Glide as the
            // image source.
            if("".equals(item.getName())){
                Glide.with(BaseApplication.getContext())
                        .load(R.mipmap.not_img)
                        .into((ImageView) helper.getView(R.id.ps_item_img));
            }else {
                Glide.with(BaseApplication.getContext())
                        .load(item.getName())
                        .into((ImageView) helper.getView(R.id.ps_item_img));
            }

    }

}
