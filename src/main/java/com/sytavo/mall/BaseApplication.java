/*
 * Application subclass that sets up the app's libraries once per process and serves as a static
 * access point for shared services. onCreate stores the singleton, opens the greenDAO session,
 * configures the Umeng, Bugly, Unicorn and JPush SDKs, and restores the logged-in user from secure
 * preferences. Other code reaches these through getInstance, getDaoInstant, getPreferences and the
 * Volley request helpers, which share one lazily built RequestQueue. The static block installs
 * SmartRefreshLayout's default header and footer when the class loads, before any layout is
 * inflated.
 */
package com.sytavo.mall;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.bean.DaoMaster;
import com.sytavo.mall.bean.DaoSession;
import com.sytavo.mall.bean.MUser;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SecuritySharedPreference;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.GlideImageLoader;
import com.sytavo.mall.utils.ToastUtil;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.YSFOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

public class BaseApplication extends Application {
    public static final String TAG = "VolleyPatterns";
    private RequestQueue mRequestQueue;
    private static BaseApplication instance;
    private static DaoSession daoSession;
    private SecuritySharedPreference securitySharedPreference;
    public MUser userInfo = null;
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The CustomActivityOnCrash error screen is installed only when MyConfig.IS_PRINT_LOG is
        // set.
        if(MyConfig.IS_PRINT_LOG){
            CustomActivityOnCrash.install(this);
        }
        // getInstance returns null until this line runs, so anything needing the singleton must
        // run after onCreate starts.
        instance = this;
        x.Ext.init(this);
        x.Ext.setDebug(false); // 关闭debug日志
        // The DAO session is opened before the SDKs; DevOpenHelper is greenDAO's helper that drops
        // and recreates all tables when the schema version rises.
        setupDatabase();
        UMConfigure.init(this, MyConfig.APP_UMENG_ID, "mygMall", 1,"");
        UMConfigure.setLogEnabled(true);
        setUmengConfig();
        init();
        CrashReport.initCrashReport(getApplicationContext(), MyConfig.APP_BUGLY_ID, false);
        unicornInit();
        //设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(false);
        //初始化极光推送
        JPushInterface.init(this);
    }
    private void setUmengConfig() {
        PlatformConfig.setWeixin(MyConfig.APP_WX_ID, MyConfig.APP_WX_SECRET);
        //微信/QQ appid appkey
        PlatformConfig.setQQZone(MyConfig.APP_QQ_ID, MyConfig.APP_QQ_KEY);
    }

    private void init() {
        securitySharedPreference = new SecuritySharedPreference(getApplicationContext(), "car_security_prefs", Context.MODE_PRIVATE);
        // The empty default means a missing key leaves userInfo null, the same state clearUserInfo
        // produces.
        String u = securitySharedPreference.getString(MyConfig.KEY_USER, "");
        if (!TextUtils.isEmpty(u)) {
            userInfo = new Gson().fromJson(u, MUser.class);
        }
    }
    public void unicornInit(){
        YSFOptions options = options();
        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {

            }
        };
        Unicorn.init(this,"YOUR_QIYU_APP_KEY", options, new GlideImageLoader(getApplicationContext()));
    }
    public UnreadCountChangeListener listener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            // The count passed in is ignored and re-read from Unicorn, then posted on EventBus as
            // a MessageEvent with code 2 and the count as a string, for example 3 becomes "3".
            int unreadCount = Unicorn.getUnreadCount();
            EventBus.getDefault().post(new MessageEvent(2,String.valueOf(unreadCount)));
        }
    };
    public void addUnreadCountChangeListener(boolean login){
        Unicorn.addUnreadCountChangeListener(listener, login);
    }
    /**
     * 配置
     */
    private YSFOptions options() {
        // Status bar notifications get a default config, and the chat title bar is centred and
        // coloured from app resources.
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.uiCustomization = new UICustomization();
        options.uiCustomization.titleBackgroundColor = getResources().getColor(R.color.color_f8b350);
        options.uiCustomization.topTipBarTextColor = getResources().getColor(R.color.white);
        options.uiCustomization.titleCenter = true;
        options.uiCustomization.titleBarStyle=1;
        return options;
    }
    private void setupDatabase() {
        DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(this, "shop.db", null);
        // getWritableDatabase opens or creates shop.db synchronously on the calling thread, here
        // the main thread during startup.
        SQLiteDatabase db = openHelper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }

    public static DaoSession getDaoInstant() {
        return daoSession;
    }

    public SecuritySharedPreference getPreferences() {
        return securitySharedPreference;
    }

    public void clearUserInfo(){
        // Clears the push alias (sequence 0, empty alias) before removing the saved token and
        // user, then nulls the cached user on the singleton.
        JPushInterface.setAlias(this, 0, "");
        SystemPreferences.remove(MyConfig.KEY_TOKEN);
        SystemPreferences.remove(MyConfig.KEY_USER);
        getInstance().userInfo = null;
    }
    public void saveInfo(MUser userInfo){
        // The in-memory user is replaced first, then a Gson JSON copy is persisted under KEY_USER.
        this.userInfo = userInfo;
        String u = new Gson().toJson(userInfo);
        SystemPreferences.save(MyConfig.KEY_USER, u);
    }

    /**
     * Synchronized, but it only reads the field that onCreate writes once.
     */
    public static synchronized BaseApplication getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        // Created on first use and then reused, so every request added and every cancellation goes
        // through one queue.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(
                    getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * Adds the specified request to the global queue, if tag is specified
     * then it is used else Default TAG is used.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        // A null tag also gets TAG, since TextUtils.isEmpty accepts null; this overload applies no
        // network check and no retry policy, unlike the single-argument one.
        getRequestQueue().add(req);
    }

    /**
     * Adds the specified request to the global queue using the Default TAG.
     */
    public <T> void addToRequestQueue(final Request<T> req) {

        // Offline requests are dropped without reaching the queue, so their listeners never run;
        // the toast appears only if BaseActivity.mContext is set.
        if (!isNetworkAvailable()) {
            if(BaseActivity.mContext!=null){
                ToastUtil.getToastUtil().showToast(BaseActivity.mContext," 亲，断网了哦，请检查网络设置");
            }
        } else {
            // Volley's DefaultRetryPolicy arguments here are a 60000 ms timeout, 0 retries and a
            // backoff multiplier of 1, so a slow request fails after one attempt of a minute.
            req.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1));
            getRequestQueue().add(req);
        }
    }

    /**
     * Cancels all pending requests by the specified TAG, it is important to
     * specify a TAG so that the pending/ongoing requests can be cancelled.
     */
    public void cancelPendingRequests(Object tag) {
        // Returns without action if no request was ever queued, since the queue is created lazily,
        // or if tag is null.
        if (mRequestQueue != null && tag != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    /**
     * 检查网络是否可用
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the service, the active network or its connection is missing; a
        // connected network must also report state CONNECTED.
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();

            if (networkInfo != null && networkInfo.isConnected()) {//当前网络是连接的
                //当前所连接的网络可用
                return networkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }
}
