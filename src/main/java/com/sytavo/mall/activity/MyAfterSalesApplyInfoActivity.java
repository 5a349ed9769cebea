/*
 * Shows one purchased item from an order and collects an after-sales request for it, either a
 * return/refund (type 0) or an exchange (type 1). init reads the extras that startActivity packs,
 * fills in the item and refund views, and sets up a photo grid. The grid's list uses an empty
 * string as the "add photo" tile. On submit the form is checked and each picked photo is uploaded
 * through uploadfile. result collects the returned URLs in urls, and once their count equals the
 * number of picked photos, orderreturn sends the request. For exchanges, the chosen address comes
 * back through onActivityResult and setAddress and is stored in addressid.
 */
package com.sytavo.mall.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.model.TResult;
import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOrder;
import com.sytavo.mall.api.IOther;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.impl.OrderImpl;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.bean.Address;
import com.sytavo.mall.bean.ApplyReason;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.OrderDetail;
import com.sytavo.mall.bean.Ware;
import com.sytavo.mall.takephoto.CustomHelper;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoicePhotoPopup;
import com.sytavo.mall.view.MyGridView;
import com.sytavo.mall.view.SalesApplyChoiceReasonPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * Receives every network callback through result(), where the second argument tells an upload
 * response (10) apart from the after-sales response (1).
 */
public class MyAfterSalesApplyInfoActivity extends BaseActivity implements IHttpResult {


    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ivGoods)
    ImageView ivGoods;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAttributes)
    TextView tvAttributes;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llay111)
    LinearLayout llay111;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvAllPoint)
    TextView tvAllPoint;
    @BindView(R.id.rlayReason)
    RelativeLayout rlayReason;
    @BindView(R.id.tvChoiceReason)
    TextView tvChoiceReason;
    @BindView(R.id.llayWenTi)
    LinearLayout llayWenTi;
    @BindView(R.id.etInfo)
    EditText etInfo;
    @BindView(R.id.gvPic)
    MyGridView gvPic;
    @BindView(R.id.tvPicHint)
    TextView tvPicHint;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvContactName)
    TextView tvContactName;
    @BindView(R.id.rvAddress)
    RelativeLayout rvAddress;
    @BindView(R.id.llayFooter)
    RelativeLayout llayFooter;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    //退款/退货item对应的商品原型

    OrderDetail order;
    /**
     * The order line being claimed: its id is sent as "id" and its quantity, prices and picture
     * fill the item block, while order supplies the image root path and the order number.
     */
    Ware model;

    /**
     * 0: 退货/退款  1:换货
     */
    int type;

    /**
     * Packs the extras under the keys that init reads back and starts the screen for a result with
     * request code 1; num travels as a string.
     */
    public static final void startActivity(Activity activity,
                                           int type,
                                           String num,
                                           OrderDetail order,
                                           Ware model) {
        Intent intent = new Intent(activity, MyAfterSalesApplyInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("order", order);
        intent.putExtra("model", model);
        intent.putExtra("num", num);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_after_sales_apply_info);
        ButterKnife.bind(this);

        init();
    }

    BaseRecyclerAdapter<String> mAdapter = null;


    ArrayList<ApplyReason> applyReasons = new ArrayList<>();
    /**
     * Caps the photo grid: takeSuccess re-adds the add tile only while the list holds fewer than 5
     * entries, so the fifth photo makes the tile disappear.
     */
    int maxNum = 5;
    String num = "";

    private void init() {
        // The num field keeps the caller's extra, but the item block below reads the quantity from
        // the item itself through a local of the same name.
        num = getIntent().getStringExtra("num");
        type = getIntent().getIntExtra("type", 0);
        order = (OrderDetail) getIntent().getSerializableExtra("order");
        model = (Ware) getIntent().getSerializableExtra("model");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this);

        /**
         * 一.标题
         */
        tvLeft.setVisibility(View.VISIBLE);
        // The title depends only on type: 1 means exchange, and any other value falls into
        // return/refund.
        tvTitle.setText(type == 1 ? "换货" : "退款退货");

        /**
         * 二.下单商品
         */
        if (model != null) {

            String num = model.getNum();
            //图片
            String picUrl = order.getImageRootPath() + model.getPic();
            if (!TextUtils.isEmpty(picUrl)) {
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),
                        picUrl, R.mipmap.bg_334, ivGoods);
            }

            String text = "购买数量：" + num;
            // The span starts at index 5, which is the length of the five-character "购买数量："
            // prefix, so only the quantity digits get the darker colour.
            tvNum.setText(TextViewUtil.setForegroundColorSpan(text, 5, text.length(),
                    getResources().getColor(R.color.color_333333)));
            //名字
            String name = model.getWare_name();
            tvName.setText(name + "");
            String wareid = model.getWareid();
            ivGoods.setTag(wareid);
            tvPrice.setText(getString(R.string.str_yuan_symbol) + model.getPrice());
            tvAttributes.setText("规格：" + model.getSizename());
            //退款信息：
            String tuikuanStr = "退款金额：" + Arithmetic.mul(model.getActual_cost(), Double.parseDouble(model.getNum()));
            tvAllPrice.setText(tuikuanStr);
            // The point value is multiplied by 1.0 to make it a double before passing it to the
            // same multiply helper as the money amount.
            String tuihuanStr = "退还金豆：" + Arithmetic.mul(model.getActual_point() * 1.0, Double.parseDouble(model.getNum()));
            tvAllPoint.setText(tuihuanStr);
        }

        /**
         * 三.列表
         */
        applyReasons.add(new ApplyReason("发错货", false));
        applyReasons.add(new ApplyReason("质量问题", false));
        applyReasons.add(new ApplyReason("商品与页面描述不符", false));
        applyReasons.add(new ApplyReason("商品损坏", false));
        applyReasons.add(new ApplyReason("缺失件", false));
        applyReasons.add(new ApplyReason("不想要了", false));
        String str = tvPicHint.getText().toString();
        // Greys out the characters from length-5 up to, but not including, the last one of the
        // existing hint text, so that text needs at least five characters.
        tvPicHint.setText(TextViewUtil.setForegroundColorSpan(str, str.length() - 5, str.length() - 1, "#999999"));

        // Exchange shows the address row and hides the refund amounts and the reason row; to
        // match, submit checks the reason only for type 0 and sends "无" for type 1.
        if (type == 1) {
            rvAddress.setVisibility(View.VISIBLE);
            llay111.setVisibility(View.GONE);
            rlayReason.setVisibility(View.GONE);

            tvAddress.setText("请选择收货地址");

        } else {
            rvAddress.setVisibility(View.GONE);
            llay111.setVisibility(View.VISIBLE);
            rlayReason.setVisibility(View.VISIBLE);
        }

        /**
         * 图片选择
         */
        mAdapter = new BaseRecyclerAdapter<String>(R.layout.item_comment_photo) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, String path, int position) {
                ImageView ivPic = (ImageView) holder.findViewById(R.id.iv);
                ImageView ivDel = (ImageView) holder.findViewById(R.id.ivDel);


                if (!TextUtils.isEmpty(path)) {
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), path, ivPic);
                    ivDel.setVisibility(View.VISIBLE);
                    ivDel.setEnabled(true);
                } else {
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), R.mipmap.tianjiatupian, ivPic);
                    ivDel.setVisibility(View.GONE);
                    ivDel.setEnabled(false);
                }

                ivDel.setTag(path);
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting removes the first matching path, then restores the add tile if
                        // it is missing, so removing one photo from a full grid of five brings the
                        // tile back.
                        if (!TextUtils.isEmpty(path)) {
                            mAdapter.mList.remove(path);
                            if (!mAdapter.mList.contains("")) {
                                mAdapter.mList.add("");
                            }
                            // Both notifications are sent after every list change here and in
                            // takeSuccess so the grid redraws.
                            mAdapter.notifyListDataSetChanged();
                            mAdapter.notifyDataSetInvalidated();
                        }

                    }
                });
            }
        };
        gvPic.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                MyAfterSalesApplyInfoActivity.this.hideSoftInput(view);

                String path = mAdapter.mList.get(position);
                // Only the empty add tile opens the picker; tapping an existing photo does
                // nothing.
                if (TextUtils.isEmpty(mAdapter.mList.get(position))) {
                    ChoicePhotoPopup c = new ChoicePhotoPopup(MyAfterSalesApplyInfoActivity.this, new ChoicePhotoPopup.IChoicePhotoPopCallBack() {
                        @Override
                        public void popupCallBack(String choice) {

                            switch (choice) {
                                case "拍照":
                                    // The camera route asks for camera and storage permissions,
                                    // while the album route only asks to read storage; either way
                                    // the picked image arrives in takeSuccess.
                                    requestPermission(MyAfterSalesApplyInfoActivity.this, new IPermissionsCallback() {
                                        @Override
                                        public void permissionsCallBackSuc() {
                                            CustomHelper.of().takePhoto(getTakePhoto(), true, false);
                                        }

                                        @Override
                                        public void permissionsCallBackFaile() {
                                        }
                                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    break;
                                case "相册":
                                    requestPermission(MyAfterSalesApplyInfoActivity.this, new IPermissionsCallback() {
                                        @Override
                                        public void permissionsCallBackSuc() {
                                            CustomHelper.of().getAlbum(getTakePhoto(), true, false, 1);
                                        }

                                        @Override
                                        public void permissionsCallBackFaile() {
                                        }
                                    }, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    break;
                            }
                        }
                    }, "拍照", "相册");
                    c.showPopupWindow();

                }
            }
        });
        // The grid starts with just the add tile, so a list size of 1 means no photo has been
        // picked.
        ArrayList<String> l = new ArrayList<>();
        l.add("");
        mAdapter.refresh(l);
    }


    @Override
    public void takeCancel() {
        super.takeCancel();

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);

    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // Keeps the add tile last: it is removed, the new path is appended, and the tile is
        // re-added only below the cap. Example: [p1, ""] becomes [p1, p2, ""].
        String path = result.getImage().getCompressPath();
        mAdapter.mList.remove("");
        mAdapter.mList.add(path);
        if (mAdapter.mList.size() < maxNum) {
            mAdapter.mList.add("");
        }

        mAdapter.notifyListDataSetChanged();
        mAdapter.notifyDataSetInvalidated();
    }

    /**
     * Stays empty until an address is chosen; exchange submits are refused while it is empty, and
     * refunds send it as an empty string.
     */
    String addressid = "";

    /**
     * 申请退款
     */
    private void orderreturn(String reason) {

        String content = etInfo.getText().toString();
        String pic;

        // Joins the uploaded URLs with commas and then drops the trailing one, so [a, b] gives
        // "a,b," and then "a,b", while no URLs leave pic empty.
        StringBuffer sb = new StringBuffer();
        for (String str : urls) {
            sb.append(str);
            sb.append(",");
        }

        pic = sb.toString();
        if (pic.contains(",")) {
            pic = pic.substring(0, pic.length() - 1);
        }

        IOrder iOrder = new OrderImpl();
        // LinkedHashMap keeps the parameters in insertion order, and "shouhou" carries the type
        // flag (0 refund, 1 exchange).
        LinkedHashMap<String, String> m = new LinkedHashMap<>();
        m.put("id", model.getId());
        m.put("orderno", order.getOrder().getOrderno());
        m.put("shouhou", String.valueOf(type));
        m.put("content", content);
        m.put("reason", reason);
        m.put("pic", pic);

        m.put("addressid", addressid);

        // The server's reply returns to result() with request type 1.
        iOrder.orderreturn(this, m, this);

    }


    /**
     * Sends one image as a multipart body; the returned URL is handled in result() under request
     * type 10.
     */
    private void uploadfile(File file) {
        IOther os = new OtherImpl();
        RequestParams params = new RequestParams();
        params.addBodyParameter("file", file);
        params.addParameter("filetype", "img");
        params.addParameter("filename", file.getName());
        params.addParameter("format", "jpg");
        os.uploadfile(this, params, this);
    }


    @OnClick({R.id.tvLeft, 2131296670, R.id.tvChoiceReason, R.id.tvSubmit, R.id.rvAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rvAddress:
                // The chosen address comes back through onActivityResult.
                MyAddressActivity.startActivity(this, true);

                break;
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvChoiceReason:
                SalesApplyChoiceReasonPopup c = new SalesApplyChoiceReasonPopup(this, applyReasons, new SalesApplyChoiceReasonPopup.IChoiceApplyReasonCallBack() {
                    @Override
                    public void popupCallBack(ArrayList<ApplyReason> list) {
                        // The returned list replaces applyReasons so the checks persist the next
                        // time the popup opens, and the first checked reason's name is shown.
                        applyReasons = list;
                        for (ApplyReason a : list) {
                            if (a.isCheck()) {
                                tvChoiceReason.setText(a.getName() + "");
                                break;
                            }
                        }

                    }
                });
                c.showPopupWindow();
                break;
            case R.id.tvSubmit:
                // Checks run in this order and stop at the first failure: reason (refund only),
                // description, at least one photo, address (exchange only).
                if (type == 0) {
                    if (TextUtils.isEmpty(tvChoiceReason.getText().toString())) {
                        ToastUtil.getToastUtil().showToast(this, tvChoiceReason.getHint().toString());
                        return;
                    }
                }
                if (TextUtils.isEmpty(etInfo.getText().toString())) {
                    ToastUtil.getToastUtil().showToast(this, "请描述申请售后服务的具体原因");
                    return;
                }

                List<String> list = mAdapter.mList;
                // A list of [""] holds only the add tile, while one photo gives [p1, ""] of size
                // 2, so a size of 1 or less means no photo.
                if (list == null || list.size() <= 1) {
                    ToastUtil.getToastUtil().showToast(this, "请上传图片");
                    return;
                }

                if (type == 1) {
                    if (TextUtils.isEmpty(addressid)) {
                        ToastUtil.getToastUtil().showToast(this, "请选择收货地址");
                        return;
                    }
                }

                // Clears the collected URLs so a repeated submit counts its uploads from zero.
                urls.clear();
                showProgressToast(this, "正在提交..");

                // Starts one upload per picked photo and skips the add tile; each response arrives
                // separately in result().
                for (String path : list) {
                    if (!TextUtils.isEmpty(path)) {
                        uploadfile(new File(path));
                    }
                }
                break;
        }
    }


    ArrayList<String> urls = new ArrayList<>();

    @Override
    public void result(Object... a) {
        // Arguments are a success flag, the request type and, on success, a map whose "jsonBean"
        // entry holds the server reply.
        boolean isok = (boolean) a[0];
        int requestType = (int) a[1];
        if (isok) {
            Map<String, Object> map = (Map<String, Object>) a[2];
            switch (requestType) {
                /**
                 * 图片上传
                 */
                case 10:
                    if (map != null && map.size() != 0) {
                        JsonBean<String> jsonBean = (JsonBean<String>) map.get("jsonBean");
                        // A code of "0" counts as success; any other code hides progress and shows
                        // the server's message, and no URL is added, so the application is not
                        // sent.
                        if ("0".equals(jsonBean.getCode())) {
                            String p = jsonBean.getData();
                            if (!TextUtils.isEmpty(p)) {
                                urls.add(p);
                                // Counts the picked photos by copying the list and dropping the
                                // tile: with three photos, [p1, p2, p3, ""] gives 3, so the
                                // request goes out when the third URL arrives.
                                List<String> urlsTmp = new ArrayList<>(mAdapter.mList);
                                urlsTmp.remove("");
                                // all pictures uploaded: submit the application
                                if (urls.size() == urlsTmp.size()) {
                                    String reason = type == 0 ? tvChoiceReason.getText().toString() : "无";
                                    orderreturn(reason);
                                }
                            }
                        } else {
                            hideProgressToast();
                            ToastUtil.getToastUtil().showToast(this, jsonBean.getMsg() + "");
                        }
                    }
                    break;
                /**
                 * 申请售后
                 */
                case 1:
                    if (map != null && map.size() != 0) {
                        JsonBean<String> jsonBean = (JsonBean<String>) map.get("jsonBean");
                        if ("0".equals(jsonBean.getCode())) {
                            // On success the status screen opens with the order number and item
                            // id; the server message toast appears whatever the code.
                            MyAfterSalesServiceStatusActivity.startActivity(this, 1, order.getOrder().getOrderno(), model.getId());
                        }
                        hideProgressToast();
                        ToastUtil.getToastUtil().showToast(this, jsonBean.getMsg() + "");
                    }
                    break;
            }


        } else {
            if (requestType == 2) {
                urls.add("");
                mAdapter.mList.remove("");

            }
            // Every failed request hides the progress toast.
            hideProgressToast();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 11 and non-null data is treated as an address pick,
        // and super still runs afterwards.
        if (requestCode == 1 && resultCode == 11) {
            if (data != null) {
                Address add = (Address) data.getSerializableExtra("address");
                setAddress(add);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setAddress(Address a) {
        if (a != null) {
            addressid = a.getId();
            // The address parts are joined with no separator, and the contact line is the name, a
            // space, then the mobile number.
            String str = a.getProvince() + a.getCity() + a.getCounty() + a.getDetailaddress();
            tvAddress.setText(str);
            String str1 = a.getOrdername() + " " + a.getMobile();
            tvContactName.setText(str1);
        }
    }
}
