/*
 * Shows the user's shipping addresses, and lets each row become the default, be edited or be
 * deleted. Each change goes through AddressImpl and is answered in result(). A change the server
 * accepts with code "0" triggers a fresh addresslist(), so the list is rebuilt from the server
 * rather than edited locally. What a tapped row does depends on the isChoice and
 * lucky_draw_stage_id extras: it is edited, returned to the caller, or sent through TakeOutImpl.
 * delAddress carries the row from the delete button to the confirm dialog's positiveBtnClick.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IAddress;
import com.sytavo.mall.api.IAppCallback;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.AddressImpl;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.Address;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 收货地址列表. In choice mode a tapped address goes back to the caller as the "address" extra
 * with result code 11; with a lucky_draw_stage_id it is sent as the prize's shipping address and
 * the caller gets result code 1111.
 */
public class MyAddressActivity extends BaseActivity implements IHttpResult, IAppCallback {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    BaseRecyclerAdapter<Address> mAdapter = null;
    /**
     * Read from the start intent; false, the default, opens rows for editing.
     */
    boolean isChoice = false;
    /**
     * getStringExtra gives null when the extra is missing, which is why the tap handler checks for
     * both null and empty.
     */
    String lucky_draw_stage_id = "";
    /**
     * The address the delete dialog asks about.
     */
    Address delAddress = null;

    /**
     * Started for result with request code 1.
     */
    public static final void startActivity(Activity activity, boolean isChoice) {
        // An empty stage id gives the plain choice mode.
        startActivity(activity, isChoice, "");
    }

    public static final void startActivity(Activity activity, boolean isChoice, String lucky_draw_stage_id) {
        Intent intent = new Intent(activity, MyAddressActivity.class);
        intent.putExtra("isChoice", isChoice);
        intent.putExtra("lucky_draw_stage_id", lucky_draw_stage_id);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        isChoice = getIntent().getBooleanExtra("isChoice", false);
        // May become null here, replacing the field's empty default.
        lucky_draw_stage_id = getIntent().getStringExtra("lucky_draw_stage_id");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(isChoice ? "选择收货地址" : "收货地址");
        initLoadingShow(loading, "暂无收货地址");
        lv.setDividerHeight(0);
        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<Address>(R.layout.item_address) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final Address model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvTel = (TextView) holder.findViewById(R.id.tvTel);
                TextView tvAddress = (TextView) holder.findViewById(R.id.tvAddress);
                TextView tvDefault = (TextView) holder.findViewById(R.id.tvDefault);
                TextView tvEdit = (TextView) holder.findViewById(R.id.tvEdit);
                TextView tvDel = (TextView) holder.findViewById(R.id.tvDel);
                tvName.setText(model.getOrdername());
                tvTel.setText(model.getMobile());
                tvAddress.setText(model.getProvince() + model.getCity() + model.getCounty() + model.getDetailaddress());
                // Only isdefault "1" counts as the default address.
                final boolean isDefault = "1".equals(model.getIsdefault());
                tvDefault.setText(isDefault ? "默认地址" : "设为默认");
                tvDefault.setSelected(isDefault);
                tvDefault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the current default sends nothing.
                        if (!isDefault) {
                            showProgressToast(MyAddressActivity.this);
                            addressdefault(model);
                        }
                    }
                });
                tvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // EditAddressActivity answers 11 after a save, which makes
                        // onActivityResult reload the list.
                        EditAddressActivity.startActivity(MyAddressActivity.this, model);
                    }
                });
                tvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembered for positiveBtnClick, because the dialog's callback carries
                        // no row.
                        delAddress = model;
                        // This screen is the dialog's callback, so confirming calls
                        // positiveBtnClick.
                        showDialog(MyAddressActivity.this, MyAddressActivity.this,
                                "提示", "确定删除该地址？", "确定", "取消");
                    }
                });
            }
        });
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Address address = mAdapter.mList.get(position);
                // Not in choice mode a tap edits; with a non-empty stage id it sends the prize
                // address; otherwise it returns the address with 11.
                if (!isChoice) {
                    EditAddressActivity.startActivity(MyAddressActivity.this, address);
                } else if (lucky_draw_stage_id != null && lucky_draw_stage_id.length() != 0) {
                    showProgressToast(MyAddressActivity.this);
                    shippingAddress(address.getId());
                } else {
                    Intent intent = new Intent();
                    // Passing Address as an extra needs it to be Serializable or Parcelable.
                    intent.putExtra("address", address);
                    setResult(11, intent);
                    finish();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                addresslist();
            }
        });
        // The whole list comes in one reply.
        refreshLayout.setEnableLoadMore(false);
        // The dialog covers only the first load; a pull shows the refresh header instead.
        showProgressToast(this);
        addresslist();
    }

    private void addresslist() {
        IAddress impl = new AddressImpl();
        // The list request sends no fields.
        impl.addresslist(this, new LinkedHashMap<String, String>(), this);
    }

    private void addressdel(String id) {
        IAddress impl = new AddressImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // Only the id is needed to delete.
        params.put("id", id);
        impl.addressdel(this, params, this);
    }

    /**
     * Resends the address unchanged except isdefault, as EditAddressActivity does on save.
     */
    private void addressdefault(Address address) {
        IAddress impl = new AddressImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", address.getId());
        params.put("ordername", address.getOrdername());
        params.put("mobile", address.getMobile());
        params.put("province", address.getProvince());
        params.put("city", address.getCity());
        params.put("county", address.getCounty());
        params.put("latitude", address.getLatitude());
        params.put("longitude", address.getLongitude());
        params.put("location_address", address.getLocation_address());
        params.put("detailaddress", address.getDetailaddress());
        // Every other field is copied from the row, so the update changes nothing but the default
        // flag.
        params.put("isdefault", "1");
        impl.addressupdate(this, params, this);
    }

    /**
     * 中奖商品的收货地址
     */
    private void shippingAddress(String addressid) {
        ITakeOut impl = new TakeOutImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("lucky_draw_stage_id", lucky_draw_stage_id);
        params.put("addressid", addressid);
        impl.shipping_address(this, params, this);
    }

    @OnClick({R.id.tvLeft, R.id.tvAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvAdd:
                // A null address opens the editor for a new address.
                EditAddressActivity.startActivity(this, null);
                break;
        }
    }

    /**
     * 删除地址
     */
    @Override
    public void positiveBtnClick() {
        // Does nothing if no row was marked for deletion.
        if (delAddress != null) {
            showProgressToast(this);
            addressdel(delAddress.getId());
        }
    }

    @Override
    public void result(Object... objects) {
        // The reply is laid out as [0] success flag, [1] method id, [2] a map of parsed values.
        boolean isSucceed = (boolean) objects[0];
        int method = (int) objects[1];
        if (isSucceed) {
            Map<String, Object> maps = (Map<String, Object>) objects[2];
            if (method == 1 && maps != null) {
                // Every AddressImpl call answers with 1: only the list reply lacks "jsonBean".
                JsonBean jsonBean = (JsonBean) maps.get("jsonBean");
                if (jsonBean == null) {
                    // A missing list is shown as the empty view.
                    ArrayList<Address> list = (ArrayList<Address>) maps.get("addresses");
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    if (list.size() == 0) {
                        loading.showEmpty();
                    } else {
                        loading.showContent();
                    }
                    mAdapter.refresh(list);
                } else {
                    ToastUtil.getToastUtil().showToast(this, jsonBean.getMsg());
                    // On code "0" the list is reloaded and the return skips the hide below, so the
                    // dialog stays up until the list reply closes it.
                    if ("0".equals(jsonBean.getCode())) {
                        addresslist();
                        return;
                    }
                }
            } else if (method == 5 && maps != null) {
                JsonBean jsonBean = (JsonBean) maps.get("jsonBean");
                if (jsonBean != null) {
                    ToastUtil.getToastUtil().showToast(this, jsonBean.getMsg());
                    if ("0".equals(jsonBean.getCode())) {
                        // Only a code of "0" reports 1111 and closes the screen; otherwise the
                        // screen stays open after the toast.
                        setResult(1111);
                        finish();
                    }
                }
            }
        }
        // Reached after failures, non-zero codes and list replies, so the dialog and refresh
        // header close in each of those cases.
        hideProgressToast();
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // EditAddressActivity answers 11 after a save or delete.
        if (requestCode == 1 && resultCode == 11) {
            showProgressToast(this);
            // The list is reloaded from the server rather than patched with the edited address.
            addresslist();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
