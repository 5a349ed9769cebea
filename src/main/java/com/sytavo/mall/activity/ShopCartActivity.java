/*
 * Shows the user's shopping cart as a list and lets them check rows, change quantities, collect or
 * delete checked goods, or go on to an order; when the cart is empty it shows a two-column grid of
 * recommended goods instead. cartlist() sends the request, result() receives every network reply
 * by a numeric type tag, and a cart reply (type 8) goes to setData(), which fills either mAdapter
 * or hotAdapter and switches the visible layout. mAdapter.mList holds each row's checked flag and
 * count, and the row and footer listeners change it directly. Each such change runs
 * calCheckPrice(), which refreshes the total and checkNum; checkNum decides whether pay, collect
 * and delete proceed, and those actions use getIds() to build their id strings.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.ICart;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.impl.CartImpl;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.bean.Cart;
import com.sytavo.mall.bean.CartGoods;
import com.sytavo.mall.bean.HotGoods;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request in this class passes the activity itself as the callback, so result() handles the
 * replies to all four calls.
 */
public class ShopCartActivity extends BaseActivity implements AdapterView.OnItemClickListener, IHttpResult {
    @BindView(R.id.tvTitle)
    TextView                    tvTitle;
    @BindView(R.id.tvLeft)
    TextView                    tvLeft;
    @BindView(R.id.tvRight)
    TextView                    tvRight;
    @BindView(R.id.rlayFooter)
    RelativeLayout              rlayFooter;
    @BindView(R.id.cbCheckAll)
    CheckBox                    cbCheckAll;
    @BindView(R.id.tvPrice)
    TextView                    tvPrice;
    @BindView(R.id.tvPay)
    TextView                    tvPay;
    @BindView(R.id.rlayEdit)
    RelativeLayout              rlayEdit;
    @BindView(R.id.tvCollect)
    TextView                    tvCollect;
    @BindView(R.id.tvDel)
    TextView                    tvDel;
    @BindView(R.id.llayBody)
    LinearLayout                llayBody;
    @BindView(R.id.tv)
    TextView                    tv;
    @BindView(R.id.tvEnptyCartHint)
    TextView                    tvEnptyCartHint;
    @BindView(R.id.tvEnpty)
    TextView                    tvEnpty;
    @BindView(R.id.scrollEnpty)
    NestedScrollView            scrollEnpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout          refreshLayout;
    @BindView(R.id.lv)
    ListView                    lv;
    @BindView(R.id.rv)
    RecyclerView                rv;
    @BindView(R.id.llaySubmit)
    LinearLayout                llaySubmit;
    /**
     * Cart rows; its mList is read and changed in place by the row listeners, calCheckPrice(),
     * getIds(), onItemClick() and onActivityResult().
     */
    BaseRecyclerAdapter<CartGoods> mAdapter    = null;
    /**
     * Recommended goods; setData() fills it only when the cart reply has no cart rows.
     */
    BaseRecyclerAdapter<HotGoods>  hotAdapter = null;
    /**
     * Number of checked rows as of the last calCheckPrice() run; the pay, collect and delete
     * buttons test this value instead of scanning the list again.
     */
    int      checkNum  = 0;
    /**
     * Prefix joined to each relative pic path in both adapters; taken from every non-null Cart
     * reply.
     */
    String   imageRootPath     =null;
    //记录当前第几个索引
    int clickIndex=0;
    /**
     * Last Cart handed to setData(); init() checks it to decide whether to show the progress
     * toast.
     */
    Cart cart=null;

    /**
     * Starts the cart with request code 1, so the calling activity gets a result callback when the
     * cart finishes.
     */
    public static final void startActivity(Activity activity) {
        Intent intent = new Intent(activity, ShopCartActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * ButterKnife.bind() must run before init(), because init() uses the bound views at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cart);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Sets up the header, pull-to-refresh, the cart list adapter, the select-all box and the
     * recommended grid in that order, then sends the first cart request.
     */
    private void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("购物车");
        tvRight.setVisibility(View.GONE);
        // The tag holds the edit-mode flag; false means normal mode, where the submit footer
        // shows.
        tvRight.setTag(false);
        tvRight.setText("编辑");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches between the edit footer (collect/delete) and the submit footer, then
                // flips the tag and notifies the adapter both ways so every row is redrawn.
                boolean flag = (boolean) view.getTag();
                if (!flag) {
                    tvRight.setText("完成");
                    rlayEdit.setVisibility(View.VISIBLE);
                    llaySubmit.setVisibility(View.GONE);
                } else {
                    tvRight.setText("编辑");
                    rlayEdit.setVisibility(View.GONE);
                    llaySubmit.setVisibility(View.VISIBLE);
                }
                tvRight.setTag(!flag);
                mAdapter.notifyDataSetInvalidated();
                mAdapter.notifyListDataSetChanged();
            }
        });
        // Only pull-down refresh is used; it reloads the whole cart, and result() ends the refresh
        // animation.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                cartlist();
            }
        });

        //购物车
        mAdapter = new BaseRecyclerAdapter<CartGoods>(R.layout.item_goods_car) {
            // Binds one cart row. Every listener captures this row's position and model, so a
            // click always acts on mAdapter.mList at that position.
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, CartGoods model, int position) {
                TextView tvJian = (TextView) holder.findViewById(R.id.ivJian);
                TextView tvNum = (TextView) holder.findViewById(R.id.tvNum);
                TextView tvJia = (TextView) holder.findViewById(R.id.ivJia);
                TextView tvStock = (TextView) holder.findViewById(R.id.tvStock);
                ImageView ivCheck = (ImageView) holder.findViewById(R.id.ivCheck);
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvGoodsName = (TextView) holder.findViewById(R.id.tvGoodsName);
                TextView tvSizeName = (TextView) holder.findViewById(R.id.tvSizeName);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvPriceHint = (TextView) holder.findViewById(R.id.tvPriceHint);
                TextView tvSbHint = (TextView) holder.findViewById(R.id.tvSbHint);
                TextView tvMSHint = (TextView) holder.findViewById(R.id.tvMSHint);
                RelativeLayout rlayHD = (RelativeLayout) holder.findViewById(R.id.rlayHD);
                TextView tvHDongValue = (TextView) holder.findViewById(R.id.tvHDongValue);
                TagFlowLayout flowLayout = (TagFlowLayout) holder.findViewById(R.id.flowLayout);

                // With a saved token, stores the row position in clickIndex so onActivityResult()
                // knows which row gets the returned coupon ids; without one, opens login instead.
                rlayHD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String token = SystemPreferences.getString(MyConfig.KEY_TOKEN);
                        if(!TextUtils.isEmpty(token)) {
                            clickIndex=position;
                            GoodsInfoChoiceQuanActivity.startActivity(ShopCartActivity.this,model.getWareid(),model.getId(),model.getIds());
                        }else {
                            LoginActivity.startActivity(ShopCartActivity.this);
                        }
                    }
                });
                // couponlist is comma-separated and at most three tags are shown; for example
                // "a,b,c,d" splits into four entries and only a, b and c are displayed.
                String couponlist = model.getCouponlist();
                if(!TextUtils.isEmpty(couponlist)){
                    flowLayout.setVisibility(View.VISIBLE);
                    tvHDongValue.setVisibility(View.GONE);
                    List<String> list = new ArrayList<>();
                    // A value without a comma becomes a one-element list; the fixed-size list from
                    // Arrays.asList is only read, never added to.
                    if(couponlist.contains(",")){
                        list = Arrays.asList(couponlist.split(","));
                    }else {
                        list.add(couponlist);
                    }
                    List<String> list1;
                    if(list.size()>3){
                        list1=list.subList(0, 3);
                    }else {
                        list1=list;
                    }
                    flowLayout.setAdapter(new TagAdapter<String>(list1) {
                        @Override
                        public View getView(FlowLayout parent, int position, String name) {
                            TextView item_goodsinfo_quan_tag = (TextView) LayoutInflater.from(ShopCartActivity.this).inflate(R.layout.item_goodsinfo_quan_tag, flowLayout, false);
                            item_goodsinfo_quan_tag.setText(name);
                            return item_goodsinfo_quan_tag;
                        }
                    });
                }else {
                    flowLayout.setVisibility(View.GONE);
                    tvHDongValue.setVisibility(View.VISIBLE);
                }
                String pic = model.getPic();
                if (!TextUtils.isEmpty(pic)) {
                    String s = imageRootPath + pic;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), s, R.mipmap.bg_334, ivGoods);
                }
                if (model.isCheck()) {
                    ivCheck.setImageResource(R.mipmap.xuanzhong_sc);
                } else {
                    ivCheck.setImageResource(R.mipmap.edit_hui);
                }
                tvGoodsName.setText(model.getWare_name());
                tvSizeName.setText("规格：" + model.getSizename());
                tvStock.setText("库存：" + model.getStock());
                // An empty point or "0" means no bean deduction, and the hint and struck price
                // stay hidden; for example point "5" parses to 5.0 and shows "抵5.0金豆" above the
                // struck-through original price.
                double parseDouble = 0;
                String point = model.getPoint();
                if (!TextUtils.isEmpty(point) && !"0".equals(point)) {
                    parseDouble = Double.parseDouble(point);
                }
                double discount = model.getDiscount();
                if (parseDouble > 0) {
                    tvSbHint.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvSbHint.setText("抵"+parseDouble+"金豆");
                    String symbolPrice = getString(R.string.str_yuan_symbol) + model.getPrice();
                    tvPrice.getPaint().setAntiAlias(true);
                    // OR-ing the strike-through flag into the current flags keeps anti-alias and
                    // any other paint flags.
                    tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvPrice.setText(symbolPrice);
                } else {
                    tvSbHint.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.GONE);
                }
                if(TextUtils.isEmpty(model.getMarketing_id())){
                    tvMSHint.setVisibility(View.GONE);
                }else {
                    tvMSHint.setVisibility(View.VISIBLE);
                }
                // The shown unit price is the discount, which is the same value calCheckPrice()
                // multiplies by the count.
                tvPriceHint.setText(getString(R.string.str_yuan_symbol) + discount);
                int num = model.getNum();
                tvNum.setText(String.valueOf(num));

                // Flips this row's flag in mList. Checking a row scans every row and ticks
                // select-all only if none is left unchecked; unchecking any row clears select-all.
                // Either way the list is redrawn and the total recomputed.
                ivCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean checkFlag = model.isCheck();
                        checkFlag = !checkFlag;
                        mAdapter.mList.get(position).setCheck(checkFlag);
                        boolean checkAll = true;
                        if (checkFlag) {
                            ivCheck.setImageResource(R.mipmap.xuanzhong_sc);
                            for (CartGoods vo : mAdapter.mList) {
                                if (!vo.isCheck()) {
                                    checkAll = false;
                                    break;
                                }
                            }
                            if (checkAll) {
                                cbCheckAll.setChecked(true);
                            }
                        } else {
                            ivCheck.setImageResource(R.mipmap.edit_hui);
                            if(cbCheckAll.isChecked()){
                                cbCheckAll.setChecked(false);
                            }
                        }

                        mAdapter.notifyDataSetInvalidated();
                        mAdapter.notifyListDataSetChanged();
                        calCheckPrice();
                    }
                });

                // The position is kept in the tag, and the click reads the row back through it.
                tvJian.setTag(position);
                // The count never drops below 1, but an update is still sent; for example a count
                // of 1 stays 1, and cartupdate() is called with "1". The local count and total
                // change before the server replies.
                tvJian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String numStr = tvNum.getText().toString();
                        if (!TextUtils.isEmpty(numStr)) {
                            int Num = Integer.parseInt(numStr);
                            if (Num > 1) {
                                Num = Num - 1;
                            }
                            mAdapter.mList.get((Integer) view.getTag()).setNum(Num);
                            tvNum.setText(String.valueOf(Num));
                            calCheckPrice();
                            String id = mAdapter.mList.get((Integer) view.getTag()).getId();
                            cartupdate(id,String.valueOf(Num));
                        }
                    }
                });

                // The position is kept in the tag, and the click reads the row back through it.
                tvJia.setTag(position);
                // A raise is allowed only while the count is below stock and, when
                // restricted_number is non-zero, below that limit. For example, with stock 10,
                // limit 3 and count 3 the limit toast shows; with limit 0, stock 10 and count 10
                // the stock toast shows. An empty stock string makes the click do nothing.
                tvJia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CartGoods cartGoods = mAdapter.mList.get((Integer) view.getTag());
                        String numStr = tvNum.getText().toString();
                        if (!TextUtils.isEmpty(numStr)) {
                            int Num = Integer.parseInt(numStr);
                            String stockStr = cartGoods.getStock();
                            if (!TextUtils.isEmpty(stockStr)) {
                                if (Num < Integer.parseInt(stockStr)) {
                                    int limit = cartGoods.getRestricted_number();
                                    if (limit!=0&&Num >=limit) {
                                        ToastUtil.getToastUtil().showToast(ShopCartActivity.this, "每人限购" + limit + "件！");
                                    } else {
                                        Num = Num + 1;
                                        mAdapter.mList.get((Integer) view.getTag()).setNum(Num);
                                        tvNum.setText(String.valueOf(Num));
                                        calCheckPrice();
                                        String id = cartGoods.getId();
                                        cartupdate(id,String.valueOf(Num));
                                    }
                                } else {
                                    ToastUtil.getToastUtil().showToast(getApplicationContext(),"已达库存上限");
                                }
                            }
                        }


                    }
                });
            }
        };
        // The list row click goes to this activity's onItemClick(), which opens the goods detail
        // page.
        lv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // The tag starts as false, matching the unchecked box.
        cbCheckAll.setTag(false);
        // By the time this runs, CompoundButton has already toggled the box and the change
        // listener below has set the tag to the state before the click. So checkFlag is the old
        // state: clicking an unchecked box gives false and checks every row. With an empty list,
        // only the box state changes and the total is left as it is.
        cbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checkFlag = (boolean) view.getTag();
                cbCheckAll.setChecked(!checkFlag);
                cbCheckAll.setTag(!checkFlag);
                if (mAdapter.mList == null || mAdapter.mList.size() == 0) {
                    return;
                }
                if (!checkFlag) {
                    for (CartGoods vo : mAdapter.mList) {
                        if (!vo.isCheck()) {
                            vo.setCheck(true);
                        }
                    }
                } else {
                    for (CartGoods vo : mAdapter.mList) {
                        if (vo.isCheck()) {
                            vo.setCheck(false);
                        }
                    }
                }

                mAdapter.notifyDataSetInvalidated();
                mAdapter.notifyListDataSetChanged();
                calCheckPrice();
            }
        });
        // Writes the opposite of the new state, which equals the state before the toggle, for the
        // click handler above to read; setChecked() calls elsewhere also pass through here.
        cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbCheckAll.setTag(!isChecked);
            }
        });

        // A two-column grid with nested scrolling off, so it scrolls along with the empty-state
        // NestedScrollView that contains it.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(hotAdapter = new BaseRecyclerAdapter<HotGoods>(R.layout.item_home_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, HotGoods model, int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
                TextView tvMoney2 = (TextView) holder.findViewById(R.id.tvMoney2);
                TextView tvSaleNum = (TextView) holder.findViewById(R.id.tvSaleNum);
                TextView tv = (TextView) holder.findViewById(R.id.tv);
                TextView tvName2 = (TextView) holder.findViewById(R.id.tvName2);

                String pic = model.getPic();
                if (!TextUtils.isEmpty(pic)) {
                    String s = imageRootPath + pic;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), s, R.mipmap.bg_334, ivGoods);
                }

                tvName.setText(model.getName());
                // Colours only the number: with salenum 25 the text "已售25件" has length 5, so the
                // span from 2 to 4 covers "25".
                String s = "已售" + model.getSalenum() + "件";
                tvSaleNum.setText(TextViewUtil.setForegroundColorSpan(s, 2, s.length() - 1, "#C73128"));

                tvMoney2.getPaint().setAntiAlias(true);
                tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvMoney2.setText(getString(R.string.str_yuan_symbol) + model.getMin_price());

                // A non-zero min_point shows the point price plus the struck-through min_price;
                // otherwise only min_price is shown and the extra views are hidden.
                String minPrice = "";
                String min_point = model.getMin_point();
                if (!TextUtils.isEmpty(min_point) && !"0".equals(min_point)) {
                    tv.setVisibility(View.VISIBLE);
                    tvMoney2.setVisibility(View.VISIBLE);
                    minPrice = model.getMin_pointprice();
                } else {
                    tv.setVisibility(View.GONE);
                    tvMoney2.setVisibility(View.GONE);
                    minPrice = model.getMin_price();
                }
                tvMoney.setText(minPrice);

                String subheading = model.getSubheading();
                if (!TextUtils.isEmpty(subheading)) {
                    tvName2.setVisibility(View.VISIBLE);
                    tvName2.setText(subheading);
                } else {
                    // INVISIBLE rather than GONE keeps the subtitle's space in the cell layout.
                    tvName2.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Opens the goods detail page using the recommended item's id as the ware id.
        hotAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String wareId = hotAdapter.mList.get(i).getId();
                GoodsInfoActivity.startActivity(ShopCartActivity.this, wareId,"");
            }
        });
        // The progress toast shown here is hidden in result() when the cart reply or a failure
        // arrives.
        if(cart==null){
            showProgressToast(this);
        }
        cartlist();
    }

    /**
     * A null Cart leaves every view as it was. A non-empty carlist replaces the rows (refresh()
     * when the adapter is empty, otherwise a direct mList swap), recomputes the total and sets
     * select-all from whether every row is checked. An empty or null carlist switches to the empty
     * layout and loads warelist into the grid.
     */
    private void setData(Cart cart1) {
        cart = cart1;
        if(cart!=null){
            imageRootPath = cart.getImageRootPath();
        }
        if(cart==null){
            return;
        }
        ArrayList<CartGoods> carlist = cart.getCarlist();
        if(carlist!=null&&carlist.size()!=0){
            if (mAdapter.mList == null || mAdapter.mList.size() == 0) {
                mAdapter.refresh(carlist);
            }else {
                mAdapter.mList=carlist;
                mAdapter.notifyListDataSetChanged();
                mAdapter.notifyDataSetInvalidated();
            }
            // This runs after mList is replaced, so the total and checkNum use the checked flags
            // the server returned.
            calCheckPrice();
            boolean allChecked = true;
            for (CartGoods vo : carlist) {
                if (!vo.isCheck()) {
                    allChecked = false;
                    break;
                }
            }
            // The tag is set before setChecked(); if the state changes, the change listener then
            // overwrites the tag, and the click handler reads the tag only after its own toggle.
            cbCheckAll.setTag(allChecked);
            cbCheckAll.setChecked(allChecked);
            tvRight.setVisibility(View.VISIBLE);
            rlayFooter.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            scrollEnpty.setVisibility(View.GONE);
        }else {
            tvRight.setVisibility(View.GONE);
            rlayFooter.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            scrollEnpty.setVisibility(View.VISIBLE);

            ArrayList<HotGoods> warelist = cart.getWarelist();
            if (hotAdapter.mList == null || hotAdapter.mList.size() == 0) {
                hotAdapter.refresh(warelist);
            }else {
                hotAdapter.mList=warelist;
                hotAdapter.notifyListDataSetChanged();
                hotAdapter.notifyDataSetInvalidated();
            }

        }

    }

    /**
     * Adds discount × count for each checked row through Arithmetic and counts those rows. For
     * example, checked rows 12.5×2 and 3×1 give 28.0 and a checkNum of 2, and tvPrice shows
     * "28.0".
     */
    private void calCheckPrice() {
        double sumPrice=0;
        checkNum=0;
        for (CartGoods vo : mAdapter.mList) {
            if (vo.isCheck()) {
                double price = vo.getDiscount();
                double num = vo.getNum()*1.0;
                sumPrice = Arithmetic.add(Arithmetic.mul(price, num), sumPrice);
                checkNum++;
            }
        }
        tvPrice.setText(String.valueOf(sumPrice));
    }

    /**
     * Type 0 joins the ware ids, which collect uses; any other type joins the cart row ids, which
     * pay and delete use. Checked rows with ids 7 and 9 give "7,9," and then "7,9" after the
     * trailing comma is cut; with no checked rows the result is "".
     */
    private String getIds(int type) {
        StringBuffer stringBuffer = new StringBuffer();
        for (CartGoods vo : mAdapter.mList) {
            if (vo.isCheck()){
                if(type==0){
                    stringBuffer.append(vo.getWareid());
                }else {
                    stringBuffer.append(vo.getId());
                }
                stringBuffer.append(",");
            }
        }
        String ids = stringBuffer.toString();
        if(!TextUtils.isEmpty(ids)&&ids.contains(",")){
            ids = ids.substring(0,ids.lastIndexOf(","));
        }
        return ids;
    }

    /*********************************************      网络请求                  **************************************************/
    /**
     * cartlist 购物车列表
     */
    public void cartlist() {
        // The reply comes back in result() as type 8; the progress toast is not shown here, so
        // callers show it when they need it.
        ICart cartImpl = new CartImpl();
        LinkedHashMap<String, String> args = new LinkedHashMap<>();
        args.put("shop_url", "");
        cartImpl.cartlist(this, args, this);
    }

    /**
     * cartdelete 购物车-删除
     */
    private void cartdelete(String ids) {
        // The reply is type 9; on success result() starts a reload and leaves this progress toast
        // up until the list reply.
        showProgressToast(this);
        ICart cartImpl = new CartImpl();
        LinkedHashMap<String, String> args = new LinkedHashMap<>();
        args.put("shop_url", "");
        args.put("ids", ids);
        cartImpl.cartdelete(this, args, this);
    }

    /**
     * cartupdate 购物车商品数量修改
     */
    private void cartupdate(String ids,String nums) {
        // No progress toast is shown; the type 10 reply is only logged, because the row count and
        // total have already been changed locally.
        ICart cartImpl = new CartImpl();
        LinkedHashMap<String, String> args = new LinkedHashMap<>();
        args.put("ids", ids);
        args.put("nums", nums);
        cartImpl.cartupdate(this, args, this);
    }

    /**
     * warecollect 商品收藏
     */
    public void warecollect(String wareIds) {
        // The reply is type 5; result() shows its message as a toast.
        showProgressToast(this);
        IProduct mImpl = new ProductImpl();
        LinkedHashMap<String, String> args = new LinkedHashMap<>();
        args.put("wareid", wareIds);
        mImpl.warecollect(this, args, this);
    }

    /*********************************************      UI事件                  **************************************************/
    @OnClick({R.id.tvLeft, R.id.tvPay, R.id.tvCollect, R.id.tvDel, R.id.llaySubmit,R.id.tvEnpty})
    public void onViewClicked(View view) {
        // Pay, submit, collect and delete each need at least one checked row according to
        // checkNum; otherwise a hint toast is shown.
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvEnpty:
                // Goes back to MainActivity through the base class helper, passing "1".
                topIntentTo(this, MainActivity.class, "1");
                break;
            case R.id.llaySubmit:
            case R.id.tvPay:
                if (checkNum > 0) {
                    // The order screen gets the cart row ids (type 1), not the ware ids.
                    OrderEditActivity.startActivity(this,getIds(1),null,null,false,"",null);
                } else {
                    ToastUtil.getToastUtil().showToast(this, "请选择需要购买的商品");
                }
                break;
            case R.id.tvCollect:
                if (checkNum > 0) {
                    warecollect(getIds(0));
                } else {
                    ToastUtil.getToastUtil().showToast(this, "请选择需要收藏的商品");
                }
                break;
            case R.id.tvDel:
                if (checkNum > 0) {
                    cartdelete(getIds(1));
                } else {
                    ToastUtil.getToastUtil().showToast(this, "请选择需要删除的商品");
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position indexes mAdapter.mList, and the row's wareid opens the detail page.
        String wareId=mAdapter.mList.get(i).getWareid();
        GoodsInfoActivity.startActivity(this,wareId,"");
    }


    /*********************************************      接口回调                  **************************************************/
    @Override
    public void result(Object... objects) {
        // objects holds the success flag at 0, the request type at 1 and a result map at 2; on
        // failure nothing is read past index 0.
        boolean status = (boolean) objects[0];
        // Set only when a successful delete starts a reload, so the progress toast stays up until
        // the reload's own reply.
        boolean reloading = false;
        if (status) {
            int type = (int) objects[1];
            Map<String, Object> maps = (Map<String, Object>) objects[2];
            switch (type) {
                case 8: //购物车列表
                    if (maps != null && maps.size() != 0) {
                        // This local variable hides the field; setData() assigns the field itself.
                        Cart cart = (Cart) maps.get("cart");
                        setData(cart);
                    }
                    break;
                case 9: //购物车-删除
                    if (maps != null && maps.size() != 0) {
                        JsonBean jsonBean = (JsonBean) maps.get("jsonBean");
                        // A non-empty map is expected to contain "jsonBean"; a code of "0" means
                        // success, and the server message is shown either way.
                        String code = jsonBean.getCode();
                        if ("0".equals(code)) {
                            showProgressToast(this);
                            reloading = true;
                            cartlist();
                        }
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), "" + jsonBean.getMsg());
                    }
                    break;
                case 5: //商品收藏
                    if(maps!=null&&maps.size()!=0){
                        JsonBean jsonBean = (JsonBean) maps.get("jsonBean");
                        String code1 = jsonBean.getCode();
                        if ("0".equals(code1)) {
                        }
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), "" + jsonBean.getMsg());
                    }
                    break;
                case 10: //购物车商品数量修改
                    if(maps!=null&&maps.size()!=0) {
                        JsonBean jsonBean = (JsonBean) maps.get("jsonBean");
                        String code = jsonBean.getCode();
                        if ("0".equals(code)) {
                        }
                        Logger.i("cartupdate",jsonBean.getMsg());
                    }
                    break;
            }
        }
        // The refresh indicator is cleared on every callback, including failures and unknown
        // types. The progress toast is too, except while the reload after a delete is pending.
        refreshLayout.finishRefresh();
        if (!reloading) {
            hideProgressToast();
        }
    }

    //抵扣券返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 1 with result code 22 and non-null data. It writes the
        // returned ids into the row recorded in clickIndex; clickIndex keeps its value afterwards.
        if(requestCode==1&&resultCode==22&&data!=null){
            String ids = data.getStringExtra("ids");
            mAdapter.mList.get(clickIndex).setIds(ids);
            mAdapter.notifyListDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
