package app.picker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;

import app.picker.lib.selector.listener.OnResultCallback;
import app.picker.lib.selector.loader.ImageLoader;
import app.picker.lib.selector.mode.PickerMode;
import app.picker.lib.selector.tools.FastClickUtil;

 public class PictureSelectorBuilder {
    public final PictureSelector selector;

    public final PictureSelectionConfig config;

    public PictureSelectorBuilder(PictureSelector selector, int type) {
        this.selector = selector;
        // The chooser type is stored on the config as soon as it is obtained.
        config = PictureSelectionConfig.ኺ();
        config.㪐 = type;
    }

    public void forResult(OnResultCallback<LocalMedia> listener) {
        // Rapid repeated taps return without opening anything or calling the listener.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Returns silently once the activity has been collected.
        Activity activity = selector.getActivity();
        if (activity == null) {
            return;
        }
        if (config == null) {
            return;
        }
        WeakReference<OnResultCallback<LocalMedia>> mInstanceListener = new WeakReference<>(listener);
        PictureSelectionConfig.ₐ = mInstanceListener.get();
        //启动图片选择
        config.ᵓ = true;

        Intent intent;
        // Two config flags decide the screen. When both ኺ and ᗁ are set, the custom camera opens.
        if (config.ኺ && config.ᗁ) {
            intent = new Intent(activity, PictureCustomCameraActivity.class);
        } else {
            // Otherwise ኺ alone picks the empty camera screen, then ঔ picks the WeChat-style
            // screen, else the default selector.
            intent = new Intent(activity, config.ኺ ? PictureSelectorCameraEmptyActivity.class : config.ঔ ? PictureSelectorWeChatStyleActivity.class : PictureSelectorActivity.class);
        }

        Fragment fragment = selector.getFragment();
        // A live fragment starts the intent itself. Otherwise the activity does.
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
        // The transition is always applied on the activity, even when the fragment started the
        // intent.
        activity.overridePendingTransition(PictureSelectionConfig.ܟ.㪐, R.anim.picture_anim_fade_in);
    }

    public PictureSelectorBuilder setPreview(boolean preview) {
        config.㻸 = preview;
        return this;
    }

    /**
     * 最大的选择数量
     * @param num
     * @return
     */
    public PictureSelectorBuilder setMaxSelectNum(int num) {
        // When the type equals PickerMode.ofAll(), 0 is stored whatever is passed. For example,
        // num 9 stores 0.
        config.㶄 = config.㪐 == PickerMode.ofAll() ? 0 : num;
        return this;
    }

    /**
     * 最小的选择数量
     * @param num
     * @return
     */
    public PictureSelectorBuilder setMinSelectNum(int num) {
        config.㷖 = num;
        return this;
    }


    /**
     * 自定义图片加载引擎
     * @param imageLoader
     * @return
     */
    public PictureSelectorBuilder setCustomListener(ImageLoader imageLoader) {
        // This is a static field, so the loader applies to every builder, not just this one.
        if (PictureSelectionConfig.㫕 != imageLoader) {
            PictureSelectionConfig.㫕 = imageLoader;
        }
        return this;
    }

}
