/*
 * Shows a paged list of pickup shops fetched from the N95 API, lets the user pick one, and hands
 * the chosen shop to OrderEditActivity as an Address together with the ware id, spec ids and
 * quantity given to startActivity. init sets up the agreement checkbox, the list adapter and the
 * pull-to-refresh and load-more handlers, then sends the first request. zitishoplist builds each
 * request from the shared page counter and the stored coordinates. result, the IHttpResult
 * callback, fills or extends the adapter and updates the refresh and empty states. The page field
 * is shared by the refresh and load-more listeners and by result, which rolls it back when a later
 * page is not handled.
 */
package com.sytavo.mall.activity.n95;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.OrderEditActivity;
import com.sytavo.mall.activity.WebLoadStrPublicActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IN95;
import com.sytavo.mall.api.impl.N95Impl;
import com.sytavo.mall.bean.Address;
import com.sytavo.mall.bean.n95.ZitiShopList;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ZTListActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tvXieYi)
    TextView tvXieYi;
    @BindView(R.id.llayXieYi)
    LinearLayout llayXieYi;
    @BindView(R.id.rlay)
    RelativeLayout rlay;

    /**
     * Launches with request code 1. The wareid, types_size_value_ids and num extras are only read
     * back when tvBuy forwards them to OrderEditActivity; isQiang is read in init.
     */
    public static final void startActivity(Activity act, String wareid, String types_size_value_ids, String num, boolean isQiang) {
        Intent intent = new Intent(act, ZTListActivity.class);
        intent.putExtra("wareid", wareid);
        intent.putExtra("types_size_value_ids", types_size_value_ids);
        intent.putExtra("num", num);
        intent.putExtra("isQiang", isQiang);
        act.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zt_list);
        ButterKnife.bind(this);

        init();

    }

    /**
     * One-based page to request next. Refresh resets it to 1 and load-more increments it. result
     * decrements it again when a page after the first is not handled, so the counter never skips a
     * page that failed.
     */
    int page = 1;
    /**
     * Read from the launch intent in init. It picks the tvBuy label and is passed on unchanged to
     * OrderEditActivity.
     */
    boolean isQiang = false;

    void init() {
        isQiang = getIntent().getBooleanExtra("isQiang", false);
        if (isQiang) {
            tvBuy.setText("生成凭证");
        } else {
            tvBuy.setText("确定");
        }
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(ZTListActivity.this, R.color.white, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("自提列表");

        initLoadingShow(loading, "暂无数据");
        // The empty view stays up until result receives a non-empty first page and calls
        // showContent.
        loading.showEmpty();
        // tvBuy is enabled only while the agreement checkbox is checked, and its colour and
        // background follow the same state. Until the box is first toggled, the button's state
        // comes from the layout.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //选择
                    tvBuy.setTextColor(ZTListActivity.this.getResources().getColor(R.color.color_775823));
                    tvBuy.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_18dp);
                    tvBuy.setEnabled(true);
                } else {
                    //未选
                    tvBuy.setTextColor(ZTListActivity.this.getResources().getColor(R.color.white));
                    tvBuy.setBackgroundResource(R.drawable.shape_btn_cccccc_18dp);
                    tvBuy.setEnabled(false);
                }
            }
        });
        //自提列表
        mAdapter = new BaseRecyclerAdapter<ZitiShopList.ZitiShopListItem>(R.layout.item_zt_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ZitiShopList.ZitiShopListItem model, int position) {
                // The check icon mirrors the item's own isCheck flag, so the selection lives in
                // the model objects rather than in the views and survives row recycling.
                ImageView ivCheck = (ImageView) holder.findViewById(R.id.ivCheck);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvAddress = (TextView) holder.findViewById(R.id.tvAddress);
                TextView tvKm = (TextView) holder.findViewById(R.id.tvKm);
                if (model.isCheck()) {
                    ivCheck.setImageResource(R.mipmap.xuanzhong_sc);
                } else {
                    ivCheck.setImageResource(R.mipmap.edit_hui);
                }
                String shop_name = model.getStore_name();
                String address = model.getCompany_position();
                String juli = model.getJuli();
                // The distance arrives as a string of whole metres. For example, "850" shows as
                // "850m", and "2500" goes through Arithmetic.div with scale 1 to show "2.5km". A
                // null or non-numeric value makes parseInt throw, and the "0m" fallback is used
                // instead.
                String str = "0m";
                try {
                    int mi = Integer.parseInt(juli);
                    if (mi < 1000) {
                        str = mi + "m";
                    } else {
                        str = Arithmetic.div(mi * 1.0, 1000.0, 1) + "km";
                    }
                } catch (Exception e) {
                    // unparsable distance falls back to "0m"
                    str = "0m";
                }

                tvKm.setText(str);
                tvName.setText(shop_name);
                tvAddress.setText(address);
            }
        };
        lv.setAdapter(mAdapter);
        //下拉刷新，上拉加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                zitishoplist();
            }
        });
        // Load-more stays off until result sees a first page that holds a full PAGE_SIZE of items.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                zitishoplist();
            }
        });
        // Keeps a single selection: every item's flag is cleared, then the tapped one is checked.
        // The row position i is used directly as an index into mAdapter.mList.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (ZitiShopList.ZitiShopListItem item : mAdapter.mList) {
                    item.setCheck(false);
                }
                mAdapter.mList.get(i).setCheck(true);
                mAdapter.notifyDataSetInvalidated();
                mAdapter.notifyListDataSetChanged();
            }
        });
        // The progress toast shown here is hidden at the end of result whatever the outcome.
        showProgressToast(ZTListActivity.this);
        zitishoplist();
    }

    /**
     * The stored location is a "lat,lng" string split on the comma: the first part is sent as
     * latitude and the second as longitude. When that preference is empty, only the page number is
     * sent. The response comes back through result, which acts on it only when the API id is 1.
     */
    private void zitishoplist() {
        IN95 N95 = new N95Impl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        String lat_lng = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        if (!TextUtils.isEmpty(lat_lng)) {
            String[] split = lat_lng.split(",");
            String lat = split[0];
            String lng = split[1];
            map.put("latitude", lat);
            map.put("longitude", lng);
        }
        map.put("page", String.valueOf(page));
        N95.zitishoplist(ZTListActivity.this, map, ZTListActivity.this);
    }

    BaseRecyclerAdapter<ZitiShopList.ZitiShopListItem> mAdapter = null;

    @Override
    public void result(Object... objects) {
        // Callback payload layout: index 0 is the success flag, 1 is the API id, and 2 is the
        // response map. The map is read only on success.
        boolean isOk = (boolean) objects[0];
        int whichApi = (int) objects[1];
        // Becomes true only when a successful, non-empty response for API 1 has been processed.
        // The rollback at the end depends on it.
        boolean handled = false;
        if (isOk) {
            Map<String, Object> map = (Map<String, Object>) objects[2];
            if (whichApi == 1) {
                if (map != null && map.size() != 0) {
                    handled = true;

                    ZitiShopList zitishoplist = (ZitiShopList) map.get("zitishoplist");
                    String xieyishu = zitishoplist.getXieyishu();
                    // The agreement text is stored as the tvXieYi tag for onViewClicked, so the
                    // link does nothing until the first successful response.
                    tvXieYi.setTag(xieyishu);
                    ArrayList<ZitiShopList.ZitiShopListItem> list = zitishoplist.getList();

                    // On the first page the no-more-data flag is reset, then the page size decides
                    // paging. With a PAGE_SIZE of 10, for example, 7 items end paging at once,
                    // while 10 items enable load-more.
                    if (page == 1) {
                        refreshLayout.setNoMoreData(false);
                        if (list != null && list.size() != 0) {
                            loading.showContent();
                            if (list.size() < MyConfig.PAGE_SIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                            loading.showEmpty();
                        }
                        // On the first fill, the first shop is preselected so tvBuy has a target
                        // without a tap. On later refreshes, mList is replaced outright, so any
                        // earlier selection is dropped and the check flags come only from the new
                        // items.
                        if (mAdapter.mList == null || mAdapter.mList.size() == 0) {
                            // preselect the first shop on the initial load
                            if (list != null && list.size() != 0 && list.get(0) != null) {
                                list.get(0).setCheck(true);
                            }
                            mAdapter.refresh(list);
                        } else {
                            mAdapter.mList = list;
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Later pages are appended. A short page ends paging, while a full one
                        // leaves load-more open for the next request.
                        if (list != null) {
                            mAdapter.loadMore(list);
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
        // These run for both success and failure, so the spinner and the pull-to-refresh indicator
        // never stay stuck.
        hideProgressToast();
        refreshLayout.finishRefresh();
        // Handles a failed or empty response for page 2 onwards. Stepping page back means the next
        // load-more asks for the same page again: if page 3 fails, page returns to 2, and the next
        // swipe requests 3 again.
        if (!handled && page > 1) {
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @OnClick({R.id.tvLeft, R.id.tvBuy, R.id.tvXieYi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                ZTListActivity.this.finish();
                break;
            case R.id.tvXieYi:
                if (tvXieYi.getTag() != null) {
                    WebLoadStrPublicActivity.startActivity(ZTListActivity.this, (String) tvXieYi.getTag(), "示例会员服务协议");
                }
                break;
            case R.id.tvBuy:
                // Scans the whole list, and the last checked item wins. If nothing is checked, a
                // toast is shown and nothing is launched.
                ZitiShopList.ZitiShopListItem mMile = null;
                for (ZitiShopList.ZitiShopListItem item : mAdapter.mList) {
                    if (item.isCheck()) {
                        mMile = item;
                    }
                }
                if (mMile == null) {
                    ToastUtil.getToastUtil().showToast(ZTListActivity.this.getApplicationContext(), "请选择自提地址");
                    return;
                }
                // Only the shop's position text, its name and its id (converted to a string) are
                // copied into the Address handed on to the order screen.
                Address model = new Address();
                model.setDetailaddress(mMile.getCompany_position());
                model.setOrdername(mMile.getStore_name());
                model.setId(String.valueOf(mMile.getId()));

                // Forwards the three launch extras and isQiang. The fixed booleans and empty
                // strings are arguments whose meaning is set by OrderEditActivity.startActivity.
                OrderEditActivity.startActivity(ZTListActivity.this, getIntent().getStringExtra("wareid"),
                        getIntent().getStringExtra("types_size_value_ids"), getIntent().getStringExtra("num"), true, "", model, isQiang, true, true, false, "", "", "");
                break;
        }
    }
}
