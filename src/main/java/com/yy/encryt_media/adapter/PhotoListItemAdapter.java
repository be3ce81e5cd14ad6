/*
 * Shows photo entries as rows, each with an image loaded from the entry's file path, an optional
 * duration label and a check overlay. Check flags sit in checkedStates, a list parallel to items.
 * Outside edit mode a tap opens the viewer route with the tapped entry. In edit mode a tap toggles
 * the flag and the overlay, updates checkedCount and tells the listener whether every row is
 * checked. addItem, addItems, setAllChecked and loadData keep items and checkedStates the same
 * length, which binding and tapping rely on because both index the two lists by row position.
 */
package com.yy.encryt_media.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import app.util.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.base_.BaseApplication;
import com.yy.encryt_media.R;
import com.yy.encryt_media.dbentity.PhotoListItemEntity;
import com.yy.encryt_media.utils.DbManager;
import com.yy.encryt_media.utils.FileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PhotoListItemAdapter extends RecyclerView.Adapter<PhotoListItemAdapter.PLIAHolder> {
    /**
     * Row order; entry i matches flag i in checkedStates.
     */
    public List<PhotoListItemEntity> items = new ArrayList<>();
    public boolean editMode = false;
    public boolean allSelected = false;
    /**
     * One flag per entry in items at the same index; true means the row is checked.
     */
    public List<Boolean> checkedStates = new ArrayList<>();
    /**
     * Changed by taps in edit mode, set by setAllChecked and reset after a delete, while
     * getCheckedCount recounts from checkedStates.
     */
    public int checkedCount = 0;
    /**
     * Told about check changes on taps in edit mode, if set, and always told after loadData
     * finishes.
     */
    public CheckListener listener;

    /**
     * ButterKnife.bind fills the four view fields through the generated binding class when the
     * holder is created.
     */
    public class PLIAHolder extends BaseViewHolder {
        @BindView(2805)
        public ImageView pvRvImg;
        @BindView(2417)
        public CardView cardView;
        @BindView(2631)
        public RelativeLayout mCheckLy;
        @BindView(2654)
        public TextView mVideoTimeTv;
        public PLIAHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public PLIAHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pl_rv, parent, false);
        return new PLIAHolder(view);
    }

    public void setListener(CheckListener listener) {
        this.listener = listener;
    }

    public interface CheckListener {
        void onAllCheckedChanged(boolean isAllChecked);
        void onLoaded();
    }

    public void addItem(PhotoListItemEntity entity) {
        items.add(entity);
        // A new entry starts unchecked, so the two lists keep equal length.
        checkedStates.add(false); //全不选
        notifyDataSetChanged();
    }

    public void addItems(List<PhotoListItemEntity> entities) {
        items.addAll(entities);
        for (PhotoListItemEntity entity : entities) {
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Counts true flags, so for flags [true, false, true] it returns 2, whatever checkedCount
     * holds.
     */
    public int getCheckedCount() {
        int cnt = 0;
        for (boolean b : checkedStates) {
            if (b) cnt++;
        }
        return cnt;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(@NonNull PLIAHolder holder, int position) {
        PhotoListItemEntity item = items.get(position);
        Glide.with(BaseApplication.getContext())
                .load(item.getFilePath())
                .into(holder.pvRvImg);
        // The label text is left unchanged for entries whose isSelected is false.
        if (item.isSelected()) {
            holder.mVideoTimeTv.setText(DateUtils.formatDuration(item.getDateAdded()));
        }

        // Every pass tests the flag at position rather than i, so the overlay ends visible when
        // that row is checked and gone otherwise.
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(position)) {
                holder.mCheckLy.setVisibility(View.VISIBLE);
            } else {
                holder.mCheckLy.setVisibility(View.GONE);
            }
        }
        // The lambda captures the position at bind time; the tap handler uses it to index
        // checkedStates.
        holder.cardView.setOnClickListener(v -> onItemClick(position, holder, item, v));
    }
    private void onItemClick(int position, PLIAHolder holder, PhotoListItemEntity item, View v) {
        if (editMode) {
            if (checkedStates.get(position)) {
                checkedCount--;
                holder.mCheckLy.setVisibility(View.GONE);
                checkedStates.set(position, false);
            } else {
                checkedCount++;
                holder.mCheckLy.setVisibility(View.VISIBLE);
                checkedStates.set(position, true);
            }
            if (listener != null) {
                // With 3 rows, the third checked row makes checkedCount 3 and reports true;
                // unchecking any row reports false.
                if (checkedCount == checkedStates.size()) {
                    listener.onAllCheckedChanged(true);
                } else {
                    listener.onAllCheckedChanged(false);
                }
            }
        } else {
            // The entity is passed as a Parcelable under the key photo_entity_item for the screen
            // registered at this route.
            ARouter.getInstance()
                    .build("/encryt/LOOK_IV")
                    .withParcelable("photo_entity_item", item)
                    .navigation();
        }
    }

    /**
     * Sets every flag and the count without calling the listener, then redraws so each overlay
     * follows its flag.
     */
    public void setAllChecked(boolean allChecked) {
        for (int i = 0; i < checkedStates.size(); i++) {
            checkedStates.set(i, allChecked);
        }
        checkedCount = allChecked ? checkedStates.size() : 0;
        notifyDataSetChanged();
    }

    /**
     * Runs on the io scheduler. It only reads checkedStates and items, which onBindViewHolder reads
     * on the main thread; position indexes both. Checked entries are deleted from the database and
     * their files from storage. Unchecked entries are collected and emitted as the new list.
     */
    private void deleteCheckedItems(ObservableEmitter<List<PhotoListItemEntity>> e) throws Exception {
        // Local list of surviving entries; it shadows the field, which is reached through
        // this.items.
        List<PhotoListItemEntity> items = new ArrayList<>();
        int position = 0;
        // position advances with the iterator, so each flag is matched to the entry at the same
        // index.
        for (Iterator<Boolean> it = checkedStates.iterator(); it.hasNext(); ) {
            boolean c = it.next();
            if (c) {
                PhotoListItemEntity pl = this.items.get(position);
                //在数据库和sdcard中删除之
                DbManager.getInstance().getDaoSession().getPhotoListItemEntityDao().delete(pl);
                FileUtils.deleteFile(pl.getFilePath());
            } else {
                items.add(this.items.get(position));
            }
            position++;
        }
        e.onNext(items);
        e.onComplete();
    }

    /**
     * Deletes the checked entries in the background. Then, on the main thread, it replaces items
     * with the survivors and their flags (all unchecked), leaves edit mode and calls
     * listener.onLoaded. A listener must be set first, because onNext calls it with no null check.
     */
    public void loadData() {
        // The deletion runs on the io scheduler and the result is handled on the main thread,
        // where the adapter can be redrawn.
        Observable.create(this::deleteCheckedItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PhotoListItemEntity>>() {
                    Disposable disposable;
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull List<PhotoListItemEntity> pls) {
                        // Contents are replaced in place, so the list returned by getItems stays
                        // the same object.
                        items.clear();
                        items.addAll(pls);
                        checkedStates.clear();  //在checkedStates中删除之
                        // One false flag per survivor; for example, 5 survivors give five
                        // unchecked flags.
                        checkedStates.addAll(Collections.nCopies(pls.size(), false));
                        checkedCount = 0;
                        notifyDataSetChanged();
                        // Later taps open the viewer instead of toggling checks.
                        editMode = false;
                        listener.onLoaded();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error is only disposed of; items, flags and edit mode stay as they
                        // were and onLoaded is not called.
                        disposable.dispose();
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                    }
                });
    }

    public List<PhotoListItemEntity> getItems() {
        return items;
    }

    /**
     * Redraws all rows after the tap behavior changes.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

}
