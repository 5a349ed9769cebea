/*
 * Lets the user review and place an order, showing the goods with their per-item coupon picks, the
 * delivery address or pickup point, freight, the gold-bean deduction and the total. initView wires
 * two list adapters and a bean switch, then sends a user request. The shared callback result
 * dispatches each reply by id: the reply carrying an OrderEdit loads the goods, starts a coupon
 * recount and sets the address, and setting a delivery address asks for freight. Coupon taps and
 * the bean switch resend the recount with a JSON list built from the goods rows, and setValue
 * redraws the totals from the latest recount and from numbers kept in view tags. Submission posts
 * the same list and then, by order kind, opens payment, a result page or the main screen.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.n95.ResultActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.ICart;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOrder;
import com.sytavo.mall.api.impl.CartImpl;
import com.sytavo.mall.api.impl.OrderImpl;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.Address;
import com.sytavo.mall.bean.CountOrder2;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.OrderEdit;
import com.sytavo.mall.bean.Ware;
import com.sytavo.mall.bean.qjsh.QuanBean;
import com.sytavo.mall.utils.AnimationUtil;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.MyListView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 订单提交
 */
public class OrderEditActivity extends BaseActivity implements IHttpResult {

    /**
     * Overlay holding the coupon list; showAnimLay fades it in and out, and tapping it closes it.
     */
    @BindView(R.id.llayQuan)
    LinearLayout llayQuan;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rlayAddress)
    RelativeLayout rlayAddress;
    @BindView(R.id.tvAdress)
    TextView tvAdress;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.lvGoods)
    MyListView lvGoods;
    @BindView(R.id.etLiuYan)
    EditText etLiuYan;
    @BindView(R.id.tv4)
    TextView tv4;
    /**
     * Besides the text, its tag keeps the goods subtotal from the OrderEdit reply.
     */
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.rlayPrice)
    RelativeLayout rlayPrice;
    /**
     * Its tag holds the freight as a Double; setValue reads it back to build the total, so every
     * branch that changes freight sets the tag as well.
     */
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.rlayFreight)
    RelativeLayout rlayFreight;
    @BindView(R.id.tvYHJHint)
    TextView tvYHJHint;
    /**
     * Its tag holds the bean deduction from the last recount; submission truncates it to an int
     * and sends it as point.
     */
    @BindView(R.id.tvYHJValue)
    TextView tvYHJValue;
    @BindView(R.id.rlayYHJ)
    RelativeLayout rlayYHJ;
    /**
     * Its tag holds the total discount from the last recount; any value above zero makes
     * submission send sale_type "6".
     */
    @BindView(R.id.tvDisVal)
    TextView tvDisVal;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Bean switch; checked means point_type "1" in every recount and in the order request.
     */
    @BindView(R.id.sbAll)
    SwitchButton sbAll;
    @BindView(R.id.rlayLiuYan)
    RelativeLayout rlayLiuYan;
    /**
     * Its text also acts as the screen's mode flag: "完成" while the coupon panel is open and "结算"
     * otherwise.
     */
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Its tag holds the payable total computed in setValue, which is passed on to the payment
     * screen.
     */
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.rvQuan)
    RecyclerView rvQuan;
    /**
     * Its tag carries the cart ids from the OrderEdit reply into the order request.
     */
    @BindView(R.id.llaySubmit)
    LinearLayout llaySubmit;
    @BindView(R.id.rllayFooter)
    RelativeLayout rllayFooter;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tvReceiver)
    TextView tvReceiver;
    @BindView(R.id.tvPriceHint)
    TextView tvPriceHint;
    @BindView(R.id.tvPointVal)
    TextView tvPointVal;
    @BindView(R.id.tv5)
    TextView tv5;

    /**
     * Coupon list in the panel; its mList is the ticket list of the goods row last tapped, as
     * recorded in clickIndex.
     */
    BaseRecyclerAdapter<QuanBean.QuanBeanItem> quanAdapter = null;
    /**
     * Goods rows; each Ware keeps its own coupon_ids and buy_coupon_ids, and these rows are the
     * source of every coupon_optimal JSON.
     */
    BaseRecyclerAdapter<Ware> goodsAdapter = null;

    /**
     * Sent unchanged as ids for cart purchase or as the ware id for direct purchase, and also as
     * wareids for exchange orders.
     */
    String wareid = "";//商品id
    String types_size_value_ids = "";//类型id
    String goodsNum = "";
    /**
     * Chooses the preview request: orderbuypre when true, ordercartbuy otherwise.
     */
    boolean isBuyInto = false;//是否从进货进入
    String shop_url = "";//店铺Id
    Address address = null;

    boolean isQiang = false;//是否是抢
    /**
     * When true, the address row shows a pickup point, freight is zero, the address cannot be
     * changed and the stored id is sent as give_shopid.
     */
    boolean isZiTi = false;//是否选择自提
    boolean is_self_mention = false;//是否是自提
    boolean is_new_area = false;//是否新区

    String buy_coupon_ids = "";//新区购ids
    String lucky_draw_record_id = "";//抽奖 兑换
    String signin_user_record_id = "";//签到 兑换

    /**
     * Goods row whose coupon panel was last opened; -1 until the first tap, and every coupon edit
     * is written back to this row.
     */
    int clickIndex = -1;
    /**
     * Position of a coupon toggle that awaits the server recount; -1 means none is pending, so
     * recount replies from the switch or from loading leave coupon picks alone.
     */
    int sbIndex = -1;
    /**
     * Latest recount result; null until the first successful recount, and setValue shows zero
     * placeholders while it is null.
     */
    CountOrder2 bean = null;

    /**
     * Short form for ordinary orders: every order flag is false and all three id extras are empty,
     * so later requests use order type 0.
     */
    public static final void startActivity(Activity context, String wareid, String types_size_value_ids, String num, boolean isBuyInto, String shop_url, Address address) {
        startActivity(context, wareid, types_size_value_ids, num, isBuyInto, shop_url, address,
                false, false, false, false, "", "", "");
    }

    /**
     * Packs every argument into extras that initView reads back, and starts with request code 1,
     * so the caller receives the setResult(111) sent after an exchange order.
     */
    public static final void startActivity(Activity context, String wareid, String types_size_value_ids, String num, boolean isBuyInto, String shop_url, Address address, boolean isQiang,
                                           boolean isZiTi, boolean is_self_mention, boolean is_new_area, String buy_coupon_ids, String lucky_draw_record_id, String signin_user_record_id) {
        Intent intent = new Intent(context, OrderEditActivity.class);

        intent.putExtra("wareid", wareid);
        intent.putExtra("types_size_value_ids", types_size_value_ids);
        intent.putExtra("num", num);
        intent.putExtra("isBuyInto", isBuyInto);
        intent.putExtra("shop_url", shop_url);
        intent.putExtra("address", address);
        intent.putExtra("isQiang", isQiang);
        intent.putExtra("isZiTi", isZiTi);
        intent.putExtra("is_self_mention", is_self_mention);
        intent.putExtra("is_new_area", is_new_area);
        intent.putExtra("buy_coupon_ids", buy_coupon_ids);
        intent.putExtra("lucky_draw_record_id", lucky_draw_record_id);
        intent.putExtra("signin_user_record_id", signin_user_record_id);
        context.startActivityForResult(intent, 1);//请求码1
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_edit);
        // Binding must come before initView, because initView uses the bound views at once.
        ButterKnife.bind(this);

        initView();

    }

    /**
     * Prefix for goods image paths; it is set from the OrderEdit reply before the goods adapter is
     * refreshed, so rows bind with it, and it stays empty until then.
     */
    String imageRootPath = "";

    private void initView() {
        // The record ids are not normalised; they stay null when absent, and every check uses
        // TextUtils.isEmpty, which treats null as empty.
        lucky_draw_record_id = getIntent().getStringExtra("lucky_draw_record_id");
        signin_user_record_id = getIntent().getStringExtra("signin_user_record_id");
        is_self_mention = getIntent().getBooleanExtra("is_self_mention", false);
        isZiTi = getIntent().getBooleanExtra("isZiTi", false);//是否选择自提
        isQiang = getIntent().getBooleanExtra("isQiang", false);
        is_new_area = getIntent().getBooleanExtra("is_new_area", false);
        buy_coupon_ids = getIntent().getStringExtra("buy_coupon_ids");
        // buy_coupon_ids goes straight into the orderbuypre map, so a missing extra is turned into
        // "" here.
        if (TextUtils.isEmpty(buy_coupon_ids)) {
            buy_coupon_ids = "";
        }
        // An address passed in wins over the server default in the OrderEdit reply.
        address = (Address) getIntent().getSerializableExtra("address");
        shop_url = getIntent().getStringExtra("shop_url");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);

        tvTitle.setText("订单提交");
        tvLeft.setVisibility(View.VISIBLE);

        lvGoods.setAdapter(goodsAdapter = new BaseRecyclerAdapter<Ware>(R.layout.item_edit_order_goods) {
            @Override
            protected void onBindViewHolder(final SmartViewHolder holder, Ware model, final int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvGoodsName = (TextView) holder.findViewById(R.id.tvGoodsName);
                TextView tvAttributes = (TextView) holder.findViewById(R.id.tvAttributes);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvPriceOld = (TextView) holder.findViewById(R.id.tvPriceOld);
                RelativeLayout rlayQuan = (RelativeLayout) holder.findViewById(R.id.rlayQuan);
                final TagFlowLayout flowLayout = (TagFlowLayout) holder.findViewById(R.id.flowLayout);
                TextView tvHDongValue = (TextView) holder.findViewById(R.id.tvHDongValue);
                TextView tvNum = (TextView) holder.findViewById(R.id.tvNum);
                TextView tvSbHint = (TextView) holder.findViewById(R.id.tvSbHint);
                TextView tvMSHint = (TextView) holder.findViewById(R.id.tvMSHint);

                // A row shows its chosen coupon names as tags when selected_names is set;
                // otherwise it shows a hint that depends on whether the ware has any tickets.
                ArrayList<QuanBean.QuanBeanItem> ticketlist = model.getTicketlist();
                String selected_names = model.getSelected_names();

                if (!TextUtils.isEmpty(selected_names)) {
                    flowLayout.setVisibility(View.VISIBLE);
                    tvHDongValue.setVisibility(View.GONE);

                    List<String> strings = new ArrayList<>();
                    // Names are split on commas, so "A,B" gives the tags A and B, and a name
                    // without a comma becomes a one-item list.
                    if (selected_names.contains(",")) {
                        strings = Arrays.asList(selected_names.split(","));
                    } else {
                        strings.add(selected_names);
                    }
                    flowLayout.setAdapter(new TagAdapter<String>(strings) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(OrderEditActivity.this).inflate(R.layout.item_goodsinfo_quan_tag, flowLayout, false);
                            tv.setText(s);
                            return tv;
                        }
                    });

                } else {
                    flowLayout.setVisibility(View.GONE);
                    tvHDongValue.setVisibility(View.VISIBLE);
                    if (ticketlist == null || ticketlist.size() == 0) {
                        tvHDongValue.setHint("暂无活动");
                    } else {
                        tvHDongValue.setHint("选择优惠券");
                    }
                }

                String unicode = model.getPic();
                // The URL is imageRootPath and pic joined with no separator added; an empty pic
                // loads nothing.
                if (!TextUtils.isEmpty(unicode)) {
                    GlideUtils.getGlideUtils().loadGlide(OrderEditActivity.this.getApplicationContext(), imageRootPath + unicode, R.mipmap.bg_334, ivGoods);
                }
                tvGoodsName.setText(model.getWare_name());
                tvNum.setText("x" + model.getNum());
                tvAttributes.setText("规格：" + model.getSizename());

                // price is shown struck through as the old price and discount as the paid price,
                // but only for flash-sale or points wares; other wares show price alone.
                double price = model.getPrice();//打折原价
                double discount = model.getDiscount();//打折之后的价格
                double dPoint = 0;
                // An empty point or "0" leaves dPoint at 0; "30" gives 30.0, which picks the
                // points layout below.
                if (!TextUtils.isEmpty(model.getPoint()) && !"0".equals(model.getPoint())) {
                    dPoint = Double.parseDouble(model.getPoint());
                }

                tvPriceOld.getPaint().setAntiAlias(true);
                // OR keeps the paint's existing flags and adds strike-through.
                tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // A non-empty marketing_id picks the flash-sale layout and is checked before
                // points.
                if (!TextUtils.isEmpty(model.getMarketing_id())) {//秒杀
                    tvMSHint.setVisibility(View.VISIBLE);
                    tvPriceOld.setVisibility(View.VISIBLE);
                    tvPriceOld.setText(getString(R.string.str_yuan_symbol) + StringUtil.formatFloatNumber(price));
                    tvPrice.setText(getString(R.string.str_yuan_symbol) + StringUtil.formatFloatNumber(discount));

                } else {
                    if (dPoint > 0) {
                        tvSbHint.setVisibility(View.VISIBLE);
                        tvPrice.setText(getString(R.string.str_yuan_symbol) + StringUtil.formatFloatNumber(discount));

                        tvPriceOld.setVisibility(View.VISIBLE);
                        tvPriceOld.setText(getString(R.string.str_yuan_symbol) + StringUtil.formatFloatNumber(price));

                    } else {
                        tvSbHint.setVisibility(View.GONE);
                        tvPriceOld.setVisibility(View.GONE);
                        tvMSHint.setVisibility(View.GONE);
                        tvPrice.setText(getString(R.string.str_yuan_symbol) + StringUtil.formatFloatNumber(price));
                    }
                }

                // The tag carries this row's ticket list to the click handler.
                rlayQuan.setTag(ticketlist);
                rlayQuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            ArrayList<QuanBean.QuanBeanItem> beanItems = (ArrayList<QuanBean.QuanBeanItem>) v.getTag();
                            if (beanItems == null || beanItems.size() == 0) {
                                ToastUtil.getToastUtil().showToast(OrderEditActivity.this, "暂无活动");
                                return;
                            }

                            if (quanAdapter.mList == null && quanAdapter.mList.size() == 0) {
                                quanAdapter.refresh(beanItems);
                            } else {
                                // The panel now shares this row's list object, so toggles made on
                                // quanAdapter.mList in the recount reply also change the ware's
                                // tickets.
                                quanAdapter.mList = beanItems;
                                quanAdapter.notifyDataSetChanged();
                            }
                            // Must be set before the panel shows, because a coupon tap uses it as
                            // the index into the goods list.
                            clickIndex = position;
                            showAnimLay(true);
                        }
                    }
                });
            }
        });
        goodsAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail page for that ware in the current shop.
                String wareid = goodsAdapter.mList.get(position).getWareid();
                GoodsInfoActivity.startActivity(OrderEditActivity.this, wareid, shop_url);
            }
        });

        isBuyInto = getIntent().getBooleanExtra("isBuyInto", false);
        goodsNum = getIntent().getStringExtra("num");
        types_size_value_ids = getIntent().getStringExtra("types_size_value_ids");
        wareid = getIntent().getStringExtra("wareid");
        // Any change of state recounts with the current coupon picks; setValue uses
        // setCheckedNoEvent to mirror the server result without passing through here.
        sbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//金豆全选监听
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showProgressToast(OrderEditActivity.this);
                // "1" asks the server to apply gold beans and "0" leaves them out.
                String point_type = isChecked ? "1" : "0";
                String coupon_optimal = getCouponOptimal();
                countOrder2(coupon_optimal, point_type);
            }
        });

        rvQuan.setHasFixedSize(true);
        rvQuan.setLayoutManager(new LinearLayoutManager(this));
        // The transparent divider only adds 10dp spacing between coupon cards.
        rvQuan.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(android.R.color.transparent)).sizeResId(R.dimen.dp_10).build());
        rvQuan.setAdapter(quanAdapter = new BaseRecyclerAdapter<QuanBean.QuanBeanItem>(R.layout.item_chice_quan) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, QuanBean.QuanBeanItem model, int position) {
                TextView tvMoneyHint = (TextView) holder.findViewById(R.id.tvMoneyHint);
                TextView tvDisHint = (TextView) holder.findViewById(R.id.tvDisHint);
                TextView tvUsePoint = (TextView) holder.findViewById(R.id.tvUsePoint);
                TextView tvUseMoney = (TextView) holder.findViewById(R.id.tvUseMoney);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                ImageView ivArrow = (ImageView) holder.findViewById(R.id.ivArrow);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                RelativeLayout rlayHead = (RelativeLayout) holder.findViewById(R.id.rlayHead);
                View line = holder.findViewById(R.id.line);
                TextView tvHine = (TextView) holder.findViewById(R.id.tvHine);
                RelativeLayout rlayHint = (RelativeLayout) holder.findViewById(R.id.rlayHint);
                TextView tvType = (TextView) holder.findViewById(R.id.tvType);
                ImageView ivCheck = (ImageView) holder.findViewById(R.id.ivCheck);
                ImageView ivFlag = (ImageView) holder.findViewById(R.id.ivFlag);

                ivCheck.setVisibility(View.VISIBLE);
                ivFlag.setVisibility(View.VISIBLE);
                int imgId = 0;
                // get_type 1 to 4 picks a flag icon; any other value passes 0, which clears the
                // image.
                switch (model.getGet_type()) {
                    case 1:
                        imgId = R.mipmap.yh_mfd;
                        break;
                    case 2:
                        imgId = R.mipmap.yh_jdd;
                        break;
                    case 3:
                        imgId = R.mipmap.yh_fxd;
                        break;
                    case 4:
                        imgId = R.mipmap.yh_gmd;
                        break;
                    default:
                        break;
                }
                ivFlag.setImageResource(imgId);

                // An open card shows its rule text and switches to a header background rounded
                // only at the top, so the header joins the hint area below it.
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

                String price = "";
                String reduce_cost = model.getReduce_cost();
                String discount = model.getDiscount();
                String card_type = model.getCard_type();
                // "1" and "7" show reduce_cost with the money hint and "3" shows discount with the
                // discount hint; any other type leaves the price "" and both hints as the last
                // binding set them.
                switch (card_type) {
                    case "1"://满减
                        tvMoneyHint.setVisibility(View.VISIBLE);
                        tvDisHint.setVisibility(View.GONE);
                        price = reduce_cost;
                        break;
                    case "3"://折扣
                        tvMoneyHint.setVisibility(View.GONE);
                        tvDisHint.setVisibility(View.VISIBLE);
                        price = discount;
                        break;
                    case "7"://通用
                        tvMoneyHint.setVisibility(View.VISIBLE);
                        tvDisHint.setVisibility(View.GONE);
                        price = reduce_cost;
                        break;
                }

                // The type label shows only for items that have a coupon_id.
                if (TextUtils.isEmpty(model.getCoupon_id())) {
                    tvType.setVisibility(View.GONE);
                } else {
                    tvType.setVisibility(View.VISIBLE);
                }
                tvPrice.setText(price);
                // Cost to use the coupon: 0 shows nothing, 1 shows the gold beans needed, 2 shows
                // a price with the yuan symbol, and other values leave both views as they were.
                switch (model.getCoupon_type()) {
                    case 0:
                        tvUsePoint.setVisibility(View.GONE);
                        tvUseMoney.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvUsePoint.setVisibility(View.VISIBLE);
                        tvUseMoney.setVisibility(View.GONE);
                        tvUsePoint.setText(model.getGolden_beans_num() + "");
                        break;
                    case 2:
                        tvUsePoint.setVisibility(View.GONE);
                        tvUseMoney.setVisibility(View.VISIBLE);
                        tvUseMoney.setText(getString(R.string.str_yuan_symbol) + model.getPrice());
                        break;
                }

                if (model.isCheck()) {
                    ivCheck.setImageResource(R.mipmap.xuanzhong_sc);
                } else {
                    ivCheck.setImageResource(R.mipmap.edit_hui);
                }
                tvHine.setText(Html.fromHtml(model.getRule_description() + ""));

                tvName.setText(model.getTitle() + "");
                tvTime.setText("有效期至：" + model.getEndtime());
                if (!TextUtils.isEmpty(model.getEndtime())) {
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                }

                // The tag carries the position, so the click toggles open on that item and then
                // redraws the whole list.
                ivArrow.setTag(position);
                ivArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            int index = (int) v.getTag();
                            boolean open = quanAdapter.mList.get(index).isOpen();
                            quanAdapter.mList.get(index).setOpen(!open);
                            quanAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        // Records sbIndex and edits a Gson deep copy, so the displayed list and the ware keep
        // their old state until the server accepts the recount; the recount reply then applies the
        // same toggle to the real list.
        quanAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sbIndex = position;
                Gson gson = new Gson();
                String s = gson.toJson(quanAdapter.mList);//深克隆
                ArrayList<QuanBean.QuanBeanItem> quanList = gson.fromJson(s, new TypeToken<ArrayList<QuanBean.QuanBeanItem>>() {
                }.getType());

                StringBuffer selected_names = new StringBuffer();
                StringBuffer coupon_ids = new StringBuffer();
                StringBuffer buy_coupon_ids = new StringBuffer();

                // Only the tapped copy flips; the others keep their state, so several coupons can
                // be checked at once.
                boolean check = quanList.get(position).isCheck();
                quanList.get(position).setCheck(!check);

                // Checked items split by type: type 1 ids go to coupon_ids and others to
                // buy_coupon_ids. Checked A (type 1, id 5) and B (type 2, id 9) give "A,B,", "5,"
                // and "9,".
                for (QuanBean.QuanBeanItem item : quanList) {
                    if (item.isCheck()) {
                        selected_names.append(item.getTitle()).append(",");
                        if (item.getType() == 1) {
                            coupon_ids.append(item.getId()).append(",");
                        } else {
                            buy_coupon_ids.append(item.getId()).append(",");
                        }
                    }
                }

                String s1 = selected_names.toString();
                selected_names = new StringBuffer();
                // Drops the trailing comma, so "A,B," becomes "A,B"; an empty result stays empty.
                if (!TextUtils.isEmpty(s1) && s1.contains(",")) {
                    selected_names.append(s1.substring(0, s1.length() - 1));
                } else {
                    selected_names.append(s1);
                }

                String s2 = coupon_ids.toString();
                coupon_ids = new StringBuffer();
                if (!TextUtils.isEmpty(s2) && s2.contains(",")) {
                    coupon_ids.append(s2.substring(0, s2.length() - 1));
                } else {
                    coupon_ids.append(s2);
                }

                String s3 = buy_coupon_ids.toString();
                buy_coupon_ids = new StringBuffer();
                if (!TextUtils.isEmpty(s3) && s3.contains(",")) {
                    buy_coupon_ids.append(s3.substring(0, s3.length() - 1));
                } else {
                    buy_coupon_ids.append(s3);
                }

                // The goods list is copied as well, so the request carries the new picks for the
                // tapped row while the shown rows stay unchanged.
                String s5 = gson.toJson(goodsAdapter.mList);//深克隆
                ArrayList<Ware> goodsList = gson.fromJson(s5, new TypeToken<ArrayList<Ware>>() {
                }.getType());

                // clickIndex was set when the panel opened, so it points at the row whose coupons
                // are being edited.
                goodsList.get(clickIndex).setSelected_names(selected_names.toString());
                goodsList.get(clickIndex).setCoupon_ids(coupon_ids.toString());
                goodsList.get(clickIndex).setBuy_coupon_ids(buy_coupon_ids.toString());
                goodsList.get(clickIndex).setTicketlist(quanList);

                // One map per ware, the same shape getCouponOptimal builds, but read from the copy
                // that has the new picks.
                ArrayList<Map<String, String>> mapList = new ArrayList<>();
                for (Ware ware : goodsList) {
                    String wareid = ware.getWareid();
                    String types_size_value_ids = ware.getTypes_size_value_ids();
                    String num = ware.getNum();
                    String coupon_ids1 = ware.getCoupon_ids();
                    String buy_coupon_ids1 = ware.getBuy_coupon_ids();

                    HashMap<String, String> map = new HashMap<>();
                    map.put("wareid", wareid);
                    map.put("types_size_value_ids", types_size_value_ids);
                    map.put("num", num);
                    map.put("coupon_ids", coupon_ids1);
                    map.put("buy_coupon_ids", buy_coupon_ids1);
                    mapList.add(map);
                }

                String coupon_optimal = gson.toJson(mapList);
                Logger.i("coupon_optimal", coupon_optimal);

                showProgressToast(OrderEditActivity.this);
                // The recount keeps the current bean setting.
                String point_type = sbAll.isChecked() ? "1" : "0";
                countOrder2(coupon_optimal, point_type);
            }
        });

        // Loading starts with the user request; the preview request is sent only from result under
        // id 4, whether that reply succeeds or fails.
        showProgressToast(this);
        muser();

    }

    /**
     * Serialises the current coupon picks of every goods row into a JSON array of maps keyed
     * wareid, types_size_value_ids, num, coupon_ids and buy_coupon_ids. Ware 101 with size 7, num
     * 2 and coupon 5 gives one object holding those strings, and an empty list gives "[]". HashMap
     * does not fix the key order inside each object.
     */
    private String getCouponOptimal(){
        ArrayList<Map<String, String>> mapList = new ArrayList<>();
        for (Ware ware : goodsAdapter.mList) {
            String wareid = ware.getWareid();
            String types_size_value_ids = ware.getTypes_size_value_ids();
            String num = ware.getNum();
            String coupon_ids1 = ware.getCoupon_ids();
            String buy_coupon_ids1 = ware.getBuy_coupon_ids();

            HashMap<String, String> map = new HashMap<>();
            map.put("wareid", wareid);
            map.put("types_size_value_ids", types_size_value_ids);
            map.put("num", num);
            map.put("coupon_ids", coupon_ids1);
            map.put("buy_coupon_ids", buy_coupon_ids1);
            mapList.add(map);
        }

        Gson gson = new Gson();
        return gson.toJson(mapList);

    }

    private void muser() {
        // Sends the user request with no parameters; the reply reaches result because this
        // activity is passed as the callback.
        new UserImpl().muser(this, new LinkedHashMap<String, String>(), this);
    }

    /**
     * Direct-purchase preview; shop_url is always sent as an empty string here, whatever the field
     * holds.
     */
    private void orderbuypre(String types_size_value_ids, String num, String wareid) {//从进货进入
        showProgressToast(this);
        IOrder order = new OrderImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("types_size_value_ids", types_size_value_ids);
        map.put("num", num);
        map.put("shop_url", "");

        // Order type priority: lucky draw, then sign-in (both 4, with the id sent as wareids),
        // then self-mention (2 when isQiang, else 1), then new area (3), else 0. With
        // is_self_mention and is_new_area both true the result is 1 or 2, and new area is ignored.
        String order_type = "0";

        if (!TextUtils.isEmpty(lucky_draw_record_id)) {//幸运大转盘
            order_type = "4";
            map.put("wareids", wareid);
        } else if (!TextUtils.isEmpty(signin_user_record_id)) {//签到兑换
            order_type = "4";
            map.put("wareids", wareid);
        } else if (is_self_mention) {//自提商品
            map.put("wareid", wareid);
            if (isQiang) {//抢
                order_type = "2";
            } else {
                order_type = "1";
            }
        } else {
            map.put("wareid", wareid);
            if (is_new_area) {//新区
                order_type = "3";
            }
        }
        map.put("order_type", order_type);//0 普通订单 1自提 2 抢  3 新区  4兑换
        map.put("buy_coupon_ids", buy_coupon_ids);//新区购ID 多个逗号隔开
        order.orderbuypre(this, map, this);
    }

    /**
     * Asks the server to recompute discounts, bean use and cost from coupon_optimal and
     * point_type. Order type follows the same priority as orderbuypre, but the ware id is sent
     * only for exchange orders, as wareids taken from the field.
     */
    private void countOrder2(String coupon_optimal, String point_type) {//优惠券重新计算
        showProgressToast(this);
        IOrder order = new OrderImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("coupon_optimal", coupon_optimal);//优惠券结构体（list）[wareid;types_size_value_ids;num;buy_coupon_ids（新区购）;coupon_ids(普通优惠券或者大额)]
        map.put("point_type", point_type);//0 不开启金豆 1 开启金豆

        String order_type = "0";

        if (!TextUtils.isEmpty(lucky_draw_record_id)) {//幸运大转盘
            order_type = "4";
            map.put("wareids", wareid);
        } else if (!TextUtils.isEmpty(signin_user_record_id)) {//签到兑换
            order_type = "4";
            map.put("wareids", wareid);
        } else if (is_self_mention) {//自提商品
            if (isQiang) {//抢
                order_type = "2";
            } else {
                order_type = "1";
            }
        } else {
            if (is_new_area) {//新区
                order_type = "3";
            }
        }
        map.put("order_type", order_type);//0 普通订单 1自提 2 抢  3 新区  4兑换

        order.countOrder2(this, map, this);
    }

    private void ordercartbuy(String wareid) {
        showProgressToast(this);
        ICart cart = new CartImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Cart-purchase preview: the wareid field is sent as ids together with the shop.
        map.put("ids", wareid);
        map.put("shop_url", shop_url);
        cart.ordercartbuy(this, map, this);
    }

    /**
     * With no goods no request is sent, so the freight tag and the submit button stay as they
     * were.
     */
    private void countpostage(String province) {
        if (goodsAdapter.mList == null || goodsAdapter.mList.size() == 0) {
            return;
        }
        StringBuffer wareids = new StringBuffer();
        StringBuffer num = new StringBuffer();
        // Joins ids and counts with "@": ware 101 with num 2 and ware 102 with num 1 give wareids
        // "101@102" and num "2@1".
        for (Ware ware : goodsAdapter.mList) {
            wareids.append(ware.getWareid()).append("@");
            num.append(ware.getNum()).append("@");
        }

        String s = wareids.toString();
        String s1 = num.toString();
        wareids = new StringBuffer();
        num = new StringBuffer();
        if (!TextUtils.isEmpty(s) && s.contains("@")) {
            // lastIndexOf cuts at the last "@", removing only the trailing separator.
            s = s.substring(0, s.lastIndexOf("@"));
        }
        wareids.append(s);
        if (!TextUtils.isEmpty(s1) && s1.contains("@")) {
            s1 = s1.substring(0, s1.lastIndexOf("@"));
        }
        num.append(s1);

        IOrder order = new OrderImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shop_url", shop_url);
        map.put("wareids", wareids.toString());
        map.put("num", num.toString());
        map.put("province", province);
        order.countpostage(this, map, this);
    }

    /**
     * Places the order; the wareid parameter is the "@"-joined id list sent as ware_ids, so
     * exchange orders use this.wareid, the field, for wareids.
     */
    private void orderbuy2(String wareid, String typesSizeValueIds, String num, String cartid, String payremarks, String saleType
            , String point, String coupon_optimal, String point_type
    ) {
        showProgressToast(this);
        IOrder order = new OrderImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shop_url", shop_url);
        map.put("ware_ids", wareid);
        map.put("types_size_value_ids", typesSizeValueIds);
        map.put("num", num);
        map.put("cartids", cartid);
        map.put("payremarks", payremarks);
        map.put("sale_type", saleType);
        map.put("point", point);
        // addressid holds whichever id setAddress stored: a pickup point goes as give_shopid and a
        // delivery address as addressid.
        if (isZiTi) {
            map.put("give_shopid", addressid);
        } else {
            map.put("addressid", addressid);
        }

        String order_type = "0";

        if (!TextUtils.isEmpty(lucky_draw_record_id)) {//幸运大转盘
            map.put("lucky_draw_record_id", lucky_draw_record_id);
            order_type = "4";
            map.put("wareids", this.wareid);
        } else if (!TextUtils.isEmpty(signin_user_record_id)) {//签到兑换
            order_type = "4";
            map.put("wareids", this.wareid);
            map.put("signin_user_record_id", signin_user_record_id);
        } else if (is_self_mention) {//自提商品
            if (isQiang) {//抢
                order_type = "2";
            } else {
                order_type = "1";
            }
        } else {
            if (is_new_area) {//新区
                order_type = "3";
            }
        }
        map.put("order_type", order_type);//0 普通订单 1自提 2 抢  3 新区  4兑换
        map.put("coupon_optimal", coupon_optimal);//优惠券结构体（list）
        map.put("point_type", point_type);//0 不开启金豆 1 开启金豆
        order.orderbuy2(this, map, this);
    }

    /**
     * Early returns make repeated calls with the same flag do nothing; the button text set here is
     * what onViewClicked and onBackPressed test.
     */
    private void showAnimLay(boolean isShow) {
        if (isShow) {
            if (llayQuan.getVisibility() == View.VISIBLE) return;
            AnimationUtil.fadeIn(llayQuan);
            llayQuan.setVisibility(View.VISIBLE);
            tvSubmit.setText("完成");
            tv.setVisibility(View.GONE);
            tvPriceHint.setVisibility(View.GONE);
            tvAllPrice.setVisibility(View.GONE);
        } else {
            if (llayQuan.getVisibility() == View.GONE) return;
            llayQuan.setVisibility(View.GONE);
            AnimationUtil.fadeOut(llayQuan);
            tvSubmit.setText("结算");
            tv.setVisibility(View.VISIBLE);
            tvPriceHint.setVisibility(View.VISIBLE);
            tvAllPrice.setVisibility(View.VISIBLE);
            // Goods rows are rebound when the panel closes, so their tags show the selected_names
            // written during the recount reply.
            goodsAdapter.notifyListDataSetChanged();
        }
    }

    @OnClick({R.id.tvLeft, R.id.rlayAddress, R.id.tvAdd, R.id.llaySubmit, R.id.llayQuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llayQuan:
                showAnimLay(false);
                break;
            case R.id.tvLeft://返回
                onBackPressed();
                break;

            case R.id.rlayAddress://收获地址
            case R.id.tvAdd:
                // Pickup orders cannot change the address from here.
                if (!isZiTi) {
                    MyAddressActivity.startActivity(this, true);
                }
                break;

            case R.id.llaySubmit://结算
                // In panel mode the same button only closes the panel.
                if ("结算".equals(tvSubmit.getText().toString())) {

                    // The check reads the shown text, so it also passes for a pickup point once
                    // setAddress has filled it in.
                    if (TextUtils.isEmpty(tvAdress.getText().toString())) {
                        ToastUtil.getToastUtil().showToast(this, "请添加收货地址");
                        return;
                    }

                    String liuyan = etLiuYan.getText().toString();
                    StringBuffer ids = new StringBuffer();
                    StringBuffer typesSizeValueIds = new StringBuffer();
                    StringBuffer num = new StringBuffer();
                    String cartids = "";

                    if (llaySubmit.getTag() != null) {
                        // The cart ids from the OrderEdit reply; stays "" when the tag was never
                        // set.
                        cartids = (String) llaySubmit.getTag();
                    }

                    for (Ware ware : goodsAdapter.mList) {
                        ids.append(ware.getWareid()).append("@");
                        typesSizeValueIds.append(ware.getTypes_size_value_ids()).append("@");
                        num.append(ware.getNum()).append("@");
                    }

                    String id = ids.toString();
                    String typesSizeValue = typesSizeValueIds.toString();
                    String numTemp = num.toString();

                    ids = new StringBuffer();
                    typesSizeValueIds = new StringBuffer();
                    num = new StringBuffer();
                    // Strips the last character, the trailing "@", so "101@102@" becomes
                    // "101@102"; an empty list stays "".
                    if (id.contains("@")) {
                        id = id.substring(0, id.length() - 1);
                    }
                    ids.append(id);

                    if (typesSizeValue.contains("@")) {
                        typesSizeValue = typesSizeValue.substring(0, typesSizeValue.length() - 1);
                    }
                    typesSizeValueIds.append(typesSizeValue);

                    if (numTemp.contains("@")) {
                        numTemp = numTemp.substring(0, numTemp.length() - 1);
                    }
                    num.append(numTemp);

                    double doubleVal = 0;
                    if (tvYHJValue.getTag() != null) {
                        // Bean deduction stored by setValue from the last recount; 0 when none has
                        // arrived.
                        doubleVal = (double) tvYHJValue.getTag();
                    }

                    String sale_type = "0";
                    double aDouble = 0;
                    if (tvDisVal.getTag() != null) {
                        aDouble = (double) tvDisVal.getTag();
                    }

                    if (aDouble > 0) {
                        sale_type = "6";
                    }

                    // The cast truncates toward zero, so 12.7 is sent as "12".
                    int point = (int) doubleVal;
                    ArrayList<Map<String, String>> mapList = new ArrayList<>();
                    for (Ware ware : goodsAdapter.mList) {
                        String wareid = ware.getWareid();
                        String types_size_value_ids = ware.getTypes_size_value_ids();
                        String num_temp = ware.getNum();
                        String coupon_ids1 = ware.getCoupon_ids();
                        String buy_coupon_ids1 = ware.getBuy_coupon_ids();

                        HashMap<String, String> map = new HashMap<>();
                        map.put("wareid", wareid);
                        map.put("types_size_value_ids", types_size_value_ids);
                        map.put("num", num_temp);
                        map.put("coupon_ids", coupon_ids1);
                        map.put("buy_coupon_ids", buy_coupon_ids1);
                        mapList.add(map);
                    }

                    Gson gson = new Gson();
                    String coupon_optimal = gson.toJson(mapList);//优惠券结构体（list）
                    String point_type = sbAll.isChecked() ? "1" : "0";

                    orderbuy2(ids.toString(), typesSizeValueIds.toString(), num.toString(), cartids, liuyan, sale_type, String.valueOf(point), coupon_optimal, point_type);


                } else {
                    showAnimLay(false);
                }
                break;
        }
    }

    /**
     * Total = latest recount sumcost + freight tag, so sumcost 98.5 and freight 10 show "108.5"
     * and store 108.5 in the tvAllPrice tag for payment. Without a recount the total is the
     * freight alone, the texts show zero placeholders, and the tvYHJValue and tvDisVal tags keep
     * their old values.
     */
    void setValue() {//设置价格
        double freight = 0;//邮费
        if (tvFreight.getTag() != null) {
            freight = (double) tvFreight.getTag();
        }
        String pointHint = "共0金豆，本次使用0，";
        String yhjValue = "抵¥0.0";
        String disValue = "已优惠¥0.0";
        String pointVal = "抵扣金豆0.0个";

        if (bean != null) {
            freight = Arithmetic.add(bean.getSumcost(), freight);
            pointHint = "共" + bean.getUser_point() + "金豆，本次使用" + bean.getSumpoint() + "，";
            yhjValue = "抵¥" + bean.getSumpoint();
            disValue = "已优惠¥" + bean.getTotal_discount();
            pointVal = "抵扣金豆" + bean.getSumpoint() + "个";

            // The switch follows the server: it is on whenever any beans were used, and
            // setCheckedNoEvent keeps the listener from sending another recount. The bean rows are
            // hidden when none were used.
            if (bean.getSumpoint() > 0) {
                sbAll.setCheckedNoEvent(true);
                tvYHJHint.setVisibility(View.VISIBLE);
                tvYHJValue.setVisibility(View.VISIBLE);
            } else {
                sbAll.setCheckedNoEvent(false);
                tvYHJHint.setVisibility(View.GONE);
                tvYHJValue.setVisibility(View.GONE);
            }
            tvYHJValue.setTag(bean.getSumpoint());
            tvDisVal.setTag(bean.getTotal_discount());
        }
        tvAllPrice.setText(StringUtil.formatFloatNumber(freight));
        tvAllPrice.setTag(freight);
        tvYHJHint.setText(pointHint);
        tvYHJValue.setText(yhjValue);
        tvDisVal.setText(disValue);
        tvPointVal.setText(pointVal);
    }

    String addressid = "";

    /**
     * null shows only the add link and leaves addressid unchanged. A pickup point hides the phone
     * and arrow, sets freight to zero, enables submit and redraws at once. A delivery address
     * joins province, city, county and detail with no separators and asks for freight by province,
     * so submit is enabled only if that reply succeeds.
     */
    private void setAddress(Address address1) {
        if (address1 != null) {
            addressid = address1.getId();
            rlayAddress.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            String address = "";
            String receiverName = "";

            String mobile = "";
            if (isZiTi) {
                iv.setVisibility(View.INVISIBLE);
                tvTel.setVisibility(View.GONE);

                address = address1.getDetailaddress();
                receiverName = address1.getOrdername();
                llaySubmit.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_20dp);
                llaySubmit.setEnabled(true);

                tvFreight.setTag(0d);
                tvFreight.setText("+" + getString(R.string.str_yuan_symbol) + "0.0");
                setValue();

            } else {
                iv.setVisibility(View.VISIBLE);

                address = address1.getProvince() + address1.getCity() + address1.getCounty() + address1.getDetailaddress();
                receiverName = address1.getOrdername();
                mobile = address1.getMobile();

                tvTel.setText(mobile);
                tvTel.setVisibility(View.VISIBLE);
                countpostage(address1.getProvince());
            }
            tvAdress.setText(address);
            tvReceiver.setText(receiverName);
        } else {
            rlayAddress.setVisibility(View.GONE);
            tvAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void result(Object... objs) {
        // objs[0] tells whether the reply was parsed, objs[1] is the request id and objs[2] a map
        // of parsed objects such as jsonBean; code "0" marks success in every case.
        boolean isDisposedData = (boolean) objs[0];
        int id = (int) objs[1];

        if (isDisposedData) {
            Map<String, Object> map = (Map) objs[2];
            JsonBean jsonBean;
            switch (id) {
                case 1:
                    if (map == null || map.size() == 0) return;

                    jsonBean = (JsonBean) map.get("jsonBean");
                    if (jsonBean != null) {
                        if ("0".equals(jsonBean.getCode())) {
                            OrderEdit orderEdit = (OrderEdit) map.get("orderEdit");
                            // Set before the goods refresh below, so images bind with the root
                            // path.
                            imageRootPath = orderEdit.getImageRootPath();
                            ArrayList<Ware> ware = orderEdit.getWare();
                            if (ware != null && ware.size() != 0) {
                                // Sums point × num over the wares, so "50" × 2 plus "30" × 1 gives
                                // 130, which is kept on the tvYHJHint tag.
                                double doublePoint = 0;
                                for (Ware ware1 : ware) {
                                    int num = Integer.parseInt(ware1.getNum());

                                    double dPoint = 0;
                                    if (!TextUtils.isEmpty(ware1.getPoint()) && !"0".equals(ware1.getPoint())) {
                                        double point = Double.parseDouble(ware1.getPoint());
                                        dPoint = Arithmetic.mul(point, num * 1.0);
                                    }
                                    doublePoint = Arithmetic.add(doublePoint, dPoint);
                                }
                                tvYHJHint.setTag(doublePoint);
                            }

                            if(goodsAdapter != null){
                                // Preselects the coupons the server already applied: type 1 items
                                // are checked when their id is in coupon_ids, the others when it
                                // is in buy_coupon_ids. coupon_ids "5,8" checks ids 5 and 8; items
                                // not listed keep their parsed state.
                                for (Ware ware1 : ware) {
                                    ArrayList<QuanBean.QuanBeanItem> ticketlist = ware1.getTicketlist();
                                    String s = ware1.getCoupon_ids();
                                    String s1 = ware1.getBuy_coupon_ids();

                                    for (QuanBean.QuanBeanItem item : ticketlist != null ? ticketlist : new ArrayList<QuanBean.QuanBeanItem>()) {
                                        if (item.getType() == 1) {//普通优惠券
                                            if (!TextUtils.isEmpty(s)) {
                                                if (s.contains(",")) {
                                                    String[] split = s.split(",");
                                                    for (String s2 : split) {
                                                        if (s2.equals(item.getId())) {
                                                            item.setCheck(true);
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    // A single id without a comma is compared whole.
                                                    if (s.equals(item.getId())) {
                                                        item.setCheck(true);
                                                    }
                                                }
                                            }
                                        } else {//大额的
                                            if (!TextUtils.isEmpty(s1)) {
                                                if (s1.contains(",")) {
                                                    String[] split = s1.split(",");
                                                    for (String s2 : split) {
                                                        if (s2.equals(item.getId())) {
                                                            item.setCheck(true);
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    if (s1.equals(item.getId())) {
                                                        item.setCheck(true);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    ware1.setTicketlist(ticketlist);
                                }

                                goodsAdapter.refresh(ware);
                                // New-area orders cannot use gold beans and recount without them.
                                // Every other order starts with beans on and recounts at once.
                                if (is_new_area) {//新区
                                    sbAll.setEnabled(false);
                                    countOrder2(getCouponOptimal(), "0");
                                } else {
                                    sbAll.setEnabled(true);
                                    sbAll.setChecked(true);

                                    String coupon_optimal = getCouponOptimal();
                                    String point_type = sbAll.isChecked() ? "1" : "0";
                                    Logger.i("coupon_optimal", coupon_optimal);
                                    countOrder2(coupon_optimal, point_type);
                                }

                            }

                            // Shows the goods subtotal and resets the freight tag to 0, so
                            // setValue here uses no freight until the freight reply.
                            tvPrice.setText(getString(R.string.str_yuan_symbol) + StringUtil.formatFloatNumber(orderEdit.getSumcost()));
                            tvPrice.setTag(orderEdit.getSumcost());
                            tvFreight.setTag(0d);

                            setValue();

                            // A passed-in address takes priority over the one in the reply.
                            Address address1 = (this.address != null) ? this.address : orderEdit.getAddress();
                            setAddress(address1);

                            // Cart ids are kept on the submit button for orderbuy2.
                            llaySubmit.setTag(orderEdit.getCartids());
                        } else {
                            String msg = jsonBean.getMsg();
                            ToastUtil.getToastUtil().showToast(this, msg + "");
                            // A failed preview shows the server message and closes the screen.
                            finish();
                        }
                    }
                    break;
                case 2://运费
                    if (map != null && map.size() != 0) {
                        jsonBean = (JsonBean) map.get("jsonBean");
                        if ("0".equals(jsonBean.getCode())) {
                            llaySubmit.setBackgroundResource(R.drawable.shape_btn_fc664e_to_ef3f3c_20dp);
                            llaySubmit.setEnabled(true);

                            // Self-mention goods that are delivered rather than picked up use zero
                            // freight and a fixed label instead of the server amount.
                            if (is_self_mention && !isZiTi) {
                                tvFreight.setTag(0d);
                                tvFreight.setText("顺丰到付");
                            } else {
                                // The reply data is parsed as the freight amount, and empty data
                                // counts as 0; the non-zero text here has no "+" prefix, unlike
                                // the zero case.
                                String data = jsonBean.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    tvFreight.setTag(Double.parseDouble(data));
                                    tvFreight.setText(getString(R.string.str_yuan_symbol) + Double.parseDouble(data));
                                } else {
                                    tvFreight.setTag(0d);
                                    tvFreight.setText("+" + getString(R.string.str_yuan_symbol) + "0.0");
                                }
                            }
                            setValue();
                        } else {
                            // A failed freight reply disables submit until a later successful
                            // freight reply or a pickup address enables it again.
                            llaySubmit.setBackgroundResource(R.drawable.shape_btn_999999_20dp);
                            llaySubmit.setEnabled(false);
                            ToastUtil.getToastUtil().showToast(this, jsonBean.getMsg() + "");
                        }
                    }
                    hideProgressToast();
                    break;

                case 3://提交
                    if (map != null && map.size() != 0) {
                        jsonBean = (JsonBean) map.get("jsonBean");
                        if ("0".equals(jsonBean.getCode())) {
                            String data = jsonBean.getData();
                            double allPrice = 0;
                            // Total from the tvAllPrice tag set by setValue, formatted for the
                            // payment page.
                            if (tvAllPrice.getTag() != null) {
                                allPrice = (double) tvAllPrice.getTag();
                            }

                            // Exchange orders skip payment; setResult(111) reaches the caller
                            // through request code 1.
                            if (!TextUtils.isEmpty(lucky_draw_record_id) || !TextUtils.isEmpty(signin_user_record_id)) {
                                ToastUtil.getToastUtil().showToast(getApplicationContext(), "领取成功！");
                                topIntentTo(this, MainActivity.class, "3", "2");// 完成之后跳转购物车界面
                                setResult(111);
                                finish();//把自己也干掉
                            } else {
                                // Routing: a snatch order with pickup opens ResultActivity with
                                // the reply data, and one without pickup shows a toast and returns
                                // to the main screen. Other self-mention orders open payment with
                                // the pickup flag, and all remaining orders open plain payment.
                                if (is_self_mention) {
                                    if (isQiang) {
                                        if (isZiTi) {
                                            ResultActivity.startActivity(this, data);
                                        } else {
                                            ToastUtil.getToastUtil().showToast(getApplicationContext(), "抢单成功！");
                                            topIntentTo(this, MainActivity.class, "3", "2");// 完成之后跳转购物车界面
                                            finish();//把自己也干掉
                                        }
                                    } else {
                                        PayListActivity.startActivity(this, StringUtil.formatFloatNumber(allPrice), data, false, this.isZiTi, false, shop_url);
                                    }
                                } else {
                                    PayListActivity.startActivity(this, StringUtil.formatFloatNumber(allPrice), data, false, this.shop_url);
                                }
                            }
                        } else {
                            ToastUtil.getToastUtil().showToast(this, jsonBean.getMsg());
                        }
                    }
                    hideProgressToast();
                    break;
                case 4://订单预览
                    if (!isBuyInto) {//不是从进货进入
                        // The failure branch below sends the same request, so the preview loads
                        // whatever the outcome under id 4.
                        ordercartbuy(wareid);
                    } else {//从进货进入
                        orderbuypre(types_size_value_ids, goodsNum, wareid);
                    }
                    break;

                case 5://优惠券计算订单
                    if (map != null && map.size() != 0) {
                        jsonBean = (JsonBean) map.get("jsonBean");
                        if ("0".equals(jsonBean.getCode())) {
                            // Stores the recount, then setValue redraws discount, beans and total.
                            bean = (CountOrder2) map.get("countOrder2");
                            setValue();

                            // Applies the pending coupon toggle to the displayed list, which is
                            // the ware's ticket list, and rebuilds the selection strings from it
                            // so they match what was sent.
                            if(sbIndex != -1){
                                quanAdapter.mList.get(sbIndex).setCheck(!quanAdapter.mList.get(sbIndex).isCheck());
                                quanAdapter.notifyDataSetChanged();

                                StringBuffer selected_names = new StringBuffer();
                                StringBuffer coupon_ids = new StringBuffer();
                                StringBuffer buy_coupon_ids = new StringBuffer();
                                ArrayList<QuanBean.QuanBeanItem> quanList = (ArrayList<QuanBean.QuanBeanItem>) quanAdapter.mList;
                                for (QuanBean.QuanBeanItem item : quanList) {
                                    if (item.isCheck()) {
                                        selected_names.append(item.getTitle()).append(",");
                                        if (item.getType() == 1) {
                                            coupon_ids.append(item.getId()).append(",");
                                        } else {
                                            buy_coupon_ids.append(item.getId()).append(",");
                                        }
                                    }
                                }

                                String s1 = selected_names.toString();
                                selected_names = new StringBuffer();
                                if (!TextUtils.isEmpty(s1) && s1.contains(",")) {
                                    selected_names.append(s1.substring(0, s1.length() - 1));
                                } else {
                                    selected_names.append(s1);
                                }

                                String s2 = coupon_ids.toString();
                                coupon_ids = new StringBuffer();
                                if (!TextUtils.isEmpty(s2) && s2.contains(",")) {
                                    coupon_ids.append(s2.substring(0, s2.length() - 1));
                                } else {
                                    coupon_ids.append(s2);
                                }

                                String s3 = buy_coupon_ids.toString();
                                buy_coupon_ids = new StringBuffer();
                                if (!TextUtils.isEmpty(s3) && s3.contains(",")) {
                                    buy_coupon_ids.append(s3.substring(0, s3.length() - 1));
                                } else {
                                    buy_coupon_ids.append(s3);
                                }

                                // Writes the picks back onto row clickIndex; the shown tags update
                                // when the panel closes.
                                goodsAdapter.mList.get(clickIndex).setSelected_names(selected_names.toString());
                                goodsAdapter.mList.get(clickIndex).setCoupon_ids(coupon_ids.toString());
                                goodsAdapter.mList.get(clickIndex).setBuy_coupon_ids(buy_coupon_ids.toString());
                                goodsAdapter.mList.get(clickIndex).setTicketlist(quanList);

                                sbIndex = -1;
                            }

                        } else {
                            String msg = jsonBean.getMsg();
                            ToastUtil.getToastUtil().showToast(this, msg + "");
                        }
                    }
                    // A toggle that was not accepted is dropped.
                    sbIndex = -1;
                    // The footer shows once any recount reply has been handled, whether it
                    // succeeded or not.
                    rllayFooter.setVisibility(View.VISIBLE);
                    hideProgressToast();
                    break;



            }
        } else {
            // For failed replies only id 4 has a follow-up; other ids just hide the progress.
            if (id == 4) {
                if (!isBuyInto) {//不是从进货进入
                    ordercartbuy(wareid);
                } else {//从进货进入
                    orderbuypre(types_size_value_ids, goodsNum, wareid);
                }
            }
            hideProgressToast();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only request code 1 with result code 11 and data; a new address goes through
        // setAddress, which asks for freight again.
        if (requestCode == 1 && resultCode == 11 && data != null) {
            Address address = (Address) data.getSerializableExtra("address");
            setAddress(address);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // In panel mode Back closes the panel instead of leaving the screen.
        if ("结算".equals(tvSubmit.getText().toString())) {
            finish();
        } else {
            showAnimLay(false);
        }
    }
}
