/*
 * Shows one ordered item and lets the user choose an after-sales type for it. startActivity packs
 * the order, the item and the shop URL into the intent, and onCreate binds the views before init
 * reads those extras back to fill the item summary. onViewClicked then closes the screen, opens
 * the item's detail page, or forwards to the apply-info screen with type code 1 or 0 and the
 * quantity text from etNum.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.bean.OrderDetail;
import com.sytavo.mall.bean.Ware;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.utils.ToastUtil;

/**
 * 我的售后选择类型页面
 *
 */

public class MyAfterSalesChoiceActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivGoods)
    ImageView ivGoods;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvJian)
    TextView tvJian;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.tvJia)
    TextView tvJia;
    @BindView(R.id.llayEditNum)
    LinearLayout llayEditNum;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv11)
    ImageView iv11;
    @BindView(R.id.rlayHuanHuo)
    RelativeLayout rlayHuanHuo;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.iv22)
    ImageView iv22;
    @BindView(R.id.rlayTH_TK)
    RelativeLayout rlayTHTK;
    @BindView(R.id.tvAttributes)
    TextView tvAttributes;

    /**
     * Item and order read back from the intent in init; either one is null if the caller passed
     * none.
     */
    Ware model = null;
    OrderDetail order = null;
    String shopUrl = "";

    /**
     * Launches this screen with request code 1, so the caller's onActivityResult sees any result
     * under that code. The order and item travel as Serializable extras.
     */
    public static final void startActivity(Activity context, OrderDetail order, Ware model, String shopUrl) {
        Intent intent = new Intent(context, MyAfterSalesChoiceActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("model", model);
        intent.putExtra("shopUrl", shopUrl);
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_after_sales_choice);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        // Extras are read back under the same keys that startActivity wrote.
        order = (OrderDetail) getIntent().getSerializableExtra("order");
        model = (Ware) getIntent().getSerializableExtra("model");
        shopUrl = getIntent().getStringExtra("shopUrl");

        // Prefills the quantity editor with the purchased count; this text is what the two type
        // rows later pass on.
        if (model != null) {
            etNum.setText(model.getNum());
        }

        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this);

        tvLeft.setVisibility(View.VISIBLE);

        tvTitle.setText("选择售后类型");

        // When model is present, order is dereferenced as well, so callers must pass both
        // together.
        if (model != null) {
            String num = model.getNum();
            // The image URL is the order's root path followed by the item's relative path. String
            // concatenation never gives null, so the empty check fails only when both parts are
            // empty strings.
            String oriPic = order.getImageRootPath() + model.getPic();
            if (!TextUtils.isEmpty(oriPic)) {
                GlideUtils.getGlideUtils().loadGlide(
                        this.getApplicationContext(), oriPic,
                        R.mipmap.bg_334, ivGoods);
            }

            String numStr = "购买数量：" + num;
            // Colors from offset 5 to the end, which covers only the count after the
            // five-character label; for num "3" the span runs from 5 to 6.
            tvNum.setText(TextViewUtil.setForegroundColorSpan(numStr, 5,
                    numStr.length(), getResources().getColor(R.color.color_333333)));

            String product_name = model.getWare_name();
            // Appending an empty string turns a null name into the text "null" instead of
            // throwing.
            tvName.setText(product_name + "");

            String product_id = model.getWareid();
            // The product id saved as the image's tag is what the ivGoods click reads back.
            ivGoods.setTag(product_id);

            tvPrice.setText(getString(R.string.str_yuan_symbol) + model.getPrice());

            tvAttributes.setText("规格：" + model.getSizename());//规格
        }

    }

    @OnClick({R.id.tvLeft, R.id.ivGoods, R.id.tvJian, R.id.tvJia
            , R.id.rlayHuanHuo, R.id.rlayTH_TK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.ivGoods:
                // The tag is null when no model was passed, so the click does nothing in that
                // case.
                if (ivGoods.getTag() != null) {
                    GoodsInfoActivity.startActivity(this, (String) ivGoods.getTag(), shopUrl);
                }
                break;
            // Both quantity buttons are refused with the same toast saying that changing the
            // quantity is not supported yet.
            case R.id.tvJian:
                ToastUtil.getToastUtil().showToast(this, "暂不支持修改数量");
                break;
            case R.id.tvJia:
                ToastUtil.getToastUtil().showToast(this, "暂不支持修改数量");
                break;
            case R.id.rlayHuanHuo:
                // The apply-info screen receives 1 for this row and 0 for the rlayTH_TK row, along
                // with etNum's current text and the same order and item.
                MyAfterSalesApplyInfoActivity.startActivity(this, 1,
                        etNum.getText().toString(), order, model);
                break;
            case R.id.rlayTH_TK:
                MyAfterSalesApplyInfoActivity.startActivity(this, 0,
                        etNum.getText().toString(), order, model);
                break;
        }
    }

}
