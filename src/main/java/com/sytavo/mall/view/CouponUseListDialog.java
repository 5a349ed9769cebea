/*
 * Shows a dialog listing coupons and lets the user pick one to hand back to a caller. The
 * constructor stores the activity, the callback and the coupon list. onCreate, which Android runs
 * when the dialog is first shown, inflates the layout and calls initLinstent to wire the views and
 * fill the adapter. Tapping a row makes that coupon the only checked one. The submit button
 * returns the first checked coupon, or null, through IClickBack and then closes the dialog.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.bean.Coupon;
import com.sytavo.mall.utils.Arithmetic;

import java.util.ArrayList;

public class CouponUseListDialog extends Dialog implements View.OnClickListener {
    ImageView ivClose;
    ListView lv;
    TextView tvSubmit;

    /**
     * Receiver for the chosen coupon, set through choicClick. It may stay null, in which case
     * submit only closes the dialog.
     */
    IClickBack api;


    BaseRecyclerAdapter<Coupon> mAdapter;
    /**
     * Coupons given at construction. They are read once, in initLinstent, so replacing this field
     * after the dialog has been created does not change the list.
     */
    ArrayList<Coupon> couponList = null;
    Activity context;


    public CouponUseListDialog(Activity context, int themeResId, IClickBack api, ArrayList<Coupon> couponList) {
        super(context, themeResId);
        this.choicClick(api);
        this.context = context;
        this.couponList = couponList;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_use_couponlist, null);
        this.setContentView(view);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = 80;
        dialogWindow.setAttributes(lp);
        initLinstent(view);

    }

    private void initLinstent(View view) {
        ivClose = (ImageView) view.findViewById(R.id.ivClose);
        lv = (ListView) view.findViewById(R.id.lv);
        tvSubmit = (TextView) view.findViewById(R.id.tvSubmit);
        ivClose.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // Rows are bound from item_coupon_use_list. Each row shows an amount with the yuan label
        // or a discount value with a hint, the coupon title, an optional expiry date, and a
        // checked or grey mark taken from Coupon.isCheck.
        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<Coupon>(R.layout.item_coupon_use_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Coupon model, int position) {
                TextView tvNum = (TextView) holder.findViewById(R.id.tvNum);
                TextView tvYuan = (TextView) holder.findViewById(R.id.tvYuan);
                TextView tvDiscountHint = (TextView) holder.findViewById(R.id.tvDiscountHint);
                TextView tvRule = (TextView) holder.findViewById(R.id.tvRule);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                ImageView ivCheck = (ImageView) holder.findViewById(R.id.ivCheck);

                String card_type = model.getCard_type();
                String card_name = model.getTitle();
                String card_time = model.getValiditytime();
                // The expiry text is set only when the time contains a space. The part before the
                // first space is shown, e.g. "A B" shows "A到期". Otherwise tvTime is left empty.
                tvTime.setText("");
                if (!TextUtils.isEmpty(card_time)) {
                    if (card_time.contains(" ")) {
                        card_time = card_time.split(" ")[0];
                        tvTime.setText(card_time + "到期");
                    }
                }
                String cutCache = "";
                // For card_type "3" the number comes from Arithmetic.div with the discount,
                // 100.00000 and scale 2, and the yuan label gives way to the discount hint. Every
                // other type shows getReduce_cost as it is. Both branches set both visibilities,
                // so each row's labels depend only on its own coupon.
                if ("3".equals(card_type)) {
                    tvYuan.setVisibility(View.GONE);
                    tvDiscountHint.setVisibility(View.VISIBLE);
                    cutCache = String.valueOf(Arithmetic.div(model.getDiscount() * 1.0, 100.00000, 2));
                } else {
                    tvYuan.setVisibility(View.VISIBLE);
                    tvDiscountHint.setVisibility(View.GONE);
                    cutCache = model.getReduce_cost();
                }
                tvNum.setText(cutCache);
                tvRule.setText(card_name);
                boolean check = model.isCheck();
                if (check) {
                    ivCheck.setImageResource(R.mipmap.xuanzhong_sc);
                } else {
                    ivCheck.setImageResource(R.mipmap.edit_hui);
                }

            }
        });
        // Single choice: every coupon is unchecked first and then the tapped one is checked, so at
        // most one row is marked after any tap. The notify calls make the list rebind so the marks
        // update.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (Coupon couponmodel : mAdapter.mList) {
                    couponmodel.setCheck(false);
                }
                mAdapter.mList.get(position).setCheck(true);
                mAdapter.notifyDataSetInvalidated();
                mAdapter.notifyListDataSetChanged();
            }
        });
        // A null or empty list skips refresh, so this dialog gives the adapter no coupons.
        if (couponList != null) {
            if (couponList.size() == 0) {
                return;
            }
            mAdapter.refresh(couponList);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                this.cancel();
                break;
            // Picks the first checked coupon in adapter order, or null when none is checked. It
            // calls back only if a callback is set, and closes in either case.
            case R.id.tvSubmit:
                Coupon dataBack = null;
                for (Coupon model : mAdapter.mList) {
                    if (model.isCheck()) {
                        dataBack = model;
                        break;
                    }
                }
                if (api != null) {
                    api.backData(dataBack);
                }
                this.cancel();
                break;

        }

    }

    /**
     * Replaces the callback. The value set last is the one used at the next submit.
     */
    public void choicClick(IClickBack api) {
        this.api = api;
    }


    public  interface IClickBack {
        void backData(Coupon dataBack);
    }

}
