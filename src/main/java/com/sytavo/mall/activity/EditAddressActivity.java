/*
 * Lets the user create a shipping address or edit or delete an existing one. onCreate reads the
 * Address extra. When it is null the screen is in add mode; otherwise initView fills the form and
 * a delete action appears in the title bar. Province, city, county and coordinates live in fields
 * written by initView and by the location picker's answer in onActivityResult, so a save sends
 * whichever values came last. Save validates the form and then calls addressadd or addressupdate,
 * and the delete dialog's confirm calls addressdel; each request passes this activity, and its
 * result method closes the screen with a result code when the server reports success.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.sytavo.mall.R;
import com.sytavo.mall.api.IAddress;
import com.sytavo.mall.api.IAppCallback;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.impl.AddressImpl;
import com.sytavo.mall.bean.Address;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.TitleBar;
import com.sytavo.mall.view.pickerview.JsonBeanPicker;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 添加地址、修改地址
 */
public class EditAddressActivity extends BaseActivity implements IHttpResult, IAppCallback {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.tvAddressHint)
    TextView tvAddressHint;
    @BindView(R.id.tvChoiceAddress)
    TextView tvChoiceAddress;
    @BindView(R.id.tvAddressInfo)
    TextView tvAddressInfo;
    @BindView(R.id.etAddressInfo)
    EditText etAddressInfo;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.llay)
    LinearLayout llay;
    /**
     * Default-address switch: checked is sent as isdefault "1" and unchecked as "0", and initView
     * checks it only for a stored "1".
     */
    @BindView(R.id.sbAll)
    SwitchButton sbAll;

    /**
     * Defaults isListInto to true, the same value onCreate falls back to when the extra is
     * missing.
     */
    public static final void startActivity(Activity activity, Address address) {
        startActivity(activity, address, true);
    }

    /**
     * Started for result with request code 1; on a successful save the caller gets 11 when
     * isListInto is true and 111 otherwise. A null address opens the screen in add mode.
     */
    public static final void startActivity(Activity activity, Address address, boolean isListInto) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("isListInto", isListInto);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Null in add mode. When set, its id makes save call update instead of add, and it is the id
     * sent for deletion.
     */
    Address address = null;
    boolean isListInto = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);

        // The extras are read back under the same keys startActivity wrote; the address comes back
        // through getSerializableExtra.
        isListInto = getIntent().getBooleanExtra("isListInto", true);
        address = (Address) getIntent().getSerializableExtra("address");
        String title = address == null ? "添加地址" : "编辑地址";
        // In add mode the right text is empty, so no delete action is shown; the title string
        // itself serves as the mode flag here and in the check below.
        final CommonTitleBar titleBar = TitleBar.getInstance().init(null, this, title, true,
                "", "添加地址".equals(title) ? "" : "删除", false);
        titleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The delete listener is set only in edit mode, because positiveBtnClick reads
        // address.getId() and needs a non-null address.
        if (!"添加地址".equals(title)) {
            titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity is both the context and the dialog callback, so confirming
                    // reaches positiveBtnClick.
                    showDialog(EditAddressActivity.this, EditAddressActivity.this,
                            "提示", "确定删除该地址？", "确定", "取消");
                }
            });
        }
        initView(address);
    }


    /**
     * Region and coordinate values come from the fields rather than from parameters; they are
     * empty strings until initView or a picker answer sets them. LinkedHashMap keeps the
     * parameters in insertion order.
     */
    private void addressadd(String ordername, String detailaddress,
                            String mobile, String isdefault, String location_address) {
        IAddress impl = new AddressImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("ordername", ordername);
        params.put("mobile", mobile);
        params.put("province", province);
        params.put("city", city);
        params.put("county", county);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("location_address", location_address);
        params.put("detailaddress", detailaddress);
        params.put("isdefault", isdefault);
        impl.addressadd(this, params, this);
    }

    /**
     * Builds the same parameters as addressadd, with the record's id placed first.
     */
    private void addressupdate(String id, String ordername, String detailaddress,
                               String mobile, String isdefault, String location_address) {
        IAddress impl = new AddressImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", id);
        params.put("ordername", ordername);
        params.put("mobile", mobile);
        params.put("province", province);
        params.put("city", city);
        params.put("county", county);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("location_address", location_address);
        params.put("detailaddress", detailaddress);
        params.put("isdefault", isdefault);
        impl.addressupdate(this, params, this);
    }


    private void addressdel(String id) {
        IAddress impl = new AddressImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", id);
        impl.addressdel(this, params, this);
    }


    /**
     * Copies a stored address into the form and the shared fields; with null (add mode) nothing
     * changes and the fields keep their empty defaults.
     */
    private void initView(Address address) {
        if (address != null) {
            tvChoiceAddress.setText(address.getLocation_address());
            etName.setText(address.getOrdername());
            etTel.setText(address.getMobile());
            province = address.getProvince();
            city = address.getCity();
            county = address.getCounty();
            etAddressInfo.setText(address.getDetailaddress());
            sbAll.setChecked("1".equals(address.getIsdefault()));
            latitude = address.getLatitude();
            longitude = address.getLongitude();

        }
    }


    //将json字符串转换成Java对象
    public ArrayList<JsonBeanPicker> parseData(String result) {//Gson 解析
        // Each element of the JSON array is turned back into a string and read by Gson as a
        // JsonBeanPicker. A parse error stops the loop, and the elements read so far are returned,
        // so bad input gives a partial or empty list instead of an exception.
        ArrayList<JsonBeanPicker> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.optJSONObject(i);
                JsonBeanPicker entity = gson.fromJson(object.toString(), JsonBeanPicker.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @OnClick({R.id.tvChoiceAddress, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvChoiceAddress://选择地址
                // The chosen location is read back in onActivityResult under request code 2 with
                // result code 22.
                ChoiceLocationActivity.startActivity(this);
                break;
            case R.id.tvSave://保存
                String ordername = etName.getText().toString();
                String mobile = etTel.getText().toString();
                String detailaddress = etAddressInfo.getText().toString();
                String location_address = tvChoiceAddress.getText().toString();
                boolean checked = sbAll.isChecked();
                // Checks run in form order and stop at the first failure; for name and detail
                // address the field's own hint is shown as the message.
                if (TextUtils.isEmpty(ordername)) {
                    ToastUtil.getToastUtil().showToast(getApplicationContext(), etName.getHint().toString());
                    return;
                }
                // checkPhoneNum returning false ends the save here.
                if (!checkPhoneNum(mobile, this)) return;
                // The location text is whatever tvChoiceAddress shows, which initView or a picker
                // answer sets.
                if (TextUtils.isEmpty(location_address)) {
                    ToastUtil.getToastUtil().showToast(getApplicationContext(), "请选择收货地址");
                    return;
                }
                if (TextUtils.isEmpty(detailaddress)) {
                    ToastUtil.getToastUtil().showToast(getApplicationContext(), etAddressInfo.getHint().toString());
                    return;
                }
                String isdefault = checked ? "1" : "0";//是否为默认地址
                // The progress shown here is hidden at the end of result.
                showProgressToast(this);
                // A null address means add mode; otherwise the stored record's id is updated.
                if (address == null) {
                    addressadd(ordername, detailaddress, mobile, isdefault, location_address);
                } else {
                    addressupdate(address.getId(), ordername, detailaddress, mobile, isdefault, location_address);
                }
                break;
        }
    }


    @Override
    public void result(Object... objects) {
        // objects holds the success flag, the request code and, on success, a map whose "jsonBean"
        // entry carries the server code and message.
        boolean success = (boolean) objects[0];
        int network_req_code = (int) objects[1];
        if (success) {
            Map<String, Object> result = (Map<String, Object>) objects[2];
            switch (network_req_code) {
                // Only request code 1 is handled; any other answer just hides the progress.
                case 1:
                    if (result != null && result.size() != 0) {
                        JsonBean jsonBean = (JsonBean) result.get("jsonBean");
                        // Code "0" sets 11 or 111 according to isListInto and finishes; the
                        // server's message is shown in both cases.
                        if ("0".equals(jsonBean.getCode())) {
                            if (isListInto) {
                                setResult(11);
                            } else {
                                setResult(111);
                            }
                            finish();
                        }
                        String msg = jsonBean.getMsg();
                        ToastUtil.getToastUtil().showToast(this, msg);
                    }
                    break;
            }

        }
        hideProgressToast();
    }

    /**
     * 删除地址
     */
    @Override
    public void positiveBtnClick() {
        // Reached only in edit mode, where address is non-null.
        String id = address.getId();
        showProgressToast(this);
        addressdel(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with result 22 carries the picked location: text under "address",
        // coordinates as doubles defaulting to 0, and region names under "pro", "city" and "area".
        switch (requestCode) {
            case 2:
                if (resultCode == 22) {
                    if (data != null) {
                        String address = data.getStringExtra("address");
                        double lat = data.getDoubleExtra("lat", 0f);
                        double lng = data.getDoubleExtra("lng", 0f);
                        // Coordinates are kept as strings because the request parameters are
                        // string maps; for example 31.2 becomes "31.2".
                        latitude = String.valueOf(lat);
                        longitude = String.valueOf(lng);
                        tvChoiceAddress.setText(address);
                        province = data.getStringExtra("pro");
                        city = data.getStringExtra("city");
                        county = data.getStringExtra("area");
                    }
                }
                break;
        }
    }
    /**
     * These start as empty strings, and initView or the picker answer overwrites them.
     */
    String province = "";
    String city = "";
    String latitude = "";
    String longitude = "";
    String county = "";
}
