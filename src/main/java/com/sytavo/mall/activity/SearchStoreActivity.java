/*
 * Lets the user search stores by name and filter them by a two-level industry list and by a sort
 * list, showing paged results in a pull-to-refresh list. Callers start the screen through
 * startActivity, which passes both lists as JSON extras; init decodes them into the tags of the
 * two filter checkboxes and gives the industry list to the left ListView. Every search, filter
 * pick, refresh or load-more sets page and the filter fields, then calls shoplist, which sends
 * them all to ProductImpl. The reply comes back through result, which fills or extends
 * storeListAdapter. Checking one filter checkbox unchecks the other, so lvType2 shows either the
 * second-level industries (mFlag 1) or the sort options (mFlag 2).
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.bean.ShopIndex;
import com.sytavo.mall.bean.ShopList;
import com.sytavo.mall.bean.Store;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.AnimationUtil;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

//搜索店铺
public class SearchStoreActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, IHttpResult {

    /**
     * Page number sent with each request. Refresh, search and filter picks reset it to 1,
     * load-more raises it, and result lowers it again when a later page fails.
     */
    int page = 1;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.etInfo)
    EditText etInfo;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.rvStore)
    RecyclerView rvStore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cbSX_Type)
    CheckBox cbSXType;
    @BindView(R.id.cbSX_Tj)
    CheckBox cbSXTj;
    @BindView(R.id.lvType)
    ListView lvType;
    /**
     * Backs lvType with the first-level industries; its checked item is the one whose two_type
     * list feeds lvType2.
     */
    BaseRecyclerAdapter<ShopIndex.Industry> tjAdapter = null;
    BaseRecyclerAdapter<Store> storeListAdapter = null;
    @BindView(R.id.lvType2)
    ListView lvType2;
    /**
     * Its mList is swapped between the checked industry's two_type list and the sort list,
     * depending on which checkbox opened the panel.
     */
    BaseRecyclerAdapter<ShopIndex.Industry2> tjAdapter2 = null;
    @BindView(R.id.llayTj)
    LinearLayout llayTj;
    /**
     * Panel height in pixels, computed once in init.
     */
    int typeH = 0;
    /**
     * Records which checkbox last filled lvType2: 1 for cbSXType, 2 for cbSXTj, 0 before either.
     * Both the row binding and the row click of tjAdapter2 branch on it.
     */
    int mFlag = 0;
    /**
     * Request filters. Each starts as an empty string and is sent as it stands in every shoplist
     * call, so a filter never chosen is sent empty.
     */
    String latitude = "", longitude = "", store_name = "", industry_id = "", industrytwo_id = "", city = "", choiceness = "", order_by = "";

    /**
     * URL prefix for logos and industry pictures, taken from the first reply that carries a
     * non-empty one; null until then.
     */
    String imageRootPath = null;

    /**
     * Clears the check flag on every industry, every second-level entry and every sort entry, then
     * marks the first item of each non-empty list, so the screen opens with index 0 selected in
     * both. The caller's lists are changed in place before being written as JSON extras, and
     * RESULT_FIRST_USER is used as the request code.
     */
    public static final void startActivity(Activity mActivity, ArrayList<ShopIndex.Industry> industryList, ArrayList<ShopIndex.Industry2> pxList, String industry_id) {
        if (industryList != null && industryList.size() != 0) {
            for (ShopIndex.Industry vo : industryList) {
                vo.setCheck(false);
                if (vo.getTwo_type() != null)
                    for (ShopIndex.Industry2 vo2 : vo.getTwo_type())
                        vo2.setCheck(false);
            }
            industryList.get(0).setCheck(true);

        }
        if (pxList != null && pxList.size() != 0) {
            for (ShopIndex.Industry2 vo2 : pxList)
                vo2.setCheck(false);
            pxList.get(0).setCheck(true);
        }

        Intent intent = new Intent(mActivity, SearchStoreActivity.class);
        String industryListData = new Gson().toJson(industryList);
        String pxStrData = new Gson().toJson(pxList);
        intent.putExtra("pxStrData", pxStrData);
        intent.putExtra("industryListData", industryListData);
        intent.putExtra("industry_id", industry_id);
        mActivity.startActivityForResult(intent, Activity.RESULT_FIRST_USER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        industry_id = getIntent().getStringExtra("industry_id");
        // The division runs first: a 1900 px window gives 1900 / 8 = 237, times 3 = 711 px, one
        // less than 1900 * 3 / 8 would give.
        typeH = getWindowHeight() / 8 * 3;
        lvType.getLayoutParams().height = typeH;
        initLoadingShow(loading, "暂无门店");
        // The empty view stays up until a reply brings stores.
        loading.showEmpty();
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts paging from the first page.
                page = 1;
                shoplist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request is sent; result lowers it again if this page
                // fails.
                page++;
                shoplist();
            }
        });

        lvType.setDividerHeight(0);
        lvType.setAdapter(tjAdapter = new BaseRecyclerAdapter<ShopIndex.Industry>(R.layout.item_tj) {
            @Override

            protected void onBindViewHolder(SmartViewHolder holder, final ShopIndex.Industry model, int position) {
                TextView tvName = holder.findViewById(R.id.tvName);
                tvName.setText(new StringBuffer().append(model.getName()).toString());
                if (model.isCheck())
                    tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                else
                    tvName.setBackgroundColor(Color.parseColor("#F9F9F9"));
            }
        });
        tjAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only one industry is checked at a time; onCheckedChanged later finds the current
                // one through this flag.
                for (ShopIndex.Industry v : tjAdapter.mList)
                    v.setCheck(false);
                tjAdapter.mList.get(position).setCheck(true);
                tjAdapter.notifyListDataSetChanged();

                // An entry with an empty id clears industry_id and leaves lvType2 showing whatever
                // list it had before.
                if (!TextUtils.isEmpty(tjAdapter.mList.get(position).getId())) {
                    industry_id = tjAdapter.mList.get(position).getId();
                    // The clicked industry's two_type list becomes the second panel's data, and
                    // the list is stored back in the tag so that reopening cbSXType sees these
                    // check flags.
                    tjAdapter2.mList = tjAdapter.mList.get(position).getTwo_type();
                    tjAdapter2.notifyListDataSetChanged();
                    cbSXType.setTag(tjAdapter.mList);
                } else {
                    industry_id = "";
                }

            }
        });

        lvType2.setDividerHeight(0);
        lvType2.setAdapter(tjAdapter2 = new BaseRecyclerAdapter<ShopIndex.Industry2>(R.layout.item_tj2) {
            @Override

            protected void onBindViewHolder(SmartViewHolder holder, final ShopIndex.Industry2 model, int position) {
                TextView tvName = holder.findViewById(R.id.tvName);
                TextView tvName2 = holder.findViewById(R.id.tvName2);
                ImageView iv = holder.findViewById(R.id.iv);
                String name = new StringBuffer().append(model.getName()).toString();
                // In sort mode rows show only the text in tvName2; in industry mode they show the
                // picture and tvName.
                if (mFlag == 2) {
                    iv.setVisibility(View.GONE);
                    tvName.setVisibility(View.GONE);
                    tvName2.setVisibility(View.VISIBLE);
                    tvName2.setText(name);
                } else {
                    iv.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.VISIBLE);
                    tvName2.setVisibility(View.GONE);
                    tvName.setText(name);
                }
                if (model.isCheck()) {
                    tvName.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    tvName2.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.color_1f1e1a));
                    tvName2.setTextColor(getResources().getColor(R.color.color_1f1e1a));
                }
                // The picture path is imageRootPath followed by pic1; it is loaded in both modes,
                // even when iv is hidden.
                String ivPath = imageRootPath + model.getPic1();
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), ivPath, R.mipmap.bg_334, iv);
            }
        });
        tjAdapter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: every entry is cleared before the clicked one is marked.
                for (ShopIndex.Industry2 v : tjAdapter2.mList)
                    v.setCheck(false);
                tjAdapter2.mList.get(position).setCheck(true);
                tjAdapter2.notifyDataSetChanged();
                if (mFlag == 1) {
                    if (!TextUtils.isEmpty(tjAdapter2.mList.get(position).getId()))
                        industrytwo_id = tjAdapter2.mList.get(position).getId();
                    else
                        industrytwo_id = "";
                    // Writes the edited second-level list back onto the checked industry, because
                    // the next opening of cbSXType reads two_type from the checked industry and so
                    // shows this selection.
                    for (ShopIndex.Industry industryVo2 : tjAdapter.mList) {
                        if (industryVo2.isCheck()) {
                            industryVo2.setTwo_type((ArrayList<ShopIndex.Industry2>) tjAdapter2.mList);
                            break;
                        }
                    }

                    cbSXType.setTag(tjAdapter.mList);
                    String name = tjAdapter2.mList.get(position).getName();
                    cbSXType.setHint(name);
                    // Unchecking fires onCheckedChanged, which hides the panel; showAnimLay(false)
                    // below then returns early because the panel is already gone.
                    cbSXType.setChecked(false);
                } else if (mFlag == 2) {
                    // The id of the chosen sort entry is sent as order_by.
                    order_by = tjAdapter2.mList.get(position).getId();
                    cbSXTj.setTag(tjAdapter2.mList);
                    String name = tjAdapter2.mList.get(position).getName();
                    cbSXTj.setHint(name);
                    cbSXTj.setChecked(false);
                }
                showAnimLay(false);
                showProgressToast(SearchStoreActivity.this);
                // Any pick in either mode reloads results from the first page.
                page = 1;
                shoplist();
            }
        });

        rvStore.setLayoutManager(new LinearLayoutManager(this));
        rvStore.setHasFixedSize(true);
        rvStore.setNestedScrollingEnabled(false);
        rvStore.setAdapter(storeListAdapter = new BaseRecyclerAdapter<Store>(R.layout.item_store) {
            @Override

            protected void onBindViewHolder(SmartViewHolder holder, final Store model, int position) {
                ImageView ivGoods = holder.findViewById(R.id.ivGoods);
                TextView tvStoreName = holder.findViewById(R.id.tvStoreName);
                RatingBar ratingBar = holder.findViewById(R.id.ratingBar);
                TextView tvAddress = holder.findViewById(R.id.tvAddress);
                TextView tvDes = holder.findViewById(R.id.tvDes);
                TextView tvRate = holder.findViewById(R.id.tvRate);
                TextView tvPrice = holder.findViewById(R.id.tvPrice);
                TextView tvHot = holder.findViewById(R.id.tvHot);

                // result sets imageRootPath before it refreshes this adapter, so rows bound from a
                // reply that carries a root already have the prefix.
                String ivPath = imageRootPath + model.getLogo();
                String description = model.getCompany_description();
                String storeName = model.getStore_name();
                String company_position = model.getCompany_position();
                // A missing mean shows as 0.
                String price = getString(R.string.str_yuan_symbol) + (TextUtils.isEmpty(model.getMean()) ? "0" : model.getMean()) + "/人";
                int juli = 0;
                String juliStr = "";
                String jl = model.getJuli();
                // A distance that fails to parse shows "0m", for example when it is null or not
                // numeric. Below 1000 it is printed as given with "m", so 850 gives "850m"; from
                // 1000 up it is passed to Arithmetic.div with 1000 and 1 and suffixed with "km".
                try {
                    juli = Integer.parseInt(jl);
                    if (juli < 1000)
                        juliStr = juli + "m";
                    else
                        juliStr = Arithmetic.div(juli * 1.00, 1000, 1) + "km";
                } catch (Exception e) {
                    juliStr = "0m";
                }

                float level = model.getLevel();
                tvRate.setText("金豆" + model.getMoney_rate() + "%");
                // tvRate is made INVISIBLE rather than GONE when the rate is empty or "0", so the
                // row keeps its layout.
                if (!TextUtils.isEmpty(model.getMoney_rate()) && !"0".equals(model.getMoney_rate())) {
                    tvRate.setVisibility(View.VISIBLE);
                } else {
                    tvRate.setVisibility(View.INVISIBLE);
                }

                ratingBar.setRating(level);
                tvHot.setText(juliStr);
                tvPrice.setText(price);
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), ivPath, R.mipmap.bg_334, ivGoods);
                tvStoreName.setText(storeName);
                tvDes.setText(description);
                tvAddress.setText(company_position);


            }
        });
        storeListAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's shop_url is all the store page receives.
                String shop_url = storeListAdapter.mList.get(position).getShop_url();
                StoreInfoNewActivity.startActivity(SearchStoreActivity.this, shop_url);
            }
        });
        // Both checkboxes share onCheckedChanged, which tells them apart by view id.
        cbSXType.setOnCheckedChangeListener(this);
        cbSXTj.setOnCheckedChangeListener(this);

        etInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same path as tapping tvSearch.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    tvSearch.performClick();
                    return true;
                }
                return false;
            }
        });


        // The sort list waits in cbSXTj's tag until that box is checked, and only the industry
        // list is bound right away. A null tag makes onCheckedChanged skip filling lvType2.
        String pxStrData = getIntent().getStringExtra("pxStrData");
        ArrayList<ShopIndex.Industry2> pxList = new Gson().fromJson(pxStrData, new TypeToken<ArrayList<ShopIndex.Industry2>>() {
        }.getType());
        cbSXTj.setTag(pxList);

        String industryListData = getIntent().getStringExtra("industryListData");
        ArrayList<ShopIndex.Industry> list = new Gson().fromJson(industryListData, new TypeToken<ArrayList<ShopIndex.Industry>>() {
        }.getType());
        cbSXType.setTag(list);
        tjAdapter.refresh(list);
        // After 200 ms the keyboard is raised only when no industry_id was passed in.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(industry_id))
                    showSoftInput(etInfo);
            }
        }, 200);
        // autoRefresh runs the refresh listener, which loads page 1 with the current filters.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The same keyboard rule is applied each time the window regains focus.
        if (hasFocus) {
            if (TextUtils.isEmpty(industry_id))
                showSoftInput(etInfo);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        switch (id) {
            case R.id.cbSX_Type:
                if (isChecked) {
                    // Industry mode gives lvType2 the typeH height and shows lvType beside it.
                    lvType2.getLayoutParams().height = typeH;
                    lvType.setVisibility(View.VISIBLE);
                    if (buttonView.getTag() != null) {
                        mFlag = 1;
                        ArrayList<ShopIndex.Industry> list = (ArrayList<ShopIndex.Industry>) buttonView.getTag();
                        // Uses the first checked industry's two_type, or an empty list when it has
                        // none. If no industry is checked, lvType2 keeps its previous list.
                        for (ShopIndex.Industry v : list) {
                            if (!v.isCheck())
                                continue;
                            if (v.getTwo_type() != null)
                                tjAdapter2.mList = v.getTwo_type();
                            else
                                tjAdapter2.mList = new ArrayList<>();
                            break;
                        }
                        tjAdapter2.notifyDataSetInvalidated();
                        tjAdapter2.notifyListDataSetChanged();
                    }

                    // Unchecking the other box can fire its listener and hide the panel, which is
                    // why showAnimLay(isChecked) runs after this step.
                    cbSXTj.setChecked(false);
                }
                showAnimLay(isChecked);
                break;

            case R.id.cbSX_Tj:
                if (isChecked) {
                    ViewGroup.LayoutParams params = lvType2.getLayoutParams();
                    params = lvType2.getLayoutParams();
                    // Sort mode lets lvType2 wrap its content and makes lvType INVISIBLE, so it
                    // still takes up its space.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lvType.setVisibility(View.INVISIBLE);
                    if (buttonView.getTag() != null) {
                        mFlag = 2;
                        ArrayList<ShopIndex.Industry2> list = (ArrayList<ShopIndex.Industry2>) buttonView.getTag();
                        tjAdapter2.mList = list;
                        tjAdapter2.notifyDataSetInvalidated();
                        tjAdapter2.notifyListDataSetChanged();
                    }
                    cbSXType.setChecked(false);
                }
                showAnimLay(isChecked);
                break;

            default:
                break;
        }
    }

    public void shoplist() {
        // City and location are read from preferences on every request. The stored pair is split
        // on a comma into latitude and longitude; when it is empty, the previous values stay,
        // starting as empty strings.
        city = SystemPreferences.getString(MyConfig.KEY_SELECT_CITY, "");
        String latlng = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        String[] latlngs;
        if (!TextUtils.isEmpty(latlng)) {
            latlngs = latlng.split(",");
            latitude = latlngs[0];
            longitude = latlngs[1];
        }


        // LinkedHashMap keeps the parameters in insertion order. This activity is both the context
        // and the callback, so the reply arrives in result.
        IProduct iProduct = new ProductImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("store_name", store_name);
        params.put("industry_id", industry_id);
        params.put("industrytwo_id", industrytwo_id);
        params.put("city", city);
        params.put("choiceness", choiceness);
        params.put("order_by", order_by);
        iProduct.shoplist(this, params, this);
    }

    @OnClick({R.id.ivBack, R.id.llayTj, R.id.tvSearch})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                hideSoftInput(etInfo);
                // The edit box stops taking focus during the search; result makes it focusable
                // again on success and on failure.
                etInfo.setFocusable(false);
                etInfo.setFocusableInTouchMode(false);
                showProgressToast(this);
                // The text is taken as it stands, so an empty box clears the name filter.
                store_name = etInfo.getText().toString();
                page = 1;
                showProgressToast(this, "正在搜索..");
                shoplist();
                break;
            // Tapping the panel area closes the panel and unchecks both filters.
            case R.id.llayTj:
                showAnimLay(false);
                cbSXType.setChecked(false);
                cbSXTj.setChecked(false);
                break;

            default:
                break;
        }
    }

    /**
     * The early returns keep repeated calls from running the fade animation again.
     */
    private void showAnimLay(boolean isShow) {
        if (isShow) {
            if (llayTj.getVisibility() == View.VISIBLE)
                return;
            AnimationUtil.fadeIn(llayTj);
            llayTj.setVisibility(View.VISIBLE);
        } else {
            if (llayTj.getVisibility() == View.GONE)
                return;
            llayTj.setVisibility(View.GONE);
            AnimationUtil.fadeOut(llayTj);
        }
    }

    @Override
    public void result(Object... objects) {
        // Reply layout: objects[0] is the success flag, objects[1] the callFlag, and objects[2]
        // the result map, read only on success.
        boolean isTrue = (boolean) objects[0];
        int callFlag = (int) objects[1];
        if (isTrue) {
            Map rst = (Map) objects[2];
            switch (callFlag) {
                case 1:
                    if (rst != null && rst.size() != 0) {
                        ShopList infoList = (ShopList) rst.get("shopList");
                        if (null != infoList) {
                            // Only the first non-empty root is kept; later replies do not change
                            // it.
                            if (TextUtils.isEmpty(imageRootPath))
                                imageRootPath = infoList.getImageRootPath();
                            ArrayList<Store> list = infoList.getList();
                            // Page 1 replaces the list. An empty page 1 shows the empty view and
                            // disables load-more. setNoMoreData(false) clears any no-more state
                            // left from earlier paging.
                            if (page == 1) {
                                if (list != null && list.size() != 0) {
                                    loading.showContent();
                                    refreshLayout.setEnableLoadMore(true);
                                } else {
                                    refreshLayout.setEnableLoadMore(false);
                                    loading.showEmpty();
                                }
                                storeListAdapter.refresh(list);
                                refreshLayout.finishRefresh();
                                refreshLayout.setNoMoreData(false);
                            } else {
                                if (list != null) {
                                    storeListAdapter.loadMore(list);
                                    // A page shorter than PAGE_SIZE is treated as the last one:
                                    // with a page size of 10, a reply of 7 rows ends load-more
                                    // with no more data.
                                    if (list.size() < MyConfig.PAGE_SIZE)
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    else
                                        refreshLayout.finishLoadMore();
                                } else
                                    refreshLayout.finishLoadMore();
                            }
                        }
                    }
                    // Finishes the indicator for replies without a usable shopList so it does not
                    // stay spinning. When shopList was present, the branches above have already
                    // finished it and this block is skipped.
                    if (rst == null || rst.size() == 0 || rst.get("shopList") == null) {
                        if (page == 1)
                            refreshLayout.finishRefresh();
                        else
                            refreshLayout.finishLoadMore();
                    }
                    etInfo.setFocusable(true);
                    etInfo.setFocusableInTouchMode(true);
                    break;

                default:
                    break;
            }
        } else {


            switch (callFlag) {
                case 1:
                    // On failure the refresh or load-more indicator is finished, a failed page is
                    // requested again next time, and input focus is restored.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        page--;
                        refreshLayout.finishLoadMore();
                    }
                    etInfo.setFocusable(true);
                    etInfo.setFocusableInTouchMode(true);
                    break;
                default:
                    break;
            }

        }
        // The progress toast is hidden after every reply, on success or failure and for any
        // callFlag.
        hideProgressToast();

    }
}
