/*
 * Shows the details of one order and the actions a buyer can take on it. init builds the shipment
 * and discount lists, reads the order number from the launching intent and asks the server for the
 * order detail. Every server reply comes back through result(), which fills the address,
 * shipments, prices, payment method and coupons, and stores the loaded order and image root path
 * that row bindings and click handlers read later. Confirming, cancelling, a result code 11 from a
 * screen started with request code 1, or a new intent all reload the detail so the page shows the
 * server's current state.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOrder;
import com.sytavo.mall.api.impl.OrderImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.MUser;
import com.sytavo.mall.bean.Order;
import com.sytavo.mall.bean.OrderDetail;
import com.sytavo.mall.bean.Ware;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.ToastUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements IHttpResult so the OrderImpl requests made here call back into result() with this
 * activity as the listener.
 */
public class NewOrderInfoActivity extends BaseActivity implements IHttpResult{


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.tvReceiver)
    TextView tvReceiver;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvAdress)
    TextView tvAdress;
    @BindView(R.id.rlayAddress)
    RelativeLayout rlayAddress;
    @BindView(R.id.lvGoods)
    RecyclerView lvGoods;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvYHPrice)
    TextView tvYHPrice;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.tvMoneyQuan)
    TextView tvMoneyQuan;
    @BindView(R.id.tvJDQuan)
    TextView tvJDQuan;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvPayPrice)
    TextView tvPayPrice;
    @BindView(R.id.tvToPay)
    TextView tvToPay;
    @BindView(R.id.tvCancelOrder)
    TextView tvCancelOrder;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv111)
    TextView tv111;
    @BindView(R.id.tv222)
    TextView tv222;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv122)
    TextView tv122;
    @BindView(R.id.tv44)
    TextView tv44;
    @BindView(R.id.rvQuan)
    RecyclerView rvQuan;

	/**
	 * Fills the key/value rows of the order's discount list once the detail has loaded.
	 */
	BaseRecyclerAdapter < OrderDetail.OrderQuanBean> quanAdapter = null;

	/**
	 * One row per shipment part of the order; each row builds its own nested goods list.
	 */
	BaseRecyclerAdapter <Order.OrderItem> mAdapter = null;
	/**
	 * Read from the "orderno" extra in init and sent with every detail, confirm-receipt and cancel
	 * request.
	 */
	String pOrderno = "";
	String shopUrl = "";
	/**
	 * Stays empty until the detail arrives; it is put in front of each ware's pic path to form the
	 * image address.
	 */
	String imageRootPath = "";
	/**
	 * Null until the first detail reply has a non-empty map; it is set before the shipment rows
	 * are refreshed, so row handlers normally see it loaded.
	 */
	OrderDetail order = null;

	/**
	 * Starts the screen with request code 1, and passes the two extras under the keys that init
	 * reads back.
	 */
	public static final void startActivity(Activity activity, String orderno,String shopUrl){
		Intent intent = new Intent(activity , NewOrderInfoActivity.class);
		intent.putExtra("orderno", orderno);
		intent.putExtra("shopUrl", shopUrl);
		activity.startActivityForResult(intent , 1);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_info);
        ButterKnife.bind(this);
        init();
    }

	private void init(){
    	shopUrl = getIntent().getStringExtra("shopUrl");
    	tvLeft.setVisibility(View.VISIBLE);
    	tvTitle.setText("订单详情");

	    // mImmersionBar is not declared here, so it comes from BaseActivity.
	    mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this , R.color.color_ffffff , true , true);

	    lvGoods.setLayoutManager(new LinearLayoutManager(this));
	    lvGoods.setHasFixedSize(true);
	    lvGoods.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
			    .color(getResources().getColor(R.color.color_f5f5f5))
			    .sizeResId(R.dimen.dp_10).build());

	    // A single divider instance is shared by every nested goods list; it is final so the
	    // anonymous adapter below can reach it.
	    final HorizontalDividerItemDecoration goodsDivider = new HorizontalDividerItemDecoration.Builder(this)
			    .color(getResources().getColor(R.color.line_color))
			    .sizeResId(R.dimen.half_dpi).build();

	    lvGoods.setAdapter(mAdapter = new BaseRecyclerAdapter<Order.OrderItem>(R.layout.item_order_list_info) {
		    @Override
		    protected void onBindViewHolder(SmartViewHolder holder, Order.OrderItem model, int position) {
			    TextView tvOrderNo = holder.findViewById(R.id.tvOrderNo);
		    	RecyclerView lvGoods = holder.findViewById(R.id.lvGoods);
			    TextView tvOrderStatus = holder.findViewById(R.id.tvOrderStatus);
			    TextView tvBtnRight1 = holder.findViewById(R.id.tvBtnRight1);
			    TextView tvBtnRight2 = holder.findViewById(R.id.tvBtnRight2);
			    LinearLayout llayBtn11 = holder.findViewById(R.id.llayBtn11);
			    View line1 = holder.findViewById(R.id.line1);

				// Holders are reused between rows, so every button and the button bar start
				// hidden; the status switch and the is_success check then turn on what applies.
				tvBtnRight1.setVisibility(View.GONE);
				tvBtnRight2.setVisibility(View.GONE);
				llayBtn11.setVisibility(View.GONE);
				line1.setVisibility(View.GONE);

			    int status = model.getStatus();//订单状态
			    model.getId();//订单id
			    final String orderno = model.getOrderno();//订单号

			    // The label counts from one: the row at position 0 reads "物流单1", the next "物流单2".
			    tvOrderNo.setText("物流单"+(position+1));

			    String status1 = "";
			    // 0 is waiting for shipment, 1 is waiting for receipt and shows the view-logistics
			    // button, 2 is completed. Any other value leaves the status text empty and the
			    // buttons hidden.
			    switch (status) {
				    case 0:
					    //待发货状态
					    tvBtnRight2.setVisibility(View.GONE);
					    llayBtn11.setVisibility(View.GONE);
					    line1.setVisibility(View.GONE);
					    status1 = "待发货";
					    break;
				    case 1:
					    //待收货状态
					    tvBtnRight2.setVisibility(View.VISIBLE);
					    llayBtn11.setVisibility(View.VISIBLE);
					    line1.setVisibility(View.VISIBLE);
					    status1 = "待收货";
					    break;
				    case 2:
					    //已完成状态
					    tvBtnRight2.setVisibility(View.GONE);
					    llayBtn11.setVisibility(View.GONE);
					    line1.setVisibility(View.GONE);
					    status1 = "已完成";
					    break;
			    }
			    tvOrderStatus.setText(status1);

			    //收货状态 收货状态显示确认收货按钮
			    int isSuccess = model.getIs_success();
			    // The else branch hides only the confirm button, so the bar and line keep what the
			    // status switch chose. For example, status 1 with is_success 0 still shows the bar
			    // holding the logistics button.
			    if (isSuccess == 1) {
				    //显示确认收货按钮
				    tvBtnRight1.setVisibility(View.VISIBLE);
				    llayBtn11.setVisibility(View.VISIBLE);
				    line1.setVisibility(View.VISIBLE);
			    } else {
				    tvBtnRight1.setVisibility(View.GONE);
			    }

			    // orderno is captured per row, so confirming receipt sends this part's number as
			    // order_part_orderno along with the parent pOrderno.
			    tvBtnRight1.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View v) {
					    ordercomplete(orderno);
				    }
			    });

			    tvBtnRight2.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View v) {
					    //查看物流
					    ExpressStatusActivity.startActivity(NewOrderInfoActivity.this,order.getOrder().getOrderno(),model.getOrderno());
				    }
			    });

			    // The nested list is set up again on every bind because the outer holder and its
			    // RecyclerView are reused.
			    lvGoods.setLayoutManager(new LinearLayoutManager(NewOrderInfoActivity.this));
				lvGoods.setHasFixedSize(true);
				// With nested scrolling off, the goods list scrolls together with the page's
				// NestedScrollView.
				lvGoods.setNestedScrollingEnabled(false);
				// Removing the shared divider first keeps exactly one copy on a reused list;
				// adding alone would stack another divider on every rebind.
				lvGoods.removeItemDecoration(goodsDivider);
				lvGoods.addItemDecoration(goodsDivider);
			    lvGoods.setTag(status);

		        // A new goods adapter is made on each bind and is declared raw, which is why the
		        // click handler casts its items back to Ware.
		        final BaseRecyclerAdapter finalGoodsAdapter = new BaseRecyclerAdapter<Ware>(R.layout.item_order_goods_info) {
			        @Override
			        protected void onBindViewHolder(SmartViewHolder holder, Ware model, int position) {
				        RelativeLayout rlayItem = holder.findViewById(R.id.rlayItem);
				        rlayItem.setTag(position);

				        ImageView ivGoods = holder.findViewById(R.id.ivGoods);
				        TextView tvGoodsName = holder.findViewById(R.id.tvGoodsName);
				        TextView tvAttributes = holder.findViewById(R.id.tvAttributes);
				        TextView tvPrice = holder.findViewById(R.id.tvPrice);
				        TextView tvPriceOld = holder.findViewById(R.id.tvPriceOld);
				        TextView tvNum = holder.findViewById(R.id.tvNum);

				        TextView tvBtnRight1 = holder.findViewById(R.id.tvBtnRight1);
				        TextView tvBtnRight2 = holder.findViewById(R.id.tvBtnRight2);

				        LinearLayout llayBtn = holder.findViewById(R.id.llayBtn);

				        TextView tvSbHint = holder.findViewById(R.id.tvSbHint);
				        TextView tvMSHint = holder.findViewById(R.id.tvMSHint);

				        int is_comment = model.getIs_comment();
				        int is_return = model.getIs_return();
				        final int status = model.getStatus();
				        String point = model.getPoint();

				        tvPriceOld.getPaint().setAntiAlias(true);
				        // The strike-through flag is OR'd onto the existing paint flags, so
				        // anti-aliasing and other set flags stay on.
				        tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

				        // With no point, or point "0", only the list price is shown. With point
				        // "20", the struck-out old price shows getPrice, tvPrice shows
				        // getActual_cost and the hint reads "抵20金豆".
				        if (TextUtils.isEmpty(point) || "0".equals(point)) {
					        tvPriceOld.setVisibility(View.GONE);
					        double price = model.getPrice();//原价
					        tvPrice.setText(getString(R.string.str_yuan_symbol)+price);
					        tvSbHint.setVisibility(View.GONE);
				        } else {
					        tvPriceOld.setVisibility(View.VISIBLE);

					        double price = model.getPrice();//原价
					        tvPriceOld.setText(getString(R.string.str_yuan_symbol) + price);

					        double actual_cost = model.getActual_cost();
					        tvPrice.setText(getString(R.string.str_yuan_symbol)+actual_cost);

					        tvSbHint.setVisibility(View.VISIBLE);
					        tvSbHint.setText("抵" + point + "金豆");
				        }

				        String marketingId = model.getMarketing_id();
				        // Any non-empty marketing id shows the marketing hint; an empty or null
				        // one hides it.
				        if (TextUtils.isEmpty(marketingId)) {
					        tvMSHint.setVisibility(View.GONE);
				        } else {
					        tvMSHint.setVisibility(View.VISIBLE);
				        }

				        //售后状态
				        if (0 == is_return && status == 0) {
					        tvBtnRight2.setVisibility(View.GONE);
				        } else {
					        tvBtnRight2.setVisibility(View.VISIBLE);
					        String statusStr = "";
					        // Status codes 0 to 4 map to labels; any other code leaves the button
					        // visible with empty text.
					        switch (status) {
						        case 0:
							        statusStr = "申请售后";
							        break;

						        case 1:
							        statusStr = "申请中";
							        break;

						        case 2:
							        statusStr = "被驳回";
							        break;

						        case 3:
							        statusStr = "申请通过";
							        break;

						        case 4:
							        statusStr = "申请完成";
							        break;
					        }
					        tvBtnRight2.setText(statusStr);
				        }

				        //评论状态
				        if (1 == is_comment) {
					        tvBtnRight1.setVisibility(View.VISIBLE);
				        } else {
					        tvBtnRight1.setVisibility(View.GONE);
				        }


				        //商品图片
				        String pic = model.getPic();
				        if (!TextUtils.isEmpty(pic)) {
					        GlideUtils.getGlideUtils().loadGlide(getApplicationContext() , imageRootPath + pic , R.mipmap.bg_334 , ivGoods);
				        }
				        tvGoodsName.setText(model.getWare_name());
				        tvNum.setText("数量：x" + model.getNum());

				        //商品属性
				        String sizename = model.getSizename();
				        // The label text is set even when sizename is empty; INVISIBLE rather than
				        // GONE keeps the row height the same either way.
				        tvAttributes.setText("规格：" + sizename);
				        if (!TextUtils.isEmpty(sizename)) {
					        tvAttributes.setVisibility(View.VISIBLE);
				        } else {
					        tvAttributes.setVisibility(View.INVISIBLE);
				        }

				        // status is captured per ware. Status 0 opens the after-sale choice screen
				        // with the whole loaded order and this ware, returning early while order
				        // is null. Any other status opens the service status screen with 0, the
				        // parent order number and the ware id.
				        tvBtnRight2.setOnClickListener(new View.OnClickListener() {
					        @Override
					        public void onClick(View v) {
						        //申请售后和售后服务详情
						        if (status == 0) {
							        //申请售后
							        if (order == null) {
								        return;
							        }
							        MyAfterSalesChoiceActivity.startActivity(NewOrderInfoActivity.this,order,model,shopUrl);
						        } else {
							        //售后服务
							        MyAfterSalesServiceStatusActivity.startActivity(NewOrderInfoActivity.this,0,order.getOrder().getOrderno(),model.getId());
						        }
					        }
				        });

				        tvBtnRight1.setOnClickListener(new View.OnClickListener() {
					        @Override
					        public void onClick(View v) {
						        // A copy of the model, its pic field set to the full path, is
						        // handed to the comment screen; the model keeps its own path.
						        Ware ware = new Gson().fromJson(new Gson().toJson(model), Ware.class);
						        ware.setPic(imageRootPath + model.getPic());
						        EditCommentActivity.startActivity(NewOrderInfoActivity.this, pOrderno, ware);
					        }
				        });
			        }
		        };
				// The adapter is attached before it is filled with this part's ware list; a tap
				// looks up the ware in the adapter's list and opens its goods page with shopUrl.
				lvGoods.setAdapter(finalGoodsAdapter);
				finalGoodsAdapter.refresh(model.getWareList());
				finalGoodsAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						String wareid = ((Ware) finalGoodsAdapter.mList.get(position)).getWareid();

						Logger.i("onItemClick=", position + "_" + wareid);
						GoodsInfoActivity.startActivity(NewOrderInfoActivity.this,wareid,shopUrl);
					}
				});
		    }
	    });


    	//初始化优惠券
	    rvQuan.setHasFixedSize(true);
	    // Nested scrolling is off so the discount rows scroll with the page, and the list is not
	    // focusable.
	    rvQuan.setNestedScrollingEnabled(false);
	    rvQuan.setFocusable(false);
	    rvQuan.setLayoutManager(new LinearLayoutManager(this));
	    rvQuan.setAdapter(quanAdapter = new BaseRecyclerAdapter<OrderDetail.OrderQuanBean>(R.layout.item_orderinfo_quan) {
		    @Override
		    protected void onBindViewHolder(SmartViewHolder holder, OrderDetail.OrderQuanBean model, int position) {
				TextView tvKey = holder.findViewById(R.id.tvKey);
		    	TextView tvVal = holder.findViewById(R.id.tvVal);

		    	tvKey.setText(model.getKey());
		    	tvVal.setText(model.getValue());
		    }
	    });


	    // Read only after both adapters are attached, so the reply can refresh them straight away.
	    pOrderno = getIntent().getStringExtra("orderno");
	    showProgressToast(this);
	    orderdetail();
    }

    /**
     * Sends only the order number. result() reads its payload from the "order" key under tag 1.
     */
    private void orderdetail(){
    	showProgressToast(this);
	    IOrder iOrder = new OrderImpl();
    	LinkedHashMap<String,String> params = new LinkedHashMap<>();
    	params.put("orderno",pOrderno);
    	iOrder.orderdetail(this,params,this);
    }

    /**
     * pOrderno names the order and orderno names the shipment part being confirmed as received.
     */
    private void ordercomplete(String orderno){
    	showProgressToast(this,"正在确认..");
	    IOrder iOrder = new OrderImpl();
    	LinkedHashMap<String,String> params = new LinkedHashMap<>();
    	params.put("orderno",pOrderno);
    	params.put("order_part_orderno",orderno);
    	iOrder.ordercomplete(this,params,this);
    }

	/**
	 * Cancels the order number passed in; the cancel button passes pOrderno.
	 */
	private void ordercancel(String orderno){
    	showProgressToast(this);
	    IOrder iOrder = new OrderImpl();
    	LinkedHashMap<String,String> params = new LinkedHashMap<>();
    	params.put("orderno",orderno);
    	iOrder.ordercancel(this,params,this);
    }

    /**
     * ButterKnife routes taps on these four views here.
     */
    @OnClick({R.id.tvLeft, R.id.tvCancelOrder ,R.id.tvToPay,R.id.tvKF})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;

            case R.id.tvCancelOrder:
	            ordercancel(pOrderno);
                break;

	        case R.id.tvToPay:
		        // The tag holds the payable total and is set only when a loaded order has status
		        // 1, so the button does nothing before such a detail arrives.
		        if (tvToPay.getTag() == null) {
			        return;
		        }

		        // The total goes to the payment screen as text, for example 128.5 becomes "128.5".
		        PayListActivity.startActivity(this,String.valueOf(((Double)tvToPay.getTag()).doubleValue()),pOrderno,true,shopUrl);
		        break;

	        case R.id.tvKF:
		        // Logged-in users open customer service; anyone else is sent to login first.
		        if (BaseApplication.getInstance().userInfo != null) {
			        MUser user = BaseApplication.getInstance().userInfo;
			        sendKeFu(this, "客服");
		        }else{
			        LoginActivity.startActivity(this);
		        }
		        break;
        }
    }

	@Override
	public void result(Object... objects) {
		boolean flag = (boolean) objects[0];
		int tag = (int) objects[1];

		if(flag){
			Map<String,Object> params = null;
			JsonBean jsonBean = null;
			switch (tag){
				case 1:
					params = (Map<String, Object>) objects[2];
					// A null or empty map leaves the page as it was.
					if (params != null && params.size() != 0) {
                        order = (OrderDetail) params.get("order");
                        imageRootPath = order.getImageRootPath();
                        OrderDetail.OrderBean orderBean = order.getOrder();
                        String consignee = orderBean.getOrdername();
                        String mobile = orderBean.getMobile();
                        // The address parts are joined with no separators: province, city, county,
                        // then the detail address.
                        String address = orderBean.getProvince() + orderBean.getCity() + orderBean.getCounty() + orderBean.getDetailaddress();
                        tvReceiver.setText(consignee);
                        tvAdress.setText(address);
                        tvTel.setText(mobile);

                        ArrayList<Order.OrderItem> orderList = orderBean.getOrder_partList();
                        mAdapter.refresh(orderList);
                        mAdapter.notifyDataSetChanged();

                        String globalPrice = getString(R.string.str_yuan_symbol) + orderBean.getTotal_cost();
                        String point = orderBean.getPoint();
                        String transportation_cost = getString(R.string.str_yuan_symbol) + orderBean.getTransportation_cost();

                        tvPrice.setText(globalPrice);
                        // The point value is shown as given, with no currency symbol.
                        tvYHPrice.setText(point);
                        tvFreight.setText(transportation_cost);

						String payType = "";
						//支付方式
						int paymethod = orderBean.getPaymethod();
						// Code 4 and any code not listed leave the payment type text empty.
						switch (paymethod) {
							case 4:
								payType = "";
								break;

							case 5:
								payType = "微信支付";
								break;

							case 6:
								payType = "支付宝";
								break;

							case 9:
								payType = "聚合支付宝";
								break;
							
							case 10:
								payType = "聚合微信";
								break;

							case 11:
								payType = "聚合云闪付";
								break;
						}
						tvPayType.setText(payType);

						tvOrderNo.setText(orderBean.getOrderno());
						tvCreateTime.setText(orderBean.getCreatetime());
						tvPayTime.setText(orderBean.getPaytime());

						// The amount paid is cost plus freight combined by Arithmetic.add, while
						// tvPrice shows total_cost. The same total is stored for the pay button.
						double total = Arithmetic.add(orderBean.getCost(),orderBean.getTransportation_cost());
						tvPayPrice.setText(getString(R.string.str_yuan_symbol)+total);


						int status = orderBean.getStatus();
						// Only status 1, unpaid, shows the pay and cancel buttons.
						if (status == 1) {
							//未支付
							tvToPay.setVisibility(View.VISIBLE);
							tvToPay.setTag(total);

							tvCancelOrder.setVisibility(View.VISIBLE);
						} else {
							tvToPay.setVisibility(View.GONE);

							tvCancelOrder.setVisibility(View.GONE);
						}

						//消费币优惠券
						String buy_coupon_cost = orderBean.getBuy_coupon_cost();
						// An empty or null coupon value shows as "0.0"; the gold-bean value below
						// gets the same fallback.
						if (TextUtils.isEmpty(buy_coupon_cost))
							buy_coupon_cost = "0.0";
						tvMoneyQuan.setText(buy_coupon_cost);

						//金豆优惠
						String buy_coupon_point = orderBean.getBuy_coupon_point();
						if (TextUtils.isEmpty(buy_coupon_point))
							buy_coupon_point = "0.0";
						tvJDQuan.setText(buy_coupon_point);

						//优惠券
						ArrayList<OrderDetail.OrderQuanBean> list = orderBean.getDiscountlist();
						// A null or empty discount list hides the section; otherwise the rows are
						// refreshed and shown.
						if(list==null || list.size()==0){
							rvQuan.setVisibility(View.GONE);
						}else{
							quanAdapter.refresh(list);
							rvQuan.setVisibility(View.VISIBLE);
						}
                    }
					break;

				// A JsonBean code of "0" reloads the detail, and the server message is toasted on
				// success or failure.
				case 7:
					params = (Map<String, Object>) objects[2];
					if (params != null && params.size() != 0) {
						jsonBean = (JsonBean) params.get("jsonBean");
						if("0".equals(jsonBean.getCode())){
							showProgressToast(this);
							orderdetail();
						}
						ToastUtil.getToastUtil().showToast(this,jsonBean.getMsg());
					}
					break;

				// A code of "0" reloads the detail without a toast; any other code toasts the
				// message.
				case 9:
					params = (Map<String, Object>) objects[2];
					if (params != null && params.size() != 0) {
						jsonBean = (JsonBean) params.get("jsonBean");
						if("0".equals(jsonBean.getCode())){
							showProgressToast(this);
							orderdetail();
						}else{
							ToastUtil.getToastUtil().showToast(this,""+jsonBean.getMsg());
						}

					}
					break;
			}
		}

		hideProgressToast();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with result code 11 reloads; every other result is passed on
		// unchanged.
		if(requestCode==1){
			if(resultCode==11){
				showProgressToast(this);
				orderdetail();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Reloads using the pOrderno already held; the new intent's extras are not read here.
		showProgressToast(this);
	    orderdetail();

		super.onNewIntent(intent);
	}
}
