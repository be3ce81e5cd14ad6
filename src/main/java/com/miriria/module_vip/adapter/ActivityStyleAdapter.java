/*
 * Fills payment-option rows. Pay types 0 and 1 get bundled icons, and every other type loads its
 * homeIcon through Glide. Each row shows the title, with a background chosen by the model's check
 * flag.
 */
package com.miriria.module_vip.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.model.vo.PayWayModel;
import com.miriria.module_vip.R;

import com.bumptech.glide.Glide;

public class ActivityStyleAdapter extends BaseQuickAdapter<PayWayModel, BaseViewHolder> {
    public ActivityStyleAdapter() {
        super(R.layout.item_activity_style);
    }

    @Override
    public void convert(BaseViewHolder helper, PayWayModel item) {
        if (item.getPayType() == 0) {
            helper.setImageResource(R.id.mIconIv, R.mipmap.icon_pay_ali);
        } else if (item.getPayType() == 1) {
            helper.setImageResource(R.id.mIconIv, R.mipmap.icon_pay_wechat);
        } else {
            Glide.with(getContext())
                    .load(item.getHomeIcon())
                    .into((ImageView) helper.getView(R.id.mIconIv));
        }
        // The highlight depends only on item.isCheck(). The adapter keeps no selection of its own,
        // so a selection changes only when the caller updates the models and refreshes the list.
        helper.setText(R.id.mNameTv, item.getTitle())
                .setBackgroundResource(R.id.mContentLy, item.isCheck() ? R.drawable.shape_pay_way_p : R.drawable.shape_pay_way);
    }
}
