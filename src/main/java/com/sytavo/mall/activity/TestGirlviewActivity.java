/*
 * Shows the test_girlview layout and binds its RecyclerView to rv. No adapter, layout manager or
 * item touch helper is attached in this class.
 */
package com.sytavo.mall.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytavo.mall.R;

public class TestGirlviewActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    private ItemTouchHelper mItemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_girlview);
        ButterKnife.bind(this);

    }

}
