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

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.DoubleUtils;

 public class PictureSelectorBuilder {
    public final PictureSelector selector;

    public final PictureSelectionConfig config;

    public PictureSelectorBuilder(PictureSelector selector, int type) {
        this.selector = selector;
        // The chooser type is stored on the config as soon as it is obtained.
        config = PictureSelectionConfig.getCleanInstance();
        config.chooseMode = type;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        // Rapid repeated taps return without opening anything or calling the listener.
        if (DoubleUtils.isFastDoubleClick()) {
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
        PictureSelectionConfig.listener = listener;
        //启动图片选择
        config.isCallbackMode = true;

        Intent intent;
        // Two config flags decide the screen. When both camera and isUseCustomCamera are set, the custom camera opens.
        if (config.camera && config.isUseCustomCamera) {
            intent = new Intent(activity, PictureCustomCameraActivity.class);
        } else {
            // Otherwise camera alone picks the empty camera screen, then isWeChatStyle picks the WeChat-style
            // screen, else the default selector.
            intent = new Intent(activity, config.camera ? PictureSelectorCameraEmptyActivity.class : config.isWeChatStyle ? PictureSelectorWeChatStyleActivity.class : PictureSelectorActivity.class);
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
        activity.overridePendingTransition(PictureSelectionConfig.windowAnimationStyle.activityEnterAnimation, R.anim.picture_anim_fade_in);
    }

    public PictureSelectorBuilder setPreview(boolean preview) {
        config.enablePreview = preview;
        return this;
    }

    /**
     * 最大的选择数量
     * @param num
     * @return
     */
    public PictureSelectorBuilder setMaxSelectNum(int num) {
        // When the type equals PictureMimeType.ofAll(), 0 is stored whatever is passed. For example,
        // num 9 stores 0.
        config.maxSelectNum = config.chooseMode == PictureMimeType.ofAll() ? 0 : num;
        return this;
    }

    /**
     * 最小的选择数量
     * @param num
     * @return
     */
    public PictureSelectorBuilder setMinSelectNum(int num) {
        config.minSelectNum = num;
        return this;
    }


    /**
     * 自定义图片加载引擎
     * @param imageEngine
     * @return
     */
    public PictureSelectorBuilder setImageEngine(ImageEngine imageEngine) {
        // This is a static field, so the engine applies to every builder, not just this one.
        if (PictureSelectionConfig.imageEngine != imageEngine) {
            PictureSelectionConfig.imageEngine = imageEngine;
        }
        return this;
    }

}
