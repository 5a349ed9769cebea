/*
 * Shows the shopping-cart tab: each time the fragment becomes visible, and on pull-to-refresh, it
 * queries the cart, and result() passes the reply to setData. setData fills either the cart
 * ListView or, when the cart is empty, a two-column grid of hot goods. Row buttons change
 * selection and quantity in the adapter's list, and calCheckPrice then recomputes the total and
 * the checked count, which decide whether collect, delete and checkout may run. Selected ids are
 * joined by getIds and sent through the cart and product APIs, whose replies come back to result()
 * tagged with a numeric id. The host activity is cast to MainActivity for progress toasts, the
 * cart badge and tab switching.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.sytavo.mall.activity.GoodsInfoActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.OrderEditActivity;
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
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shizhefei.fragment.LazyFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 购物车Tag
 */
public class ShopCartFragment extends LazyFragment implements AdapterView.OnItemClickListener, IHttpResult {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rlayEdit)
    RelativeLayout rlayEdit;
    @BindView(R.id.tvEnpty)
    TextView tvEnpty;
    @BindView(R.id.scrollEnpty)
    NestedScrollView scrollEnpty;

    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvDel)
    TextView tvDel;
    @BindView(R.id.rlayFooter)
    RelativeLayout rlayFooter;
    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.cbCheckAll)
    CheckBox cbCheckAll;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPay)
    TextView tvPay;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Adapter for the cart rows; its mList is the list that the row buttons, check-all,
     * calCheckPrice and getIds all read and change.
     */
    BaseRecyclerAdapter<CartGoods> mAdapter = null;
    /**
     * Adapter for the recommended goods, filled only when the cart comes back empty.
     */
    BaseRecyclerAdapter<HotGoods> hotAdapter = null;

    /**
     * Null until the first cart reply arrives, so onFragmentStartLazy uses it to show the progress
     * toast on the first load only.
     */
    Cart cart = null;
    /**
     * Prefix joined directly to each item's pic path; setData sets it before either adapter
     * receives rows, so binding never sees it unset.
     */
    String imageRootPath = null;

    private Activity mActivity;
    private Context context;

    /**
     * Number of checked rows as of the last calCheckPrice run; onViewClicked refuses collect,
     * delete and pay while it is 0.
     */
    int checkNum ;

    public static ShopCartFragment newInstance() {
        return new ShopCartFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept separately from context because the API calls, toasts and MainActivity casts below
        // use the Activity.
        mActivity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The view must be inflated and bound before initView, because initView uses the
        // ButterKnife-bound fields.
        View rootView = LinearLayout.inflate(context, R.layout.fragment_cart, null);
        setContentView(rootView);

        ButterKnife.bind(this, rootView);
        initView(rootView);
    }


    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        Log.d("cccc", "ShopCartFragment 显示 " + this);
        // Runs on every show, so the cart is queried again each time the tab returns to the
        // foreground.
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        if (cart == null) {
            ((MainActivity)mActivity).showProgressToast(mActivity);
        }
        cartlist();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        Log.d("cccc", "ShopCartFragment 掩藏 " + this);
        /*在退出父Fragment时确保购物车页面不在编辑状态*/
        if ("完成".equals(tvRight.getText().toString())) {
            tvRight.performClick();
        }
    }

    @Override
    protected void onPauseLazy() {
        Log.d("cccc", "ShopCartFragment 所在的Activity onPause, onPauseLazy " + this);
    }

    private void initView(View rootView){
        tvTitle.setText("购物车");
        // Hidden until setData finds a non-empty cart.
        tvRight.setVisibility(View.GONE);

        // The tag holds whether edit mode is on; it starts false to match the "编辑" text.
        tvRight.setTag(false);
        tvRight.setText("编辑");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current mode, flips the text and edit-bar visibility, then stores the
                // inverse so the next click undoes this one.
                boolean isEdit = (boolean)v.getTag();
                if (!isEdit) {
                    tvRight.setText("完成");
                    rlayEdit.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setText("编辑");
                    rlayEdit.setVisibility(View.GONE);
                }
                tvRight.setTag(!isEdit);
                mAdapter.notifyDataSetInvalidated();
                mAdapter.notifyListDataSetChanged();// 刷新数据
            }
        });

        // Only pull-down refresh is used; the cart is fetched as one list, with no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                cartlist();
            }
        });

        mAdapter = new BaseRecyclerAdapter<CartGoods>(R.layout.item_goods_car) {
            @Override
            protected void onBindViewHolder(final SmartViewHolder holder, final CartGoods model, final int position) {
                // Each bind looks up the row's views and attaches new listeners that capture this
                // row's model and position.
                ImageView ivJian = (ImageView)holder.findViewById(R.id.ivJian);
                final TextView tvNum = (TextView)holder.findViewById(R.id.tvNum);
                ImageView ivJia = (ImageView)holder.findViewById(R.id.ivJia);

                TextView tvStock = (TextView)holder.findViewById(R.id.tvStock);

                final ImageView ivCheck = (ImageView)holder.findViewById(R.id.ivCheck);
                ImageView ivGoods = (ImageView)holder.findViewById(R.id.ivGoods);

                TextView tvGoodsName = (TextView)holder.findViewById(R.id.tvGoodsName);
                TextView tvSizeName = (TextView)holder.findViewById(R.id.tvSizeName);
                final TextView tvPrice = (TextView)holder.findViewById(R.id.tvPrice);
                TextView tvSbHint = (TextView)holder.findViewById(R.id.tvSbHint);

                String pic = model.getPic();

                // Rows without a picture get no load call.
                if(!TextUtils.isEmpty(pic)){
                    String url = imageRootPath + pic;
                    GlideUtils.getGlideUtils().loadGlide(ShopCartFragment.this.getApplicationContext(), url, R.mipmap.bg_334, ivGoods);
                }

                if (model.isCheck()) {
                    ivCheck.setImageResource(R.mipmap.xuanzhong_sc);
                } else {
                    ivCheck.setImageResource(R.mipmap.edit_hui);
                }

                tvGoodsName.setText(model.getWare_name());
                tvSizeName.setText("规格：" + model.getSizename());
                tvStock.setText("库存：" + model.getStock());
                String pointStr = model.getPoint();
                double point = 0;
                // Empty or "0" points stay at 0 and hide the hint; otherwise the string is parsed,
                // so "1.50" is shown as "1.5". A non-numeric string would make parseDouble throw.
                if (!TextUtils.isEmpty(pointStr) && !"0".equals(pointStr)) {
                    point = Double.parseDouble(pointStr);
                }

                double price = model.getPrice();
                if (point > 0) {
                    tvSbHint.setVisibility(View.VISIBLE);
                    tvSbHint.setText(String.valueOf(point));
                } else {
                    tvSbHint.setVisibility(View.GONE);
                }
                tvPrice.setText(ShopCartFragment.this.getString(R.string.str_yuan_symbol) + price);
                tvNum.setText(String.valueOf(model.getNum()));

                ivCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the row's flag. After checking, check-all is set only if every
                        // row is now checked; after unchecking, check-all is cleared. The list is
                        // then redrawn and the total recomputed.
                        boolean check  = model.isCheck();
                        mAdapter.mList.get(position).setCheck(!check);
                        if (!check){
                            ivCheck.setImageResource(R.mipmap.xuanzhong_sc);
                            boolean flag = true;
                            for (CartGoods goods : mAdapter.mList) {
                                if (!goods.isCheck()) {
                                    flag = false;
                                    break;
                                }
                            }
                            if (flag) {//全被选中了
                                cbCheckAll.setChecked(true);
                            }

                        } else {
                            ivCheck.setImageResource(R.mipmap.edit_hui);
                            //判断是否被全选
                            if (cbCheckAll.isChecked()) {
                                cbCheckAll.setChecked(false);
                            }
                        }
                        mAdapter.notifyDataSetInvalidated();
                        mAdapter.notifyListDataSetChanged();// 刷新数据
                        calCheckPrice();
                    }
                });
                ivJian.setTag(position);
                ivJian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The quantity is read from the displayed text, not the model. At 1 it
                        // stays 1, yet the total is still recomputed and the update request still
                        // sent.
                        String textNum = tvNum.getText().toString();
                        if (!TextUtils.isEmpty(textNum)) {
                            int number = Integer.parseInt(textNum);
                            if (number > 1) {
                                number = number - 1;
                            }
                            mAdapter.mList.get((int)v.getTag()).setNum(number);
                            tvNum.setText(String.valueOf(number));
                            calCheckPrice();

                            //修改购物车的商品数量
                            String cartId = mAdapter.mList.get((int)v.getTag()).getId();
                            // Sends the new quantity for this one cart id; the reply is only
                            // logged in result().
                            cartupdate(cartId, String.valueOf(number));
                        }

                    }
                });


                ivJia.setTag(position);
                ivJia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CartGoods cartGoods = mAdapter.mList.get((int)v.getTag());
                        String textNum = tvNum.getText().toString();
                        if (!TextUtils.isEmpty(textNum)) {
                            int number = Integer.parseInt(textNum);
                            // Increments only while the quantity is below the stock; with stock
                            // "5" and quantity 5, only the limit toast appears. An empty stock
                            // string does nothing, and a non-numeric one makes parseInt throw.
                            String sNum = cartGoods.getStock();
                            if (!TextUtils.isEmpty(sNum)){
                                if (number < Integer.parseInt(sNum)) {
                                    number = number + 1;
                                    mAdapter.mList.get((int)v.getTag()).setNum(number);
                                    tvNum.setText(String.valueOf(number));
                                    calCheckPrice();

                                    //修改购物车的商品数量
                                    String cartId = cartGoods.getId();
                                    cartupdate(cartId, String.valueOf(number));
                                } else {
                                    ToastUtil.getToastUtil().showToast(mActivity, "已达库存上限");
                                }
                            }
                        }
                    }
                });


            }
        };
        lv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // The tag tells the click handler which way to go: false means the next click selects all
        // rows, true means it clears them.
        cbCheckAll.setTag(false);
        cbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCheck = (boolean) v.getTag();
                cbCheckAll.setChecked(!isCheck);
                cbCheckAll.setTag(!isCheck);

                //执行全选或全不选操作
                if (mAdapter.mList == null || mAdapter.mList.size() == 0) {
                    return;
                }
                if (!isCheck) {
                    for (CartGoods goods : mAdapter.mList) {
                        if (!goods.isCheck()) {
                            goods.setCheck(true);
                        }
                    }
                } else {
                    for (CartGoods goods : mAdapter.mList) {
                        if (goods.isCheck()) {
                            goods.setCheck(false);
                        }
                    }
                }
                mAdapter.notifyDataSetInvalidated();
                mAdapter.notifyListDataSetChanged();// 刷新数据
                calCheckPrice();
            }
        });
        // Whenever the checked state changes, including through setChecked calls elsewhere in this
        // class, this writes the inverse of the new state into the tag.
        cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbCheckAll.setTag(!isChecked);

            }
        });

        // The grid sits inside the empty-cart scroll view, so its nested scrolling is turned off
        // and the outer view does the scrolling.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(mLayoutManager);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

        hotAdapter = new BaseRecyclerAdapter<HotGoods>(R.layout.item_home_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, HotGoods model, int position) {
                ImageView ivGoods = (ImageView)holder.findViewById(R.id.ivGoods);
                TextView tvName = (TextView)holder.findViewById(R.id.tvName);
                TextView tvMoney = (TextView)holder.findViewById(R.id.tvMoney);
                TextView tvMoney2 = (TextView)holder.findViewById(R.id.tvMoney2);
                TextView tvSaleNum = (TextView)holder.findViewById(R.id.tvSaleNum);
                TextView tv = (TextView)holder.findViewById(R.id.tv);

                String pic = model.getPic();

                if(!TextUtils.isEmpty(pic)){
                    String url = imageRootPath + pic;
                    GlideUtils.getGlideUtils().loadGlide(ShopCartFragment.this.getApplicationContext(), url, R.mipmap.bg_334, ivGoods);
                }

                tvName.setText(model.getName());
                String saleNum = "已售" + model.getSalenum() + "件";
                // Colours the characters between "已售" and "件"; for "已售35件" (length 5) the span
                // runs from 2 to 4 and covers "35".
                tvSaleNum.setText(TextViewUtil.setForegroundColorSpan(saleNum, 2, saleNum.length() - 1, "#C73128"));
                tvMoney2.getPaint().setAntiAlias(true);// 抗锯齿
                // Adds strike-through to the existing paint flags, so a recycled view never loses
                // other flags.
                tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
                tvMoney2.setText(ShopCartFragment.this.getString(R.string.str_yuan_symbol) + model.getMin_price());
                String minPointStr = model.getMin_point();
                // An empty or "0" min_point hides both the struck price and its label.
                if (TextUtils.isEmpty(minPointStr) || "0".equals(minPointStr)) {
                    tv.setVisibility(View.GONE);
                    tvMoney2.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    tvMoney2.setVisibility(View.VISIBLE);
                }
            }
        };
        rv.setAdapter(hotAdapter);

        hotAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the product page for the tapped recommendation.
                String goodsId = hotAdapter.mList.get(position).getId();
                GoodsInfoActivity.startActivity(mActivity, goodsId, "");
            }
        });


    }
    
    private void setData(Cart cart) {
        // The reply is stored even when null, so a null cart keeps the progress toast showing on
        // the next start.
        this.cart = cart;
        if (cart == null) {
            return;
        }
        imageRootPath = cart.getImageRootPath();
        ArrayList<CartGoods> carlist = cart.getCarlist();

        // Empty cart: badge 0, edit button, footer and list hidden, empty view with hot goods
        // shown; this path returns without touching the cart adapter.
        if (carlist == null || carlist.size() == 0) {
            ((MainActivity)mActivity).setCartNum(0);
            //购物车为空时，隐藏右上角编辑
            tvRight.setVisibility(View.GONE);
            rlayFooter.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            scrollEnpty.setVisibility(View.VISIBLE);

            ArrayList<HotGoods> warelist = cart.getWarelist();

            // First fill goes through refresh; later fills replace mList and notify, so the
            // adapter then holds the reply's own list.
            if (hotAdapter.mList == null || hotAdapter.mList.size() == 0) {
                hotAdapter.refresh(warelist);
            } else {
                hotAdapter.mList = warelist;
                hotAdapter.notifyListDataSetChanged();
                hotAdapter.notifyDataSetInvalidated();
            }
            return;
        }

        if (mAdapter.mList == null || mAdapter.mList.size() == 0) {
            mAdapter.refresh(carlist);
        } else {
            mAdapter.mList = carlist;
            mAdapter.notifyListDataSetChanged();
            mAdapter.notifyDataSetInvalidated();
        }

        // Totals are recomputed from the check flags in the reply before the check-all box is set.
        calCheckPrice();
        cbCheckAll.setTag(true);
        // Setting the tag before setChecked lets the checked-change listener overwrite it if the
        // state changes.
        cbCheckAll.setChecked(true);

        tvRight.setVisibility(View.VISIBLE);
        rlayFooter.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.VISIBLE);
        scrollEnpty.setVisibility(View.GONE);

        ((MainActivity)mActivity).setCartNum(carlist.size());
    }

    private void calCheckPrice(){
        double total_price = 0;
        checkNum = 0;
        for (CartGoods goods : mAdapter.mList) {
            if (goods.isCheck()) {
                // Adds price × quantity for each checked row, using the Arithmetic helpers. For
                // example, 12.5 × 2 plus 3 × 1 gives 28.0, with checkNum 2, shown as "去结算(2)".
                total_price = Arithmetic.add(Arithmetic.mul(goods.getPrice(), goods.getNum() * 1.0D), total_price);
                checkNum++;
            }
        }
        tvPrice.setText(String.valueOf(total_price));
        tvPay.setText("去结算(" + checkNum + ")");
    }

    /**
     * Type 0 joins product ids for collecting; any other value joins cart-row ids for deletion or
     * checkout.
     */
    private String getIds(int type){
        StringBuffer sb = new StringBuffer("");
        for (CartGoods goods : mAdapter.mList) {
            if (goods.isCheck()) {
                if (type == 0) {
                    //收藏
                    sb.append(goods.getWareid());
                } else {
                    //购物车编号
                    sb.append(goods.getId());
                }

                sb.append(",");
            }
        }

        String ids = sb.toString();
        // Removes the trailing comma, so checked ids 11 and 12 give "11,12". With nothing checked
        // the result is an empty string.
        if (!TextUtils.isEmpty(ids) && ids.contains(",")) {
            ids = ids.substring(0, ids.lastIndexOf(","));
        }
        return ids;
    }

    /*查询购物车*/
    public void cartlist(){
        ICart iCart = new CartImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("shop_url", "");
        // The fragment is passed as the callback, so the reply arrives in result().
        iCart.cartlist(mActivity, map, this);
    }

    /**
     * 删除购物车商品
     */
    private void cartdelete(String ids){
        ((MainActivity)mActivity).showProgressToast(context);

        ICart iCart = new CartImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("shop_url", "");
        map.put("ids", ids);
        // The reply is handled in result(), which refreshes the list when the returned code is
        // "0".
        iCart.cartdelete(mActivity, map, this);
    }

    /**
     * 修改购物车商品数量
     */
    private void cartupdate(String ids, String nums){
        // No progress toast here, because it fires on every plus or minus tap.
        ICart iCart = new CartImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("ids", ids);
        map.put("nums", nums);
        iCart.cartupdate(mActivity, map, this);
    }

    /**
     * 收藏商品
     */
    public void warecollect(String wareid){
        ((MainActivity)mActivity).showProgressToast(context);

        IProduct iProduct = new ProductImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // The value may be a comma-joined list from getIds(0) when several rows are checked.
        map.put("wareid", wareid);
        iProduct.warecollect(mActivity, map, this);
    }


    @OnClick({R.id.tvCollect, R.id.tvDel, R.id.tvEnpty, R.id.tvPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The empty-cart button switches MainActivity's pager to its first page.
            case R.id.tvEnpty:
                ((MainActivity)mActivity).indicatorViewPager.setCurrentItem(0, false);
                break;
            case R.id.tvCollect:
                // checkNum is current only if calCheckPrice ran after the last selection change,
                // which each selection handler ensures.
                if (checkNum > 0) {
                    String ids = getIds(0);
                    warecollect(ids);
                } else {
                    ToastUtil.getToastUtil().showToast(context, "请选择需要收藏的商品");
                }
                break;
            case R.id.tvDel:
                if (checkNum > 0) {
                    String ids = getIds(1);
                    cartdelete(ids);
                } else {
                    ToastUtil.getToastUtil().showToast(context, "请选择需要删除的商品");
                }
                break;
            case R.id.tvPay:
                if (checkNum > 0) {
                    String ids = getIds(1);
                    // Only the joined cart-row ids go to the order screen.
                    OrderEditActivity.startActivity(mActivity, ids, null, null, false, "", null);
                } else {
                    ToastUtil.getToastUtil().showToast(context, "请选择需要购买的商品");
                }
                break;
        }
    }

    @Override //商品清单item点击
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row taps open the product page using the row's product id, not its cart id.
        String wareid = mAdapter.mList.get(position).getWareid();
        GoodsInfoActivity.startActivity(mActivity, wareid, "");
    }

    @Override
    public void result(Object... params) {
        // params holds a success flag, a numeric request id and a map of parsed results. On
        // failure only the cleanup at the end runs.
        boolean status = (boolean) params[0];
        if (status) {
            int paramsId = (int) params[1];
            Map<String, Object> map = (Map<String, Object>) params[2];
            switch (paramsId) {
                case 8:
                    // The reply with a "cart" entry is what updates the cart UI.
                    if (map != null && map.size() != 0) {
                        Cart cart = (Cart)map.get("cart");
                        setData(cart);
                    }
                    break;
                case 9:
                    if (map != null && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        String code = jsonBean.getCode();
                        // Code "0" triggers autoRefresh, which queries the cart again through the
                        // refresh listener; the message is toasted either way.
                        if ("0".equals(code)) {
                            //删除成功 刷新购物车
                            refreshLayout.autoRefresh();
                        }
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), "" + jsonBean.getMsg());
                    }
                    break;
                case 10:
                    if (map != null && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        Logger.i("cartupdate", jsonBean.getMsg());
                    }
                    break;
                // Only the server message is shown.
                case 5:
                    if (map != null && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), "" + jsonBean.getMsg());
                    }
                    break;
            }
        }
        // Runs for every reply, successful or not, so the pull-to-refresh spinner and the progress
        // toast are always cleared.
        refreshLayout.finishRefresh();
        ((MainActivity)mActivity).hideProgressToast();
    }
}
