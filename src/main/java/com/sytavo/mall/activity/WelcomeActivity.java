/*
 * Launch screen that first guards against duplicate instances, then requests location and storage
 * permissions. Once they are granted, it resolves a device id on a worker thread and shows an
 * agreement popup until the user has agreed. Agreement leads to toIntent, whose three-second
 * countdown opens the guide on a first run or the main screen otherwise. A notification launch
 * with a logged-in user skips all of this and opens MainActivity with isMsg. The timer field is
 * shared with onDestroy, which cancels it.
 */
package com.sytavo.mall.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.BarHide;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.GetDeviceId;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.XieYiPopup;

import java.util.LinkedHashMap;
import java.util.Map;

public class WelcomeActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.iv)
    ImageView iv;

    boolean isFirst = false;
    boolean isClickBanner = false;
    CountDownTimer timer = null;
    private int time = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //防止第三方跳转时出现双实例
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // This flag means an existing task was only resumed, so the splash is not shown again.
        if (this.getIntent() != null && (this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        if (BaseApplication.getInstance().userInfo != null && this.getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            Intent intent = new Intent();
            intent.setClass(this.getApplicationContext(), MainActivity.class);
            intent.putExtra("isMsg", true);
            startActivity(intent);
            finish();
            return;
        }

        getWindow().getDecorView().setBackground(null);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR).init();
        requestPermission(this,
                new IPermissionsCallback() {
                    @Override
                    public void permissionsCallBackSuc() {
                        // Device-id work runs off the UI thread and may finish before or after the
                        // countdown in toIntent.
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    String deviceId = GetDeviceId.readDeviceID(WelcomeActivity.this);
                                    String devicesId = SystemPreferences.getString(MyConfig.KEY_DEVICES_ID, deviceId);
                                    // Runs only when the id read from the device file is empty and
                                    // the stored id differs. For example, a file id of "" with a
                                    // stored "abc" writes "abc" back to the file and uses it.
                                    if (devicesId != null && TextUtils.isEmpty(deviceId) && !devicesId.equals(deviceId)) {/*清除app缓存后*/
                                        if (TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(devicesId)) {/*存储到Android手机SD卡*/
                                            GetDeviceId.saveDeviceID(devicesId, WelcomeActivity.this);
                                        }
                                        deviceId = devicesId;
                                    }
                                    // If both sources are empty, a fresh id is obtained from
                                    // GetDeviceId.getDeviceId and then saved.
                                    if (TextUtils.isEmpty(deviceId)) {
                                        deviceId = GetDeviceId.getDeviceId(WelcomeActivity.this);
                                    }
                                    SystemPreferences.save(MyConfig.KEY_DEVICES_ID, deviceId);
                                    // Sends the position request only when a token is stored.
                                    position();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                        // Once agreed, the flag is saved as true and the popup is skipped on later
                        // launches. The popup cannot be dismissed by touching outside it.
                        boolean isAGREE_XIEYI = SystemPreferences.getBoolean(MyConfig.KEY_AGREE_XIEYI, false);
                        if (!isAGREE_XIEYI) {/*同意协议*/
                            XieYiPopup xieyipopup = new XieYiPopup(WelcomeActivity.this, new XieYiPopup.ITextPopCallBack() {
                                @Override
                                public void popupCallBack(String pwd) {
                                    SystemPreferences.save(MyConfig.KEY_AGREE_XIEYI, true);
                                    toIntent();
                                }
                            });
                            xieyipopup.setAllowDismissWhenTouchOutside(false);
                            xieyipopup.showPopupWindow();
                        } else {
                            toIntent();
                        }
                    }

                    @Override
                    public void permissionsCallBackFaile() {
                        // Without the permissions, the app shows a toast and closes the welcome
                        // screen.
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), "授权失败，请重新授权！");
                        finish();
                    }
                },
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void getVipLevelList() {
    }

    private void getAPPLoading() {
    }

    /**
     * Sends the request with empty parameters, and only when a token is stored. Its outcome
     * arrives in result.
     */
    private void position() {
        IUser userIPresenter = new UserImpl();
        LinkedHashMap<String, String> requestParams = new LinkedHashMap<>();
        String token = (String) SystemPreferences.getString(MyConfig.KEY_TOKEN);
        if (!TextUtils.isEmpty(token)) {
            userIPresenter.position(this, requestParams);
        }
    }

    private void getCityList() {
    }


    /**
     * 跳转
     */
    private void toIntent() {
        // With time = 3 this runs for 3000 ms and ticks every 1000 ms.
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.i("millisUntilFinished", millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // KEY_IS_FIRST defaults to true, so a fresh install goes to GuideActivity.
                isFirst = SystemPreferences.getBoolean(MyConfig.KEY_IS_FIRST, true);
                /*判断banner是否已点击*/
                if (!isClickBanner) {
                    Intent intent = new Intent();
                    if (isFirst) {
                        intent.setClass(WelcomeActivity.this.getApplicationContext(), GuideActivity.class);
                    } else {
                        intent.setClass(WelcomeActivity.this.getApplicationContext(), MainActivity.class);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from starting the next screen after this one is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void result(Object... arg0) {
        // arg0 holds the success flag, a tag and, on success, a result map, in that order. The
        // casts throw ClassCastException if a different layout arrives.
        boolean isSuc = (boolean) arg0[0];
        int tag = (int) arg0[1];
        if (isSuc) {
            Map<String, String> resultInfoMap = (Map<String, String>) arg0[2];
        }
    }
}
