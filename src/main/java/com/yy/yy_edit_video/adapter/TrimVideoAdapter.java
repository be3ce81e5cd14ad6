/*
 * Shows video thumbnails in a RecyclerView and reports press-and-release gestures on them to an
 * ItemListener. Items are appended one at a time through addItem, and each row's image is loaded
 * from its item's path with Glide at the fixed thumbWidth. A press hides the check mark in every
 * holder in holders and passes the item's path and position to onThumbSelected. A release calls
 * onDismiss and marks that position as checked, and a cancel calls onDismiss and clears the mark.
 * checkedPosition stores the choice so that recycled rows show the mark again when rebound.
 */
package com.yy.yy_edit_video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yy.yy_edit_video.R;

import java.util.ArrayList;
import java.util.List;

import app.edit.video.model.VideoThumb;

public class TrimVideoAdapter extends RecyclerView.Adapter {

    public List<VideoThumb> items = new ArrayList<>();


    public LayoutInflater inflater;

    public Context context;

    public int thumbWidth;

    public ItemListener listener;

    /**
     * Every holder made by onCreateViewHolder is added here, so a press can hide the check mark on
     * all created rows, not only on the one that was touched.
     */
    public ArrayList<ThumbViewHolder> holders;

    /** Position whose thumb shows the check mark, or -1; a bind shows the mark only there. */
    public int checkedPosition = -1;

    public TrimVideoAdapter(Context context, int thumbWidth, ItemListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.thumbWidth = thumbWidth;
        this.listener = listener;
        this.holders = new ArrayList<>();
    }

    public final class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public ImageView check;


        public ThumbViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            check = itemView.findViewById(R.id.check);
            // The cast means the thumb ImageView must sit inside a FrameLayout in the item layout,
            // or a ClassCastException is thrown.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) thumb.getLayoutParams();
            params.width = thumbWidth;
            thumb.setLayoutParams(params);

        }

    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ThumbViewHolder thumbViewHolder = (ThumbViewHolder) holder;
        Glide.with(context)
                .load(items.get(position).path)
                .into(thumbViewHolder.thumb);
        // Recycled holders keep the last visibility they had, so the mark has to be set again on
        // every bind.
        thumbViewHolder.check.setVisibility(position == checkedPosition ? View.VISIBLE : View.GONE);

        // A new listener is set on each bind, so it uses the position and holder of the latest
        // bind.
        thumbViewHolder.thumb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Hide every check mark while a thumb is pressed
                    for (int i = 0; i < holders.size(); i++) {
                        holders.get(i).check.setVisibility(View.GONE);
                    }
                    listener.onThumbSelected(items.get(position).path, position);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The mark only has to be shown here, because the DOWN step already hid the
                    // mark in every holder.
                    listener.onDismiss();
                    checkedPosition = position;
                    thumbViewHolder.check.setVisibility(View.VISIBLE);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A cancel arrives when the gesture is taken away, for example by the parent,
                    // so nothing stays checked.
                    listener.onDismiss();
                    checkedPosition = -1;
                    thumbViewHolder.check.setVisibility(View.GONE);
                }
                // Returning true consumes ACTION_DOWN, which is needed for this view to receive
                // the later UP or CANCEL of the same gesture.
                return true;
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThumbViewHolder thumbViewHolder = new ThumbViewHolder(inflater.inflate(R.layout.video_thumb_item_layout, parent, false));
        holders.add(thumbViewHolder);
        return thumbViewHolder;
    }

    /**
     * Appends at the end and notifies only the new index; with 3 items, the new one goes to index
     * 3 and notifyItemInserted(3) is called.
     */
    public void addItem(VideoThumb item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }


    public interface ItemListener {
        void onThumbSelected(String thumbPath, int position);

        void onDismiss();
    }
}
