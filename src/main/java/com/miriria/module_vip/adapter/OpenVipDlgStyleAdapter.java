/*
 * Fills item_open_vip_dlg_style rows. Each row shows the title and a check image chosen by
 * isCheck, then puts the payment icon into mContentIv using the same type rules as the other style
 * adapters.
 */
package com.miriria.module_vip.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.model.vo.PayWayModel;
import com.miriria.module_vip.R;

import com.bumptech.glide.Glide;

public class OpenVipDlgStyleAdapter extends BaseQuickAdapter<PayWayModel, BaseViewHolder> {

    public OpenVipDlgStyleAdapter() {
        super(R.layout.item_open_vip_dlg_style);
    }

    @Override
    public void convert(BaseViewHolder helper, PayWayModel item) {
        helper.setText(R.id.mNameTv, item.getTitle())
                .setImageResource(R.id.mCheckIv, item.isCheck() ? R.mipmap.icon_pay_p : R.drawable.icon_pay_n);

        // The icon goes into mContentIv, not mIconIv. Types 0 and 1 use packaged images, and any
        // other type loads getHomeIcon through Glide with the adapter's context.
        if (item.getPayType() == 0) {
            helper.setImageResource(R.id.mContentIv, R.mipmap.icon_pay_ali);
        } else if (item.getPayType() == 1) {
            helper.setImageResource(R.id.mContentIv, R.mipmap.icon_pay_wechat);
        } else {
            Glide.with(getContext())
                    .load(item.getHomeIcon())
                    .into((ImageView) helper.getView(R.id.mContentIv));
        }
    }
}
