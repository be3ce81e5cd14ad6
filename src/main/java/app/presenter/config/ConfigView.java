package app.presenter.config;

import com.miriria.base_self_innovate.model.ConfigResponse;
import com.miriria.base_self_innovate.model.ToolInitDataResponse;

import app.presenter.base.BaseView;

/**
 * config配置模块的View
 */
public interface ConfigView extends BaseView {

    /**
     * ConfigPresenter calls this only after a function config load, with the parsed
     * ToolInitDataResponse.
     */
    void onConfigSuccess(ToolInitDataResponse commonIndex);

    void onConfigFail(String message);

    /**
     * ConfigPresenter calls this after an update config load, with the newest version's init data.
     */
    default void onUpdateConfig(ConfigResponse configResponse) {
    }
}
