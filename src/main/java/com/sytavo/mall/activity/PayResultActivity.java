/*
 * Shows the paid amount passed in the launch intent under a fixed title. The back arrow and the
 * confirm button both go through onBackPressed, which brings MainActivity to the top with "3" and
 * "2" and finishes this screen.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.utils.ImmersionBarUtil;

/**
 * 类描述：订单支付结果
 */
public class PayResultActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    public static final void startActivity(Activity activity, String money) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("money", money);
        // Request code 1, the same code PayListActivity uses for itself.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this,
                R.color.color_ffffff, true, true);
        tvTitle.setText("支付结果");
        tvLeft.setVisibility(View.VISIBLE);
        String money = getIntent().getStringExtra("money");
        // If the extra is missing, money is null, and string concatenation prints it as "null".
        tvMoney.setText(getString(R.string.str_yuan_symbol) + money);
    }

    @OnClick({R.id.tvLeft, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
            case R.id.tvConfirm:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same route as both buttons.
        topIntentTo(this, MainActivity.class, "3", "2");
        finish();
    }
}
