/*
 * Gives each screen one base for lifecycle bookkeeping and shared helpers. onCreate registers the
 * screen with AppManager, records it in the static mContext and sets up the status-bar helper and
 * the TakePhoto picker. onSaveInstanceState and onActivityResult pass on to the picker, and
 * onDestroy undoes each setup step. Permission results arrive in one handler: it answers
 * requestPermission's callback first and hands every other request code to TakePhoto's
 * PermissionManager, along with the InvokeParam that invoke() kept. Location requests share one
 * lazily built AMap client whose listener answers, then clears, the queued callbacks.
 */
package com.sytavo.mall.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.barlibrary.ImmersionBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.sytavo.mall.R;
import com.sytavo.mall.api.IAppCallback;
import com.sytavo.mall.api.ILocation;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.AppManager;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.MyLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import ezy.ui.layout.LoadingLayout;

/**
 * Base of every screen: status bar, progress toast, runtime permissions, location, customer
 * service, picture picking (TakePhoto) and the small helpers the screens share.
 */
public class BaseActivity extends AppCompatActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * The screen in front (set when a screen is created or resumed, cleared when it is destroyed).
     */
    public static Context mContext;
    /**
     * Subclasses replace this with their own ImmersionBarUtil instance, and onDestroy destroys
     * whichever instance is held last.
     */
    protected ImmersionBar mImmersionBar;

    /**
     * Marks results that belong to requestPermission; onRequestPermissionsResult sends any other
     * code to the TakePhoto permission manager.
     */
    private static final int REQUEST_PERMISSION = 100;
    /**
     * Only one pending request is tracked: a second requestPermission before the first is answered
     * replaces this callback.
     */
    private IPermissionsCallback mPermissionsCallback;
    /**
     * Built on the first show and then reused, so later calls only change its message.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Created by the first startLocation and kept until onDestroy releases it.
     */
    private AMapLocationClient mLocationClient;
    /** Callers waiting for the next location fix; each is answered once. */
    private final List<ILocation> mLocationCallbacks = new ArrayList<>();
    /**
     * Built lazily by getTakePhoto; onCreate, onSaveInstanceState and onActivityResult all reach
     * it through that getter.
     */
    private TakePhoto takePhoto;
    /**
     * The picker call that invoke() holds while its permission request is outstanding, handed back
     * to PermissionManager when the results arrive.
     */
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here and again in onResume, so it follows whichever screen was created or resumed
        // last.
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        mImmersionBar = ImmersionBar.with(this);
        // Lets the picker restore the state saved in onSaveInstanceState, so a pick survives the
        // screen being recreated.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mContext = this;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Subclasses that override this must call super, or the camera and gallery results never
        // reach the picker.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing dialog before the window goes away, which avoids leaking the
        // dialog's window.
        hideProgressToast();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            // Cleared so that a later startLocation would build a fresh client.
            mLocationClient = null;
        }
        AppManager.getAppManager().removeActivity(this);
        // Clears the static only if no other screen has taken it over, for example one resumed
        // before this one is destroyed.
        if (mContext == this) {
            mContext = null;
        }
        super.onDestroy();
    }

    /**
     * Opens the screen cls on top of the task: an instance already in the stack is brought to the
     * front (screens above it close) and gets the values in onNewIntent, as extras "0", "1", ...
     */
    public void topIntentTo(Context context, Class<?> cls, String... values) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Extras are keyed by position: the values ("a", "b") give extra "0" = "a" and extra "1" =
        // "b".
        for (int i = 0; i < values.length; i++) {
            intent.putExtra(String.valueOf(i), values[i]);
        }
        context.startActivity(intent);
    }

    /**
     * Shows the modal progress toast, with "加载中..." when no text is given.
     */
    public void showProgressToast(Context context) {
        showProgressToast(context, "加载中...");
    }

    public void showProgressToast(Context context, String msg) {
        // Showing a dialog on a finishing screen is skipped, because its window is going away.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            // Uses the context passed on the first call; contexts passed to later calls are
            // ignored.
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        // Repeated calls while the dialog is up only replace the message.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgressToast() {
        // Does nothing when the dialog was never built or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Sets the empty view of a loading layout: the empty-cart picture and the given text.
     */
    public void initLoadingShow(LoadingLayout loading) {
        initLoadingShow(loading, "暂无数据");
    }

    public void initLoadingShow(LoadingLayout loading, String emptyText) {
        loading.setEmptyImage(R.mipmap.konggouwuche);
        loading.setEmptyText(emptyText);
    }

    /**
     * As above, with the text of the empty view's button (no button when empty).
     */
    public void initLoadingShow(MyLoadingLayout loading, String emptyText, String btnText) {
        initLoadingShow(loading, emptyText);
        loading.setEmptyBtnText(btnText);
    }

    /**
     * Asks for the permissions not yet granted; the callback hears the outcome (at once when all
     * are granted already).
     */
    public void requestPermission(Context context, IPermissionsCallback callback, String... permissions) {
        // Only permissions not yet granted are asked for: asking for camera and storage with
        // camera already granted requests storage alone.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Runs synchronously, before requestPermission returns.
            callback.permissionsCallBackSuc();
            return;
        }
        mPermissionsCallback = callback;
        // The request is always made from this activity, whatever context was passed.
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION && mPermissionsCallback != null) {
            IPermissionsCallback callback = mPermissionsCallback;
            // Cleared before the callback runs, so the callback can start a new request.
            mPermissionsCallback = null;
            // No results means the request was cancelled.
            if (grantResults.length == 0) {
                callback.permissionsCallBackFaile();
                return;
            }
            // One denial fails the whole request: results [granted, denied] give
            // permissionsCallBackFaile.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    callback.permissionsCallBackFaile();
                    return;
                }
            }
            callback.permissionsCallBackSuc();
            return;
        }
        // Results for any other request code belong to permissions that the picker asked for
        // through invoke().
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Starts a single location fix (AMap); callback gets it, or the failure, once.
     */
    public void startLocation(ILocation callback) {
        // Queued before the client is checked, so several calls made while a fix is pending are
        // all answered by that one fix.
        mLocationCallbacks.add(callback);
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix per startLocation; each new request needs another call.
            option.setOnceLocation(true);
            // Fills the address fields of the fix, such as the POI name, province, city and
            // district that ChoiceLocationActivity reads.
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                        // Only a successful fix is stored, as "latitude,longitude": 30.5 and 114.3
                        // are saved as "30.5,114.3".
                        SystemPreferences.save(MyConfig.KEY_LAT_LNG, aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
                    }
                    // Copied and then cleared, so a callback that calls startLocation queues
                    // itself for the next fix instead of changing the list during the loop; failed
                    // fixes are passed on too, so callers must check them.
                    List<ILocation> callbacks = new ArrayList<>(mLocationCallbacks);
                    mLocationCallbacks.clear();
                    for (ILocation c : callbacks) {
                        c.getLocation(aMapLocation);
                    }
                }
            });
        }
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        if (mLocationClient != null) {
            // The client and any queued callbacks are kept; only the updates stop.
            mLocationClient.stopLocation();
        }
    }

    /**
     * Opens customer service (Qiyu) with the given title.
     */
    public void sendKeFu(Context context, String title) {
        Unicorn.openServiceActivity(context, title, new ConsultSource("", title, ""));
    }

    /**
     * Opens customer service with a card of the goods or store being looked at.
     */
    public void sendKeFu(Context context, String title, String goodsTitle, String pic, String price, String url) {
        // The url serves both as the consult source and as the card's link, and the price is shown
        // as the card's description.
        ConsultSource source = new ConsultSource(url, title, "");
        source.productDetail = new ProductDetail.Builder()
                .setTitle(goodsTitle)
                .setDesc(price)
                .setPicture(pic)
                .setUrl(url)
                .setShow(1)
                .create();
        Unicorn.openServiceActivity(context, title, source);
    }

    /**
     * A confirm dialog; the positive button calls back.
     */
    public void showDialog(final IAppCallback callback, Context context, String title, String msg,
                           String positive, String negative) {
        // The negative button has no listener, so it only closes the dialog, and the callback
        // fires only on the positive button.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callback.positiveBtnClick();
                    }
                })
                .setNegativeButton(negative, null)
                .show();
    }

    /**
     * True for a well-formed mobile number; otherwise says why in a toast.
     */
    public boolean checkPhoneNum(String phone, Context context) {
        // The empty check runs first, so an empty field gets the enter-number prompt rather than
        // the format error.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getToastUtil().showToast(context, "请输入手机号");
            return false;
        }
        if (!StringUtil.isPhone(phone)) {
            ToastUtil.getToastUtil().showToast(context, getString(R.string.str_phone_num_error));
            return false;
        }
        return true;
    }

    public void showSoftInput(View view) {
        // The keyboard is shown for the focused view, so focus is requested first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public int getWindowWidth() {
        // Both sizes are the display's in raw pixels, not dp.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public int getWindowHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * The picture picker of this screen; its picks are asked permission for through invoke().
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The activity is both the picker's host and its result listener, so takeSuccess,
            // takeFail and takeCancel below receive the outcomes.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is now outstanding; the param is kept so the call can
        // resume once the results arrive.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failure with an empty message is not shown.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.getToastUtil().showToast(this, msg);
        }
    }

    @Override
    public void takeCancel() {
    }
}
