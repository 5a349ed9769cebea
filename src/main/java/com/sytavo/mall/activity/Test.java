/*
 * Shows the item_my_lucky_draw layout as a whole screen and binds any annotated views, with no
 * behavior of its own.
 */
package com.sytavo.mall.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sytavo.mall.R;

public class Test extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_my_lucky_draw);
        ButterKnife.bind(this);
    }
}
