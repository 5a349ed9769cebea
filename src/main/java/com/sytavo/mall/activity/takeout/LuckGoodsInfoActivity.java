/*
 * Shows the detail screen of one gold-coin lucky draw stage and lets the user join it. The draw
 * and stage ids come from the launching intent and are sent through TakeOutImpl; replies come back
 * to result(), which fills the banner, progress, status panels, winner block and participant list.
 * The details object from the last reply is stored as tvMore's tag, and the click handlers read it
 * from there, so most buttons do nothing until one reply has arrived. Joining checks the count in
 * etNum, asks for confirmation in a popup and then calls foodluckdraw. A successful reply with id
 * 5, an auto refresh, or a child result of 11 for request 1 leads to a fresh details request.
 */
package com.sytavo.mall.activity.takeout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.WebLoadStrPublicActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.Banner;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.takeout.FoodLuckyDrawDetails;
import com.sytavo.mall.bean.takeout.LuckyParticipant;
import com.sytavo.mall.bean.takeout.LuckyWinner;
import com.sytavo.mall.utils.BannerHolderView;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.HintAppPopup;
import com.sytavo.mall.view.HomeGvItemDecoration;
import com.sytavo.mall.zoom_preview_image.PreviewImage;
import com.sytavo.mall.zoom_preview_image.ZoomPreviewImageLoader;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 抽奖商品详情
 */
public class LuckGoodsInfoActivity extends BaseActivity implements IHttpResult, OnItemClickListener {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlaySDRecord)
    RelativeLayout rlaySDRecord;
    @BindView(R.id.rlayHisRecord)
    RelativeLayout rlayHisRecord;
    @BindView(R.id.rlay)
    RelativeLayout rlay;
    @BindView(R.id.tvSelectIndex)
    TextView tvSelectIndex;
    @BindView(R.id.tvSumNum)
    TextView tvSumNum;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvQNum)
    TextView tvQNum;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvJBNum)
    TextView tvJBNum;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvKJNum)
    TextView tvKJNum;
    @BindView(R.id.tvGInfo)
    TextView tvGInfo;
    @BindView(R.id.rlayGInfo)
    RelativeLayout rlayGInfo;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.tvJsStatus)
    TextView tvJsStatus;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.tvLuckyName)
    TextView tvLuckyName;
    @BindView(R.id.tvJoinNum)
    TextView tvJoinNum;
    @BindView(R.id.tvLuckyTime)
    TextView tvLuckyTime;
    @BindView(R.id.tvLuckyNum)
    TextView tvLuckyNum;
    @BindView(R.id.rvJoin)
    RecyclerView rvJoin;
    @BindView(R.id.tvMore)
    TextView tvMore;

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvNoJoinHint)
    TextView tvNoJoinHint;
    @BindView(R.id.llayEdit)
    LinearLayout llayEdit;
    @BindView(R.id.llay22)
    LinearLayout llay22;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.rlayOpenInfo)
    RelativeLayout rlayOpenInfo;
    @BindView(R.id.tvMyJoinNum)
    TextView tvMyJoinNum;
    @BindView(R.id.tvMyLuckyNo)
    TextView tvMyLuckyNo;
    @BindView(R.id.llay55)
    LinearLayout llay55;
    @BindView(R.id.llayFoot)
    LinearLayout llayFoot;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvJoinbtn)
    TextView tvJoinbtn;
    @BindView(R.id.tvUnitNum)
    TextView tvUnitNum;
    @BindView(R.id.rlayFootNojoin)
    RelativeLayout rlayFootNojoin;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.ivJian)
    ImageView ivJian;
    @BindView(R.id.ivJia)
    ImageView ivJia;
    @BindView(R.id.llayJoin)
    LinearLayout llayJoin;

    /**
     * Adapter for the participant rows, created in init() and given new data in result() only when
     * the reply has a non-empty participant list.
     */
    BaseRecyclerAdapter<LuckyParticipant> rvJoinAdapter = null;

    /**
     * Ids read from the intent in init(); each is sent in the details request only when non-empty.
     * A successful reply with id 5 replaces the stage id and empties the draw id.
     */
    String lucky_draw_id, lucky_draw_stage_id;

    /**
     * Upper limit for the plus button, taken from getMax_num() in the details reply. It stays 0
     * until then, so pressing plus before any details arrive always shows the over-limit toast.
     */
    int max_num = 0;

    /**
     * Launches this screen with request code 1 and puts both ids in the extras under the same keys
     * that init() reads.
     */
    public static final void startActivity(Activity context, String lucky_draw_id, String lucky_draw_stage_id) {
        Intent intent = new Intent(context, LuckGoodsInfoActivity.class);
        intent.putExtra("lucky_draw_id", lucky_draw_id);
        intent.putExtra("lucky_draw_stage_id", lucky_draw_stage_id);
        context.startActivityForResult(intent, 1);
    }

    /**
     * Banner list last passed to setBanner, kept so onItemClick can build the preview list. It is
     * assigned before the item click listener is registered, so it is set whenever a banner click
     * can arrive.
     */
    ArrayList<Banner> bList = null;

    /**
     * Holds the most recently created banner holder; createHolder overwrites it for every page.
     */
    BannerHolderView holderView = null;


    /**
     * Views must be bound before init() runs because init() touches them. The zoom loader is set
     * up here so that the preview started from onItemClick can load images.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_goods_info);
        ButterKnife.bind(this);
        ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader());
        init();
    }

    /**
     * Sets up the title bar, reads the ids, wires the banner, the participant list and
     * pull-to-refresh, and then makes the first details request with a progress toast that
     * result() hides.
     */
    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("抽奖");
        lucky_draw_id = getIntent().getStringExtra("lucky_draw_id");
        lucky_draw_stage_id = getIntent().getStringExtra("lucky_draw_stage_id");

        // Keeps the "n/" index text in step with the banner. The page index starts at 0, so page 0
        // shows "1/". The total count beside it is set in setBanner.
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                tvSelectIndex.setText((i + 1)+"/");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Nested scrolling is turned off so the list moves with the surrounding NestedScrollView
        // and does not scroll on its own.
        rvJoin.setLayoutManager(new LinearLayoutManager(this));
        rvJoin.addItemDecoration(new HomeGvItemDecoration(false));
        rvJoin.setHasFixedSize(true);
        rvJoin.setNestedScrollingEnabled(false);
        // Binds one participant row: avatar through Glide with a fallback image, nickname, join
        // time and a colored purchase count.
        rvJoinAdapter = new BaseRecyclerAdapter<LuckyParticipant>(R.layout.item_takeout_lucky_join) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, LuckyParticipant item, int position) {
                RoundedImageView ivHead = (RoundedImageView) holder.findViewById(R.id.ivHead);
                TextView tvJoinName = (TextView) holder.findViewById(R.id.tvJoinName);
                TextView tvJoinNum = (TextView) holder.findViewById(R.id.tvJoinNum);
                TextView tvJoinTime = (TextView) holder.findViewById(R.id.tvJoinTime);
                String nickname = item.getNickname();
                String headimgurl = item.getHeadimgurl();
                String purchase_num = "参与购买：" + item.getPurchase_num() + "次";
                String createtime = item.getCreatetime();
                // The prefix "参与购买：" is 5 characters, so the span runs from the count to the end.
                // For example, a count of 3 gives "参与购买：3次" with length 7, and characters 5 to 7,
                // "3次", are colored.
                tvJoinNum.setText(TextViewUtil.setForegroundColorSpan(purchase_num, 5, purchase_num.length(),"#F2492A"));
                GlideUtils.getGlideUtils().loadGlide(LuckGoodsInfoActivity.this.getApplicationContext(), headimgurl, R.mipmap.touxinag_wo, ivHead);
                tvJoinName.setText(nickname);
                tvJoinTime.setText(createtime +"");
            }
        };
        rvJoin.setAdapter(rvJoinAdapter);

        // A pull gives the same details request as the first load, and result() ends the spinner.
        // Load-more is turned off because the reply is one object, not pages.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                food_lucky_draw_details();
            }
        });
        refreshLayout.setEnableLoadMore(false);
        showProgressToast(this);
        food_lucky_draw_details();
    }

    /**
     * One handler for every clickable view, chosen by view id. Most branches need the details
     * object that result() stored on tvMore.
     */
    @OnClick({R.id.tvLeft, R.id.rlayHisRecord, R.id.rlaySDRecord, R.id.tvJsStatus, R.id.tvMore, R.id.rlayGInfo, R.id.tvJoinbtn,
             R.id.ivJian, R.id.ivJia, 2131297860})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Minus lowers the count only while it is above 1, so the field never drops below 1
            // this way. An empty field is read as 0 and is left unchanged.
            case R.id.ivJian:
                String s1 = etNum.getText().toString();
                int num = TextUtils.isEmpty(s1) ? 0 : Integer.parseInt(s1);
                if (num > 1) {
                    num -= 1;
                    etNum.setText(String.valueOf(num));
                }
                break;
            // Plus raises the count while it is below max_num and otherwise shows the "over the
            // maximum" toast. An empty field is read as 0, so the first press sets it to 1 when
            // max_num is at least 1.
            case R.id.ivJia:
                String s2 = etNum.getText().toString();
                int jNum = TextUtils.isEmpty(s2) ? 0 : Integer.parseInt(s2);
                if (jNum < max_num) {
                    jNum += 1;
                    etNum.setText(String.valueOf(jNum));
                } else {
                    ToastUtil.getToastUtil().showToast(this, "已超过最大购买次数");
                }
                break;


            // Opens the full participant screen with the whole details object from the last reply.
            case R.id.tvMore:
                if (tvMore.getTag() != null) {
                    FoodLuckyDrawDetails details = (FoodLuckyDrawDetails) tvMore.getTag();
                    LuckyAllJoinActivity.startActivity(this, details);
                }
                break;
            // Opens the history of this draw, using the draw id taken from the stored details
            // rather than from the field.
            case R.id.rlayHisRecord: {
                if (tvMore.getTag() != null) {
                    FoodLuckyDrawDetails details = (FoodLuckyDrawDetails) tvMore.getTag();
                    LuckyHisRecordActivity.startActivity(this, details.getLucky_draw_id());
                }
                break;
            }
            // The tag is the descript text that result() stored, and it is passed on with the
            // title "商品详情".
            case R.id.rlayGInfo:
                if (view.getTag() != null) {
                    String hrefUrl = (String) view.getTag();
                    WebLoadStrPublicActivity.startActivity(this, hrefUrl, "商品详情");
                }
                break;
            // Opens the share records of this draw, using the draw id from the stored details.
            case R.id.rlaySDRecord: {
                if (tvMore.getTag() != null) {
                    FoodLuckyDrawDetails details = (FoodLuckyDrawDetails) tvMore.getTag();
                    LuckySuntanRecordActivity.startActivity(this, details.getLucky_draw_id());
                }
                break;
            }
            // Opens the share editor with the stored details. The button is enabled only in state
            // "4" with no comment yet, so the click can only reach here then.
            case R.id.tvJsStatus: {
                if (tvMore.getTag() != null) {
                    FoodLuckyDrawDetails details = (FoodLuckyDrawDetails) tvMore.getTag();
                    EditSunTanActivity.startActivity(this, details);
                }
                break;
            }
            // Join flow. The per-time gold cost is read from tvJoinbtn's tag, which result() sets
            // from getOnce_gold(), and is treated as 0 while no tag is present.
            case R.id.tvJoinbtn:
                String etJoinNum = etNum.getText().toString();
                int onceGold = 0;
                if (tvJoinbtn.getTag() != null) {
                    String strGold = (String) tvJoinbtn.getTag();
                    if (!TextUtils.isEmpty(strGold)) {
                        onceGold = Integer.parseInt(strGold);
                    }
                }
                // Empty input and "0" are refused with a toast. Otherwise the popup shows the
                // total cost; for example, a cost of 10 and an input of "3" give "确定消耗30金币参加抽奖".
                if (!TextUtils.isEmpty(etJoinNum) && !"0".equals(etJoinNum)) {
                    String content = "确定消耗"+onceGold * Integer.parseInt(etJoinNum)+"金币参加抽奖";
                    new HintAppPopup(this, new HintAppPopup.ITextPopCallBack() {
                        @Override
                        public void popupCallBack(String inputText) {
                            // The confirm callback takes the stage id from the stored details, not
                            // from the lucky_draw_stage_id field, and sends the count exactly as
                            // typed.
                            if (tvMore.getTag() != null) {
                                FoodLuckyDrawDetails details = (FoodLuckyDrawDetails) tvMore.getTag();
                                String lds_id = details.getLucky_draw_stage_id();
                                showProgressToast(LuckGoodsInfoActivity.this);
                                foodluckdraw(etJoinNum, lds_id);
                            }
                        }
                    }, "提示", content, "取消", "确定").showPopupWindow();
                } else {
                    ToastUtil.getToastUtil().showToast(this, "至少参与1次抽奖");
                }
                break;
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    /**
     * Builds the details request. The two ids are added only when non-empty, so after a reply with
     * id 5 has cleared the draw id, only the stage id is sent. The reply goes to result().
     */
    void food_lucky_draw_details() {
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", "");
        if (!TextUtils.isEmpty(lucky_draw_id)) {
            params.put("lucky_draw_id", lucky_draw_id);
        }
        if (!TextUtils.isEmpty(lucky_draw_stage_id)) {
            params.put("lucky_draw_stage_id", lucky_draw_stage_id);
        }
        iTakeOut.food_lucky_draw_details(this, params, this);
    }

    /**
     * Sends a join request: the stage id goes under "id" and the typed count under "purchase_num".
     * The reply is handled in result().
     */
    void foodluckdraw(String purchase_num, String lds_id) {
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", "");
        params.put("id", lds_id);
        params.put("purchase_num", purchase_num);
        iTakeOut.foodluckdraw(this, params, this);
    }

    /**
     * Callback for both requests. objects[0] is the success flag, objects[1] is the request id,
     * and objects[2] is the response map, which is read only on success. Refresh and progress are
     * closed at the end for every reply, including failures.
     */
    @Override
    public void result(Object... objects) {
        boolean isSuccess = (boolean) objects[0];
        int requestId = (int) objects[1];
        if (isSuccess) {
            Map<String, Object> response = (Map<String, Object>) objects[2];
            switch (requestId) {
                // The reply map carries a JsonBean under "jsonBean". Code "0" counts as success;
                // any other code shows the server message and closes the screen.
                case 5:
                    if (response != null && response.size() != 0) {
                        JsonBean jsonBean = (JsonBean) response.get("jsonBean");
                        String code = jsonBean.getCode();
                        if ("0".equals(code)) {
                            String itemDate = jsonBean.getData();
                            if (!TextUtils.isEmpty(itemDate)) {
                                // Non-empty data becomes the new stage id and the draw id is
                                // emptied, so the next details request asks for that stage only.
                                lucky_draw_stage_id = itemDate;
                                lucky_draw_id = "";
                            }
                             // autoRefresh fires the refresh listener, which sends a new details
                             // request; the same thing happens on success even when the data is
                             // empty.
                             refreshLayout.autoRefresh();
                        } else {
                            String msg = jsonBean.getMsg();
                            ToastUtil.getToastUtil().showToast(this, msg + "");
                            finish();
                        }
                    }
                    break;
                // The reply map carries the parsed details under "foodLuckyDrawDetails". A missing
                // map or missing object leaves the screen as it was.
                case 10:
                    if (response != null && response.size() != 0) {
                        FoodLuckyDrawDetails foodLuckyDrawDetails = (FoodLuckyDrawDetails) response.get("foodLuckyDrawDetails");
                        if (foodLuckyDrawDetails != null) {
                            // Stored as a tag so the click handlers and the join confirmation can
                            // read the latest details later.
                            tvMore.setTag(foodLuckyDrawDetails);
                            String name = foodLuckyDrawDetails.getName();
                            String qs_num = "期号：【第" + foodLuckyDrawDetails.getStage() + "期】";
                            int progress = foodLuckyDrawDetails.getPercentage();
                            String kj_gold = "目前金币数：" + foodLuckyDrawDetails.getCurrent_gold();
                            String total_gold = "开奖金币数：" + foodLuckyDrawDetails.getTotal_gold();


                            // The name is shown after four full-width spaces. The price text shows
                            // the total gold count.
                            tvName.setText("　　　　" + name);
                            tvPrice.setText(foodLuckyDrawDetails.getTotal_gold() + "");
                            tvQNum.setText(qs_num);
                            progressBar.setProgress(progress);
                            tvJBNum.setText(kj_gold);
                            tvKJNum.setText(total_gold);

                            String descript = foodLuckyDrawDetails.getDescript();
                            rlayGInfo.setTag(descript);
                            String type = foodLuckyDrawDetails.getType();
                            // Chooses panels by type. In "0" and "1" the draw is in progress and
                            // no reveal panel is shown; "1" shows the join info where "0" shows
                            // the no-join hint. In "2" and "3" the draw is revealed and the share
                            // button is grey and disabled, split the same way by join info. In "4"
                            // it is revealed and the share button depends on is_comment. Any other
                            // value leaves the views unchanged.
                            switch (type) {
                                case "0":
                                    tvNoJoinHint.setVisibility(View.VISIBLE);
                                    llayJoin.setVisibility(View.GONE);

                                    rlayOpenInfo.setVisibility(View.GONE);
                                    tvJsStatus.setVisibility(View.GONE);
                                    rlayFootNojoin.setVisibility(View.VISIBLE);
                                    tvStatus.setText("进行中");
                                    tvStatus.setBackgroundResource(R.drawable.shape_color_f2492a_4dp);
                                    break;
                                case "1":
                                    tvNoJoinHint.setVisibility(View.GONE);
                                    llayJoin.setVisibility(View.VISIBLE);

                                    rlayOpenInfo.setVisibility(View.GONE);
                                    tvJsStatus.setVisibility(View.GONE);
                                    rlayFootNojoin.setVisibility(View.VISIBLE);
                                    tvStatus.setText("进行中");
                                    tvStatus.setBackgroundResource(R.drawable.shape_color_f2492a_4dp);
                                    break;
                                case "2":
                                    tvNoJoinHint.setVisibility(View.VISIBLE);
                                    llayJoin.setVisibility(View.GONE);
                                    rlayOpenInfo.setVisibility(View.VISIBLE);
                                    tvJsStatus.setVisibility(View.VISIBLE);
                                    tvJsStatus.setEnabled(false);
                                    tvJsStatus.setText("已结束");
                                    tvJsStatus.setTextColor(Color.parseColor("#999999"));
                                    tvJsStatus.setBackgroundColor(Color.parseColor("#E4E4E4"));
                                    rlayFootNojoin.setVisibility(View.GONE);
                                    tvStatus.setText("已揭晓");
                                    tvStatus.setBackgroundResource(R.drawable.shape_color_40ba49_4dp);
                                    break;
                                case "3":
                                    tvNoJoinHint.setVisibility(View.GONE);
                                    llayJoin.setVisibility(View.VISIBLE);
                                    rlayOpenInfo.setVisibility(View.VISIBLE);
                                    tvJsStatus.setVisibility(View.VISIBLE);
                                    tvJsStatus.setEnabled(false);
                                    tvJsStatus.setText("已结束");
                                    tvJsStatus.setTextColor(Color.parseColor("#999999"));
                                    tvJsStatus.setBackgroundColor(Color.parseColor("#E4E4E4"));
                                    rlayFootNojoin.setVisibility(View.GONE);
                                    tvStatus.setText("已揭晓");
                                    tvStatus.setBackgroundResource(R.drawable.shape_color_40ba49_4dp);
                                    break;
                                case "4":
                                    tvNoJoinHint.setVisibility(View.GONE);
                                    llayJoin.setVisibility(View.VISIBLE);
                                    rlayOpenInfo.setVisibility(View.VISIBLE);
                                    tvJsStatus.setVisibility(View.VISIBLE);
                                    rlayFootNojoin.setVisibility(View.GONE);
                                    tvStatus.setText("已揭晓");
                                    tvStatus.setBackgroundResource(R.drawable.shape_color_40ba49_4dp);
                                    // An is_comment of 0 means no share yet, so the button turns
                                    // red and is enabled. Any other value shows the grey, disabled
                                    // "已晒单".
                                    if (foodLuckyDrawDetails.getIs_comment() == 0) {
                                        tvJsStatus.setTextColor(Color.parseColor("#ffffff"));
                                        tvJsStatus.setBackgroundColor(Color.parseColor("#F2492A"));
                                        tvJsStatus.setEnabled(true);
                                        tvJsStatus.setText("去晒单");
                                    } else {
                                        tvJsStatus.setTextColor(Color.parseColor("#999999"));
                                        tvJsStatus.setBackgroundColor(Color.parseColor("#E4E4E4"));
                                        tvJsStatus.setEnabled(false);
                                        tvJsStatus.setText("已晒单");
                                    }
                                    break;
                            }

                            // 设置已揭晓数据
                            LuckyWinner winer = foodLuckyDrawDetails.getWinner();
                            // The winner block is filled only when a winner is present; otherwise
                            // it keeps its earlier text.
                            if (winer != null) {
                                String headimgurl = winer.getHeadimgurl();
                                String nickname = "中奖者：" + winer.getNickname();
                                String partake_num = "本期参与人数：" + winer.getPartake_num();
                                String opening_time = "开奖时间：" + winer.getOpening_time();
                                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), headimgurl, R.mipmap.touxinag_wo, ivHead);
                                tvLuckyName.setText(nickname);
                                tvJoinNum.setText(partake_num);
                                tvLuckyTime.setText(opening_time);
                                // The winner id is stored on the share button. The share click
                                // itself reads tvMore's tag, not this one.
                                tvJsStatus.setTag(winer.getId());
                                String lucky_code = "幸运号码：" + winer.getLucky_code();
                                tvLuckyNum.setText(lucky_code);
                            }
                            // 设置参与信息数据
                            String joinNum = "你已参与 " + foodLuckyDrawDetails.getLuck_draw_num() + " 次抽奖";
                            // The text starts with "你已参与 " (5 characters) and ends with " 次抽奖" (4
                            // characters), so characters 4 to length-3 color the count and the
                            // spaces around it. For a count of 2 the text has length 10, and
                            // characters 4 to 7, " 2 ", are colored.
                            tvMyJoinNum.setText(TextViewUtil.setForegroundColorSpan(joinNum, 4, joinNum.length() - 3,"#F2492A"));

                            String luck_draw_code = foodLuckyDrawDetails.getLuck_draw_code();
                            if (!TextUtils.isEmpty(luck_draw_code)) {
                                // Comma-separated codes are shown with full-width spaces between
                                // them. A null code is left as is and is added to the label text.
                                luck_draw_code = luck_draw_code.replace(",", "　");
                            }
                            String luckNum = "幸运号码：" + luck_draw_code;
                            tvMyLuckyNo.setText(luckNum);

                            ArrayList<LuckyParticipant> participantList = foodLuckyDrawDetails.getParticipantList();
                            // A null or empty list leaves the old rows in place instead of
                            // clearing them.
                            if (participantList != null && participantList.size() != 0) {
                                rvJoinAdapter.refresh(participantList);
                            }
                            max_num = foodLuckyDrawDetails.getMax_num();
                            String unitNum = foodLuckyDrawDetails.getOnce_gold()+"金币/次";
                            // The suffix "金币/次" is 4 characters, so 0 to length-4 colors only the
                            // number. For example, 10 gives "10金币/次", and "10" is colored.
                            tvUnitNum.setText(TextViewUtil.setForegroundColorSpan(unitNum, 0, unitNum.length() - 4,"#F2492A"));
                            tvJoinbtn.setTag(foodLuckyDrawDetails.getOnce_gold());
                        // Up to five picture paths are collected in order, and empty ones are
                        // skipped, so the banner has between zero and five pages.
                        String pic1 = foodLuckyDrawDetails.getPic1();
                        String pic2 = foodLuckyDrawDetails.getPic2();
                        String pic3 = foodLuckyDrawDetails.getPic3();
                        String pic4 = foodLuckyDrawDetails.getPic4();
                        String pic5 = foodLuckyDrawDetails.getPic5();
                        ArrayList<Banner> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(pic1)) {
                            list.add(new Banner(pic1));
                        }
                        if (!TextUtils.isEmpty(pic2)) {
                            list.add(new Banner(pic2));
                        }
                        if (!TextUtils.isEmpty(pic3)) {
                            list.add(new Banner(pic3));
                        }
                        if (!TextUtils.isEmpty(pic4)) {
                            list.add(new Banner(pic4));
                        }
                        if (!TextUtils.isEmpty(pic5)) {
                            list.add(new Banner(pic5));
                        }
                        // The root path is passed along so setBanner can prefix each relative
                        // path. An empty list leaves the old banner in place.
                        String imageRootPath = foodLuckyDrawDetails.getImageRootPath();
                        setBanner(list, imageRootPath);
                        }
                    }
                    break;
            }
        }
        // Runs for every reply, so both the pull spinner and the progress toast close even when
        // the request failed or the request id was not handled.
        refreshLayout.finishRefresh();
        hideProgressToast();
    }


    /**
     * Replaces the banner pages. An empty or null list returns at once and keeps the current
     * pages.
     */
    private void setBanner(ArrayList<Banner> bList, String imageRootPath) {
        if (bList == null || bList.size() == 0)
            return;
        // Pauses any playing banner video before the pages are replaced.
        JzvdStd.goOnPlayOnPause();//--将视频资源保存好，暂停视频播放
        // Changes each Banner in place by prefixing its path with the root. For example, root "R/"
        // and "a.jpg" give "R/a.jpg". result() builds new Banner objects for every reply, so a
        // path is never prefixed twice.
        for (int i = 0; i < bList.size(); i++) {
            bList.get(i).setLinkurl(imageRootPath + bList.get(i).getLinkurl());
        }
        this.bList = bList;
        convenientBanner.setPages(new CBViewHolderCreator<BannerHolderView>() {
            @Override
            public BannerHolderView createHolder() {
                holderView = new BannerHolderView(false);
                return holderView;
            }
        }, bList);
        // After the early return this always holds; it sets the total count and resets the index
        // text to the first page.
        if (bList != null && bList.size() > 0) {
            tvSumNum.setText(String.valueOf(bList.size()));
            tvSelectIndex.setText("1/");
        }
        convenientBanner.setOnItemClickListener(this);
    }

    /**
     * Position of the last banner click, set in onItemClick.
     */
    int cPos = 0;

    /**
     * Opens the zoom preview at the clicked banner. It builds one preview item per banner, with
     * its video url and image url, and gives them all the banner's on-screen rectangle as the
     * start bounds.
     */
    @Override
    public void onItemClick(int position) {
        cPos = position;
        List<PreviewImage> msgList = new ArrayList<>();
        for (int i = 0; i < bList.size(); i++) {
            String url = bList.get(i).getLinkurl();
            String videoUrl = bList.get(i).getVideoUrl();
            Rect bounds = new Rect();
            // The rectangle is the same for every item because each one points at the single
            // banner view.
            convenientBanner.getGlobalVisibleRect(bounds);
            PreviewImage microMsg = new PreviewImage(videoUrl, url, bounds);
            msgList.add(microMsg);
        }
        GPreviewBuilder.from(this)
                .setData(msgList)
                .setCurrentIndex(position)
                .setSingleFling(true)//是否在黑屏区域点击返回
                .setDrag(false)//是否禁止滑动返回
                .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型
                .start();
    }

    /**
     * A child result of 11 for request 1 starts an auto refresh, which sends a new details request
     * through the refresh listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 11) {
            refreshLayout.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
