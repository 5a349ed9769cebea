/*
 * Shows a paged list of the current user's commission records, filtered by a date range chosen
 * from three tabs. Each request goes out through commissiongetrecords with the page field and the
 * current date_type, and the reply comes back to result(), which fills the list or adds to it.
 * Pull-to-refresh, load-more and the tab clicks all share the page and date_type fields. result()
 * reads page to tell a first page from a later one, and on a failed later page it steps page back.
 * imageRootPath comes from each reply and is used when rows are bound.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.CommissiongetRecords;
import com.sytavo.mall.config.MyConfig;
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

public class CommissionRecordActivity extends BaseActivity implements IHttpResult
{
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvCommisson)
    TextView tvCommisson;
    @BindView(R.id.rlay)
    LinearLayout rlay;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.llayTab)
    LinearLayout llayTab;

    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.rv)
    ListView rv;

    /**
     * Created once in init(). result() replaces its contents with refresh() for page 1 and adds to
     * them with loadMore() for later pages.
     */
    BaseRecyclerAdapter<CommissiongetRecords.CommissiongetRecordsItem> mAdapter = null;

    /**
     * Opens this screen from the given activity with request code 1, so the caller's
     * onActivityResult sees the return.
     */
    public static final void startActivity(Activity ac) {
        Intent intent = new Intent(ac, CommissionRecordActivity.class);
        ac.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_record);
        ButterKnife.bind(this);
        // init() must run after ButterKnife.bind, because it uses the bound loading, rv and
        // refreshLayout views.
        init();
    }

    private void init()
    {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, false);

        // Sets the text that loading shows when result() calls showEmpty() for an empty first page
        // ("暂无记录", no records yet).
        initLoadingShow(loading, "暂无记录");

        // Row binder for the list. Each row shows a prefixed name, an image, an order line, a
        // creation time and the balance.
        rv.setAdapter(mAdapter = new BaseRecyclerAdapter<CommissiongetRecords.CommissiongetRecordsItem>(R.layout.item_commission_record) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, CommissiongetRecords.CommissiongetRecordsItem model, int position) {
                ImageView imageView = (ImageView) holder.findViewById(R.id.iv);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvOrderNo = (TextView) holder.findViewById(R.id.tvOrderNo);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                TextView tvCommission = (TextView) holder.findViewById(R.id.tvCommission);
                String name = model.getName();
                // imageRootPath is set in result() before the adapter is refreshed, so rows bound
                // after a reply use that reply's root.
                String img = imageRootPath + model.getLogo();
                int type = model.getType();
                // Types 7, 10, 11 and 12 get a Chinese source label in front of the name. Any
                // other type shows the bare name.
                switch (type) {
                    case 7:
                        name = "分享店铺赚佣 " + name;
                        break;
                    case 10:
                        name = "分享商品赚佣 " + name;
                        break;
                    case 11:
                        name = "分享优惠券赚佣 " + name;
                        break;
                    case 12:
                        name = "每日签到赚佣 " + name;
                        break;
                }
                String orderNo = "下单号 " + model.getPhone();
                String time = model.getOperatetime() + " 创建";
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), img, R.mipmap.bg_334, imageView);
                tvOrderNo.setText(orderNo);
                tvTime.setText(time);
                tvName.setText(name);
                // Joining with an empty string turns the balance into text before it is shown.
                tvCommission.setText("" + model.getBalance());

            }
        });

        // The list asks for the next page by itself when scrolled near the end, which calls
        // onLoadMore below.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1 and keeps the current tab's date_type.
                page = 1;
                commissiongetrecords(date_type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request is sent. If the request fails, result() lowers
                // it again, so the same page is asked for next time.
                page++;
                commissiongetrecords(date_type);
            }
        });
        // The first load uses the default date_type "0" and page 1, with a progress toast that
        // result() hides.
        showProgressToast(this);
        commissiongetrecords(date_type);
    }

    /**
     * The 1-based page sent with every request. It goes back to 1 on refresh and on a tab change.
     */
    int page = 1;
    /**
     * The date range sent to the server: "0", "1" or "2", one for each tab in clickTab.
     */
    String date_type = "0";
    /**
     * Prefix added to each record's logo path to build its image address. It is replaced from
     * every successful reply.
     */
    String imageRootPath="";

    /**
     * The parameter shadows the field of the same name. Every caller passes the field, so the
     * request always matches the selected tab. The reply goes to this activity's result().
     */
    private void commissiongetrecords(String date_type)
    {
        IUser iUser = new UserImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("date_type", date_type);
        iUser.commissiongetrecords(this, map, this);
    }

    @OnClick({R.id.tvLeft,
            R.id.tvBY
            ,R.id.tvJR
            ,R.id.tvBZ
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvBY:
                clickTab(view.getId());
                break;
            case R.id.tvJR:
                clickTab(view.getId());
                break;
            case R.id.tvBZ:
                clickTab(view.getId());
                break;

        }
    }

    @BindView(R.id.tvJR) TextView tvJR;
    @BindView(R.id.tvBZ) TextView tvBZ;
    @BindView(R.id.tvBY) TextView tvBY;


    /**
     * Switches the date range only when the tapped tab is not already selected, so tapping the
     * current tab sends nothing. On a switch it colours the chosen tab with the highlight colour
     * and the other two with the plain colour. It then sets date_type, resets page to 1 and shows
     * a progress toast before asking again.
     */
    void clickTab(int id)
    {
        switch (id)
        {
            // This tab sets date_type "0", which is also the starting value. Tapping it before any
            // other tab does nothing.
            case R.id.tvJR:
                //今日
                if (!"0".equals(date_type)) {
                    tvJR.setTextColor(Color.parseColor("#EB5D2A"));
                    tvBZ.setTextColor(Color.parseColor("#363636"));
                    tvBY.setTextColor(Color.parseColor("#363636"));
                    date_type = "0";
                    showProgressToast(this);
                    page = 1;
                    commissiongetrecords(date_type);
                }
                break;
            case R.id.tvBZ:
                //本周
                if (!"1".equals(date_type)) {
                    tvJR.setTextColor(Color.parseColor("#363636"));
                    tvBZ.setTextColor(Color.parseColor("#EB5D2A"));
                    tvBY.setTextColor(Color.parseColor("#363636"));
                    date_type = "1";
                    showProgressToast(this);
                    page = 1;
                    commissiongetrecords(date_type);
                }
                break;
            case R.id.tvBY:
                //本月
                if (!"2".equals(date_type)) {
                    tvJR.setTextColor(Color.parseColor("#363636"));
                    tvBZ.setTextColor(Color.parseColor("#363636"));
                    tvBY.setTextColor(Color.parseColor("#EB5D2A"));
                    date_type = "2";
                    showProgressToast(this);
                    page = 1;
                    commissiongetrecords(date_type);
                }
                break;

        }
    }

    /**
     * Receives the reply for commissiongetrecords. objects[0] is the success flag, objects[1] an
     * int flag, and objects[2] a map that holds the parsed bean under "commissiongetRecords".
     */
    @Override
    public void result(Object... objects) {
        if ((boolean) objects[0])
        {
            int typeFlag = (int)objects[1];

            Map<String, Object> map = (Map<String, Object>) objects[2];
            // The list is only touched when the flag is 1 and the map has entries.
            if(typeFlag ==1 && map!=null && map.size()!=0)
            {
                CommissiongetRecords bean = (CommissiongetRecords) map.get("commissiongetRecords");
                imageRootPath = bean.getImageRootPath();
                // The total shown in the header comes from the cached user info, not from this
                // reply.
                tvCommisson.setText(BaseApplication.getInstance().userInfo.getUser().getTotal_bonus());
                ArrayList<CommissiongetRecords.CommissiongetRecordsItem> list = bean.getList();

                // First page, from the initial load, a refresh or a tab switch. An empty list
                // shows the empty view and turns load-more off. Otherwise the content is shown and
                // load-more is turned back on.
                if (page == 1)
                {
                    if(list==null || list.size()==0)
                    {
                        loading.showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                    }else {
                        loading.showContent();
                        refreshLayout.setEnableLoadMore(true);
                    }
                    mAdapter.refresh(list);
                    refreshLayout.finishRefresh();
                    // Clears any no-more-data state left from the previous tab or refresh, so
                    // paging can go on again.
                    refreshLayout.setNoMoreData(false);

                }else
                {
                    if (list != null) {
                        mAdapter.loadMore(list);
                        // A page shorter than MyConfig.PAGE_SIZE is taken as the last one. Say
                        // PAGE_SIZE were 10: a reply with 4 items ends paging, and one with 10
                        // leaves load-more open.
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
        } else if (page > 1) {
            // A failed load-more undoes its page++. If page 3 fails, page goes back to 2, and the
            // next load-more asks for 3 again.
            page--;
            refreshLayout.finishLoadMore();
        } else {
            // A failed first page only stops the refresh animation. The list keeps what it showed
            // before.
            refreshLayout.finishRefresh();
        }
        // Runs after both success and failure, which closes the toast shown by init, clickTab or
        // the first load.
        hideProgressToast();
    }
}
