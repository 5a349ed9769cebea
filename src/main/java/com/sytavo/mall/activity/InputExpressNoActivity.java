/*
 * Collects the courier company and tracking number for a returned order item and submits them.
 * startActivity passes orderno and id and starts this screen for a result; init reads them back
 * and requests the courier list, whose answer (what 1) is kept as the tag of rlayExpress. Tapping
 * that row opens ChoiceExpressPopup over the list and writes the picked name into tvName. Save
 * checks that name and number are set and sends them with orderno and id (what 2). result handles
 * both answers, closes the screen when the submit code is "0", and hides the progress toast at the
 * end of each answer.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOrder;
import com.sytavo.mall.api.impl.OrderImpl;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.bean.Express;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoiceExpressPopup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 退货填写物流单号
 */
public class InputExpressNoActivity extends BaseActivity implements IHttpResult {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rlayExpress)
    RelativeLayout rlayExpress;
    @BindView(R.id.etNo)
    EditText etNo;
    @BindView(R.id.tvSave)
    TextView tvSave;
    /**
     * Both default to empty, but init overwrites them with getStringExtra, which gives null when
     * the extra is absent.
     */
    String orderno = "";
    String id = "";

    /**
     * 启动此页面
     *
     * @param activity
     * @param orderNo  订单号
     * @param id
     */
    public static final void startActivity(Activity activity, String orderNo, String id) {
        Intent intent = new Intent(activity, InputExpressNoActivity.class);
        intent.putExtra("orderno", orderNo);
        intent.putExtra("id", id);
        // Request code 1 lets the calling activity match this screen's return in onActivityResult.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_express_no);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        tvTitle.setText("填写物流号");

        tvLeft.setVisibility(View.VISIBLE);

        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this);

        orderno = getIntent().getStringExtra("orderno");
        id = getIntent().getStringExtra("id");

        // The toast stays up until result handles the courier list reply.
        showProgressToast(this);
        express();
    }


    /**
     * 物流公司
     */
    private void express() {
        OtherImpl impl = new OtherImpl();
        // The courier list request sends no parameters.
        LinkedHashMap params = new LinkedHashMap();
        impl.express(InputExpressNoActivity.this, params, this);
    }

    /**
     * 提交物流单号
     *
     * @param logistics_code 物流编号
     * @param logistics_name 物流公司
     */
    private void orderreturncode(String logistics_code, String logistics_name) {
        IOrder impl = new OrderImpl();
        LinkedHashMap params = new LinkedHashMap();
        params.put("orderno", orderno);
        params.put("id", id);
        params.put("logistics_code", logistics_code);
        params.put("logistics_name", logistics_name);
        impl.orderreturncode(InputExpressNoActivity.this, params, this);
    }

    @OnClick({R.id.tvLeft, R.id.rlayExpress, R.id.tvSave})
    public void onViewClicked(View view) {
        // This local id is the clicked view's id and shadows the field id, which orderreturncode
        // still reads.
        int id = view.getId();
        if (id == R.id.tvLeft) {
            finish();
        } else if (id == R.id.rlayExpress) {
            // The tag is null until the courier list answer arrives, so a tap before then does
            // nothing.
            if (rlayExpress.getTag() != null) {
                ArrayList<Express> data = (ArrayList<Express>) rlayExpress.getTag();
                if (data != null) {
                    ChoiceExpressPopup popup = new ChoiceExpressPopup(this, data, new ChoiceExpressPopup.IChoiceApplyReasonCallBack() {
                        @Override
                        public void popupCallBack(Express data) {
                            String name = data.getName();
                            tvName.setText("" + name);
                        }
                    });
                    popup.showPopupWindow();
                }
            }
        } else if (id == R.id.tvSave) {
            String name = tvName.getText().toString();
            // In this code tvName gets text only from the popup callback, so an empty value means
            // no company has been picked yet.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.getToastUtil().showToast(InputExpressNoActivity.this, "请选择物流公司");
                return;
            }
            String no = etNo.getText().toString();

            if (TextUtils.isEmpty(no)) {
                ToastUtil.getToastUtil().showToast(InputExpressNoActivity.this, "请输入物流编号");
                return;
            }

            // Shown before the request; result hides it whatever the outcome.
            showProgressToast(this, "正在提交..");

            orderreturncode(no, name);


        }
    }

    @Override
    public void result(Object... params) {
        // params holds a success flag, a request code matching the calls above (1 for the list, 2
        // for the submit), and on success a map of parsed data.
        boolean status = (boolean) params[0];
        int what = (int) params[1];
        if (status) {
            Map<String, Object> map = (Map<String, Object>) params[2];
            switch (what) {
                /**
                 * 物流公司
                 */
                case 1: {
                    // A missing or empty map leaves the tag as it was, so the courier row keeps
                    // doing nothing.
                    if (map != null && map.size() != 0) {
                        ArrayList<Express> data = (ArrayList<Express>) map.get("expresses");
                        rlayExpress.setTag(data);

                    }
                    break;
                }
                /**
                 * 物流单号
                 */
                case 2:{
                    if (map != null && map.size() != 0) {
                        JsonBean data = (JsonBean) map.get("jsonBean");
                        // Code "0" closes the screen; the server message is toasted in either
                        // case, because finish() does not stop the code after it.
                        if("0".equals(data.getCode())){
                            finish();
                        }
                        String msg = data.getMsg();
                        ToastUtil.getToastUtil().showToast(InputExpressNoActivity.this,""+msg);
                    }
                }
            }
        }
        // Runs after any answer, failed ones included, so the toast from init or Save is
        // dismissed.
        hideProgressToast();
    }
}
