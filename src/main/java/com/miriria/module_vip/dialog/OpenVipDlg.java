/*
 * Runs the full-screen VIP purchase dialog. On creation it binds views, loads price items through
 * VipPresenter, and reads pay methods from the stored tool configuration. Tapping a price card or
 * a pay method updates selectedItemId or selectedPayType. The open button shows a progress dialog
 * and asks PayPresenter to create an order with both values. PayView and VipView callbacks hide
 * the progress dialog, toast errors, record successful orders and pass them to the registered
 * OnPaySuccessListener.
 */
package com.miriria.module_vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.dialog.CustomProgressDlg;
import com.miriria.base_self_innovate.model.VipItemResponse;
import com.miriria.base_self_innovate.model.vo.PayWayModel;
import com.miriria.base_self_innovate.model.vo.VipItemVo;
import com.miriria.base_self_innovate.util.SpacesItemDecoration;
import com.miriria.module_vip.R;
import com.miriria.module_vip.R2;
import com.miriria.module_vip.adapter.OpenVipDlgStyleAdapter;
import com.miriria.module_vip.adapter.VipPriceItemAdapter;
import com.google.gson.Gson;

import java.util.List;

import com.app.common.presenter.pay.PayPresenter;
import com.app.common.presenter.pay.PayView;
import app.presenter.vip.VipPresenter;
import app.presenter.vip.VipView;
import app.util.JsonUtils;
import app.util.UserSession;
import com.app.manager.record.PayRecordManager;

public class OpenVipDlg extends Dialog implements PayView, VipView {

    /**
     * Kept for Glide and PayRecordManager, which receive the construction Context rather than
     * getContext().
     */
    private Context context;

    public OpenVipDlg(@NonNull Context context) {
        // Uses R.style.DialogStyle unless a caller supplies its own theme.
        this(context, R.style.DialogStyle);
    }

    public OpenVipDlg(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R2.id.priceRCV)
    RecyclerView priceRCV;

    @BindView(R2.id.pay_type_ll)
    RelativeLayout payTypeLl;

    @BindView(R2.id.pay_type)
    TextView payType;

    @BindView(R2.id.mPayWayIv)
    ImageView mPayWayIv;

    @BindView(R2.id.mPayWayRv)
    RecyclerView mPayWayRv;

    @BindView(R2.id.mTipTv)
    TextView mTipTv;


    private VipPriceItemAdapter priceAdapter;


    /**
     * Defaults to 1 until initView picks the first configured pay method, and stays 1 if the
     * configuration lists none.
     */
    private int selectedPayType = 1;
    /**
     * Stays 0 until onVipSuccess or a price card tap sets it.
     */
    private long selectedItemId;
    private PayPresenter payPresenter;
    private VipPresenter presenter;
    private OnPaySuccessListener payOrderListener;
    /**
     * Created on the first open tap and reused after that; onPayOrderResult and onRequestError
     * hide it.
     */
    private CustomProgressDlg progressDlg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_vip);
        // Binding must follow setContentView, since ButterKnife looks the views up in the content
        // that was just set.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            window.setDimAmount(0.f);
        }
        setCanceledOnTouchOutside(false);
        initView();
    }


    /**
     * Handles the three bound clicks. The pay_type_ll branch swaps the summary row for the full
     * pay method list, and choosing an item in that list swaps them back.
     */
    @OnClick({R2.id.close, R2.id.open_vip, R2.id.pay_type_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            dismiss();
        } else if (id == R.id.open_vip) {
            // 开通vip
            if (progressDlg == null) {
                progressDlg = new CustomProgressDlg(getContext(), R.style.DialogStyle, false);
            }
            progressDlg.show();
            // Sends the current selectedPayType and selectedItemId, so both should be set before
            // this tap. The progress dialog stays up until a PayView callback arrives.
            payPresenter.createOrder(UserSession.getLoginResponse().getUserVo().getUserId(), selectedPayType, selectedItemId, 1);

        } else if (id == R.id.pay_type_ll) {
            mPayWayRv.setVisibility(View.VISIBLE);
            payTypeLl.setVisibility(View.GONE);
        }
    }

    public void setOnPayOrderSuccessListener(OnPaySuccessListener listener) {
        this.payOrderListener = listener;
    }

    /**
     * Pay types 0 and 1 use the bundled icon_pay_ali and icon_pay_wechat images. Any other type
     * loads getHomeIcon() through Glide into the same ImageView.
     */
    private void showPayWay(PayWayModel payWayModel) {
        payType.setText(payWayModel.getTitle());
        if (payWayModel.getPayType() == 0) {
            mPayWayIv.setImageResource(R.mipmap.icon_pay_ali);
        } else if (payWayModel.getPayType() == 1) {
            mPayWayIv.setImageResource(R.mipmap.icon_pay_wechat);
        } else {
            Glide.with(context).load(payWayModel.getHomeIcon()).into(mPayWayIv);
        }
    }

    private void showPriceItems(List<VipItemVo> datas) {
        priceAdapter = new VipPriceItemAdapter(getContext(), datas);
        // More than three items scroll in one horizontal row. Three or fewer fill a three-column
        // grid, so two items leave the third cell empty.
        priceRCV.setLayoutManager(datas.size() > 3 ?
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) :
                new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        priceRCV.setAdapter(priceAdapter);
        priceRCV.addItemDecoration(new SpacesItemDecoration(10, 0));
        priceAdapter.setOnVipPriceItemClickListener(new VipPriceItemAdapter.OnVipPriceItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long itemId) {
                // A card tap overrides the default that onVipSuccess preselected.
                selectedItemId = itemId;
            }
        });
    }

    @Override
    public void onPayOrderResult(NetWordResult response, int payType) {
        if (progressDlg != null && progressDlg.isShowing()) {
            progressDlg.dismiss();
        }

        // Codes 0 and 1000 both count as success. Any other code shows the server message and
        // returns before anything is recorded or reported.
        if (response.getCode() != 0 && response.getCode() != 1000) {
            Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        //记录支付记录
        PayRecordManager.getInstance().record(context, response, payType);
        payOrderListener.onPaySuccess(response, payType);
    }

    @Override
    public void onRequestError(String msg) {
        if (progressDlg != null && progressDlg.isShowing()) {
            progressDlg.dismiss();
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String errorMsg) {

    }

    @Override
    public void onVipSuccess(VipItemResponse result) {
        // Builds the price list first, then preselects the item whose month tip equals 终身. With
        // several matches the last one wins; with none, selectedItemId keeps its previous value.
        showPriceItems(result.getData());
        for (int i = 0; i < result.getData().size(); i++) {
            if (result.getData().get(i).getMonthTip().equals("终身")) {
                selectedItemId = result.getData().get(i).getItemId();
            }
        }

    }

    @Override
    public void onVipFail(String errorMsg) {

    }

    private void initView() {
        // Both presenters receive this dialog as their view before loadVipItem starts, and the
        // views are already bound, so onVipSuccess can fill priceRCV when items arrive.
        payPresenter = new PayPresenter(this);
        presenter = new VipPresenter(this);
        presenter.loadVipItem();
        mTipTv.setText(UserSession.getToolInitData().getConfigVo().getPayJoinTitle());
        final OpenVipDlgStyleAdapter styleAdapter = new OpenVipDlgStyleAdapter();
        mPayWayRv.setNestedScrollingEnabled(false);
        mPayWayRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mPayWayRv.setAdapter(styleAdapter);
        styleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull final BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    final int position) {
                // Marks only the tapped method as checked and redraws the list. It then stores
                // that method's type and collapses the list back to the summary row.
                List<PayWayModel> models = styleAdapter.getData();
                for (int i = 0; i < models.size(); i++) {
                    models.get(i).setCheck(position == i);
                }
                styleAdapter.notifyDataSetChanged();
                final PayWayModel payWayModel = models.get(position);
                selectedPayType = payWayModel.getPayType();
                payTypeLl.setVisibility(View.VISIBLE);
                mPayWayRv.setVisibility(View.GONE);
                payTypeLl.setVisibility(View.VISIBLE);
                showPayWay(payWayModel);


            }
        });
        // The configured models are serialized with Gson and parsed back as PayWayModel, so the
        // adapter receives that type. The first entry becomes the checked default.
        String json = new Gson().toJson(UserSession.getToolInitData().getConfigVo().getPayTypeModels());
        List<PayWayModel> list = JsonUtils.listFromJson(json, PayWayModel.class);
        if (list != null && list.size() > 0) {
            PayWayModel payWayModel = list.get(0);
            payWayModel.setCheck(true);
            selectedPayType = payWayModel.getPayType();
            showPayWay(payWayModel);
            styleAdapter.setList(list);
        }


    }

    /**
     * Receives the order response and pay type once a successful result has been recorded.
     */
    public interface  OnPaySuccessListener {
        void onPaySuccess(NetWordResult response, int payType);
    }

}
