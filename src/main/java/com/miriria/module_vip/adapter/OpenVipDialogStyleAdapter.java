/*
 * Fills item_open_vip_style rows with a payment icon and title, using the same icon rules as
 * ActivityStyleAdapter. These rows have no selected styling, so isCheck is never read.
 */
package com.miriria.module_vip.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.model.vo.PayWayModel;
import com.miriria.module_vip.R;

import com.bumptech.glide.Glide;

public class OpenVipDialogStyleAdapter extends BaseQuickAdapter<PayWayModel, BaseViewHolder> {
    public OpenVipDialogStyleAdapter() {
        super(R.layout.item_open_vip_style);
    }

    @Override
    public void convert(BaseViewHolder helper, PayWayModel item) {
        // Any pay type other than 0 and 1, negative values included, takes the remote-icon branch.
        if (item.getPayType() == 0) {
            helper.setImageResource(R.id.mIconIv, R.mipmap.icon_pay_ali);
        } else if (item.getPayType() == 1) {
            helper.setImageResource(R.id.mIconIv, R.mipmap.icon_pay_wechat);
        } else {
            Glide.with(getContext())
                    .load(item.getHomeIcon())
                    .into((ImageView) helper.getView(R.id.mIconIv));
        }
        helper.setText(R.id.mNameTv, item.getTitle());
    }
}
