/*
 * Binds album rows from a cursor into list items: newView inflates the row layout, and bindView
 * reads one Album from the current cursor row and fills in its name, count and cover. The cover is
 * loaded through the cropOptions object of the shared SelectionSpec, with a placeholder drawable
 * resolved once from the theme.
 */
package app.matisse.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.entity.Album;

import app.matisse.model.SelectionSpec;

public class AlbumAdapter extends CursorAdapter {

    public final Drawable placeholder;

    public AlbumAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        // Resolved once here so every bind reuses the same drawable; the TypedArray is pooled, so
        // it is recycled right after reading.
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{
                R.attr.album_thumbnail_placeholder
        });
        placeholder = ta.getDrawable(0);
        ta.recycle();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Album album = Album.valueOf(cursor);
        TextView name = view.findViewById(R.id.album_name);
        name.setText(album.getDisplayName(context));
        TextView count = view.findViewById(R.id.album_media_count);
        count.setText(String.valueOf(album.ኺ()));
        // cropOptions is non-null only after SelectionSpec has been reset or assigned, so the spec
        // must be set up before rows bind; the grid cell size in pixels is passed as the requested
        // image size.
        SelectionSpec.getDefault().cropOptions.loadImage(
                context,
                context.getResources().getDimensionPixelSize(R.dimen.media_grid_size),
                placeholder,
                (ImageView) view.findViewById(R.id.album_cover),
                album.㧴()
        );
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.album_list_item, parent, false);
    }
}
