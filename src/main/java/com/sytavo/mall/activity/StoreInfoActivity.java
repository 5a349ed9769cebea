/*
 * Shows one store's page: its header, a category list beside a flat list of its wares, and a
 * slide-up cart panel whose totals and submit button follow the cart contents. The store and image
 * root path come in through the launching intent. Product, size and cart calls all send the
 * store's shopUrl and report back through result(), which branches on an integer code and updates
 * the three adapters. Cart rows change quantities locally first, recompute totals with calPrice,
 * and then push the new number to the server. Picking a size in ChoiceWareSizeDialog returns
 * through backData, which adds the ware to the cart.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.Store;
import com.sytavo.mall.bean.Ware;
import com.sytavo.mall.bean.WareSize;
import com.sytavo.mall.bean.WareTypeAndWare;
import com.sytavo.mall.utils.AnimationUtil;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoiceWareSizeDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StoreInfoActivity extends BaseActivity implements IHttpResult, ChoiceWareSizeDialog.IClickBack {

    /**
     * Starts this screen for a result with request code 1. It passes the Store as the serializable
     * "model" extra and the image prefix as "imageRootPath", which init() reads back.
     */
    public static final void startActivity(Activity context, Store model, String imageRootPath) {
        Intent intent = new Intent(context, StoreInfoActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("imageRootPath", imageRootPath);
        context.startActivityForResult(intent, 1);
    }

    @BindView(R.id.ivHeadBg)
    ImageView ivHeadBg;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.rv_sort)
    ListView rvSort;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlayCarList)
    RelativeLayout rlayCarList;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvBuyNum)
    TextView tvBuyNum;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.rlayCar)
    RelativeLayout rlayCar;
    @BindView(R.id.lvCar)
    ListView lvCar;
    @BindView(R.id.tvClean)
    TextView tvClean;

    /**
     * Category list adapter. At most one entry is meant to have its check flag set, and that entry
     * is drawn highlighted.
     */
    BaseRecyclerAdapter<WareTypeAndWare.Type> typeAdapter = null;
    /**
     * Holds the wares of every category flattened into one list, each tagged with its category id
     * so a category click can find where that category starts.
     */
    BaseRecyclerAdapter<Ware> gAdapter = null;
    /**
     * Cart rows for this store. Its mList feeds getIds(), calPrice() and the quantity buttons, so
     * it must reflect the latest cartlist reply.
     */
    BaseRecyclerAdapter<CartGoods> cartAdapter = null;

    /**
     * Set once in init() from the Store extra and sent as "shop_url" with every request, which
     * scopes products and cart to this store.
     */
    String shopUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The price and count labels open the cart panel only when the cart has rows. The cart area
     * itself toggles the panel whether or not it is empty.
     */
    @OnClick({R.id.ivBack, R.id.tvSubmit, R.id.tvClean, R.id.rlayCar, R.id.rlayCarList, R.id.tvPrice, R.id.tvBuyNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rlayCar:
                showAnimLay();
                break;
            case R.id.tvPrice:
            case R.id.tvBuyNum:
                if (cartAdapter.mList != null && cartAdapter.mList.size() != 0) {
                    showAnimLay();
                }
                break;
            case R.id.tvClean:
                // Deletes only the checked rows. getIds() returns "" when no row is checked.
                cartdelete(getIds());
                break;
            case R.id.tvSubmit:
                // calPrice also disables tvSubmit when the total quantity is 0, so this toast
                // covers a list that has rows but no quantity.
                if (cartAdapter.mList.size() > 0) {
                    // Closes an open cart panel before leaving, so the page is not still showing
                    // it when the user comes back.
                    if (rlayCar.getVisibility() == View.VISIBLE) {
                        showAnimLay();
                    }
                    OrderEditActivity.startActivity(StoreInfoActivity.this, getIds(), null, null, false, shopUrl, null);
                } else {
                    ToastUtil.getToastUtil().showToast(getApplicationContext(), "请选择需要购买的商品");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the cart panel is open, Back closes the panel instead of leaving the screen.
        if (rlayCar.getVisibility() == View.GONE) {
            super.onBackPressed();
        } else {
            showAnimLay();
        }
    }

    /**
     * Toggles the cart panel, with rlayCar's visibility as the only state. On hide it sets GONE
     * before running the exit animations, so a second tap right away starts the show branch again.
     */
    private void showAnimLay() {
        if (rlayCar.getVisibility()==View.GONE) {
            AnimationUtil.moveToViewLocation(rlayCarList);
            AnimationUtil.fadeIn(rlayCar);
            rlayCar.setVisibility(View.VISIBLE);
        } else {
            rlayCar.setVisibility(View.GONE);
            AnimationUtil.moveToViewBottom(rlayCarList);
            AnimationUtil.fadeOut(rlayCar);
        }
    }

    private void init() {
        // The status bar is made transparent so the header background image can sit behind it.
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, false);
        // Assumes the "model" extra is present; startActivity above always puts one.
        Store model = (Store) getIntent().getSerializableExtra("model");
        String imageRootPath = getIntent().getStringExtra("imageRootPath");
        shopUrl = model.getShop_url();
        String headBgUrl = imageRootPath + model.getPic();
        String headUrl = imageRootPath + model.getLogo();
        String name = model.getStore_name();
        String info = model.getCompany_description();
        GlideUtils.getGlideUtils().loadGlide(this, headBgUrl, R.mipmap.bg_334, ivHeadBg);
        GlideUtils.getGlideUtils().loadGlide(this, headUrl, R.mipmap.bg_334, ivHead);
        tvName.setText(name);
        tvInfo.setText(info);

        // Each category row shows a vertical marker and the accent color when its check flag is
        // set, and a neutral color otherwise.
        rvSort.setAdapter(typeAdapter = new BaseRecyclerAdapter<WareTypeAndWare.Type>(R.layout.item_class) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, WareTypeAndWare.Type model, int position) {
                View verLine = holder.findViewById(R.id.verLine);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                if (model.isCheck()) {
                    verLine.setVisibility(View.VISIBLE);
                    tvName.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                } else {
                    verLine.setVisibility(View.INVISIBLE);
                    tvName.setTextColor(getResources().getColor(R.color.color_333333));
                }
                tvName.setText(model.getName());
            }
        });

        typeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag and then sets the tapped one, so exactly one category stays
                // highlighted.
                for (WareTypeAndWare.Type type : typeAdapter.mList) {
                    type.setCheck(false);
                }
                typeAdapter.mList.get(position).setCheck(true);
                typeAdapter.notifyListDataSetChanged();
                String typeId = typeAdapter.mList.get(position).getId();
                // If no ware carries this typeId, index stays 0 and the list scrolls to the top.
                int index = 0;
                for (int i = 0; i < gAdapter.mList.size(); i++) {
                    if (gAdapter.mList.get(i).getTypeId().equals(typeId)) {
                        index = i;
                        Logger.i("滑动id", i + "_" + typeId);
                        break;
                    }
                }
                // Moves the target two rows further when it is not near either end. For example,
                // with 10 wares and a match at 4, the list scrolls to 6. Matches at 0–2 or within
                // the last three rows are left unchanged.
                if (index < gAdapter.mList.size() - 3 && index > 2) {
                    index += 2;
                }
                rvList.scrollToPosition(index);
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        // The ware rows are bound on the screen's own layout manager, with nested scrolling off.
        rvList.setAdapter(gAdapter = new BaseRecyclerAdapter<Ware>(R.layout.item_shope_goods_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final Ware model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvChoice = (TextView) holder.findViewById(R.id.tvChoice);
                String name = model.getName();
                // Image URLs are the root path from the intent plus the ware's relative pic path,
                // the same rule used for the header images.
                String imgUrl = imageRootPath + model.getPic();
                String price = getString(R.string.str_yuan_symbol) + model.getMin_price();
                tvName.setText(name);
                GlideUtils.getGlideUtils().loadGlide(StoreInfoActivity.this, imgUrl, R.mipmap.bg_334, ivGoods);
                tvPrice.setText(price);
                // The choose button does not add to the cart directly. It first fetches the ware's
                // sizes, and the dialog opened from result() finishes the add.
                tvChoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String wareId = model.getId();
                        dialogShow(wareId);
                    }
                });
            }
        });

        gAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the row itself, outside the choose button, opens the ware's detail page
                // for this store.
                String wareId = gAdapter.mList.get(position).getId();
                GoodsInfoActivity.startActivity(StoreInfoActivity.this, wareId, shopUrl);
            }
        });

        // Each cart row shows the line total, price × quantity through Arithmetic.mul. For
        // example, price 2.5 with quantity 3 shows 7.5.
        lvCar.setAdapter(cartAdapter = new BaseRecyclerAdapter<CartGoods>(R.layout.item_store_goods_car) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final CartGoods model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvGoodsName);
                TextView tvSizeName = (TextView) holder.findViewById(R.id.tvSizeName);
                final TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                final TextView tvNum = (TextView) holder.findViewById(R.id.tvNum);
                ImageView ivJian = (ImageView) holder.findViewById(R.id.ivJian);
                ImageView ivJia = (ImageView) holder.findViewById(R.id.ivJia);
                tvName.setText(model.getWare_name());
                tvSizeName.setText("规格：" + model.getSizename());
                tvNum.setText(String.valueOf(model.getNum()));
                tvPrice.setText(getString(R.string.str_yuan_symbol) + Arithmetic.mul(model.getPrice(), model.getNum() * 1.0));

                // The row position is stored as a tag so the click handler finds the matching
                // CartGoods in cartAdapter.mList.
                ivJian.setTag(position);
                ivJian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the current count from the label rather than the model. At 1 the
                        // count stays 1, but the row, totals and server update still run with 1.
                        String str = tvNum.getText().toString();
                        if (!TextUtils.isEmpty(str)) {
                            int num = Integer.parseInt(str);
                            if (num > 1) {
                                num -= 1;
                            }
                            cartAdapter.mList.get((Integer) view.getTag()).setNum(num);
                            tvNum.setText(String.valueOf(num));
                            tvPrice.setText(getString(R.string.str_yuan_symbol) + Arithmetic.mul(model.getPrice(), num * 1.0));
                            // Totals are recomputed locally right away. The server reply is only
                            // used to reload the cart when the update is not accepted.
                            calPrice((ArrayList<CartGoods>) cartAdapter.mList);
                            String id = cartAdapter.mList.get((Integer) view.getTag()).getId();
                            cartupdate(id, String.valueOf(num));
                        }
                    }
                });

                ivJia.setTag(position);
                ivJia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Increments are capped by the row's stock, parsed as an integer. When
                        // stock is empty nothing happens, and at the cap a toast is shown instead.
                        final CartGoods tempModel = cartAdapter.mList.get((Integer) view.getTag());
                        String str = tvNum.getText().toString();
                        if (!TextUtils.isEmpty(str)) {
                            int num = Integer.parseInt(str);
                            if (!TextUtils.isEmpty(tempModel.getStock())) {
                                if (num < Integer.parseInt(tempModel.getStock())) {
                                    num += 1;
                                    cartAdapter.mList.get((Integer) view.getTag()).setNum(num);
                                    tvNum.setText(String.valueOf(num));
                                    tvPrice.setText(getString(R.string.str_yuan_symbol) + Arithmetic.mul(tempModel.getPrice(), num * 1.0));
                                    calPrice((ArrayList<CartGoods>) cartAdapter.mList);
                                    String id = tempModel.getId();
                                    cartupdate(id, String.valueOf(num));
                                } else {
                                    ToastUtil.getToastUtil().showToast(getApplicationContext(), "已达库存上限");
                                }
                            }
                        }
                    }
                });
            }
        });

        // One progress indicator covers both requests. result() hides it when any reply arrives.
        showProgressToast(this);
        /**商品列表和分类*/
        getwaretypeAndware(shopUrl);
        /**购物车*/
        cartlist();
    }

    @Override
    protected void onRestart() {
        // Reloads the cart when the user returns to this screen, for example after placing an
        // order or adding from the detail page.
        cartlist();
        super.onRestart();
    }

    /**
     * 商品列表和分类
     *
     * @param shopUrl
     */
    private void getwaretypeAndware(String shopUrl) {
        IProduct product = new ProductImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shop_url", shopUrl);
        // The reply comes back to result() and fills both the category list and the flattened ware
        // list.
        product.getwaretypeAndware(this, map, this);
    }

    /**
     * 添加购物车
     *
     * @param ware
     * @param typesSizeValueIds
     * @param sizeName
     * @param num
     */
    public void cartadd(String ware,
                        String typesSizeValueIds,
                        String sizeName,
                        String num) {
        // The progress indicator stays up until result() handles the reply.
        showProgressToast(this, "正在添加..");
        ICart cart = new CartImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("wareid", ware);
        map.put("types_size_value_ids", typesSizeValueIds);
        map.put("sizename", sizeName);
        map.put("num", num);
        // The cart entry is tied to this store through shop_url, alongside the ware id, chosen
        // size ids, size name and quantity.
        map.put("shop_url", shopUrl);
        cart.cartadd(this, map, this);
    }

    /**
     * 查看购物车
     */
    public void cartlist() {
        ICart cart = new CartImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shop_url", shopUrl);
        // Its reply reaches setData() through result(), which replaces the cart rows and
        // recomputes totals.
        cart.cartlist(this, map, this);
    }

    /**
     * 用户修改购物车商品数量
     *
     * @param id
     * @param num
     */
    private void cartupdate(String id, String num) {
        ICart cart = new CartImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Sends a single id and a single count, though the keys are plural.
        map.put("ids", id);
        map.put("nums", num);
        map.put("shop_url", shopUrl);
        cart.cartupdate(this, map, this);
    }

    /**
     * 删除购物车商品
     *
     * @param carids
     */
    private void cartdelete(String carids) {
        showProgressToast(this, "正在清空..");
        ICart cart = new CartImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shop_url", shopUrl);
        // carids is a comma-joined list built by getIds().
        map.put("ids", carids);
        cart.cartdelete(this, map, this);
    }


    /**
     * Joins the ids of checked cart rows with commas and strips the trailing comma. For example,
     * checked ids 5 and 9 give "5,9", and no checked rows give "".
     */
    private String getIds() {
        StringBuffer buffer = new StringBuffer();
        for (CartGoods item : cartAdapter.mList) {
            if (item.isCheck()) {
                buffer.append(item.getId());
                buffer.append(",");
            }
        }
        String str = buffer.toString();
        if (!TextUtils.isEmpty(str) && str.contains(",")) {
            str = str.substring(0, str.lastIndexOf(","));
        }
        return str;
    }

    @Override
    public void result(Object... object) {
        // The payload is positional: [0] success flag, [1] request code, [2] result map. The map
        // is cast only on success.
        boolean isSuccess = (boolean) object[0];
        int what = (int) object[1];
        if (isSuccess) {
            Map<String, Object> map = (Map<String, Object>) object[2];
            switch (what) {
                case 1:
                    if (map != null && map.size() != 0) {
                        WareTypeAndWare model = (WareTypeAndWare) map.get("wareTypeAndWare");
                        ArrayList<WareTypeAndWare.Type> typeArrayList = model.getType();
                        if (typeArrayList != null && typeArrayList.size() != 0) {
                            // The first category starts selected, matching the default scroll
                            // position 0 of the ware list.
                            typeArrayList.get(0).setCheck(true);
                            typeAdapter.refresh(typeArrayList);
                            //分类数据
                            ArrayList<Ware> temp = new ArrayList<>();
                            // Flattens the wares category by category, so each category's wares
                            // are contiguous, in category order. This is what the category click
                            // scan relies on.
                            for (WareTypeAndWare.Type item : typeArrayList) {
                                String typeId = item.getId();
                                for (Ware temp_item : item.getWare()) {
                                    temp_item.setTypeId(typeId);
                                    temp.add(temp_item);
                                }
                            }
                            gAdapter.refresh(temp);
                        }
                    }
                    break;
                case 7:
                    if (map != null && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        // A code of "0" reloads the cart. The server's message is shown either
                        // way.
                        if ("0".equals(jsonBean.getCode())) {
                            cartlist();
                        }
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), "" + jsonBean.getMsg());
                    }
                    hideProgressToast();
                    break;
                case 8:
                    if (map != null && map.size() != 0) {
                        Cart cart = (Cart) map.get("cart");
                        if (cart != null) {
                            setData(cart.getCarlist());
                        }
                    }
                    break;
                case 11://商品规格
                    if (map != null && map.size() != 0) {
                        // Uses the wareId field saved by dialogShow and parent position 0, which
                        // is what backData checks before adding to the cart.
                        ChoiceWareSizeDialog dialog = new ChoiceWareSizeDialog(this, R.style.myDialog, this, wareId, 0, shopUrl, (WareSize) map.get("wareSize"), false);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        // The width is applied after show(), so the dialog spans the window width
                        // given by getWindowWidth().
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.width = getWindowWidth();
                        dialog.getWindow().setAttributes(params);
                    }
                    break;
                case 10:
                    if (map != null && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        // The quantity was already changed on screen. A code other than "0"
                        // reloads the cart so the rows match the server again.
                        if (!"0".equals(jsonBean.getCode())) {
                            cartlist();
                        }
                        Logger.i("cartupdate", jsonBean.getMsg());
                    }
                    break;
                case 9:
                    if (map != null && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        // On success, the rows are cleared locally rather than reloaded, totals
                        // drop to zero, and showAnimLay toggles the cart panel.
                        if ("0".equals(jsonBean.getCode())) {
                            cartAdapter.mList.clear();
                            cartAdapter.notifyDataSetChanged();
                            calPrice((ArrayList<CartGoods>) cartAdapter.mList);
                            showAnimLay();
                        }
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), "" + jsonBean.getMsg());
                    }
                    break;
                default:
                    break;
            }
        }
        // Runs for every reply, failures included, so the progress indicator never stays up after
        // a response.
        hideProgressToast();
    }

    @Override
    public void backData(int parentPosition, String wareId, String typeSizeValueIds, String sizeName, String num) {
        // Only parent position 0 leads to an add. That is the value passed when this screen builds
        // the dialog.
        if (parentPosition == 0) {
            cartadd(wareId, typeSizeValueIds, sizeName, num);
        }
    }

    private void setData(ArrayList<CartGoods> array) {
        // A null cart list is treated as empty, so the adapter drops its previous rows and the
        // totals are recomputed.
        if (array == null || array.size() == 0) {
            array = new ArrayList<>();
        }
        cartAdapter.refresh(array);
        // The current cart array is also kept as tvPrice's tag.
        tvPrice.setTag(array);
        calPrice(array);
    }

    /**
     * Sums price × quantity over all rows and counts the items. For example, rows (2.5 × 3) and (1
     * × 2) give a total of 9.5 and the label "(共5件商品)". Submit is enabled and styled active only
     * when the count is above 0.
     */
    private void calPrice(ArrayList<CartGoods> array) {
        double total = 0.0;
        int num = 0;
        for (CartGoods item : array) {
            double itemPrice = item.getPrice();
            int itemNum = item.getNum();
            total = Arithmetic.add(Arithmetic.mul(itemPrice, itemNum * 1.0), total);
            num += itemNum;
        }
        if (num > 0) {
            tvSubmit.setEnabled(true);
            tvSubmit.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_20dp);
            tvSubmit.setTextColor(getResources().getColor(R.color.color_775823));
        } else {
            tvSubmit.setEnabled(false);
            tvSubmit.setBackgroundResource(R.drawable.shape_btn_999999_20dp);
            tvSubmit.setTextColor(getResources().getColor(R.color.white));
        }
        String buyNum = "(共" + num + "件商品)";
        tvBuyNum.setText(buyNum);
        tvPrice.setText(getString(R.string.str_yuan_symbol) + StringUtil.formatFloatNumber(total));
    }

    /**
     * Last ware whose sizes were requested. It is read when the size reply builds the dialog, so a
     * second request before the first reply replaces it.
     */
    String wareId = "";

    /**
     * Fetches the sizes of the ware; result() case 11 opens the size dialog for it.
     */
    private void dialogShow(String wareId) {
        this.wareId = wareId;
        showProgressToast(this);
        IProduct product = new ProductImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("shop_url", shopUrl);
        map.put("wareid", wareId);
        product.getwaresize(this, map, this);
    }
}
