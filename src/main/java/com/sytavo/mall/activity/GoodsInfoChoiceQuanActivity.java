/*
 * Shows the coupons available for a ware or cart in two lists, ones already collected and ones not
 * yet collected, and returns the ids and titles of the ones the user checked. startActivity opens
 * it for a result; init wires both adapters, then wareCoupon fetches the lists and result() fills
 * them, pre-checking any ids passed in checkIds. Tapping a collect button calls couponreceive, and
 * a reply with code "0" triggers a fresh wareCoupon load. On back, the checked uncollected coupons
 * are joined, pushed with couponupdate when a cart id exists, and returned with result code 22.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IQuan;
import com.sytavo.mall.api.impl.QuanImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.WareCoupon;
import com.sytavo.mall.bean.qjsh.QuanBean;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Acts as its own IHttpResult listener, so every reply from the QuanImpl calls that pass this
 * activity lands in result(), told apart by the request code in the second argument.
 */
public class GoodsInfoChoiceQuanActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvHad)
    RecyclerView rvHad;
    @BindView(R.id.rvNoHad)
    RecyclerView rvNoHad;
    @BindView(R.id.rvNoneHad)
    TextView rvNoneHad;
    @BindView(R.id.rvNoneNoHad)
    TextView rvNoneNoHad;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    /**
     * wareid and cartid come from the intent in init and are sent with wareCoupon; a non-empty
     * cartid also makes onBackPressed send couponupdate.
     */
    String wareid = "";
    String cartid = "";
    /**
     * Comma-separated ids to mark as checked once the uncollected list arrives, e.g. "12,15" or a
     * single "12"; null or empty skips pre-checking.
     */
    String checkIds;//如果有，选中
    /**
     * unAdapter holds the uncollected coupons shown in rvNoHad and carries the check state read on
     * back; adapter holds the collected ones shown in rvHad.
     */
    BaseRecyclerAdapter<QuanBean.QuanBeanItem> unAdapter = null;
    BaseRecyclerAdapter<QuanBean.QuanBeanItem> adapter = null;
    String imageRootPath = "";

    /**
     * Starts with request code 1, so the caller's onActivityResult receives result code 22 with
     * the "ids" and "vals" extras built in onBackPressed.
     */
    public static final void startActivity(Activity activity, String wareid, String cartid, String checkIds) {
        Intent intent = new Intent(activity, GoodsInfoChoiceQuanActivity.class);
        intent.putExtra("wareid", wareid);
        intent.putExtra("cartid", cartid);
        intent.putExtra("checkIds", checkIds);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info_choice_quan);
        // Binding must come before init, which touches the bound views.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Reads the intent extras, configures both lists with the same item layout and divider, wires
     * the click handlers, then starts the first load.
     */
    void init() {
        checkIds = getIntent().getStringExtra("checkIds");
        wareid = getIntent().getStringExtra("wareid");
        cartid = getIntent().getStringExtra("cartid");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("优惠");

        rvHad.setHasFixedSize(true);
        rvHad.setNestedScrollingEnabled(false);
        rvHad.setLayoutManager(new LinearLayoutManager(this));
        rvHad.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.main_color_bg)).sizeResId(R.dimen.dp_6).build());
        // The field is assigned inside the setAdapter call, so the arrow listeners created during
        // binding can reach this adapter's list.
        rvHad.setAdapter(adapter = new BaseRecyclerAdapter<QuanBean.QuanBeanItem>(R.layout.item_chice_quan) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, QuanBean.QuanBeanItem model, int position) {
                TextView tvMoneyHint = (TextView) holder.findViewById(R.id.tvMoneyHint);
                TextView tvDisHint = (TextView) holder.findViewById(R.id.tvDisHint);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                ImageView ivArrow = (ImageView) holder.findViewById(R.id.ivArrow);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                RelativeLayout rlayHead = (RelativeLayout) holder.findViewById(R.id.rlayHead);
                View line = holder.findViewById(R.id.line);
                TextView tvHina = (TextView) holder.findViewById(R.id.tvHine);
                RelativeLayout rlayHint = (RelativeLayout) holder.findViewById(R.id.rlayHint);
                TextView tvType = (TextView) holder.findViewById(R.id.tvType);
                ImageView ivFlag = (ImageView) holder.findViewById(R.id.ivFlag);
                ivFlag.setVisibility(View.VISIBLE);
                // Stays 0 for any get_type other than 1 to 4, and setImageResource(0) then leaves
                // the flag without an image.
                int imgResId = 0;
                //表示首页领取的券
                switch (model.getGet_type()) {
                    case 1:
                        imgResId = R.mipmap.yh_mfd;
                        break;
                    case 2:
                        imgResId = R.mipmap.yh_jdd;
                        break;
                    case 3:
                        imgResId = R.mipmap.yh_fxd;
                        break;
                    case 4:
                        imgResId = R.mipmap.yh_gmd;
                        break;
                }
                ivFlag.setImageResource(imgResId);
                //根据这个值来判断 当前是向上还是向下
                if (model.isOpen()) {
                    ivArrow.setImageResource(R.mipmap.jjs_sjt);
                    line.setVisibility(View.VISIBLE);
                    rlayHint.setVisibility(View.VISIBLE);
                    rlayHead.setBackgroundResource(R.drawable.shape_color_white_8dp_top_l_r_bg);
                } else {
                    ivArrow.setImageResource(R.mipmap.jjs_sjt_bottom);
                    line.setVisibility(View.GONE);
                    rlayHint.setVisibility(View.GONE);
                    rlayHead.setBackgroundResource(R.drawable.shape_color_white_8dp_bg);
                }
                //根据不同的值设置空的时候
                String reduce_cost = model.getReduce_cost();
                String discount = model.getDiscount();
                // Chooses the big number: types "1" and "7" show reduce_cost with the money hint,
                // "3" shows discount in its place with the discount hint, and any other type shows
                // an empty price while leaving both hints as the recycled view had them.
                switch (model.getCard_type()) {
                    case "1":
                        tvMoneyHint.setVisibility(View.VISIBLE);
                        tvDisHint.setVisibility(View.GONE);
                        break;
                    case "3":
                        reduce_cost = discount;
                        tvMoneyHint.setVisibility(View.GONE);
                        tvDisHint.setVisibility(View.VISIBLE);
                        break;
                    case "7":
                        tvMoneyHint.setVisibility(View.VISIBLE);
                        tvDisHint.setVisibility(View.GONE);
                        break;
                    default:
                        reduce_cost = "";
                        break;
                }
                //如果是版内打xxx优惠券
                if (TextUtils.isEmpty(model.getCoupon_id())) {
                    tvType.setVisibility(View.GONE);

                } else {
                    tvType.setVisibility(View.VISIBLE);
                }
                tvPrice.setText(reduce_cost);
                // Rule text is parsed as HTML; appending "" turns a null description into the text
                // "null" instead of passing null.
                tvHina.setText(Html.fromHtml(model.getRule_description() + ""));
                tvName.setText(model.getTitle() + "");
                // The label text is always set, but the row is hidden when endtime is empty or
                // null.
                tvTime.setText("有效期至：" + model.getEndtime());
                if (!TextUtils.isEmpty(model.getEndtime())) {
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                }
                // The bind position is stored on the arrow so the listener can find its item; a
                // click flips isOpen and rebinds every row, which redraws that row open or closed.
                ivArrow.setTag(position);
                ivArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getTag() != null) {
                            int viewTag = (int) view.getTag();
                            boolean open = adapter.mList.get(viewTag).isOpen();
                            adapter.mList.get(viewTag).setOpen(!open);//取反
                            //更新视图
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });


        rvNoHad.setHasFixedSize(true);
        rvNoHad.setNestedScrollingEnabled(false);
        rvNoHad.setLayoutManager(new LinearLayoutManager(this));
        rvNoHad.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.main_color_bg)).sizeResId(R.dimen.dp_6).build());
        // Same item layout as the collected list, plus the collect button, the point or price cost
        // and a check mark.
        rvNoHad.setAdapter(unAdapter = new BaseRecyclerAdapter<QuanBean.QuanBeanItem>(R.layout.item_chice_quan) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, QuanBean.QuanBeanItem model, int position) {
                TextView tvMoneyHint = (TextView) holder.findViewById(R.id.tvMoneyHint);
                TextView tvDisHint = (TextView) holder.findViewById(R.id.tvDisHint);
                TextView tvUse = (TextView) holder.findViewById(R.id.btUse);
                TextView tvUsePoint = (TextView) holder.findViewById(R.id.tvUsePoint);
                TextView tvUseMoney = (TextView) holder.findViewById(R.id.tvUseMoney);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                ImageView ivArrow = (ImageView) holder.findViewById(R.id.ivArrow);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                RelativeLayout rlayHead = (RelativeLayout) holder.findViewById(R.id.rlayHead);
                View line = holder.findViewById(R.id.line);
                TextView tvHina = (TextView) holder.findViewById(R.id.tvHine);
                RelativeLayout rlayHint = (RelativeLayout) holder.findViewById(R.id.rlayHint);
                TextView tvType = (TextView) holder.findViewById(R.id.tvType);
                ImageView ivCheck = (ImageView) holder.findViewById(R.id.ivCheck);

                //根据这个值来判断 当前是向上还是向下
                if (model.isOpen()) {
                    ivArrow.setImageResource(R.mipmap.jjs_sjt);
                    line.setVisibility(View.VISIBLE);
                    rlayHint.setVisibility(View.VISIBLE);
                    rlayHead.setBackgroundResource(R.drawable.shape_color_white_8dp_top_l_r_bg);
                } else {
                    ivArrow.setImageResource(R.mipmap.jjs_sjt_bottom);
                    line.setVisibility(View.GONE);
                    rlayHint.setVisibility(View.GONE);
                    rlayHead.setBackgroundResource(R.drawable.shape_color_white_8dp_bg);
                }
                //根据不同的值设置空的时候
                String reduce_cost = model.getReduce_cost();
                String discount = model.getDiscount();
                switch (model.getCard_type()) {
                    case "1":
                        tvMoneyHint.setVisibility(View.VISIBLE);
                        tvDisHint.setVisibility(View.GONE);
                        break;
                    case "3":
                        reduce_cost = discount;
                        tvMoneyHint.setVisibility(View.GONE);
                        tvDisHint.setVisibility(View.VISIBLE);
                        break;
                    case "7":
                        tvMoneyHint.setVisibility(View.VISIBLE);
                        tvDisHint.setVisibility(View.GONE);
                        break;
                    default:
                        reduce_cost = "";
                        break;
                }
                //如果是版内打xxx优惠券
                if (TextUtils.isEmpty(model.getCoupon_id())) {
                    tvType.setVisibility(View.GONE);
                } else {
                    tvType.setVisibility(View.VISIBLE);
                }
                tvPrice.setText(reduce_cost);
                // coupon_type picks the action area: 0 shows only the collect button, 1 shows
                // golden_beans_num with a check mark, 2 shows the price prefixed by the yuan
                // symbol string with a check mark.
                switch (model.getCoupon_type()) {
                    case 0:
                        tvUse.setVisibility(View.VISIBLE);
                        tvUsePoint.setVisibility(View.GONE);
                        ivCheck.setVisibility(View.GONE);
                        tvUseMoney.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvUse.setVisibility(View.GONE);
                        tvUsePoint.setVisibility(View.VISIBLE);
                        tvUseMoney.setVisibility(View.GONE);
                        ivCheck.setVisibility(View.VISIBLE);
                        tvUsePoint.setText("" + model.getGolden_beans_num());
                        break;
                    case 2:
                        tvUse.setVisibility(View.GONE);
                        tvUsePoint.setVisibility(View.GONE);
                        tvUseMoney.setVisibility(View.VISIBLE);
                        ivCheck.setVisibility(View.VISIBLE);
                        tvUseMoney.setText(getString(R.string.str_yuan_symbol) + model.getPrice());
                        break;
                }
                // Check state comes from the item, set either by a row tap or by the checkIds
                // match in result().
                if (model.isCheck()) {
                    ivCheck.setImageResource(R.mipmap.xuanzhong_sc);
                } else {
                    ivCheck.setImageResource(R.mipmap.edit_hui);
                }
                tvHina.setText(Html.fromHtml(model.getRule_description() + ""));
                tvName.setText(model.getTitle() + "");
                tvTime.setText("有效期至：" + model.getEndtime());
                if (!TextUtils.isEmpty(model.getEndtime())) {
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                }
                ivArrow.setTag(position);
                ivArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getTag() != null) {
                            int viewTag = (int) view.getTag();
                            boolean open = unAdapter.mList.get(viewTag).isOpen();
                            unAdapter.mList.get(viewTag).setOpen(!open);//取反
                            //更新视图
                            unAdapter.notifyDataSetChanged();
                        }
                    }
                });
                // The collect button reads the item id at the stored position and sends
                // couponreceive for it.
                tvUse.setTag(position);
                tvUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getTag() != null) {
                            int viewTag = (int) view.getTag();
                            String quanId = unAdapter.mList.get(viewTag).getId();
                            // The progress toast shown here is hidden when result() handles the reply.
                            showProgressToast(GoodsInfoChoiceQuanActivity.this);
                            couponreceive(quanId);
                        }
                    }
                });
            }
        });
        // Row taps toggle isCheck only for coupon types 1 and 2; type 0 and any other value do
        // nothing. The toast appears only when a coupon goes from unchecked to checked.
        unAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                QuanBean.QuanBeanItem item = unAdapter.mList.get(i);
                switch (item.getCoupon_type()) {//	1 积分优惠券，2 自付优惠券
                    case 0: //已添加
                        break;
                    case 1: //积分优惠券
                    case 2: //自付优惠券
                        boolean isCheck = item.isCheck();
                        if (!isCheck) {
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), "该优惠券将于订单结算时合并支付");
                        }
                        unAdapter.mList.get(i).setCheck(!isCheck);
                        unAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Shown here and hidden by result() once the list reply arrives.
        showProgressToast(this);
        //服务器获取优惠券
        wareCoupon();
    }

    /**
     * 获取购物车优惠券列表
     */
    public void wareCoupon() {
        // Sends wareid and cartid and registers this activity for the reply, which result() uses
        // to fill both lists.
        IQuan mImpl = new QuanImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("wareid", wareid);
        map.put("cartid", cartid);
        mImpl.wareCoupon(this, map, this);
    }

    /**
     * 领取优惠券
     */
    public void couponreceive(String id) {
        // Sends the coupon id with a fixed order_type of "2" and registers this activity for the
        // reply.
        IQuan mImpl = new QuanImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("order_type", "2");
        mImpl.couponreceive(this, map, this);
    }

    /**
     * 更新购物车优惠券列表
     */
    public void couponupdate(String ids) {
        // Sends the cart id with the joined coupon ids; no listener argument is passed here.
        IQuan mImpl = new QuanImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", cartid);
        map.put("buy_coupon_ids", ids);
        mImpl.couponupdate(this, map);
    }

    /**
     * Bound to tvLeft by the generated binding; routes the title-bar back button through
     * onBackPressed so both ways out return the same result.
     */
    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Walks only the uncollected list, appending the id and the title of each checked item,
        // each followed by a comma.
        StringBuffer sf = new StringBuffer();//id
        StringBuffer vals = new StringBuffer();//文本
        for (QuanBean.QuanBeanItem item :
                unAdapter.mList) {
            if (item.isCheck()) {
                sf.append(item.getId());
                sf.append(",");

                vals.append(item.getTitle());
                vals.append(",");
            }
        }
        // Drops the trailing comma: checked ids "12" and "15" give "12,15," and then "12,15". With
        // nothing checked both strings stay empty and are still returned.
        String ids = sf.toString();
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }

        String valsStr = vals.toString();
        if (!TextUtils.isEmpty(valsStr)) {
            valsStr = valsStr.substring(0, valsStr.length() - 1);
        }
        // The update is sent only when a cart id was passed in; it is issued just before finish()
        // and not waited on.
        if (!TextUtils.isEmpty(cartid)) {
            couponupdate(ids);
        }
        Intent intent = new Intent();
        intent.putExtra("ids", ids);//id
        intent.putExtra("vals", valsStr);//文本
        // Result code 22 is returned whether or not anything was checked.
        setResult(22, intent);
        finish();
    }

    @Override
    public void result(Object... objects) {
        // objects[0] is the success flag, objects[1] the request code and objects[2] a map of
        // parsed beans; a failed reply goes straight to hiding the progress toast.
        boolean success = (boolean) objects[0];
        if (success) {
            //返回类型
            int requestCode = (int) objects[1];
            Map<String, Object> map = (Map<String, Object>) objects[2];
            switch (requestCode) {
                case 1:
                    // A null or empty map falls through without touching either list.
                    if (map != null && map.size() != 0) {
                        WareCoupon wareCoupon = (WareCoupon) map.get("wareCoupon");
                        imageRootPath = wareCoupon.getImageRootPath();
                        ArrayList<QuanBean.QuanBeanItem> unList = wareCoupon.getUncollected_list();
                        //尚未领取的优惠券
                        if (unList != null && unList.size() != 0) {
                            rvNoHad.setVisibility(View.VISIBLE);
                            rvNoneNoHad.setVisibility(View.GONE);

                            //检查是否有选中优惠券---选中
                            if (!TextUtils.isEmpty(checkIds)) {
                                if (checkIds.contains(",")) {
                                    String[] arr = checkIds.split(",");
                                    for (QuanBean.QuanBeanItem item : unList) {
                                        for (String quanId : arr) {
                                            if (quanId.equals(item.getId())) {
                                                item.setCheck(true);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    for (QuanBean.QuanBeanItem item : unList) {
                                        if (checkIds.equals(item.getId())) {
                                            item.setCheck(true);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            rvNoHad.setVisibility(View.GONE);
                            rvNoneNoHad.setVisibility(View.VISIBLE);
                        }
                        // Refresh runs even when unList is null or empty, after the placeholder
                        // text has been shown.
                        unAdapter.refresh(unList);

                        //已领取的优惠券
                        ArrayList<QuanBean.QuanBeanItem> list = wareCoupon.getList();
                        if (list != null && list.size() != 0) {
                            rvHad.setVisibility(View.VISIBLE);
                            rvNoneHad.setVisibility(View.GONE);
                        } else {
                            rvHad.setVisibility(View.GONE);
                            rvNoneHad.setVisibility(View.VISIBLE);
                        }
                        adapter.refresh(list);
                    }
                    break;
                case 7:
                    // A reply carrying a JsonBean: its message is always toasted, and code "0"
                    // reloads both lists.
                    if (map != null && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        String msg = jsonBean.getMsg();
                        ToastUtil.getToastUtil().showToast(this, msg);
                        if ("0".equals(jsonBean.getCode())) {
                            // Returns early so the progress toast stays up until the reload reply
                            // reaches result() and hides it.
                            showProgressToast(this);
                            wareCoupon();
                            return;
                        }
                    }
                    break;
            }
        }
        // Reached for failures, unknown request codes and every handled case except the reload
        // path.
        hideProgressToast();
    }
}
