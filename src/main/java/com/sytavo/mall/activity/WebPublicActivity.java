/*
 * Shows a web page in an in-app WebView under a title bar. Its left button goes back, and its
 * right button appears only in lucky-draw mode. startActivity passes a URL and an index. onCreate
 * reads both, initView configures the WebView and, when index is 1, appends device id, share code
 * and token parameters, and then loadUrl starts loading. Page scripts call back through the bridge
 * registered under INTERFACE_NAME, whose h5Use dispatches share, red-dot and login requests. The
 * url and index fields are shared by initView, onActivityResult and onPageFinished, so index must
 * be read before initView runs.
 */
package com.sytavo.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.lucky.LuckyRecordListActivity;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.view.UmengCustomShareBoard;

import java.util.HashMap;

/**
 *
 * 浏览器
 *
 */
public class WebPublicActivity extends BaseActivity {

    /**
     * The view fields are bound by ButterKnife.bind in onCreate and stay null until then. This
     * flag image is shown by the page's "showRedPoint" call and hidden again when the right button
     * is clicked.
     */
    @BindView(R.id.ivRobFlag)
    ImageView ivRobFlag;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rlayRight)
    RelativeLayout rlayRight;

    /**
     * Address that webLoad loads. initView may append query parameters to it, and onActivityResult
     * rewrites its token value.
     */
    String url = "";
    /**
     * The value 1 selects lucky-draw mode: right button, extra query parameters, a fixed title and
     * no progress toast. Any other value shows a plain page.
     */
    int index = 0;
    //JS接口名称
    final String INTERFACE_NAME = "AppJsInterface";

    /**
     * onCreate reads these extras back under the same "url" and "index" keys, so the keys must
     * stay in step. A missing index reads as 0, which means plain-page mode.
     */
    public static final void startActivity(Context context, String url, int index){
        Intent intent = new Intent(context,WebPublicActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        ButterKnife.bind(this);
        // Must precede initView, which branches on index and may rewrite url.
        index = this.getIntent().getIntExtra("index", 0);
        url = this.getIntent().getStringExtra("url");
        initView();
        loadUrl();
    }

    private void initView() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        if(index==1){
            rlayRight.setVisibility(View.VISIBLE);
            tvRight.setText("中奖记录");
            String devicesId = (String) SystemPreferences.getString(MyConfig.KEY_DEVICES_ID);
            // With no logged-in user the share code is empty, so the URL carries "sharecode=" with
            // no value.
            String sharecode = BaseApplication.getInstance().userInfo != null ? BaseApplication.getInstance().userInfo.getUser().getSharecode() : "";
            String token = (String) SystemPreferences.getString(MyConfig.KEY_TOKEN);
            url =new StringBuffer().append(url).append("&")
                        .append("source=android").append("&")
                        .append("source_key=").append(devicesId).append("&")
                        .append("sharecode=").append(sharecode).append("&")
                        .append("token=").append(token).toString();
        }else{
            rlayRight.setVisibility(View.GONE);
        }

        /* 设置webview属性 */
        web.getSettings().setAllowFileAccess(false);
        web.getSettings().setAllowFileAccessFromFileURLs(false);
        web.getSettings().setAllowUniversalAccessFromFileURLs(false);
        web.getSettings().setSavePassword(false);
        // JavaScript must be on for pages to reach the bridge registered below.
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new MyWebViewClient());
        web.setWebChromeClient(new myWebChrome());
        web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setDatabaseEnabled(true);
        //关闭应用缓存
        web.getSettings().setAppCacheEnabled(false);
        // Page scripts call AppJsInterface.h5Use(method, json). Only methods annotated with
        // @JavascriptInterface are exposed to them.
        web.addJavascriptInterface(new AppJsInterface(), INTERFACE_NAME);
        // 设置页面加载时WebVeiw缩放至合适大小,否则页面滚动框会很大
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        // 取消滚动条
        web.setHorizontalScrollBarEnabled(false);
        //支持缩放
        web.getSettings().setSupportZoom(true);
        //设置白色背景
        web.setBackgroundColor(Color.parseColor("#ffffff"));
        //设置WebView不显示缩放工具
        web.getSettings().setBuiltInZoomControls(false);

        web.getSettings().setDomStorageEnabled(true);
        web.clearMatches();   //清除上一个页面的搜索结果

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, compatibility mode lets a secure page load some insecure
            // subresources.
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void dialogShowShare(String shareTitle,String shareContent,String shareUrl,String sharePic){
        if (BaseApplication.getInstance().userInfo != null && shareUrl != null) {
            if(shareUrl.contains("?")){
                shareUrl = shareUrl +"&sharecode=" + BaseApplication.getInstance().userInfo.getUser().getSharecode();
            }else{
                shareUrl = shareUrl +"?sharecode=" + BaseApplication.getInstance().userInfo.getUser().getSharecode();
            }

        }
        UmengCustomShareBoard umengCustomShareBoard = new UmengCustomShareBoard(this);
        umengCustomShareBoard.setShareContent(shareContent, shareTitle, shareUrl, sharePic, null);
        umengCustomShareBoard.requestWindowFeature(1);
        umengCustomShareBoard.setCanceledOnTouchOutside(true);
        umengCustomShareBoard.setCancelable(true);
        umengCustomShareBoard.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
        umengCustomShareBoard.show();
        // The width is applied after show() so the dialog spans getWindowWidth().
        WindowManager.LayoutParams wl = umengCustomShareBoard.getWindow().getAttributes();
        wl.width = getWindowWidth();
        umengCustomShareBoard.getWindow().setAttributes(wl);
    }

    /**
     * In lucky-draw mode no progress toast is shown. Otherwise myWebChrome hides it once progress
     * reaches 100.
     */
    private void loadUrl() {
        if(index != 1) {
            showProgressToast(this);
        }
        webLoad();
    }

    /**
     * Starts the load, then one second later clears the back history held at that time. The null
     * check covers a web field that has been cleared.
     */
    private void webLoad() {
        web.loadUrl(url);
        web.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (web !=null){
                    web.clearHistory();
                }
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (web != null) {
            web.removeJavascriptInterface(INTERFACE_NAME);
            // On API 11 to 16 this also removes the interfaces the platform itself injects under
            // these names.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    web.removeJavascriptInterface("searchBoxJavaBridge_");
                    web.removeJavascriptInterface("accessibility");
                    web.removeJavascriptInterface("accessibilityTraversal");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            // CookieManager is a process-wide singleton, so this removes cookies for every WebView
            // in the app, not just this one.
            CookieManager.getInstance().removeAllCookie();
            web.clearCache(true);//清除缓存
            web.clearHistory();//清除历史记录
            /*
             * 注意：destroy()方法必须在主线程调用；如果WebView正在执行某些后台任务，那么它可能直接泄漏。
             * 因此，应在调用destroy()前移除WebView的所有引用。当方法返回后，WebView的这个实例是无效的。
             */
            web.destroy();
        }
    }

    /**
     * Back steps through page history first and leaves the activity only when the WebView has no
     * earlier page.
     */
    @Override
    public void onBackPressed() {
        Logger.i("webPublic", "返回返回_" + web.canGoBack());
        if (web.canGoBack()) { //返回上个页面
            web.goBack(); //goBack()表示返回webView的上一页面
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On request code 1 with result code 11, swaps the token value in url for the newly stored
        // one and reloads. For example, "...&token=old" becomes "...&token=new". String.replace
        // changes every occurrence of the old value's text.
        if (requestCode == 1 && resultCode == 11) {
            String token = (String) SystemPreferences.getString(MyConfig.KEY_TOKEN);
            String tokenOld = StringUtil.getUrlValueByName(url,"token");
            url = url.replace(tokenOld,token);
            loadUrl();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    class MyWebViewClient extends WebViewClient {

        /**
         * Cancelling stops any page with a certificate error from loading.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onLoadResource(WebView webView, String url) {
            super.onLoadResource(webView, url);
        }

        /**
         * Makes the WebView visible and sets the bar title. Lucky-draw mode uses a fixed title.
         * Otherwise the page title is kept only when StringUtil.allChinese accepts it, and a
         * generic title replaces it when not.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            web.setVisibility(View.VISIBLE);
            String title = view.getTitle();
            if(index==1){
                title = "幸运抽奖";
            }else{
                if(!StringUtil.allChinese(title)) {
                    title = "详情";
                }
            }
            tvTitle.setText(title);
            // 只记录是否存在Cookie，不输出其内容
            Logger.i("CookieStr", String.valueOf(!TextUtils.isEmpty(CookieManager.getInstance().getCookie(url))));
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
            // 不记录查询参数（可能含token）
            int queryStart = url.indexOf('?');
            Logger.i("webpublic", queryStart >= 0 ? url.substring(0, queryStart) : url);
            return null;
        }
    }

    class myWebChrome extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 marks load completion. In lucky-draw mode there is no toast, and the
            // hide call is made anyway.
            if (newProgress == 100) {
                hideProgressToast();
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private class AppJsInterface{
        public AppJsInterface() {
        }

        /**
         * Called from page script on a thread other than the UI thread, so view work is posted
         * with runOnUiThread. An empty method name or an unknown method is ignored.
         */
        @JavascriptInterface
        public void h5Use(String method, String jsonData) {
            if (!TextUtils.isEmpty(method)) {
                switch (method) {
                    case "appShare":/*分享*/
                        if (TextUtils.isEmpty(jsonData)){
                            return;
                        }
                        // jsonData is read as a flat string-to-string map. Malformed JSON makes
                        // Gson throw JsonSyntaxException out of this call.
                        HashMap<String, String> map = new Gson().fromJson(jsonData, new TypeToken<HashMap<String, String>>(){}.getType());
                        if (map != null){
                            String shareTitle = map.get("share_title");
                            String sharePic = map.get("share_pic");
                            String shareContent = map.get("share_describe");
                            String shareUrl = map.get("url");
                            // Values missing from the JSON arrive as null. A null URL skips the
                            // share-code step in dialogShowShare.
                            runOnUiThread(() -> dialogShowShare(shareTitle, shareContent, shareUrl, sharePic));
                        }
                        break;
                    case "showRedPoint":/*显示红点*/
                        runOnUiThread(() -> ivRobFlag.setVisibility(View.VISIBLE));
                        break;
                    case "toLogin":/*登录*/
                        LoginActivity.startActivity(WebPublicActivity.this);
                        break;
                }
            }
        }
    }

    /**
     * tvLeft behaves like the system back key. rlayRight acts only in lucky-draw mode, where it
     * clears the red dot and opens the record list.
     */
    @OnClick({R.id.tvLeft, R.id.rlayRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                WebPublicActivity.this.onBackPressed();
                break;
            case R.id.rlayRight:
                if(index==1) {
                    ivRobFlag.setVisibility(View.GONE);
                    LuckyRecordListActivity.startActivity(this);
                }
                break;
            default:
                break;
        }
    }
}
