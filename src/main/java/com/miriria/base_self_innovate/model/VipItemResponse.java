/*
 * A Gson target for a list under the key data; it is null when that key is absent.
 */
package com.miriria.base_self_innovate.model;

import com.miriria.base_self_innovate.model.vo.VipItemVo;

import java.util.List;

/**
 * The VIP price items.
 */
public class VipItemResponse {
    private List<VipItemVo> data;

    public List<VipItemVo> getData() {
        return data;
    }
}
