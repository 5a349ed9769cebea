/*
 * Shows a title and an HTML string taken from the Intent, rendered in a WebView; tvLeft closes the
 * page. Callers go through startActivity, which stores both extras under the keys that onCreate
 * reads back. onDestroy then releases the WebView.
 */
package com.sytavo.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.utils.ImmersionBarUtil;

/**
 * Shows an HTML text from the server (rules, service notes, agreements, goods details, FAQ
 * answers) under the given title.
 */
public class WebLoadStrPublicActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView web;

    /**
     * The keys "str" and "title" must match the ones read in onCreate. Null values are stored as
     * given.
     */
    public static final void startActivity(Context context, String str, String title) {
        Intent intent = new Intent(context, WebLoadStrPublicActivity.class);
        intent.putExtra("str", str);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Must follow setContentView so the bound views exist; before this call the annotated
        // fields are null.
        ButterKnife.bind(this);
        // The result goes into mImmersionBar, a field inherited from BaseActivity.
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getIntent().getStringExtra("title"));

        // File access and saved passwords are turned off. Wide content is scaled to fit the screen
        // width, and the horizontal scrollbar is hidden.
        web.getSettings().setAllowFileAccess(false);
        web.getSettings().setSavePassword(false);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.setHorizontalScrollBarEnabled(false);
        web.setBackgroundColor(Color.parseColor("#ffffff"));
        // The text is loaded as a page of its own, as FoodInfoActivity shows a dish description.
        web.loadDataWithBaseURL(null, getIntent().getStringExtra("str"), "text/html", "utf-8", null);
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy(); the null check covers an onCreate that failed before
        // binding set web.
        if (web != null) {
            web.destroy();
        }
    }
}
