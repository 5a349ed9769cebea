/*
 * Shows a paged list of marketing items fetched through ProductImpl.marketinglist, with
 * pull-to-refresh and load-more, and opens PinTuanGoodsInfoActivity for a tapped item. The page
 * field ties the flow together: refresh sets it to 1, load-more increments it before the request,
 * and result() reads it to decide whether to replace or append rows. result() steps page back when
 * a later page fails. Each successful response also updates imageRootPath, which the row binder
 * prefixes to each picture path.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.bean.Marketing;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.view.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PinTuanListActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.loading)
    MyLoadingLayout loading;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Although named a recycler adapter, it is installed on a ListView, and it takes an
     * AdapterView item listener.
     */
    BaseRecyclerAdapter<Marketing.Item> mAdapter = null;
    /**
     * One-based page number sent with each request. For example, after two load-mores it is 3, and
     * a refresh puts it back to 1.
     */
    int page = 1;

    /**
     * Updated from every accepted response, so rows bound later use the most recent root path.
     */
    String imageRootPath = "";

    /**
     * Starts the list with request code 1, so the result comes back to the caller's
     * onActivityResult.
     */
    public static final void startActivity(Activity activity) {
        Intent intent = new Intent(activity, PinTuanListActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_tuan_list);
        // Binding has to follow setContentView because ButterKnife looks up the views in the
        // window's decor view.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<Marketing.Item>(R.layout.item_pin_tuan_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final Marketing.Item model, int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvPNum = (TextView) holder.findViewById(R.id.tvPNum);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvPriceOld = (TextView) holder.findViewById(R.id.tvPriceOld);
                TextView tvBtn = (TextView) holder.findViewById(R.id.tvBtn);

                // The picture URL is a plain concatenation: root "R/" and warepic "a.jpg" give
                // "R/a.jpg", with no separator added.
                String url = imageRootPath + model.getWarepic();
                String name = model.getWarename();
                // The participant count gets the suffix "人团"; for example, 3 becomes "3人团".
                String pNum = model.getParticipants_number() + "人团";
                String price = model.getAssemblediscount();
                // The label is followed by the currency symbol from resources and then the
                // single-buy price.
                String priceOld = "单买价" + getString(R.string.str_yuan_symbol) + model.getPrice();

                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), url, R.mipmap.bg_334, ivGoods);

                tvName.setText(name);
                tvPNum.setText(pNum);
                tvPrice.setText(price);
                tvPriceOld.setText(priceOld);
                // The row's button and a tap on the row both open the same goods page for this
                // item's wareid.
                tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String wareid = model.getWareid();
                        PinTuanGoodsInfoActivity.startActivity(PinTuanListActivity.this, wareid, "");
                    }
                });
            }
        });
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into mAdapter.mList.
                String wareid = mAdapter.mList.get(position).getWareid();
                PinTuanGoodsInfoActivity.startActivity(PinTuanListActivity.this, wareid, "");
            }
        });

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts from the first page; result() then replaces the rows instead
                // of appending.
                page = 1;
                marketinglist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the reply is not accepted, result()
                // steps it back.
                page++;
                marketinglist();
            }
        });

        // The progress toast is shown only for the first load, and result() hides it on every
        // path.
        showProgressToast(PinTuanListActivity.this);
        marketinglist();
    }

    /**
     * Only the page is sent. The activity itself is the callback, so every reply arrives in
     * result().
     */
    private void marketinglist() {
        IProduct iProduct = new ProductImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap();
        params.put("page", String.valueOf(page));
        iProduct.marketinglist(PinTuanListActivity.this, params, PinTuanListActivity.this);
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void result(Object... args) {
        // Expected args: [0] Boolean success, [1] Integer code, [2] a data map holding a Marketing
        // under "marketing". A page counts as loaded only when success is true, code is 1 and the
        // map is non-empty.
        Boolean success = (Boolean) args[0];
        boolean loaded = false;
        if (success) {
            Integer code = (Integer) args[1];
            Map<String, Object> data = (Map<String, Object>) args[2];
            if (code == 1) {
                if (data != null && data.size() != 0) {
                    loaded = true;
                    Marketing marketing = (Marketing) data.get("marketing");
                    ArrayList<Marketing.Item> list = marketing.getMarketinglist();
                    imageRootPath = marketing.getImageRootPath();

                    // Page 1 replaces all rows and chooses between the content and empty states.
                    // Load-more is turned off when the first page is empty. setNoMoreData(false)
                    // clears a no-more state left by an earlier last page.
                    if (page == 1) {
                        if (list != null && list.size() != 0) {
                            loading.showContent();
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            loading.showEmpty();
                            refreshLayout.setEnableLoadMore(false);
                        }
                        mAdapter.refresh(list);
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    } else {
                        if (list != null) {
                            mAdapter.loadMore(list);
                            // A page shorter than MyConfig.PAGE_SIZE is treated as the last page,
                            // so further load-more is blocked until a refresh resets it.
                            if (list.size() < MyConfig.PAGE_SIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        }
        // If page 3 fails, page returns to 2, so the next load-more asks for page 3 again. A
        // failed first page is not rolled back, because page is already 1.
        if (!loaded && page > 1) {
            page--;
            refreshLayout.finishLoadMore(false);
        }
        hideProgressToast();
        // Called on every reply, including load-more replies, so any running refresh animation
        // always ends.
        refreshLayout.finishRefresh();
    }
}
