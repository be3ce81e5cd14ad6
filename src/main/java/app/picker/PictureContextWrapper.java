package app.picker;

import android.content.Context;
import android.content.ContextWrapper;

import com.luck.picture.lib.language.PictureLanguageUtils;

/**
 * 重写 context 、拓展context功能 (PictureContextWrapper)
 */

public class PictureContextWrapper extends ContextWrapper {
    public PictureContextWrapper(Context base) {
        super(base);
    }

    /**
     * The app language is set to the language type each time a context is wrapped.
     */
    public static ContextWrapper wrap(Context context, int langType) {
        PictureLanguageUtils.setAppLanguage(context, langType);
        return new PictureContextWrapper(context);
    }

}
