/*
 * Shows the page after an item has been claimed. It reads an order number from its intent, asks
 * the IN95 service for a sequence code, and fills in the ware name, code and pick-up address when
 * result receives the reply. Both the tvLeft button and system back go to HomeActivity through
 * topIntentTo and then finish this screen.
 */
package com.sytavo.mall.activity.n95;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IN95;
import com.sytavo.mall.api.impl.N95Impl;
import com.sytavo.mall.bean.n95.SequenceCode;
import com.sytavo.mall.utils.ImmersionBarUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 领取成功页
 */
public class ResultActivity extends BaseActivity implements IHttpResult {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvhint)
    TextView tvhint;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvAddress)
    TextView tvAddress;


    /**
     * Order number read from the intent in init. It is null if the extra was not supplied.
     */
    String orderno;

    /**
     * Stores the number under the "orderno" key that init reads back, and starts with request code
     * 1.
     */
    public static final void startActivity(Activity activity,String ooderno) {
        Intent intent = new Intent(activity,ResultActivity.class);
        intent.putExtra("orderno",ooderno);
        activity.startActivityForResult(intent,1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n95_result);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        // orderno must be read before sequence_code, which sends it.
        orderno = getIntent().getStringExtra("orderno");

        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        tvTitle.setText("领取");



        tvLeft.setVisibility(View.VISIBLE);

        // The progress toast is hidden in result once the reply arrives.
        showProgressToast(ResultActivity.this);
        sequence_code();

    }
    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.tvLeft:
                // Goes through the overridden onBackPressed, so the button and system back behave
                // the same.
                onBackPressed();
                break;
        }

    }




    /**
     * 获取序列码
     */
    private void sequence_code() {
        IN95 mIN95 = new N95Impl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        // The only request parameter is the order number.
        map.put("orderno",orderno);

        mIN95.sequence_code(this, map, this);
    }

    /**
     * Does not call super: it opens HomeActivity through topIntentTo and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        topIntentTo(this, HomeActivity.class);
        finish();
    }
    @Override
    public void result(Object... results) {
        boolean status = (boolean) results[0];
        int what = (int) results[1];
        if (status) {
            Map<String,Object> map = (Map<String,Object>)results[2];
            if (what == 1) {
                if (map != null && map.size()!=0) {
                    SequenceCode success = (SequenceCode) map.get("sequenceCode");
                    // Each value is prefixed with its label before it is set.
                    String hint = "兑换地址："+success.getZitidizhi();
                    String number = "序列码："+success.getSequence_code();
                    String name = success.getWarename();
                    tvName.setText(name);
                    tvNo.setText(number);
                    tvAddress.setText(hint);


                }

            }

        }

        hideProgressToast();
    }
}
