/*
 * Shows a food order's store, items, delivery fee and cost, and lets the user pick a reason, type
 * a description and attach up to three photos before submitting a refund request for that order.
 * The order arrives as a serializable "model" extra. init fills the goods list and a photo grid
 * whose backing list ends with an empty string that acts as the add tile. On submit, each photo
 * goes through uploadfile, and result gathers one entry per upload reply in urls; once the count
 * matches the photos, foodorderreturn sends the request. result also handles that reply, returning
 * 0x6f and finishing when the code is "0".
 */
package com.sytavo.mall.activity.takeout;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOther;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.ApplyReason;
import com.sytavo.mall.bean.FoodOrderList;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.takephoto.CustomHelper;
import com.sytavo.mall.utils.CommonUtil;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoicePhotoPopup;
import com.sytavo.mall.view.MyGridView;
import com.sytavo.mall.view.MyListView;
import com.sytavo.mall.view.SalesApplyChoiceReasonPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * 申请退款
 */
public class ApplyTKActivity extends BaseActivity implements IHttpResult {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.lvGoods)
    MyListView lvGoods;
    @BindView(R.id.tvPS)
    TextView tvPS;
    @BindView(R.id.tvTKPrice)
    TextView tvTKPrice;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.gv)
    MyGridView gv;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Order passed in through the "model" extra. It stays null when the extra is missing, and init
     * then skips filling the store, goods and price views.
     */
    FoodOrderList.OrderListBean model = null;
    BaseRecyclerAdapter<FoodOrderList.WareListBean> gAdapter = null;
    /**
     * Photo grid data: local compressed file paths, followed by one empty string that renders as
     * the add-photo tile while fewer than three photos are held.
     */
    BaseRecyclerAdapter<String> mAdapter = null;
    final int MAXSIZE = 3;

    /**
     * Starts the screen from a fragment with request code 1, so the fragment's onActivityResult
     * receives the outcome; a successful refund sets result code 0x6f.
     */
    public static final void startActivity(Fragment activity, FoodOrderList.OrderListBean model) {
        Intent intent = new Intent(activity.getContext(), ApplyTKActivity.class);
        intent.putExtra("model", model);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_tk);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Fixed reason choices built in init. The reason popup may replace this list with its returned
     * list, which carries the check states into the next opening.
     */
    ArrayList<ApplyReason> applyReasons = new ArrayList<>();

    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        tvTitle.setText("申请退款");
        tvLeft.setVisibility(View.VISIBLE);
        // getSerializableExtra returns null when no "model" extra was supplied, which the null
        // check below handles.
        model = ((FoodOrderList.OrderListBean) getIntent().getSerializableExtra("model"));

        // Ten preset reasons, all unchecked; the popup marks which one is chosen.
        applyReasons.add(new ApplyReason("商家通知我卖完了", false));
        applyReasons.add(new ApplyReason("商家沟通态度差", false));
        applyReasons.add(new ApplyReason("骑手沟通态度差", false));
        applyReasons.add(new ApplyReason("送太慢了，等太久了", false));
        applyReasons.add(new ApplyReason("餐品撒漏，包装破损", false));
        applyReasons.add(new ApplyReason("商家送错商品", false));
        applyReasons.add(new ApplyReason("餐品有异物", false));
        applyReasons.add(new ApplyReason("使用后引起身体不适", false));
        applyReasons.add(new ApplyReason("商品变质", false));
        applyReasons.add(new ApplyReason("其他", false));


        // Read-only list of the order's items: an image with a placeholder, the name, a size label
        // and the quantity shown as "x" plus the count.
        lvGoods.setAdapter(gAdapter = new BaseRecyclerAdapter<FoodOrderList.WareListBean>(R.layout.item_wm_tk_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, FoodOrderList.WareListBean model, int position) {
                ImageView iv = holder.findViewById(R.id.iv);
                TextView tvName = holder.findViewById(R.id.tvName);
                TextView tvHint = holder.findViewById(R.id.tvHint);
                TextView tvNum = holder.findViewById(R.id.tvNum);
                String shopImg = model.getPic();
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),shopImg,R.mipmap.bg_334,iv);
                tvName.setText(model.getWare_name());
                tvHint.setText(model.getSizename());
                tvNum.setText("x" + model.getNum());
            }
        });

        if (model != null) {
            String storeName = model.getStore_name();
            String phone = model.getShop_phone();
            tvStoreName.setText(storeName);
            // The shop phone rides on the view tag so that tapping the store name can dial it; see
            // onViewClicked.
            tvStoreName.setTag(phone);


            ArrayList<FoodOrderList.WareListBean> goods = model.getWarelist();
            gAdapter.refresh(goods);


            String ps = model.getTransportation_cost();
            // The delivery fee gets the currency symbol prefix, while the cost below is shown
            // exactly as received.
            tvPS.setText(getString(R.string.str_yuan_symbol) + ps);

            String price = model.getCost();
            tvTKPrice.setText(price);
        }


        // Each cell shows either a chosen photo with a delete button, or, for the empty-string
        // entry, the add-photo image with the delete button hidden and disabled.
        gv.setAdapter(mAdapter = new BaseRecyclerAdapter<String>(R.layout.item_comment_photo) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                ImageView iv = holder.findViewById(R.id.iv);
                ImageView ivDel = holder.findViewById(R.id.ivDel);
                if (!TextUtils.isEmpty(model)) {
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), model, iv);
                    ivDel.setVisibility(View.VISIBLE);
                    ivDel.setEnabled(true);
                } else {
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), R.mipmap.tianjiatupian, iv);
                    ivDel.setVisibility(View.GONE);
                    ivDel.setEnabled(false);
                }
                ivDel.setTag(model);
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing a photo always frees a slot, so the add tile is re-added unless
                        // one is already present. For example, ["a","b","c"] minus "b" becomes
                        // ["a","c",""].
                        if (!TextUtils.isEmpty(model)) {
                            mAdapter.mList.remove(model);
                            if (!mAdapter.mList.contains("")) {
                                mAdapter.mList.add("");
                            }

                            mAdapter.notifyListDataSetChanged();
                            mAdapter.notifyDataSetInvalidated();
                        }
                    }
                });
                Logger.i("position--", position);
            }
        });

        // Only the add tile (the empty entry) reacts to taps, and tapping a photo does nothing.
        // The popup offers camera or album, and each is gated by a runtime permission request.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(mAdapter.mList.get(position))) {
                    new ChoicePhotoPopup(ApplyTKActivity.this, new ChoicePhotoPopup.IChoicePhotoPopCallBack() {
                        @Override
                        public void popupCallBack(String op) {
                            switch (op) {
                                case "拍照":
                                    requestPermission(ApplyTKActivity.this, new IPermissionsCallback() {
                                        @Override
                                        public void permissionsCallBackSuc() {
                                            // The outcome comes back through takeSuccess, takeFail
                                            // or takeCancel.
                                            CustomHelper.of().takePhoto(getTakePhoto(), true, false);
                                        }

                                        @Override
                                        public void permissionsCallBackFaile() {

                                        }
                                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    // 拍照
                                    break;
                                case "相册":
                                    requestPermission(ApplyTKActivity.this, new IPermissionsCallback() {
                                        @Override
                                        public void permissionsCallBackSuc() {
                                            // Album picks are capped at the free slots, and the
                                            // add tile is not a photo, so one is added back. With
                                            // ["a",""] this is 3 - 2 + 1 = 2; with [""] it is 3.
                                            int selectionNum = mAdapter.mList.contains("") ? 3 - mAdapter.mList.size() + 1 : 3 - mAdapter.mList.size();
                                            CustomHelper.of().getAlbum(getTakePhoto(), true, false, selectionNum);
                                        }

                                        @Override
                                        public void permissionsCallBackFaile() {
                                        }
                                    }, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    // 从相册选择

                                    break;
                            }
                        }
                    }, "拍照", "相册").showPopupWindow();
                }
            }
        });
        // Start with only the add tile so the grid shows one empty slot.
        ArrayList<String> list = new ArrayList<>();
        list.add("");
        mAdapter.refresh(list);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Each picked image replaces the add tile with its compressed path, then the tile is re-added
     * while the list holds fewer than three entries. Two images on [""] give ["p1",""] and then
     * ["p1","p2",""]; a third leaves ["p1","p2","p3"] with no tile.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        for (TImage image : result.getImages()) {
            String filePath = image.getCompressPath(); //获取压缩图路径
            mAdapter.mList.remove("");
            mAdapter.mList.add(filePath);
            if (mAdapter.mList.size() < 3) {
                mAdapter.mList.add("");
            }
        }
        mAdapter.notifyListDataSetChanged();
        mAdapter.notifyDataSetInvalidated();
    }


    /**
     * Sends one local image as a multipart body with the fixed type "img" and format "jpg". The
     * reply reaches result because this activity is passed as the IHttpResult callback.
     */
    private void uploadfile(File file) {
        IOther other = new OtherImpl();
        RequestParams params = new RequestParams();
        params.addBodyParameter("file", file);// 加入文件
        params.addParameter("filetype", "img");//文件类型
        params.addParameter("filename", file.getName());//文件名称
        params.addParameter("format", "jpg");//格式
        other.uploadfile(this, params, this);
    }


    /**
     * The description and reason are captured at submit time and kept in fields, because the
     * refund request may be sent later from result, after the uploads answer.
     */
    String content = "";
    String reason = "";

    /**
     * Uploaded URLs, one entry per upload reply in reply order. Failed replies and replies with a
     * non-"0" code add an empty string, so the count still reaches the photo total.
     */
    ArrayList<String> urls = new ArrayList<>();

    /**
     * Builds the refund request for the order number with type "2", so model must be non-null.
     * Picture URLs are joined with commas, skipping empty entries; for ["u1","","u2"] the buffer
     * is "u1,u2," and the trailing comma is cut to give "u1,u2". With no URLs, "pic" is sent as an
     * empty string.
     */
    private void foodorderreturn(String content, String reason) {
        ITakeOut out = new TakeOutImpl();
        LinkedHashMap<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("orderno", model.getOrderno());
        requestMap.put("content", content);
        requestMap.put("reason", reason);
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < urls.size(); i++) {
            String temp = urls.get(i);
            if (!TextUtils.isEmpty(temp)) {
                sb.append(temp);
                sb.append(",");
            }
        }
        String picStrs = sb.toString();
        if (!(TextUtils.isEmpty(picStrs)) && picStrs.contains(",")) {
            picStrs = picStrs.substring(0,picStrs.length() - 1);
        }
        requestMap.put("pic", picStrs);

        requestMap.put("type", "2");
        out.foodorderreturn(this, requestMap, this);
    }


    @Override
    public void result(Object... objs) {
        boolean b = (boolean) objs[0];
        int requestCode = (int) objs[1];
        if (b) {
            Map map = (Map) objs[2];
            switch (requestCode) {
                // Refund reply: code "0" returns 0x6f to the caller and closes the screen, and the
                // server message is toasted either way.
                case 1:
                    if (null != map && map.size() != 0) {
                        JsonBean jb = (JsonBean) map.get("jsonBean");
                        if ("0".equals(jb.getCode())) {
                            setResult(0x6f);
                            finish();
                        }

                        ToastUtil.getToastUtil().showToast(this, "" + jb.getMsg());
                    }
                    break;
                case 10:
                    if (null != map && map.size() != 0) {
                        JsonBean jb = (JsonBean) map.get("jsonBean");
                        // Only a "0" code yields the data string as the uploaded URL; anything
                        // else records an empty entry.
                        String str = "0".equals(jb.getCode()) ? jb.getData() : null;
                        urls.add(TextUtils.isEmpty(str) ? "" : str);
                        // Counts only photos, leaving the add tile in the adapter's list. The
                        // refund request goes out only after every upload has reported back.
                        if (urls.size() == mAdapter.mList.size() - (mAdapter.mList.contains("") ? 1 : 0)) {
                            foodorderreturn(content, reason);
                        }
                    }
                    break;
            }

        } else {
            switch (requestCode) {
                // A failed upload still counts toward the total, so one bad photo does not stall
                // submission; its picture is simply left out of "pic".
                case 10:
                    urls.add("");
                    if (urls.size() == mAdapter.mList.size() - (mAdapter.mList.contains("") ? 1 : 0)) {
                        foodorderreturn(content, reason);
                    }
                    break;
            }
        }
        // Hidden once the refund request has answered, not on each upload response.
        if (requestCode != 10) {
            hideProgressToast();
        }
    }


    @OnClick({R.id.tvLeft, R.id.tvStoreName, R.id.tvReason, R.id.tvSubmit})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvStoreName:
                // Dials only when init stored a non-empty phone on the tag and the call permission
                // is granted.
                if (view.getTag() != null) {
                    final String phone = (String) view.getTag();
                    if (!TextUtils.isEmpty(phone)) {
                        requestPermission(this, new IPermissionsCallback() {
                            @Override
                            public void permissionsCallBackSuc() {
                                CommonUtil.callPhone(ApplyTKActivity.this, phone);
                            }

                            @Override
                            public void permissionsCallBackFaile() {
                            }
                        }, Manifest.permission.CALL_PHONE);

                    }
                }
                break;
            case R.id.tvReason:
                new SalesApplyChoiceReasonPopup(this, applyReasons
                        , new SalesApplyChoiceReasonPopup.IChoiceApplyReasonCallBack() {
                    @Override
                    public void popupCallBack(ArrayList<ApplyReason> list) {
                        // Keeps the returned list so the next popup opens with the same checks.
                        // The label shows the first checked reason and stays unchanged if none is
                        // checked.
                        applyReasons = list;
                        for (ApplyReason model : list) {
                            if (model.isCheck()) {
                                tvReason.setText("" + model.getName());
                                break;
                            }
                        }
                    }
                }).showPopupWindow();
                break;
            case R.id.tvSubmit:
                // 提交
                content = etReason.getText().toString();
                reason = tvReason.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.getToastUtil().showToast(getApplicationContext(), "请选择退款原因");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.getToastUtil().showToast(getApplicationContext(), "请输入退款描述");
                    return;
                }
                // A list of size one or less holds no photo, because any photo is followed by the
                // add tile, so the request goes straight out. Otherwise urls is cleared and every
                // non-empty path is uploaded, and result sends the request once all replies
                // arrive.
                if (mAdapter.mList == null || mAdapter.mList.size() <= 1) {
                    showProgressToast(this);
                    foodorderreturn(content, reason);
                } else {
                    showProgressToast(this);
                    urls.clear();
                    for (String temp : mAdapter.mList) {
                        if (!TextUtils.isEmpty(temp)) {
                            uploadfile(new File(temp));
                        }
                    }
                }
                break;
        }
    }
}
