/*
 * Shows a fixed page bundled in the app's assets, ys_zhengce.html, in a WebView under a hard-coded
 * title; tvLeft goes back.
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
 *   隐私政策页面, beside HYXieYiActivity's 服务协议
 *
 */
public class YSZhengCeActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView web;

    /**
     * Starts the page from any Context, with no extras.
     */
    public static final void startActivity(Context context) {
        Intent intent = new Intent(context, YSZhengCeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as WebLoadStrPublicActivity, so the tvLeft, tvTitle and web ids
        // bound below come from there.
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(YSZhengCeActivity.this, R.color.white, true, true);
        tvTitle.setText("隐私政策");
        tvLeft.setVisibility(View.VISIBLE);

        web.getSettings().setAllowFileAccess(false);
        web.getSettings().setSavePassword(false);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.setHorizontalScrollBarEnabled(false);
        web.setBackgroundColor(Color.parseColor("#ffffff"));
        // Same text size as the service agreement page.
        web.getSettings().setTextZoom(250);
        // 250 is a percentage, so text is drawn at two and a half times the default size.
        web.loadUrl("file:///android_asset/ys_zhengce.html");
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        // Unlike WebLoadStrPublicActivity, which calls finish(), this goes through onBackPressed,
        // so any override of that method also runs.
        onBackPressed();
    }
}
