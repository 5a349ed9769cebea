/*
 * Hosts two fragments in the flay container and swaps between them when tvRecharge or tvBalance is
 * tapped; tvLeft closes the page. Both fragments are created once in onCreate, and every swap
 * reuses the same two instances.
 */
package com.sytavo.mall.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sytavo.mall.R;
import com.sytavo.mall.bean.VipDetail;
import com.sytavo.mall.fragment.BalanceDetailFragment;
import com.sytavo.mall.fragment.VipRechargeFragment;

/**
 * VIP page: the recharge cards of the VipDetail its caller passes as "detail" (VipRechargeFragment)
 * and the balance detail (BalanceDetailFragment), one tab each. Nothing in the app starts it.
 */
public class VipActivity extends BaseActivity implements View.OnClickListener {
    private Fragment recharge;
    private Fragment balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // The extra is cast without a check; when it is absent, getSerializableExtra returns null
        // and newInstance receives null.
        recharge = VipRechargeFragment.newInstance((VipDetail) getIntent().getSerializableExtra("detail"));
        balance = BalanceDetailFragment.newInstance();
        findViewById(R.id.tvLeft).setOnClickListener(this);
        findViewById(R.id.tvRecharge).setOnClickListener(this);
        findViewById(R.id.tvBalance).setOnClickListener(this);
        // Adds the first fragment only on a fresh start; after recreation the fragment manager
        // restores what was shown, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flay, recharge).commit();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvLeft) {
            finish();
        } else {
            // Only tvRecharge and tvBalance reach this branch, so any id other than tvRecharge
            // shows the balance fragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flay, v.getId() == R.id.tvRecharge ? recharge : balance).commit();
        }
    }
}
