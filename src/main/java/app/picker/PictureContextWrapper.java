package app.picker;

import android.content.Context;
import android.content.ContextWrapper;

import app.picker.lib.selector.cache.PictureCacheManager;

/**
 * 重写 context 、拓展context功能 (PictureContextWrapper)
 */

public class PictureContextWrapper extends ContextWrapper {
    public PictureContextWrapper(Context base) {
        super(base);
    }

    /**
     * PictureCacheManager is initialized with the language type each time a context is wrapped.
     */
    public static ContextWrapper wrap(Context context, int langType) {
        PictureCacheManager.init(context, langType);
        return new PictureContextWrapper(context);
    }

}
