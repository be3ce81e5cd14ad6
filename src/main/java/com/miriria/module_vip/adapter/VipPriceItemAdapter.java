/*
 * Lists VIP price plans and keeps one of them selected. The constructor preselects the plan whose
 * month tip reads "终身". onBindViewHolder fills the texts and, only for the selected row, switches
 * the backgrounds, the tip colour and the economical badge. A click reports the plan to the
 * listener, moves the selection and redraws every row. onCreateViewHolder uses a list-style row
 * layout when there are more than three plans and a grid-style one otherwise.
 */
package com.miriria.module_vip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miriria.base_self_innovate.model.vo.VipItemVo;
import com.miriria.module_vip.R;

import java.util.List;

/**
 * 会员中心的价格选择栏列表
 */
public class VipPriceItemAdapter extends RecyclerView.Adapter<VipPriceItemAdapter.PriceViewHolder> {
    public Context context;
    // 列表数据
    public List<VipItemVo> items;
    // 默认终身计划
    public int selectedPosition;
    /**
     * Must be set through setOnVipPriceItemClickListener before any row is clicked, because
     * onClick calls it without a null check.
     */
    public OnVipPriceItemClickListener clickListener;

    public VipPriceItemAdapter(Context context, List<VipItemVo> items) {
        this.context = context;
        this.items = items;
        // Scans every item, so if several read "终身" the last one wins; if none does,
        // selectedPosition keeps its default 0, the first plan. Each item's getMonthTip must be
        // non-null, since equals is called on it.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getMonthTip().equals("终身")) {
                selectedPosition = i;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnVipPriceItemClickListener(OnVipPriceItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final PriceViewHolder holder, final int position) {
        holder.detailsTv.setText(items.get(position).getSingleTip());
        holder.titleTv.setText(items.get(position).getMonthTip());
        // stripTrailingZeros followed by toPlainString turns, for example, 128.00 into "128" and
        // 12.50 into "12.5", with no exponent form, before the value is put into the price_all
        // string.
        holder.priceAllTv.setText(context.getResources().getString(R.string.price_all, items.get(position).getRmb().stripTrailingZeros().toPlainString()));
        holder.activityTv.setText(items.get(position).getDetail());
        holder.vipLl.setBackgroundResource(selectedPosition == position ? R.drawable.bg_vip_p : R.drawable.bg_vip_n);
        holder.activityTv.setBackgroundResource(selectedPosition == position ? R.drawable.bg_tip_p : R.drawable.bg_tip_n);
        // The selected tip uses the app colour resource, and unselected tips use a fixed ARGB
        // colour string.
        holder.activityTv.setTextColor(selectedPosition == position ? context.getResources().getColor(R.color.appColor) : Color.parseColor("#cc1FC950"));
        // The badge shows only when this row is the lifetime plan and is also selected, so picking
        // another plan hides it.
        holder.economicalTv.setVisibility(items.get(position).getMonthTip().equals("终身") && selectedPosition == position ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener sees the clicked position before selectedPosition changes.
                // notifyDataSetChanged then rebinds all rows, which removes the old row's
                // highlight and applies the new one.
                clickListener.onItemClick(holder.itemView, position, items.get(position).getItemId());
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        // viewType is ignored. The layout depends on the item count when the holder is created:
        // four plans give linear rows, and three give grid cells.
        if (items.size() > 3) {
            layoutId = R.layout.rcv_linearlayout_manager_price_item;
        } else {
            layoutId = R.layout.rcv_gridlayout_manager_price_item;
        }

        return new PriceViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    // 自定义ViewHolder
    public class PriceViewHolder extends RecyclerView.ViewHolder {
        public TextView detailsTv;// 单次价格详情
        public TextView titleTv;// 标题
        public TextView priceAllTv;// 总价
        public TextView activityTv;// 活动提示
        public TextView economicalTv;// 终身的最优惠计划
        public LinearLayout vipLl;// 选中对应的底板背景
        public PriceViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            detailsTv = (TextView) itemView.findViewById(R.id.price_details);
            priceAllTv = (TextView) itemView.findViewById(R.id.price_all);
            titleTv = (TextView) itemView.findViewById(R.id.title);
            activityTv = (TextView) itemView.findViewById(R.id.activity);
            economicalTv = (TextView) itemView.findViewById(R.id.most_economical);
            priceAllTv = (TextView) itemView.findViewById(R.id.price_all);
            vipLl = (LinearLayout) itemView.findViewById(R.id.vipLl);
        }
    }

    // 价格项点击回调
    public interface OnVipPriceItemClickListener {
        /**
         * itemId is the plan's own getItemId value, passed alongside the adapter position.
         */
        void onItemClick(View view, int position, long itemId);
    }
}
