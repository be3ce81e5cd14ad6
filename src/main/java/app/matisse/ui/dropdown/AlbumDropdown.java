/*
 * Shows albums in a modal popup list tied to a title TextView and mirrors the chosen album's name
 * into that view. attachTo, setAdapter and setAnchorView must be called before use. Tapping the
 * title opens the popup, sized to at most six rows. Picking a row, or calling selectItem, goes
 * through updateDisplay, which closes the popup, reads the album at that cursor position and shows
 * its name, fading the title in the first time. Row clicks are then passed on to the optional
 * item-selected listener.
 */
package app.matisse.ui.dropdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;

import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.entity.Album;

import app.matisse.core.internal.utils.AnimUtils;

public class AlbumDropdown {
    public ListPopupWindow popupWindow;
    public TextView displayView;
    public CursorAdapter adapter;
    public AdapterView.OnItemSelectedListener itemSelectedListener;

    public AlbumDropdown(@NonNull Context context) {
        popupWindow = new ListPopupWindow(context, null, R.attr.listPopupWindowStyle);
        popupWindow.setModal(true);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and scaled by density; at density 2.0 the popup is 432 px wide,
        // shifted 32 px right and 96 px up.
        popupWindow.setContentWidth((int) (216 * density));
        popupWindow.setHorizontalOffset((int) (16 * density));
        popupWindow.setVerticalOffset((int) (-48 * density));
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title is updated before the listener runs, so the listener already sees the
                // new name.
                updateDisplay(parent.getContext(), position);
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
    }


    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setAdapter(CursorAdapter adapter) {
        popupWindow.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void setAnchorView(View view) {
        popupWindow.setAnchorView(view);
    }

    /**
     * Highlights the row and updates the title without calling itemSelectedListener, so selecting
     * in code fires no callback.
     */
    public void selectItem(Context context, int position) {
        popupWindow.setSelection(position);
        updateDisplay(context, position);
    }

    /**
     * Needs an adapter and an attached view; it moves the adapter's shared cursor, so position
     * must lie within its row count. Once the title is visible only its text changes; the first
     * time it fades in from alpha 0 over the long animation time.
     */
    public final void updateDisplay(Context context, int position) {
        popupWindow.dismiss();
        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        String albumName = Album.valueOf(cursor).getDisplayName(context);
        if (displayView.getVisibility() == View.VISIBLE) {
            displayView.setText(albumName);
            return;
        }
        if (AnimUtils.isAnimationSupported()) {
            displayView.setAlpha(0f);
            displayView.setVisibility(View.VISIBLE);
            displayView.setText(albumName);
            displayView.animate()
                    .alpha(1f)
                    .setDuration(context.getResources().getInteger(android.R.integer.config_longAnimTime))
                    .start();
        } else {
            displayView.setVisibility(View.VISIBLE);
            displayView.setText(albumName);
        }
    }

    public void attachTo(TextView view) {
        displayView = view;
        // Index 2 is the right-hand compound drawable; it must exist, or setColorFilter below
        // throws NullPointerException.
        Drawable drawable = displayView.getCompoundDrawables()[2];
        Context con = displayView.getContext();
        TypedArray ta = con.getTheme().obtainStyledAttributes(new int[]{
                R.attr.album_element_color
        });
        int tintColor = ta.getColor(0, 0);
        ta.recycle();
        drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        // Stays hidden until the first updateDisplay reveals it.
        displayView.setVisibility(View.GONE);
        displayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemHeight = v.getResources().getDimensionPixelSize(R.dimen.album_item_height);
                int height;
                // Caps the popup at six rows: with a 60 px item height, 10 albums give 360 px and
                // 4 albums give 240 px.
                if (adapter.getCount() > 6) {
                    height = itemHeight * 6;
                } else {
                    height = itemHeight * adapter.getCount();
                }
                popupWindow.setHeight(height);
                popupWindow.show();
            }
        });
        // Lets a press-and-drag on the title open the popup and pick a row in one gesture.
        displayView.setOnTouchListener(popupWindow.createDragToOpenListener(displayView));
    }
}
