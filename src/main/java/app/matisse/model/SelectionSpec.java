/*
 * Holds the picker's configuration in one process-wide object with public fields. getDefault hands
 * out that shared object, and newInstance resets it to defaults and returns the same object, so
 * every caller reads and writes one configuration. The query methods turn combinations of those
 * fields into yes/no decisions for the UI.
 */
package app.matisse.model;

import androidx.annotation.StyleRes;

import com.zhihu.matisse.R;

import java.util.List;
import java.util.Set;

import app.matisse.core.MimeType;
import app.matisse.core.capture.CaptureSettings;
import app.matisse.core.capture.CaptureStrategy;
import app.matisse.core.crop.CropParams;
import app.matisse.core.crop.impl.CropOptions;
import app.matisse.core.filter.Filter;

public final class SelectionSpec {

    public Set<MimeType> mimeTypes;
    public boolean countable;
    public MediaInfo imageEngine;
    @StyleRes public int themeId;
    public int orientation;
    public boolean autoHideToolbar;
    public boolean originalEnabled;
    public boolean forceMediaType;
    public int mediaType;
    public int spanCount;
    public int maxSelectable;
    public CaptureStrategy captureStrategy;
    public float thumbnailScale;
    public boolean hasCamera;
    public boolean ignoreSingleType;
    public int selectionMode;
    public int imageMaxCount;
    public List<Filter> filters;
    public int minSelectable;
    public CaptureSettings captureSettings;
    public CropParams cropOptions;
    public boolean enableCrop;
    public boolean showGifAnimation;

    public SelectionSpec() {
    }

    public static final class SelectionSpecHolder {
        /**
         * Built when SelectionSpecHolder is first loaded, which the JVM does once and
         * thread-safely.
         */
        public static final SelectionSpec INSTANCE = new SelectionSpec();

        public static SelectionSpec getInstance() {
            return INSTANCE;
        }
    }

    public static SelectionSpec getDefault() {
        return SelectionSpecHolder.getInstance();
    }


    /**
     * Only the fields assigned here are restored; imageEngine, captureStrategy and captureSettings
     * keep whatever earlier values they had. cropOptions gets a fresh CropOptions each time, so
     * earlier crop settings are dropped.
     */
    public final void reset() {
        mimeTypes = null;
        hasCamera = true;
        countable = false;
        themeId = R.style.Matisse_Zhihu;
        orientation = 0;
        ignoreSingleType = false;
        selectionMode = 1;
        imageMaxCount = 0;
        mediaType = 0;
        filters = null;
        enableCrop = false;
        spanCount = 3;
        minSelectable = 0;
        thumbnailScale = 0.5f;
        cropOptions = new CropOptions();
        originalEnabled = true;
        forceMediaType = false;
        showGifAnimation = false;
        maxSelectable = Integer.MAX_VALUE;
        autoHideToolbar = true;
    }


    /**
     * Returns the shared singleton, not a new object, so any reference obtained earlier also sees
     * the reset values.
     */
    public static SelectionSpec newInstance() {
        SelectionSpec selectionSpec = getDefault();
        selectionSpec.reset();
        return selectionSpec;
    }

    public boolean acceptsAllMimeTypes() {
        // False whenever countable is false; mimeTypes is read only when countable is true, so it
        // must be set by then.
        return countable && MimeType.allMimeTypes().containsAll(mimeTypes);
    }

    public boolean acceptsVideoAndImage() {
        return countable && MimeType.videoAndImageMimeTypes().containsAll(mimeTypes);
    }


    public boolean isMimeSetEqualToDefault() {
        return countable && MimeType.defaultMimeTypes().equals(mimeTypes);
    }

    public boolean hasOrientation() {
        // Only -1 means no orientation; reset sets 0, so right after reset this returns true.
        return orientation != -1;
    }

    public boolean isSingleMediaType() {
        // Examples: selectionMode 1 gives true whatever the counts; selectionMode 2 with
        // imageMaxCount 1 and mediaType 1 also gives true; ignoreSingleType true always gives
        // false.
        return !ignoreSingleType &&
                (selectionMode == 1
                        || (imageMaxCount == 1 && mediaType == 1));
    }

}
