/*
 * Shows a camera preview that reads QR codes and opens a store page for codes whose "type" URL
 * parameter is "userPay". onStart starts the camera and recognition, onStop stops the camera and
 * onDestroy releases the scanner, so the preview only runs while the screen is visible. Each
 * decoded result arrives in onScanQRCodeSuccess, which either opens StoreMDActivity with the
 * "shop_url" parameter or shows an unsupported-content toast, and both branches finish the screen.
 * The isScan flag keeps a code from being handled twice.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.sytavo.mall.R;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.utils.ToastUtil;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.zXingView)
    ZXingView zXingView;

    /**
     * Set once a payment code is handled so later scan callbacks do nothing.
     */
    boolean isScan = false;

    /**
     * Launches with request code 1 for the caller's onActivityResult.
     */
    public static final void startActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, ScanActivity.class);
        mActivity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Uses a transparent status bar so the camera preview shows behind it.
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, true);
        zXingView.setDelegate(this);
    }

    /**
     * Camera start is paired with the stop in onStop, so leaving the screen releases the camera
     * and returning restarts recognition.
     */
    @Override
    protected void onStart() {
        super.onStart();
        zXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        zXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Empty results are ignored, and so is any result after a payment code was already
        // handled.
        if (!TextUtils.isEmpty(result) && !isScan) {
            // The result is read as a URL, and its "type" query value picks the branch.
            String type = StringUtil.getUrlValueByName(result, "type");
            switch (type) {
                case "userPay":
                    isScan = true;
                    // The store address is taken from the "shop_url" parameter of the same result.
                    String shop_url = StringUtil.getUrlValueByName(result, "shop_url");
                    StoreMDActivity.startActivity(this, shop_url);
                    finish();
                    break;
                default:
                    ToastUtil.getToastUtil().showToast(this,"暂不支持该内容！");
                    finish();
                    break;
            }
        }
        // Recognition is restarted after every callback, so ignored results let scanning continue.
        zXingView.startSpot(); // 开始识别
    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        if (isDark) {
            zXingView.openFlashlight(); // 打开闪光灯
        } else {
            zXingView.closeFlashlight(); // 关闭闪光灯
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Camera errors are only logged; the screen stays open.
        Logger.i("onScanQRCodeOpenCameraError", "打开相机出错");
    }


    /**
     * Vibrates for 200 ms.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }
}
