/*
 * Runs the settings screen: it shows and clears the image cache size, checks for an app update,
 * opens the password and phone-number screens, and logs out, with the logout rows shown only when
 * a token is stored. Clicks arrive in onViewClicked. The version check and logout each send an
 * empty request through OtherImpl or UserImpl with this activity as the IHttpResult callback, so
 * their responses land in result. result dispatches on the request code, updates the screen or the
 * user state, and ends by hiding the progress toast that the click path showed before the request.
 */
package com.sytavo.mall.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.Version;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.AppManager;
import com.sytavo.mall.utils.GlideCatchUtil;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.LogoutPopup;
import com.sytavo.mall.view.UpdateAppPopup;

import java.util.LinkedHashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity implements IHttpResult {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.rlayClear)
    RelativeLayout rlayClear;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.rlayVersion)
    RelativeLayout rlayVersion;
    @BindView(R.id.rlayEditPwd)
    RelativeLayout rlayEditPwd;
    @BindView(R.id.rlayResetTel)
    RelativeLayout rlayResetTel;
    @BindView(R.id.llay)
    LinearLayout llay;
    @BindView(R.id.llayLogout)
    LinearLayout llayLogout;

    /**
     * Starts from the fragment with request code 1, so the outcome goes back to that fragment's
     * onActivityResult rather than to its host activity.
     */
    public static final void startActivity(Fragment activity, Context context) {
        activity.startActivityForResult(new Intent(context, SettingActivity.class), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // The returned bar is stored in the inherited mImmersionBar field.
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("设置");
        // A non-empty stored token counts as logged in; only then are the logout row and llay
        // shown.
        if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
            llayLogout.setVisibility(View.VISIBLE);
            llay.setVisibility(View.VISIBLE);
        } else {
            llayLogout.setVisibility(View.GONE);
            llay.setVisibility(View.GONE);
        }
        // The size is read once when the screen opens; afterwards only the clear action changes
        // the label.
        setCaCheSize();
        tvVersion.setText("v " + AppManager.getAppManager().getVersionName(SettingActivity.this));
    }

    @OnClick({R.id.rlayEditPwd, R.id.rlayClear, R.id.rlayVersion, R.id.tvLogout, R.id.tvLeft, R.id.rlayResetTel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.rlayResetTel:
                //重设手机号
                ResetPhoneActivity.startActivity(SettingActivity.this);
                break;
            case R.id.rlayEditPwd:
                //修改密码
                EditPwdActivity.startActivity(SettingActivity.this);
                break;
            case R.id.rlayClear:
                // Clears memory first, then disk, and writes "0.00MB" directly rather than
                // measuring the cache again.
                GlideCatchUtil.getInstance().clearCacheMemory();
                GlideCatchUtil.getInstance().clearCacheDiskSelf();
                tvSize.setText("0.00MB");
                ToastUtil.getToastUtil().showToast(SettingActivity.this, "清除成功");
                break;
            case R.id.rlayVersion:
                // The progress toast shown here stays up until result calls hideProgressToast.
                showProgressToast(SettingActivity.this);
                updateVersion();
                break;
            case R.id.tvLogout:
                // The callback runs only when the user confirms and ignores its text argument; the
                // logout progress toast is also closed in result.
                new LogoutPopup(SettingActivity.this, new LogoutPopup.ITextPopCallBack() {
                    @Override
                    public void popupCallBack(String text) {
                        showProgressToast(SettingActivity.this, "正在退出..");
                        logout();
                    }
                }, "退出登录", "是否退出？", "确定").showPopupWindow();
                break;
        }
    }

    private void updateVersion() {
        OtherImpl otherImpl = new OtherImpl();
        // The empty map means no parameters are sent; passing this routes the response to result.
        LinkedHashMap<String, String> reqMap = new LinkedHashMap<>();
        otherImpl.updateVersion(SettingActivity.this, reqMap, this);
    }

    private void logout() {
        UserImpl mUserImpl = new UserImpl();
        LinkedHashMap<String, String> reqMap = new LinkedHashMap<>();
        // Same pattern as updateVersion: an empty request, with the response delivered to result.
        mUserImpl.logout(SettingActivity.this, reqMap, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setCaCheSize() {
        String cacheSize = "";
        try {
            cacheSize = GlideCatchUtil.getInstance().getCacheSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvSize.setText(cacheSize);
    }

    @Override
    public void result(Object... args) {
        // Argument layout: [0] Boolean success, [1] Integer request code, [2] result map, which is
        // read only on success. A failed call goes straight to hiding the progress toast.
        boolean isSuccess = ((Boolean) args[0]).booleanValue();
        int requestCode = ((Integer) args[1]).intValue();
        if (isSuccess) {
            Map<String, Object> result = (Map<String, Object>) args[2];
            switch (requestCode) {
                case 1:
                    // A null or empty map changes nothing on screen except the toast being hidden
                    // below.
                    if (result == null || result.size() == 0) {
                        break;
                    }
                    JsonBean jsonBean = (JsonBean) result.get("jsonBean");
                    // The server code arrives as a string and is parsed. Code 0 clears the stored
                    // user info, calls topIntentTo with "0" and finishes this screen; the message
                    // toast is shown for any code.
                    int code = Integer.parseInt(jsonBean.getCode());
                    String msg = jsonBean.getMsg();
                    if (code == 0) {
                        BaseApplication.getInstance().clearUserInfo();
                        topIntentTo(SettingActivity.this, SettingActivity.class, "0");
                        finish();
                    }

                    hideProgressToast();
                    // Appending "" turns a null message into the text "null" instead of failing.
                    ToastUtil.getToastUtil().showToast(SettingActivity.this, msg + "");
                    break;
                case 10:
                    if (result == null || result.size() == 0) {
                        break;
                    }
                    Version version = (Version) result.get("version");
                    if (version == null) {
                        break;
                    }
                    int vCode = version.getVersionCode();
                    int isShowTip = version.getIsShowTip();
                    // There are three outcomes. Server 12 against installed 10 with isShowTip 1
                    // shows the update popup. Server 10 against installed 10 shows the
                    // already-latest toast. Server 12 with isShowTip 0 shows nothing.
                    if (vCode > AppManager.getVersionCode(SettingActivity.this) && isShowTip == 1) {
                        String title = "发现一个新版本：";
                        String vname = title + version.getVersion();
                        String showContent = version.getUpdateContent();
                        // Declared final so the popup callback can read them after result returns;
                        // isMustUpdate 1 marks the update as mandatory for both the popup and the
                        // download.
                        final int isMustUpdate = version.getIsMustUpdate();
                        final String url = version.getDownloadUrl();
                        UpdateAppPopup popup = new UpdateAppPopup(SettingActivity.this,
                                new UpdateAppPopup.ITextPopCallBack() {
                                    @Override
                                    public void popupCallBack(String text) {
                                        if (!TextUtils.isEmpty(url)) {
                                            // The download starts only after both storage
                                            // permissions are granted; a refusal shows a toast and
                                            // starts nothing.
                                            requestPermission(SettingActivity.this,
                                                    new IPermissionsCallback() {
                                                        @Override
                                                        public void permissionsCallBackSuc() {
                                                            AppManager.getAppManager().onlyDownload(SettingActivity.this, url, isMustUpdate == 1);
                                                        }

                                                        @Override
                                                        public void permissionsCallBackFaile() {
                                                            ToastUtil.getToastUtil().showToast(SettingActivity.this, "授权后才可以升级版本");
                                                        }
                                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                                        } else {
                                            ToastUtil.getToastUtil().showToast(SettingActivity.this, "出错啦，更新地址不存在");
                                        }
                                    }
                                }, vname, showContent, isMustUpdate == 1);
                        popup.showPopupWindow();
                    } else if (vCode <= AppManager.getVersionCode(SettingActivity.this)) {
                        ToastUtil.getToastUtil().showToast(SettingActivity.this, "当前已是最新版本");

                    }
                    break;
            }
        }

        // Reached on every success and failure path, including the early breaks above.
        hideProgressToast();
    }
}
