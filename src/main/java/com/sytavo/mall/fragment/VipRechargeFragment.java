/*
 * Shows a grid of recharge amounts taken from a VipDetail, plus two payment rows and a submit
 * button. newInstance stores the detail in the arguments, onCreate reads it back, and onCreateView
 * inflates the layout once and fills the grid through initialView. A grid click leaves exactly one
 * record checked. The payment rows keep their choice in Boolean view tags, and submit joins the
 * checked record and the chosen row into a toast.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.bean.VipDetail;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.MyGridView;

import java.util.ArrayList;

public class VipRechargeFragment extends Fragment {
    @BindView(R.id.gv)
    MyGridView gv;
    @BindView(R.id.tvWxPay)
    TextView tvWxPay;
    @BindView(R.id.ivWxay)
    ImageView ivWxay;
    @BindView(R.id.rlayWxPay)
    RelativeLayout rlayWxPay;
    @BindView(R.id.tvAliPay)
    TextView tvAliPay;
    @BindView(R.id.ivAliPay)
    ImageView ivAliPay;
    @BindView(R.id.rlayAliPay)
    RelativeLayout rlayAliPay;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Cached root view, so later onCreateView calls reuse it along with its current selections.
     */
    View view;
    Context context;
    Activity mActivity;
    /**
     * Filled in onCreate from the arguments; initialView dereferences it, so it must be set before
     * the view is created.
     */
    VipDetail detail = null;
    /**
     * Its mList is the shared record list that the item click handler and submit both scan for the
     * checked flag.
     */
    BaseRecyclerAdapter<VipDetail.RechargeRecord> mAdapter;

    public static VipRechargeFragment newInstance(VipDetail detail) {
        VipRechargeFragment fragment = new VipRechargeFragment();
        Bundle args = new Bundle();
        args.putSerializable("detail", detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only non-null when the fragment was built through newInstance or given
        // arguments some other way.
        this.detail = (VipDetail) this.getArguments().getSerializable("detail");
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        // mActivity is the context that submit passes to the toast.
        this.mActivity = activity;
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and binds only on the first call, so the generated binding constructor runs
        // once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_vip_recharge, container, false);
            ButterKnife.bind(this, view);
            view.setFocusable(true);
            initialView();
        }
        // A View can have only one parent, so it is detached from the previous container before
        // the caller attaches it again.
        ViewGroup mViewGroup = (ViewGroup) view.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(view);
        }
        return view;
    }

    private void initialView() {
        // Each row is styled purely from model.isCheck(), so changing the flags and notifying is
        // all it takes to move the highlight.
        gv.setAdapter(mAdapter = new BaseRecyclerAdapter<VipDetail.RechargeRecord>(R.layout.item_vip_recharge) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, VipDetail.RechargeRecord model, int position) {
                // Writes "tvStatus" plus the row index into R.id.button, e.g. "tvStatus0" for the
                // first row.
                holder.text(R.id.button, "tvStatus" + position);
                RelativeLayout rlay = (RelativeLayout) holder.findViewById(R.id.rlay);
                TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
                TextView tvMoneyRule = (TextView) holder.findViewById(R.id.tvMoneyRule);
                ImageView ivFlag = (ImageView) holder.findViewById(R.id.ivFlag);
                // Checked rows get the accent border and text colour and show ivFlag; unchecked
                // rows get grey and hide it.
                if (model.isCheck()) {
                    rlay.setBackgroundResource(R.drawable.shape_color_f0b542_5dp_enpty);
                    tvMoney.setTextColor(VipRechargeFragment.this.getResources().getColor(R.color.color_eb5d2a));
                    tvMoneyRule.setTextColor(VipRechargeFragment.this.getResources().getColor(R.color.color_eb5d2a));
                    ivFlag.setVisibility(View.VISIBLE);
                } else {
                    rlay.setBackgroundResource(R.drawable.shape_color_d3d3d3_5dp_enpty);
                    tvMoney.setTextColor(VipRechargeFragment.this.getResources().getColor(R.color.color_666666));
                    tvMoneyRule.setTextColor(VipRechargeFragment.this.getResources().getColor(R.color.color_666666));
                    ivFlag.setVisibility(View.GONE);
                }
                // A money value of 100 shows as "100元".
                tvMoney.setText(model.getMoney() + "元");
                tvMoneyRule.setText(model.getExplain());
            }
        });
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag before setting the clicked one is what keeps the selection
                // single.
                for (VipDetail.RechargeRecord el : mAdapter.mList) {
                    el.setCheck(false);
                }
                mAdapter.mList.get(position).setCheck(true);
                mAdapter.notifyDataSetInvalidated();
                mAdapter.notifyListDataSetChanged();
            }
        });
        ArrayList<VipDetail.RechargeRecord> recordList = detail.getCardmoney();
        // With a null or empty list the grid stays empty and nothing is checked, so submit shows
        // no toast; otherwise the first amount starts out selected.
        if (recordList != null && recordList.size() != 0) {
            recordList.get(0).setCheck(true);
            mAdapter.refresh(recordList);
        }

        // The tags hold the selection state that submit reads back, starting with rlayWxPay
        // chosen.
        rlayWxPay.setTag(true);
        ivWxay.setImageResource(R.mipmap.xuanzhong_sc);
        rlayAliPay.setTag(false);
    }

    @OnClick({R.id.rlayWxPay, R.id.rlayAliPay, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each row click sets both tags and both icons, so the two tags always stay opposite.
            case R.id.rlayWxPay:
                rlayWxPay.setTag(true);
                ivWxay.setImageResource(R.mipmap.xuanzhong_sc);
                rlayAliPay.setTag(false);
                ivAliPay.setImageResource(R.mipmap.edit_hui);
                break;
            case R.id.rlayAliPay:
                rlayWxPay.setTag(false);
                ivWxay.setImageResource(R.mipmap.edit_hui);
                rlayAliPay.setTag(true);
                ivAliPay.setImageResource(R.mipmap.xuanzhong_sc);
                break;
            case R.id.tvSubmit:
                int index = 0;
                // Because the tags are always opposite, only two cases occur: (true, false) gives
                // index 0 and (false, true) gives index 1.
                if ((boolean) rlayWxPay.getTag() || !(boolean) rlayAliPay.getTag()) index = 0; //微信支付
                else index = 1;
                VipDetail.RechargeRecord rechargeModel = null;
                // Takes the first checked record, which is the only one after any grid click.
                for (VipDetail.RechargeRecord el : mAdapter.mList) {
                    if (el.isCheck()) {
                        rechargeModel = el;
                        break;
                    }
                }
                // The text is the prefix for the chosen row followed by the amount, e.g. index 1
                // with 100 gives "支付宝支付__100".
                if (rechargeModel != null)
                    ToastUtil.getToastUtil().showToast(mActivity, (index == 0 ? "微信支付__" : "支付宝支付__") + rechargeModel.getMoney());
                break;
        }
    }
}
