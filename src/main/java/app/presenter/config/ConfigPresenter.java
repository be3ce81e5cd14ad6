/*
 * Loads one of two kinds of configuration from the server and hands the parsed result to a
 * ConfigView. loadConfig picks the request by comparing the given code with the InitType codes:
 * the update code runs updateConfig, and the function code runs loadFunctionConfig. updateConfig
 * wraps init data in a ConfigResponse for onUpdateConfig, whose default in ConfigView does
 * nothing. loadFunctionConfig passes a ToolInitDataResponse to onConfigSuccess and also drives the
 * view's onBegin and onFinish. Both end in onConfigFail on failure, except for the 10010 case in
 * updateConfig.
 */
package app.presenter.config;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.ConfigResponse;
import com.miriria.base_self_innovate.model.ToolInitDataResponse;
import com.miriria.base_self_innovate.model.vo.InitDataVo;

import app.init.types.InitType;
import app.util.AppLogger;
import app.util.JsonUtils;

/**
 * 配置初始化逻辑
 *
 */
public class ConfigPresenter {

    public ConfigView view;

    public ConfigPresenter(ConfigView configView) {
        this.view = configView;
    }

    /**
     * 初始化配置
     */
    public void loadConfig(int configType) {
        // Logged at error level whatever the value, so every call leaves a trace.
        AppLogger.logError("configType:" + configType);
        // A code that matches neither type sends no request and calls no view method.
        if (configType == InitType.UPDATE_TYPE.getCode()) {
            updateConfig();
        } else if (configType == InitType.FUNCTION_TYPE.getCode()) {
            loadFunctionConfig();
        }
    }

    /**
     * 检查更新配置
     */
    public final void updateConfig() {
        NetWorkRequest.updateConfigData(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            // Begin and end are left empty, so the update check shows no loading state through the
            // view.
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFail(NetWordResult netWordResult, String message) {
                // A failure with code 10010 still carries init data, which is parsed as InitDataVo
                // and handed to onUpdateConfig instead of being reported. Any other failure goes to
                // onConfigFail.
                if (netWordResult.getCode() == 10010) {
                    InitDataVo initDataVo = JsonUtils.fromObject(netWordResult.getData(), InitDataVo.class);
                    ConfigResponse configResponse = new ConfigResponse();
                    configResponse.setInitDataVo(initDataVo);
                    view.onUpdateConfig(configResponse);
                } else {
                    view.onConfigFail(message);
                }
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Parsed and wrapped just as in the 10010 branch, so the view gets the same
                // ConfigResponse shape from both paths.
                InitDataVo initDataVo = JsonUtils.fromObject(netWordResult.getData(), InitDataVo.class);
                ConfigResponse configResponse = new ConfigResponse();
                configResponse.setInitDataVo(initDataVo);
                view.onUpdateConfig(configResponse);
            }

        }));
    }

    /**
     * 加载工具配置
     */
    public final void loadFunctionConfig() {
        // Unlike updateConfig, this request reports its start and end to the view.
        NetWorkRequest.loadConfigData(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                view.onBegin();
            }

            @Override
            public void onEnd() {
                view.onFinish();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String message) {
                AppLogger.logError("config  fail:" + JsonUtils.toJson(netWordResult));
                view.onConfigFail(message);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The result code is not checked, so any response that reaches onSuccess is parsed
                // as ToolInitDataResponse.
                ToolInitDataResponse toolInitDataResponse = JsonUtils.fromObject(netWordResult.getData(), ToolInitDataResponse.class);
                view.onConfigSuccess(toolInitDataResponse);
            }
        }));
    }
}
