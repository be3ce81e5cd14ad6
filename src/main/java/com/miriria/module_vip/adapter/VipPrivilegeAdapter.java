/*
 * Shows the VIP privilege list taken from UserSession's tool init config when the adapter is
 * constructed; each row displays the map's "title" value.
 */
package com.miriria.module_vip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.module_vip.R;

import java.util.Map;

import app.util.UserSession;

public class VipPrivilegeAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public VipPrivilegeAdapter() {
        super(R.layout.item_vip_privilege, UserSession.getToolInitData().getConfigVo().getVipPrivileges());
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {
        // A map without a "title" key passes null to setText.
        helper.setText(R.id.mContentTv, item.get("title"));
    }
}
