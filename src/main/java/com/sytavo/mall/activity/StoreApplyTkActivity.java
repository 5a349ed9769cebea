/*
 * Shows a refund request form for one store order, passed in as a serialized StoreOrderdetailBean,
 * and submits the chosen reason and a free-text explanation through IStore. Callers launch it
 * through startActivity with request code 1; onCreate binds the views, then init fills the order
 * fields and registers a global layout listener. That listener detects the soft keyboard from the
 * visible-frame ratio and lifts llayInfo by a bottom margin so the text box stays in view. A tap
 * on tvApply reads the checked radio button, checks it and sends the request; result handles the
 * reply and returns result code 11 on success.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IStore;
import com.sytavo.mall.api.impl.StoreImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.StoreOrderdetail;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 退款申请
 */
public class StoreApplyTkActivity extends BaseActivity implements IHttpResult {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tvTkPrice)
    TextView tvTkPrice;
    @BindView(R.id.tv44)
    TextView tv44;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv66)
    TextView tv66;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.cardView2)
    CardView cardView2;
    @BindView(R.id.tvTkType)
    TextView tvTkType;
    @BindView(R.id.radioMoneyError)
    RadioButton radioMoneyError;
    @BindView(R.id.radioNonePay)
    RadioButton radioNonePay;
    @BindView(R.id.radioPayError)
    RadioButton radioPayError;
    @BindView(R.id.radioOther)
    RadioButton radioOther;
    @BindView(R.id.etInfo)
    EditText etInfo;
    @BindView(R.id.cardView3)
    CardView cardView3;
    @BindView(R.id.tvApply)
    TextView tvApply;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.llayInfo)
    LinearLayout llayInfo;

    /**
     * Order being refunded; set in init from the "model" extra and read again by
     * offlineOrderReturn for its id.
     */
    StoreOrderdetail.StoreOrderdetailBean model;

    /**
     * Puts the bean in the intent as a Serializable extra and starts with request code 1, so the
     * caller's onActivityResult gets result code 11 after a successful submit.
     */
    public static final void startActivity(Activity v, StoreOrderdetail.StoreOrderdetailBean model) {
        Intent i = new Intent(v, StoreApplyTkActivity.class);
        i.putExtra("model", model);
        v.startActivityForResult(i, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_apply_tk);
        ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("退款申请");

        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        init();
    }

    private void init() {
        // Relies on the "model" extra that startActivity adds; the concatenations with "" below
        // turn numeric or other values into text for the TextViews.
        model = (StoreOrderdetail.StoreOrderdetailBean) getIntent().getSerializableExtra("model");
        tvStoreName.setText("" + model.getStore_name());
        tvTkPrice.setText("" + model.getPay_cost());
        tvOrderTime.setText("" + model.getTime());
        tvOrderNo.setText("" + model.getOrderno());

        // Registered here and removed in onDestroy; it fires on every layout pass of the window.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(gListener);
    }

    /**
     * Keyboard state seen on the previous layout pass, so the margin is changed only when the
     * state flips.
     */
    boolean sLastVisiable = false;

    ViewTreeObserver.OnGlobalLayoutListener gListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {


            final Rect r = new Rect();
            View decorView = getWindow().getDecorView();
            decorView.getWindowVisibleDisplayFrame(r);
            int bottom = r.bottom;
            int top = r.top;
            int h1 = bottom - top;
            int h2 = decorView.getHeight();

            double a = h1;

            double b = h2;
            // The keyboard counts as open when the visible frame is under 80% of the decor height;
            // e.g. a decor of 2000 px and a visible frame of 1200 px gives 0.6, so true.
            boolean sVisiable = (a / b) < 0.8;

            if (sVisiable != sLastVisiable) {
                int bottomHeight = 0;

                try {
                    // Looks up the platform's status_bar_height dimension id by reflection and
                    // converts it to pixels; if any step throws, bottomHeight stays 0.
                    Class<?> aClass = Class.forName("com.android.internal.R$dimen");
                    Object o = aClass.newInstance();
                    Field status_bar_height = aClass.getField("status_bar_height");
                    Object bStatusBarHeight = status_bar_height.get(o);
                    String a1 = bStatusBarHeight.toString();
                    int bStatusBarHeight1 = Integer.parseInt(a1);
                    bottomHeight = getResources().getDimensionPixelSize(bStatusBarHeight1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Keyboard height minus the status bar; with 2000, 1200 and a 60 px status bar
                // this is 740.
                int height = h2 - h1 - bottomHeight;
                onSoftKeyBoardVisible(sVisiable, height);
            }
            // Updated on every pass, not only when the state changes.
            sLastVisiable = sVisiable;
        }
    };

    /**
     * Applies the keyboard height as llayInfo's bottom margin, or resets it to 0 on close, each
     * time replacing its layout params with new FrameLayout ones.
     */
    private void onSoftKeyBoardVisible(boolean visible, int height) {

        if (visible) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, height);
            llayInfo.setLayoutParams(params);
            // Waits 300 ms for the new margin to be laid out, then scrolls to the y offset of
            // etInfo's bottom edge, measured in etInfo's parent.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int top = etInfo.getTop() + etInfo.getHeight();
                    scrollview.scrollTo(0, top);
                }
            }, 300);

        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            llayInfo.setLayoutParams(params);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(gListener);
    }

    @OnClick({R.id.tvLeft, R.id.tvApply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvApply:

                String t = "";
                // With nothing checked the id is -1, no case matches and t stays empty, which
                // offlineOrderReturn rejects.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radioMoneyError:
                        t = radioMoneyError.getText().toString();
                        break;
                    case R.id.radioNonePay:
                        t = radioNonePay.getText().toString();
                        break;
                    case R.id.radioPayError:
                        t = radioPayError.getText().toString();
                        break;
                    case R.id.radioOther:
                        t = radioOther.getText().toString();
                        break;
                }

                // The explanation may be empty; only the reason is required.
                String text = etInfo.getText().toString();
                offlineOrderReturn(t, text);
                break;
        }
    }

    private void offlineOrderReturn(String t, String text) {
        // A missing reason stops here with a toast, before any progress indicator or request.
        if (TextUtils.isEmpty(t)) {
            ToastUtil.getToastUtil().showToast(getApplicationContext(), "请选择退款原因");
            return;
        }

        // The progress indicator is shown before sending; this activity is passed as the
        // IHttpResult callback, so result receives the reply.
        showProgressToast(this);
        IStore iStore = new StoreImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", "" + model.getId());
        params.put("cause", t);
        params.put("explain", text);
        iStore.offlineOrderReturn(this, params, this);
    }

    @Override
    public void result(Object... obj) {
        boolean isS = (Boolean) obj[0];
        if (!isS) return;
        int code = (int) obj[1];
        Map map = (Map) obj[2];
        if (code != 1 || map == null || map.size() == 0) return;
        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
        // Server code "0" means accepted: result code 11 is set and the activity finishes, and the
        // server message is toasted in every case that gets this far.
        if ("0".equals(jsonBean.getCode())) {
            setResult(11);
            finish();
        }
        String msg = jsonBean.getMsg();
        ToastUtil.getToastUtil().showToast(this, "" + msg);
    }
}
