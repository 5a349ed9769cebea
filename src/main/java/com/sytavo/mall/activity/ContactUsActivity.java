/*
 * Shows a contact screen whose hotline number is loaded from the server when the screen opens.
 * initView sends the request through OtherImpl.contactus, and the reply arrives in result(), which
 * writes the number into tvHotLine. Tapping the hotline row opens a confirm dialog, then asks for
 * CALL_PHONE permission, and only then dials whatever text tvHotLine holds. Two other rows open
 * HYXieYiActivity and YSZhengCeActivity.
 */
package com.sytavo.mall.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.api.IAppCallback;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.bean.ContactUs;
import com.sytavo.mall.utils.CommonUtil;
import com.sytavo.mall.utils.ImmersionBarUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class ContactUsActivity extends BaseActivity implements IHttpResult {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Opens this screen from the given activity with request code 1.
     */
    public static final void startActivity(Activity ac) {
        Intent intent = new Intent(ac, ContactUsActivity.class);
        ac.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets a white status bar, the title "联系我们" (contact us) and a visible back button. It then
     * shows a progress toast and starts the request that result() answers.
     */
    private void initView() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        tvTitle.setText("联系我们");
        tvLeft.setVisibility(View.VISIBLE);
        showProgressToast(this);
        shopdetail();
    }


    /**
     * Sends the request with an empty parameter map. The reply goes to this activity's result().
     */
    private void shopdetail() {
        OtherImpl user = new OtherImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        user.contactus(this, map, this);
    }


    @BindView(R.id.tvHotLine)
    TextView tvHotLine;
    @BindView(R.id.rlay1)
    RelativeLayout rlay1;
    @BindView(R.id.tvQq)
    TextView tvQq;

    @OnClick({R.id.rlay1, R.id.tvLeft, R.id.rlay3,R.id.rlay4})
    public void onViewClicked(View view) {
        // The back button finishes the screen.
        switch (view.getId()) {
            case R.id.rlay1:
                // A call is placed only after two steps: the user confirms the dialog ("拨打客服热线",
                // call the customer hotline), and then CALL_PHONE is granted.
                showDialog(new IAppCallback() {
                    @Override
                    public void positiveBtnClick() {
                        requestPermission(ContactUsActivity.this, new IPermissionsCallback() {

                            @Override
                            public void permissionsCallBackSuc() {
                                // Reads the number from the view when the call is made. It is
                                // whatever tvHotLine shows at that moment. An empty value dials
                                // nothing.
                                String phoneNumer = tvHotLine.getText().toString();
                                if (!TextUtils.isEmpty(phoneNumer))
                                    CommonUtil.callPhone(ContactUsActivity.this, phoneNumer);
                            }

                            @Override
                            public void permissionsCallBackFaile() {

                            }
                        }, Manifest.permission.CALL_PHONE);
                    }
                }, ContactUsActivity.this, "提示", "拨打客服热线", "确定", "取消");

                break;
            case R.id.rlay3:
                HYXieYiActivity.startActivity(this);
                break;
            case R.id.rlay4:
                YSZhengCeActivity.startActivity(this);
                break;
            case R.id.tvLeft:
                finish();
                break;

        }
    }


    /**
     * Reads the reply from contactus. objects[0] is the success flag, objects[1] an int flag, and
     * objects[2] a map with the ContactUs bean under "contactUs".
     */
    @Override
    public void result(Object... objects) {

        if ((boolean) objects[0]) {
            int type = (int) objects[1];
            Map<String, Object> map = (Map<String, Object>) objects[2];
            // The number is written only when the flag is 1 and the map has entries. Otherwise
            // tvHotLine keeps its layout text.
            if (type == 1 && map != null && map.size() != 0) {
                ContactUs contactUs = (ContactUs) map.get("contactUs");

                ContactUs.Bean data = contactUs.getBean();

                tvHotLine.setText(data.getContact_phone());
            }
        }
        // Runs on every path, which closes the toast opened in initView.
        hideProgressToast();

    }
}
