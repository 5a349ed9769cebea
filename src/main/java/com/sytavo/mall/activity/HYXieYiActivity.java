/*
 * Shows the service agreement page, bundled as an asset, in a WebView. onCreate binds views, then
 * initView sets up the status bar, title, back button and WebView settings before loadUrl shows a
 * progress toast and starts loading. myWebChrome hides that toast once progress reaches 100, and
 * the back button routes to onBackPressed.
 */
package com.sytavo.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.utils.ImmersionBarUtil;

/**
 *   服务协议页面
 *
 */

public class HYXieYiActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.web)
    WebView web;


    /**
     * Static starter for callers; it adds no extras, so the page needs no input.
     */
    public static final void startActivity(Context context) {
        Intent intent = new Intent(context, HYXieYiActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initView();
        loadUrl();
    }

    private void loadUrl() {
        // The toast is shown before loading begins and stays until myWebChrome sees progress 100.
        showProgressToast(this);
        webLoad();
    }

    private void webLoad(){
        // android_asset URLs still load with setAllowFileAccess(false), which blocks only other
        // file paths.
        web.loadUrl("file:///android_asset/hy_xieyi.html");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * 初始化View
     */
    private void initView() {

        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(HYXieYiActivity.this, R.color.white, true, true);

        // tvTitle is declared at the end of the class but is already bound here, because
        // ButterKnife.bind ran first in onCreate.
        tvTitle.setText("服务协议");

        tvLeft.setVisibility(View.VISIBLE);


        web.getSettings().setAllowFileAccess(false);
        web.getSettings().setAllowFileAccessFromFileURLs(false);
        web.getSettings().setAllowUniversalAccessFromFileURLs(false);
        web.setWebChromeClient(new myWebChrome());
        web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        web.getSettings().setSavePassword(false);


        // Lays the page out at its own viewport width, and the next setting zooms it out to fit
        // the screen.
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.setHorizontalScrollBarEnabled(false);
        web.getSettings().setSupportZoom(true); // 支持缩放，是下面那个的前提。

        web.setBackgroundColor(Color.parseColor("#ffffff"));

        web.getSettings().setBuiltInZoomControls(false); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        // Text is drawn at 250 percent of its normal size.
        web.getSettings().setTextZoom(250);
        web.getSettings().setDomStorageEnabled(true);
        web.clearMatches();
    }


    /**
     * WebChromeClient：监听加载进度
     */
    class myWebChrome extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // If loading never reports 100, the progress toast stays up.
            if (newProgress == 100) {
                hideProgressToast(); // 隐藏进度条
            }
            super.onProgressChanged(view, newProgress);
        }
    }


    @OnClick({R.id.tvLeft})
    @Override
    public void onClick(View view) {
        // Only tvLeft is wired to this listener; any other id is ignored.
        if (view.getId() == R.id.tvLeft) {
            onBackPressed();
        }

    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
}
