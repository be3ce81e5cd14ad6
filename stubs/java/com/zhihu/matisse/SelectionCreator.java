// Stand-in for Matisse (com.zhihu.matisse), which is not served: only the members the app calls.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

/** Collects the picker's settings and starts it for a result. */
public final class SelectionCreator {
    private final Matisse matisse;
    private final ArrayList<String> mimeTypes = new ArrayList<>();
    private boolean countable;
    private int maxSelectable = 1;
    private ImageEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> types) {
        this.matisse = matisse;
        for (MimeType type : types) {
            mimeTypes.add(type.mimeTypeName);
        }
    }

    /** Whether each picked item shows its order number instead of a plain check. */
    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** Loads the thumbnails the picker shows. */
    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        MatisseActivity.imageEngine = imageEngine;
        Intent intent = new Intent(matisse.fragment.getActivity(), MatisseActivity.class)
                .putStringArrayListExtra(MatisseActivity.EXTRA_MIME_TYPES, mimeTypes)
                .putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable)
                .putExtra(MatisseActivity.EXTRA_COUNTABLE, countable);
        matisse.fragment.startActivityForResult(intent, requestCode);
    }
}
