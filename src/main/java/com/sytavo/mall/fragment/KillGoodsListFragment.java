/*
 * Shows a paged list of flash-sale goods for one marketing id, with pull-to-refresh, load-more and
 * taps that open a product's detail screen. A caller starts loading with spikewarelist, which
 * stores the marketing id that both refresh listeners later reuse. Replies come back through
 * result(), which fills the adapter and drives the refresh layout and loading view. The page field
 * is shared by the listeners and the reply handler. The host activity must be a
 * SecondsKillListActivity, because the code casts to it.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.GoodsInfoActivity;
import com.sytavo.mall.activity.seconds_kill.SecondsKillListActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IKill;
import com.sytavo.mall.api.IQuan;
import com.sytavo.mall.api.impl.KillImpl;
import com.sytavo.mall.api.impl.QuanImpl;
import com.sytavo.mall.bean.secondskill.SpikeWareListItem;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.view.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class KillGoodsListFragment extends Fragment
    implements IHttpResult {

    Activity mActivity;
    Context context;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    MyLoadingLayout loading;


    public BaseRecyclerAdapter<SpikeWareListItem> mAdapter = null;
    /**
     * The page number starts at 1. Refresh sets it back to 1, load-more adds one, and a failed
     * load-more subtracts one again so the same page is asked for on retry.
     */
    public int page=1;

    public static KillGoodsListFragment newInstance() {
        KillGoodsListFragment fragment = new KillGoodsListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    /**
     * This is the older Activity overload of onAttach, and mActivity is kept separately from
     * context; mActivity is cast to SecondsKillListActivity and is used for requests, image
     * loading and navigation.
     */
    @Override
    public void onAttach(Activity activity) {
        mActivity = activity;
        super.onAttach(activity);
    }

    /**
     * The inflated root is kept for the fragment's lifetime, so inflating, binding and list setup
     * run only on the first onCreateView.
     */
    View view;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_kill_list, container, false);
            ButterKnife.bind(this, view);
            view.setFocusable(true);
            initialView();
        }
        // A cached view may still be attached to the container from an earlier pass. Adding a view
        // that already has a parent throws, so it is detached before being returned.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        return view;
    }

    /**
     * Sets up the loading view, list, adapter and listeners once. The refresh and load-more
     * listeners only request data; result() settles the list and layout state.
     */
    private void initialView() {
        ((SecondsKillListActivity)mActivity).initLoadingShow(loading,"暂无秒杀商品","");
        lv.setHasFixedSize(true);
        lv.setLayoutManager(new LinearLayoutManager(mActivity));
        lv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(getResources().getColor(R.color.main_color_bg))
                .sizeResId(R.dimen.half_dpi)
                .build());

        lv.setAdapter(mAdapter= new BaseRecyclerAdapter<SpikeWareListItem>(R.layout.item_goods_ms_list) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final SpikeWareListItem model, int position) {

                ImageView ivGoods=(ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvName=(TextView) holder.findViewById(R.id.tvName);
                TextView tvMoney=(TextView) holder.findViewById(R.id.tvMoney);
                TextView tvMoney2=(TextView) holder.findViewById(R.id.tvMoney2);
                TextView tvRob=(TextView) holder.findViewById(R.id.tvRob);
                ProgressBar progressBar=(ProgressBar) holder.findViewById(R.id.progressBar);
                TextView tvProgress=(TextView) holder.findViewById(R.id.tvProgress);
                TextView tvGoodsInfo=(TextView) holder.findViewById(R.id.tvGoodsInfo);
                TextView tvProgressHint=(TextView) holder.findViewById(R.id.tvProgressHint);

                tvMoney2.getPaint().setAntiAlias(true);//抗锯齿
                tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  //中划线
                tvMoney2.setText(getString(R.string.str_yuan_symbol)+model.getMin_price());

                final String pic=model.getPic();
                final String name=model.getName();
                final String marketing_price=model.getMarketing_price();
                final String min_price=model.getMin_price();
                // The sold value is treated as a percentage. For example, 35 sets the bar to 35
                // and the label to the "已抢35%" form, and 100 is what marks a started item as sold
                // out.
                final int progress=model.getSold();
                final String tv_progress="已抢"+progress+"%";
                final String str_subheading=model.getSubheading();
                GlideUtils.getGlideUtils().loadGlide(mActivity,pic, R.mipmap.bg_334,ivGoods);
                tvName.setText(name);
                tvMoney.setText(marketing_price);
                tvMoney2.setText(getString(R.string.str_yuan_symbol)+min_price);
                progressBar.setProgress(progress);
                tvProgress.setText(tv_progress);

                if (!TextUtils.isEmpty(str_subheading)) {
                    tvGoodsInfo.setVisibility(View.VISIBLE);
                    tvGoodsInfo.setText(str_subheading);
                } else {
                    tvGoodsInfo.setVisibility(View.INVISIBLE);
                }


                String str_btnText = "";
                // A timestatus of 2 always gets the grey button, whatever the progress. Otherwise
                // progress 100 gets the grey button and anything lower gets the gold active style.
                // For example, timestatus 1 with sold 100 shows the grey sold-out label.
                if (model.getTimestatus()==2){//即将开始
                    str_btnText = "即将开始";
                    tvRob.setBackgroundResource(R.drawable.shape_btn_cccccc_18dp);
                    tvRob.setTextColor(getResources().getColor(R.color.white));

                }else{

                    if (progress==100){
                        str_btnText = "已抢光";
                        tvRob.setBackgroundResource(R.drawable.shape_btn_cccccc_18dp);
                        tvRob.setTextColor(getResources().getColor(R.color.white));
                    }else{
                        str_btnText = "马上抢";
                        tvRob.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_18dp);
                        tvRob.setTextColor(getResources().getColor(R.color.color_775823));
                    }
                }
                tvRob.setText(str_btnText);


                // The sell-out flag is checked separately from the button: an is_sellout of 1
                // shows the hint and turns the label and bar red. Both branches set the colour and
                // drawable so that recycled rows do not keep the previous row's style.
                int is_sellout=model.getIs_sellout();//1已售完
                if (is_sellout==1){
                    tvProgressHint.setVisibility(View.VISIBLE);
                    tvProgress.setTextColor(Color.parseColor("#DC4E45"));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.my_progressbar_red));
                }else{
                    tvProgressHint.setVisibility(View.GONE);
                    tvProgress.setTextColor(Color.parseColor("#C8C8C8"));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.my_progressbar));
                }

                // The button opens the same product detail screen as a tap on the row, using the
                // id captured from this row's model.
                tvRob.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String product_id=String.valueOf(model.getId());
                        GoodsInfoActivity.startActivity(mActivity,product_id,"");
                    }
                });


            }
        });

        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's backing list directly, so it matches the row
                // the adapter is showing.
                String product_id=String.valueOf(mAdapter.mList.get(position).getId());
                GoodsInfoActivity.startActivity(mActivity,product_id,"");

            }
        });

        refreshLayout.setEnableAutoLoadMore(true);
        // A refresh reuses the marketing id saved by the last spikewarelist call; before any such
        // call that field is still null.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                page=1;
                spikewarelist(marketing_id);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                page++;
                spikewarelist(marketing_id);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 together with result code 11 triggers a reload; any other result is
        // passed on to the superclass untouched.
        if (requestCode==1&&resultCode==11){
            refreshLayout.autoRefresh();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    String marketing_id;

    /**
     * Saves the marketing id for later refreshes and sends the current page as request parameters,
     * with this fragment as the callback. The page must be set before the call, because its value
     * is read here.
     */
    public void spikewarelist(String marketing_id){

        this.marketing_id=marketing_id;
        IKill iKill = new KillImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("marketing_id", marketing_id);
        map.put("page", String.valueOf(page));
        iKill.spikewarelist(mActivity, map, this);

    }

    /**
     * Sends its reply to the same result() callback. That callback handles only type 2, so for
     * other types it just hides the host's progress toast.
     */
    public void couponreceive(String id,String order_type){

        IQuan iQuan = new QuanImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("order_type", order_type);
        iQuan.couponreceive(mActivity, map, this);
    }

    /**
     * obj[0] is a success flag, obj[1] the reply type and obj[2] a map of parsed data. Each reply,
     * whether it succeeds or fails, ends by hiding the host activity's progress toast.
     */
    @Override
    public void result(Object... obj) {

        if ((boolean) obj[0]) {
            int type = (int) obj[1];
            Map<String, Object> map = (Map<String, Object>) obj[2];
            switch (type) {
                case 2:

                    if (map != null && map.size() != 0) {

                        ArrayList<SpikeWareListItem>  spikeWareListItems=(ArrayList<SpikeWareListItem>)map.get("spikeWareListItems");

                        // On page 1 the adapter is replaced outright. An empty or missing list
                        // shows the empty view and turns off load-more. Resetting the no-more-data
                        // flag clears any end-of-list state left by an earlier paging run.
                        if (page==1){
                            if  (spikeWareListItems != null && spikeWareListItems.size() != 0) {

                                loading.showContent();
                                refreshLayout.setEnableLoadMore(true);
                            }else{
                                loading.showEmpty();
                                refreshLayout.setEnableLoadMore(false);
                            }
                            mAdapter.refresh(spikeWareListItems);
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);

                        }else{
                            if (spikeWareListItems!=null){

                                mAdapter.loadMore(spikeWareListItems);
                                // A batch shorter than a full page marks the last page. For
                                // example, with a page size of 10, a batch of 7 rows stops further
                                // load-more. A full batch leaves paging open.
                                if (spikeWareListItems.size()<MyConfig.PAGE_SIZE){
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }else{
                                    refreshLayout.finishLoadMore();
                                }

                            }else{

                                // A null list on a later page only ends the load-more spinner, and
                                // the page counter stays advanced.
                                refreshLayout.finishLoadMore();
                            }
                        }

                    }

                    break;

            }
        } else {

            // A failed request switches to the empty view only when no rows are shown.
            if (mAdapter.getItemCount() == 0) {
                loading.showEmpty();
            }
            // Only a load-more that was in progress rolls the page back. For example, a failed
            // request for page 3 sets page to 2, so the next load-more asks for page 3 again.
            if (refreshLayout.isLoading()) {
                page--;
                refreshLayout.finishLoadMore(false);
            }
            // Calling this on every failure ends any refresh animation and marks it as failed,
            // even when no refresh was running.
            refreshLayout.finishRefresh(false);
        }

        ((SecondsKillListActivity)mActivity).hideProgressToast();
    }


}
