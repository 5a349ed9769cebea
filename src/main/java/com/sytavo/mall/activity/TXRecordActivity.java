/*
 * Shows the user's commission records as a paged list, filtered by commission type and by year and
 * month, with a header amount taken from the cached user info. The filter lists and
 * pull-to-refresh update the shared fields commission_type, year, month and page and then call
 * commission(). That request answers through result(), which fills or extends the record adapter.
 * The two filter checkboxes share one overlay, llayTj, that holds the type list or the year and
 * month lists. commission_type also decides how each record row is drawn when it is bound.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.CommissionRecord;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.YearItem;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.AnimationUtil;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 我的佣金提现
 */
public class TXRecordActivity extends BaseActivity implements IHttpResult,CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.cbSX_Type)
    CheckBox cbSXType;
    @BindView(R.id.line11)
    View line11;
    @BindView(R.id.cbSX_Tj)
    CheckBox cbSXTj;
    @BindView(R.id.llayType)
    LinearLayout llayType;
    @BindView(R.id.llayTj)
    LinearLayout llayTj;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rv)
    ListView rv;
    @BindView(R.id.loading)
    LoadingLayout                       loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout                  refreshLayout;
    @BindView(R.id.lvType)
    ListView                            lvType;
    @BindView(R.id.lvType2)
    ListView                            lvType2;
    @BindView(R.id.lvType3)
    ListView                            lvType3;
    @BindView(R.id.rlayFooter)
    RelativeLayout rlayFooter;
    @BindView(R.id.tvHadTX)
    TextView tvHadTX;
    @BindView(R.id.rlayHead)
    RelativeLayout rlayHead;
    @BindView(R.id.rlay113)
    RelativeLayout                      rlay113;
    @BindView(R.id.rlay)
    LinearLayout                        rlay;
    @BindView(R.id.tvTX)
    TextView tvTX;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    /**
     * Record rows read the current commission_type at bind time, so changing the type changes how
     * existing rows render on their next bind.
     */
    BaseRecyclerAdapter<CommissionRecord.CommissionRecordItem> mAdapter = null;
    BaseRecyclerAdapter<String>                                typeAdapter = null;
    BaseRecyclerAdapter<YearItem>                              typeAdapter2 = null;
    BaseRecyclerAdapter<YearItem>                              typeAdapter3 = null;

    /** 记录列表页码 */
    int page = 1;

    /**
     * Both stay empty until the user picks a year and then a month, and are sent as empty strings
     * until then.
     */
    String year = "";
    String month = "";
    /**
     * Replaced in onCreate by the launch extra.
     */
    String commission_type="1";


    /**
     * Starts the screen for a result with request code 1 and passes the commission type as the
     * "commission_type" extra.
     */
    public static final void startActivity(Activity ctx,String commission_type) {
        Intent intent = new Intent(ctx, TXRecordActivity.class);
        intent.putExtra("commission_type",commission_type);
        ctx.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_record);
        ButterKnife.bind(this);
        // Read after ButterKnife.bind because init() and setVal touch the bound views.
        commission_type = getIntent().getStringExtra("commission_type");
        init();
    }

    /**
     * Set from each list response and prefixed to every row image path, so rows bound before the
     * first response get a bare path.
     */
    String       imageRootPath = "";

    private void init() {

        // Stores the status bar helper in the inherited mImmersionBar field.
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, false);

        initLoadingShow(loading, "暂无记录");
        // Fills the header label and amount for the launch type before any request is made.
        setVal(commission_type);

        lvType.setAdapter(typeAdapter = new BaseRecyclerAdapter<String>(R.layout.item_tj) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, String s, int position) {
                ((TextView) holder.findViewById(R.id.tvName)).setText(s);
            }
        });

        // Type labels shown in the filter; the click handler maps each label to its
        // commission_type code.
        ArrayList<String> list1 = new ArrayList<>();
        list1.add("累计收益");
        list1.add("待入账");
        list1.add("已提现");
        list1.add("提现中");
        typeAdapter.refresh(list1);
        typeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The type checkbox's hint holds the current type label. Picking the same label
                // only closes the overlay. Picking "已提现", for example, sets code "4", updates the
                // header through setVal("4"), and triggers a refresh.
                String selName = typeAdapter.mList.get(i);
                if(!selName.equals(cbSXType.getHint().toString())){
                    switch (selName){
                        case "累计收益":
                            commission_type = "1";
                            break;
                        case "待入账":
                            commission_type = "2";
                            break;
                        case "待提现":
                            commission_type = "3";
                            break;
                        case "已提现":
                            commission_type = "4";
                            break;
                        case "提现中":
                            commission_type =  "5";
                            break;
                    }
                    setVal(commission_type);
                    cbSXType.setHint(selName);
                    // autoRefresh fires the refresh listener below, which resets page to 1 and
                    // calls commission().
                    refreshLayout.autoRefresh();
                }
                // The overlay closes and the checkbox is unchecked whether or not the type
                // changed.
                showAnimLay(false);
                cbSXType.setChecked(false);
            }
        });


        // Year and month rows use the same layout; the checked item is drawn in the highlight
        // color and all others in the dark color.
        lvType2.setAdapter(typeAdapter2 = new BaseRecyclerAdapter<YearItem>(R.layout.item_tj) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, YearItem s, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                tvName.setText(s.getVal() + "年");
                if(s.isCheck())tvName.setTextColor(Color.parseColor("#EB5D2A"));
                else tvName.setTextColor(Color.parseColor("#1f1e1a"));
            }
        });
        lvType3.setAdapter(typeAdapter3 = new BaseRecyclerAdapter<YearItem>(R.layout.item_tj) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, YearItem s, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                tvName.setText(s.getVal() + "月");
                if(s.isCheck())tvName.setTextColor(Color.parseColor("#EB5D2A"));
                else tvName.setTextColor(Color.parseColor("#1f1e1a"));
            }
        });

        // Lists years from 2020 up to the current year, newest first. For example, in 2023 the
        // loop adds 2021, 2022 and 2023 after 2020, and the reverse gives 2023, 2022, 2021, 2020.
        // If the current year is 2020 or earlier, only 2020 is listed.
        ArrayList<YearItem> list2 = new ArrayList<>();
        int yearC =2020;
        Calendar c = Calendar.getInstance();
        int currentYear =  c.get(Calendar.YEAR);
        list2.add(new YearItem(String.valueOf(yearC),false));
        if(currentYear>yearC){
            for (int i = 0; i < currentYear-yearC; i++) {
                list2.add(new YearItem(String.valueOf(2020+i+1),false));
            }
        }
        Collections.reverse(list2);
        typeAdapter2.refresh(list2);
        typeAdapter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Choosing a new year checks only that item and refills the month list with 1 to
                // 12, all unchecked. No request is made here, and the previous month value stays
                // in the month field; records reload only once a month is picked.
                String yearStr = typeAdapter2.mList.get(position).getVal();
                if(!yearStr.equals(year)){
                    year = yearStr;
                    for (YearItem item:typeAdapter2.mList) { item.setCheck(false); }
                    typeAdapter2.mList.get(position).setCheck(true);
                    typeAdapter2.notifyListDataSetChanged();

                    ArrayList<YearItem> list3 = new ArrayList<>();
                    list3.add(new YearItem("1",false));
                    list3.add(new YearItem("2",false));
                    list3.add(new YearItem("3",false));
                    list3.add(new YearItem("4",false));
                    list3.add(new YearItem("5",false));
                    list3.add(new YearItem("6",false));
                    list3.add(new YearItem("7",false));
                    list3.add(new YearItem("8",false));
                    list3.add(new YearItem("9",false));
                    list3.add(new YearItem("10",false));
                    list3.add(new YearItem("11",false));
                    list3.add(new YearItem("12",false));
                    typeAdapter3.refresh(list3);
                }
            }
        });

        typeAdapter3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Checks only the picked month, shows "year年month月" on the date checkbox, reloads
                // from page 1 and closes the overlay. Picking the same month again still reloads.
                String monthStr = typeAdapter3.mList.get(position).getVal();
                    month = monthStr;
                    for (YearItem item:typeAdapter3.mList) { item.setCheck(false); }
                    typeAdapter3.mList.get(position).setCheck(true);
                    typeAdapter3.notifyListDataSetChanged();
                    cbSXTj.setHint(year+"年"+monthStr+"月");
                    refreshLayout.autoRefresh();
                    showAnimLay(false);
                    cbSXTj.setChecked(false);
            }
        });


        /** 下拉刷新的设置*/
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at the first page.
                page = 1;
                commission();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and result() steps it back if that page
                // fails or comes back empty.
                page += 1;
                commission();
            }
        });
        // Types "1" to "3" show the rlay22 row with picture, source label, phone, time and
        // balance. Types "4" and "5" show the rlay11 row with insert time, withdrawal status and
        // amount. Any other type leaves both rows as the layout defines them.
        rv.setAdapter(mAdapter = new BaseRecyclerAdapter<CommissionRecord.CommissionRecordItem>(R.layout.item_point_log) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, CommissionRecord.CommissionRecordItem s, int position) {

                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                ImageView iv = (ImageView) holder.findViewById(R.id.iv);
                TextView tvName2 = (TextView) holder.findViewById(R.id.tvName2);
                TextView tvOrderNo = (TextView) holder.findViewById(R.id.tvOrderNo);
                TextView tvTime2 = (TextView) holder.findViewById(R.id.tvTime2);
                TextView tvCommission = (TextView) holder.findViewById(R.id.tvCommission);
                RelativeLayout rlay11 = (RelativeLayout) holder.findViewById(R.id.rlay11);
                RelativeLayout rlay22 = (RelativeLayout) holder.findViewById(R.id.rlay22);

                String name="";
                String time = "";
                String imgUrl = "";
                String userId = "";
                String orderCreatedTime = "";
                String getMoney="";
                switch (commission_type){
                    case "1":
                    case "2":
                    case "3":
                        rlay11.setVisibility(View.GONE);
                        rlay22.setVisibility(View.VISIBLE);
                        name = s.getName();
                        // Image URL is the root path from the last response joined with the item's
                        // picture path.
                        imgUrl = imageRootPath+ s.getPic();
                        int type = s.getType();
                        // Type codes 10, 11, 7 and 12 prefix the name with a source label; any
                        // other code shows the bare name.
                        switch (type){
                            case 10:
                                name = "分享商品赚佣"+ " "+name;
                                break;
                            case 11:
                                name = "分享优惠券赚佣"+ " "+name;
                                break;
                            case 7:
                                name = "分享店铺赚佣"+ " "+name;
                                break;
                            case 12:
                                name = "每日签到赚佣"+ " "+name;
                                break;
                        }

                        userId = s.getPhone();
                        // A null or empty phone is shown as empty text.
                        if(TextUtils.isEmpty(userId))userId="";

                        orderCreatedTime = s.getOperatetime() + " 创建" ;
                        // The balance is concatenated with "" to make it text.
                        getMoney = s.getBalance()+"";

                        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),imgUrl,R.mipmap.bg_334,iv);

                        tvOrderNo.setText(userId);


                        tvTime2.setText(orderCreatedTime);


                        tvName2.setText(name);

                        tvCommission.setText(getMoney+"");
                        break;
                    case "4":
                    case "5":
                        rlay11.setVisibility(View.VISIBLE);
                        rlay22.setVisibility(View.GONE);
                        int status = s.getStatus();
                        String moneyStr = s.getMoney();
                        name = s.getInserttime();


                        // Status 2 shows "in progress" and 1 shows "done"; any other status leaves
                        // the time text empty.
                        switch (status){
                            case 2:
                                time = "提现中";
                                break;
                            case 1:
                                time = "已提现";
                                break;
                        }
                        tvName.setText(name);
                        tvTime.setText(time);
                        tvPrice.setText(moneyStr);
                        break;
                }
            }
        });

        // Both filter checkboxes share onCheckedChanged, which tells them apart by view id.
        cbSXType.setOnCheckedChangeListener(this);
        cbSXTj.setOnCheckedChangeListener(this);

        // The progress toast shown here is hidden at the end of result().
        showProgressToast(this);
        // The first load uses page 1, the launch type and empty year and month.
        commission();
    }

    /** 佣金记录(page为分页所需) */
    private void commission() {
        // Sends page, commission_type, year and month in that order, and passes this activity as
        // the callback, so the answer arrives in result().
        IUser iUser = new UserImpl();
        LinkedHashMap<String,String> map = new LinkedHashMap<>();
        map.put("page",String.valueOf(page));
        map.put("commission_type",commission_type);
        map.put("year",year);
        map.put("month",month);
        iUser.commission(this,map,this);
    }
    /**
     * Sets the header for a commission type from the cached user info. Types "1", "2" and "5" show
     * their own label and amount and hide the footer. Type "4" instead shows the withdrawable
     * bonus under the label "待提现" and shows the footer with the finished cash-out amount. Any
     * other type, "3" included, leaves the label empty and the amount "0".
     */
    void setVal(String type) {
        String money="0";
        String moneyType = "";
        switch (type){
            case "1":
                moneyType="累计收益";
                money = BaseApplication.getInstance().userInfo.getUser().getTotal_bonus();
                rlayFooter.setVisibility(View.GONE);
                break;
            case "2":
                moneyType="待入账";
                money = BaseApplication.getInstance().userInfo.getUser().getStay_bonus();
                rlayFooter.setVisibility(View.GONE);
                break;
            case "4":
                moneyType="已提现";
                cbSXType.setHint("已提现");
                money = BaseApplication.getInstance().userInfo.getUser().getBonus();
                tvMoney.setText(money);
                tv.setText("待提现");
                rlayFooter.setVisibility(View.VISIBLE);
                tvHadTX.setText(BaseApplication.getInstance().userInfo.getUser().getCashout_finish());
                break;
            case "5":
                moneyType="提现中";
                money = BaseApplication.getInstance().userInfo.getUser().getCashout_conduct();
                rlayFooter.setVisibility(View.GONE);
                break;
        }
        // Type "4" has already set its own hint, label and amount above.
        if(!"4".equals(type)){
            cbSXType.setHint(moneyType);
            tv.setText(moneyType);
            tvMoney.setText(money);
        }
    }

    /**
     * A tap on the llayTj overlay background goes through onBackPressed, which closes an open
     * overlay. tvTX opens the withdrawal screen.
     */
    @OnClick({R.id.tvLeft,R.id.llayTj,R.id.tvTX})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.llayTj:
                onBackPressed();
                break;
            case R.id.tvTX:
                TXActivity.startActivity(this);
                break;
        }
    }

    /**
     * objects holds a success flag, a request code and a result map. Code 1 is the record list and
     * code 10 a plain code-and-message reply.
     */
    @Override
    public void result(Object... objects) {
        if ((boolean) objects[0]) {
            int code = (int) objects[1];
            Map<String, Object> map = (Map<String, Object>) objects[2];
            switch (code) {
                case 1:
                    // An empty map on a later page steps page back so that the next load-more asks
                    // for the same page again.
                    if(map != null && map.size() != 0){
                        CommissionRecord record = (CommissionRecord) map.get("commissionRecord");
                        imageRootPath = record.getImageRootPath();
                        ArrayList<CommissionRecord.CommissionRecordItem> list = record.getList();
                        // On the first page the list replaces the adapter's content. An empty or
                        // null list shows the empty state and disables load-more, and the
                        // no-more-data flag is cleared for the new query.
                        if (page == 1) {
                            if (list != null && list.size() != 0) { loading.showContent(); refreshLayout.setEnableLoadMore(true); } else {
                                loading.showEmpty();
                                refreshLayout.setEnableLoadMore(false);
                            }
                            mAdapter.refresh(list);
                            refreshLayout.setNoMoreData(false);
                        } else {
                            if (list != null) {
                                mAdapter.loadMore(list);
                                // A page shorter than MyConfig.PAGE_SIZE is taken as the last one
                                // and stops further load-more.
                                if (list.size() < MyConfig.PAGE_SIZE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else { refreshLayout.finishLoadMore(); }
                            } else { refreshLayout.finishLoadMore(); }
                        }
                    } else if (page > 1) { page -= 1; refreshLayout.finishLoadMore(); }
                    break;
                case 10:
                    if(map != null && map.size() != 0){
                        JsonBean bean = (JsonBean) map.get("jsonBean");
                        // Code "0" opens the withdrawal screen, and the server message is shown as
                        // a toast either way.
                        if(Integer.parseInt(bean.getCode())==0){
                            TXActivity.startActivity(this);
                        }
                        String msg = bean.getMsg();
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), msg);
                    }
            }
        } else if (page > 1 && refreshLayout.isLoading()) {
            // A failed load-more steps page back so that a retry asks for the same page.
            page -= 1;
            refreshLayout.finishLoadMore();
        }
        // Runs after every response, success or failure, so the refresh spinner and progress toast
        // never stay up.
        refreshLayout.finishRefresh();
        hideProgressToast();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
        switch (buttonView.getId()){
            case R.id.cbSX_Type:
                if(b){
                    cbSXTj.setChecked(false);
                    lvType.setVisibility(View.VISIBLE);
                    lvType2.setVisibility(View.INVISIBLE);
                    lvType3.setVisibility(View.INVISIBLE);
                    line11.setVisibility(View.INVISIBLE);
                }
                showAnimLay(b);
                break;
            case R.id.cbSX_Tj:
                if(b){
                    cbSXType.setChecked(false);
                    lvType.setVisibility(View.INVISIBLE);
                    lvType2.setVisibility(View.VISIBLE);
                    lvType3.setVisibility(View.VISIBLE);
                    line11.setVisibility(View.VISIBLE);
                }
                showAnimLay(b);
                break;
        }
    }

    /**
     * Returns early when the overlay is already in the requested state, so repeated calls do not
     * replay the animation.
     */
    private void showAnimLay(boolean show) {
        if(show){
            if(llayTj.getVisibility()==View.VISIBLE)return;
            AnimationUtil.fadeIn(llayTj);
            llayTj.setVisibility(View.VISIBLE);
        }else {
            if(llayTj.getVisibility()==View.GONE)return;
            llayTj.setVisibility(View.GONE);
            AnimationUtil.fadeOut(llayTj);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 111 for request 1 reloads the records from the first page.
        if(requestCode == 1 && resultCode == 111){
            refreshLayout.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While the overlay is open, back unchecks the open filter, which hides the overlay
        // through onCheckedChanged instead of leaving the screen.
        if(llayTj.getVisibility()==View.VISIBLE){
            if(cbSXTj.isChecked())cbSXTj.setChecked(false);
            if(cbSXType.isChecked())cbSXType.setChecked(false);
        }else {
            finish();
        }
    }
}
