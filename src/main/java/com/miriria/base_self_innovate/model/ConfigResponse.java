/*
 * A Gson target whose one field holds the update configuration. That field stays null when the
 * reply lacks the initDataVo key.
 */
package com.miriria.base_self_innovate.model;

import com.miriria.base_self_innovate.model.vo.InitDataVo;

/**
 * Wraps the update configuration.
 */
public class ConfigResponse {
    private InitDataVo initDataVo;

    public InitDataVo getInitDataVo() {
        return initDataVo;
    }

    public void setInitDataVo(InitDataVo initDataVo) {
        this.initDataVo = initDataVo;
    }
}
