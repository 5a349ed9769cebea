/*
 * Rates a finished takeout order and posts the rating. The screen collects three star ratings, a
 * rider satisfied/unsatisfied choice with toggleable rider tags, rider and shop text, taps on
 * ordered items that append "#name#" to the shop text, and up to MAXSIZE photos. On submit, each
 * chosen photo is uploaded separately, and result() counts the upload responses in urls. Once that
 * count matches the number of photos, foodordercommemt builds the comment request. Its response
 * comes back through result() with flag 1; on code "0" it sets result 111 and finishes.
 */
package com.sytavo.mall.activity.takeout;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOther;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.FoodOrderList;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.takeout.QSpjTag;
import com.sytavo.mall.takephoto.CustomHelper;
import com.sytavo.mall.utils.CommonUtil;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoiceListTextDialog;
import com.sytavo.mall.view.ChoicePhotoPopup;
import com.sytavo.mall.view.MyGridView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xutils.http.RequestParams;

/**
 * 外卖评论页面
 */
public class EditCommentActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivStore)
    ImageView ivStore;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvStoreAddress)
    TextView tvStoreAddress;
    @BindView(R.id.ivStoreTel)
    ImageView ivStoreTel;
    @BindView(R.id.rlayStoreInfo)
    RelativeLayout rlayStoreInfo;
    @BindView(R.id.ratingBarZT)
    RatingBar ratingBarZT;
    @BindView(R.id.tvValZT)
    TextView tvValZT;
    @BindView(R.id.ratingBarKW)
    RatingBar ratingBarKW;
    @BindView(R.id.tvValKW)
    TextView tvValKW;
    @BindView(R.id.ratingBarBZ)
    RatingBar ratingBarBZ;
    @BindView(R.id.tvValBZ)
    TextView tvValBZ;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv111)
    TextView tv111;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rlayFoodsInfo)
    RelativeLayout rlayFoodsInfo;
    @BindView(R.id.etFoodsInfo)
    EditText etFoodsInfo;
    @BindView(R.id.tv222)
    TextView tv222;
    @BindView(R.id.tv333)
    TextView tv333;
    @BindView(R.id.rlayQSInfo)
    RelativeLayout rlayQSInfo;
    @BindView(R.id.etQSInfo)
    EditText etQSInfo;
    @BindView(R.id.rlayFood)
    RelativeLayout rlayFood;
    @BindView(R.id.rvFoods)
    RecyclerView rvFoods;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rvQSTag)
    MyGridView rvQSTag;
    @BindView(R.id.gvPic)
    MyGridView gvPic;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvhint)
    TextView tvhint;

    /**
     * Order passed in by startActivity and read in init; foodordercommemt takes the order number
     * from it.
     */
    FoodOrderList.OrderListBean model = null;
    BaseRecyclerAdapter<QSpjTag> tagsAdapter = null;
    BaseRecyclerAdapter<String> picAdapter = null;
    BaseRecyclerAdapter<FoodOrderList.WareListBean> wareItemAdapter = null;
    /**
     * Caps the photo grid: takeSuccess stops re-adding the "" add-photo tile once the list reaches
     * this size, and the album picker is asked for only the remaining slots.
     */
    final int MAXSIZE = 4;//图片最多选择4张

    /**
     * Tags shown while radio1 is checked. MYVals holds the other set, and the list starting on
     * screen is MYVals. Each tag keeps its own check flag, so choices in one set survive switching
     * to the other, and only the set on screen when submitting is sent.
     */
    ArrayList<QSpjTag> buMYVals = new ArrayList<>();
    ArrayList<QSpjTag> MYVals = new ArrayList<>();
    /**
     * Each value is the whole shop text right after that item was tapped, not just its tag. At
     * submit a ware id is sent only if the final shop text still contains its stored string.
     */
    HashMap<String, String> goodsMap = new HashMap<>();//所点商品的map    key:wareid    value:comment
    /**
     * Filled by result() with one entry per upload response, in arrival order. A failed upload
     * adds "" so the count still advances.
     */
    ArrayList<String> urls = new ArrayList<>();//图片的网络地址集合
    /**
     * Kept in fields because the request is built later from result(), after the asynchronous
     * uploads finish.
     */
    String rider_comment = "";//点击提交时，都要判断
    String shop_comment = "";//点击提交时，都要判断

    /**
     * Opens the screen from a Fragment with request code 1, so the Fragment receives the result
     * 111 set after a successful submit. The order travels as a Serializable extra, and init reads
     * it back under the same "model" key.
     */
    public static final void startActivity(Fragment context, FoodOrderList.OrderListBean model) {
        Intent intent = new Intent(context.getContext(), EditCommentActivity.class);
        intent.putExtra("model", model);
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeout_edit_comment);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Builds the two tag sets, wires the tag grid, photo grid, rating bars and item list, and then
     * fills the store header and item list from the order extra. The adapters must exist before
     * the order is read, because wareItemAdapter.refresh is called at the end.
     */
    void init() {

        QSpjTag qSpjTag = new QSpjTag("餐品翻洒", false);
        buMYVals.add(qSpjTag);
        qSpjTag = new QSpjTag("服务态度差", false);
        buMYVals.add(qSpjTag);
        qSpjTag = new QSpjTag("威胁骚扰", false);
        buMYVals.add(qSpjTag);
        qSpjTag = new QSpjTag("送错餐品", false);
        buMYVals.add(qSpjTag);
        qSpjTag = new QSpjTag("不送上楼", false);
        buMYVals.add(qSpjTag);
        qSpjTag = new QSpjTag("送达超时", false);
        buMYVals.add(qSpjTag);

        qSpjTag = new QSpjTag("仪表整洁", false);
        MYVals.add(qSpjTag);
        qSpjTag = new QSpjTag("服务态度好", false);
        MYVals.add(qSpjTag);
        qSpjTag = new QSpjTag("快速准时", false);
        MYVals.add(qSpjTag);
        qSpjTag = new QSpjTag("风雨无阻", false);
        MYVals.add(qSpjTag);
        qSpjTag = new QSpjTag("穿着专业", false);
        MYVals.add(qSpjTag);
        qSpjTag = new QSpjTag("餐品完好", false);
        MYVals.add(qSpjTag);
        qSpjTag = new QSpjTag("礼貌热情", false);
        MYVals.add(qSpjTag);

        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        tvTitle.setText("评价");
        tvLeft.setVisibility(View.VISIBLE);

        //骑手服务热门标签
        rvQSTag.setAdapter(tagsAdapter = new BaseRecyclerAdapter<QSpjTag>(R.layout.item_qs_pj_tag) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, QSpjTag model, int position) {
                TextView tvTag = (TextView) holder.findViewById(R.id.tvTag);
                tvTag.setText(model.getVal());
                if (model.isCheck()) {
                    tvTag.setTextColor(Color.parseColor("#FFB03B"));
                } else {
                    tvTag.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
        tagsAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the flag on whichever list the adapter currently holds. After a radio
                // switch that list is buMYVals or MYVals itself, so the change stays with that
                // set.
                boolean check = tagsAdapter.mList.get(position).isCheck();
                tagsAdapter.mList.get(position).setCheck(!check);
                tagsAdapter.notifyListDataSetChanged();
            }
        });
        tagsAdapter.refresh(MYVals);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Swaps the adapter's backing list rather than clearing the flags, so tags checked
                // in either set are kept when the user switches back.
                switch (checkedId) {
                    case R.id.radio1:
                        tagsAdapter.mList = buMYVals;
                        tagsAdapter.notifyListDataSetChanged();
                        break;
                    case R.id.radio2:
                        tagsAdapter.mList = MYVals;
                        tagsAdapter.notifyListDataSetChanged();
                        break;
                }
            }
        });


        //照片适配器
        gvPic.setAdapter(picAdapter = new BaseRecyclerAdapter<String>(R.layout.item_comment_photo) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final String model, int position) {

                ImageView imagePhoto = (ImageView) holder.findViewById(R.id.iv);
                ImageView ivDel = (ImageView) holder.findViewById(R.id.ivDel);
                if (!TextUtils.isEmpty(model)) {//如果不为空，则加载所选图片
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), model, imagePhoto);
                    ivDel.setVisibility(View.VISIBLE);
                    ivDel.setEnabled(true);
                } else {
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), R.mipmap.tianjiatupian, imagePhoto);
                    ivDel.setVisibility(View.GONE);
                    ivDel.setEnabled(false);
                }
                ivDel.setTag(model);
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the first entry equal to this path. A full grid has no add tile,
                        // so one is appended again after a deletion; for example, four photos
                        // minus one gives three photos plus "".
                        if (!TextUtils.isEmpty(model)) {
                            picAdapter.mList.remove(model);
                            if (!picAdapter.mList.contains("")) {//不包含空值数据时，
                                picAdapter.mList.add("");
                            }
                            picAdapter.notifyListDataSetChanged();
                            picAdapter.notifyDataSetInvalidated();
                        }
                    }
                });
                Logger.i("position--", position);
            }
        });
        picAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the add tile opens the camera/album chooser; tapping an existing photo does
                // nothing.
                if (TextUtils.isEmpty(picAdapter.mList.get(position))) {
                    ChoicePhotoPopup choicePhotoPopup = new ChoicePhotoPopup(EditCommentActivity.this, new ChoicePhotoPopup.IChoicePhotoPopCallBack() {
                        @Override
                        public void popupCallBack(String backString) {
                            switch (backString) {
                                case "拍照":
                                    // The camera path needs camera and storage permissions. The
                                    // captured image comes back through takeSuccess.
                                    requestPermission(EditCommentActivity.this, new IPermissionsCallback() {
                                        @Override
                                        public void permissionsCallBackSuc() {
                                            CustomHelper.of().takePhoto(getTakePhoto(), true, false);
                                        }

                                        @Override
                                        public void permissionsCallBackFaile() {

                                        }
                                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                                    break;
                                case "相册":
                                    requestPermission(EditCommentActivity.this, new IPermissionsCallback() {
                                        @Override
                                        public void permissionsCallBackSuc() {
                                            // Asks the album for only the free slots. With ["a",
                                            // ""] the size is 2 and includes the tile, so 4 - 2 +
                                            // 1 = 3 more pictures. Without a tile the grid is full
                                            // and the offset is 4 - 4 = 0.
                                            int selectOffset = 0;
                                            if (picAdapter.mList.contains("")) {
                                                selectOffset = (MAXSIZE - picAdapter.mList.size()) + 1;
                                            } else {
                                                selectOffset = MAXSIZE - picAdapter.mList.size();
                                            }
                                            CustomHelper.of().getAlbum(getTakePhoto(), true, false, selectOffset);
                                        }

                                        @Override
                                        public void permissionsCallBackFaile() {

                                        }
                                    }, Manifest.permission.READ_EXTERNAL_STORAGE);

                                    break;
                            }
                        }
                    }, "拍照", "相册");
                    choicePhotoPopup.showPopupWindow();
                }
            }
        });
        // The grid starts with the add tile alone. Because the tile is re-added after every pick
        // or delete while below MAXSIZE, a list of size 1 always means no photos.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("");
        picAdapter.refresh(strings);

        //星级评分监听
        ratingBarZT.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int mRating = (int) rating;
                if (mRating < 1) {
                    ratingBarZT.setRating(1);
                    mRating = 1;
                }
                String mVal = "";
                switch (mRating) {
                    case 1:
                        mVal = "不佳";
                        break;
                    case 2:
                        mVal = "一般";
                        break;
                    case 3:
                        mVal = "不错";
                        break;
                    case 4:
                        mVal = "满意";
                        break;
                    case 5:
                        mVal = "超棒";
                        break;
                }
                tvValZT.setText(mVal + "");
            }
        });
        // Same truncation, minimum of 1 and labels as the overall rating, applied to this bar and
        // its own label.
        ratingBarKW.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int mRating = (int) rating;
                if (mRating < 1) {
                    ratingBarKW.setRating(1);
                    mRating = 1;
                }
                String mVal = "";
                switch (mRating) {
                    case 1:
                        mVal = "不佳";
                        break;
                    case 2:
                        mVal = "一般";
                        break;
                    case 3:
                        mVal = "不错";
                        break;
                    case 4:
                        mVal = "满意";
                        break;
                    case 5:
                        mVal = "超棒";
                        break;
                }
                tvValKW.setText(mVal + "");
            }
        });
        // Same truncation, minimum of 1 and labels as the overall rating, applied to this bar and
        // its own label.
        ratingBarBZ.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int mRating = (int) rating;
                if (mRating < 1) {
                    ratingBarBZ.setRating(1);
                    mRating = 1;
                }
                String mVal = "";
                switch (mRating) {
                    case 1:
                        mVal = "不佳";
                        break;
                    case 2:
                        mVal = "一般";
                        break;
                    case 3:
                        mVal = "不错";
                        break;
                    case 4:
                        mVal = "满意";
                        break;
                    case 5:
                        mVal = "超棒";
                        break;
                }
                tvValBZ.setText(mVal + "");
            }
        });

        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // The item list is laid out vertically and does not scroll on its own, so it scrolls with
        // the surrounding page.
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFoods.setLayoutManager(mLayoutManager);
        rvFoods.setHasFixedSize(true);
        rvFoods.setNestedScrollingEnabled(false);

        rvFoods.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(android.R.color.transparent))
                .sizeResId(R.dimen.dp_5)
                .build());
        rvFoods.setAdapter(wareItemAdapter = new BaseRecyclerAdapter<FoodOrderList.WareListBean>(R.layout.item_takeout_pj_foods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, FoodOrderList.WareListBean model, int position) {
                ImageView ivFoods = (ImageView) holder.findViewById(R.id.iv);
                TextView tvFoodsName = (TextView) holder.findViewById(R.id.tv);
                String ware_name = model.getWare_name();
                String pic = model.getPic();
                GlideUtils.getGlideUtils().loadGlide(EditCommentActivity.this, pic, R.mipmap.bg_334, ivFoods);
                tvFoodsName.setText(ware_name);
            }

        });
        wareItemAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Appends "#name#" to whatever is already typed. For example, tapping A then B
                // gives "#A##B#", with A mapped to "#A#" and B to "#A##B#". An item with an empty
                // name leaves the text unchanged, but its id is still mapped to the current text.
                String tags = etFoodsInfo.getText().toString();
                String name = wareItemAdapter.mList.get(position).getWare_name();
                String wareid = wareItemAdapter.mList.get(position).getWareid();
                if (!TextUtils.isEmpty(name)) {
                    name = "#" + name + "#";
                    tags += name;
                }
                etFoodsInfo.setText(tags);
                goodsMap.put(wareid, tags);
            }
        });


        //接收传来的订单数据
        model = (FoodOrderList.OrderListBean) getIntent().getSerializableExtra("model");
        // Without an order extra the header stays blank and the phone icon has no tag, so tapping
        // it returns early.
        if (model != null) {
            String shop_pic = model.getShop_pic();
            GlideUtils.getGlideUtils().loadGlide(this, shop_pic, R.mipmap.bg_334, ivStore);
            String store_name = model.getStore_name();
            tvStoreName.setText(store_name);
            String company_position = model.getCompany_position();
            tvStoreAddress.setText(company_position);

            String shop_phone = model.getShop_phone();
            // The shop phone is kept on the icon as its tag; onViewClicked reads it back and
            // splits it on commas.
            ivStoreTel.setTag(shop_phone);

            ArrayList<FoodOrderList.WareListBean> warelist = model.getWarelist();
            if (warelist != null) {
                wareItemAdapter.refresh(warelist);
            }
        }

    }


    /**
     * 商家外卖订单商品需评论
     */
    private void foodordercommemt(String rider_comment, String shop_comment) {

        // Star values are cast to int, so half stars are dropped before they are sent.
        int shop_level = (int) ratingBarZT.getRating();
        int flavor_level = (int) ratingBarKW.getRating();
        int packing_level = (int) ratingBarBZ.getRating();
        // "0" when the unsatisfied button (radio1) is checked, otherwise "1".
        String rider_satisfied = radio1.isChecked() ? "0" : "1";

        ITakeOut impl = new TakeOutImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("orderno", model.getOrderno());
        params.put("shop_comment", shop_comment);
        params.put("shop_level", String.valueOf(shop_level));
        params.put("flavor_level", String.valueOf(flavor_level));
        params.put("packing_level", String.valueOf(packing_level));
        params.put("rider_comment", rider_comment);
        params.put("rider_satisfied", rider_satisfied);

        StringBuffer sb = new StringBuffer();
        // Joins the checked tags of the set now on screen with commas and then drops the trailing
        // comma. For example, two checked tags give "仪表整洁,快速准时". With none checked the value is
        // "".
        if (tagsAdapter.mList != null) {
            for (QSpjTag model : tagsAdapter.mList) {
                if (model.isCheck()) {
                    sb.append(model.getVal());
                    sb.append(",");
                }
            }
        }
        String rider_service_comment = sb.toString();
        if (!TextUtils.isEmpty(rider_service_comment) && rider_service_comment.contains(",")) {
            rider_service_comment = rider_service_comment.substring(0, rider_service_comment.length() - 1);
        }
        params.put("rider_service_comment", rider_service_comment);

        StringBuffer sb2 = new StringBuffer();
        // A ware id is included when the shop text contains its stored snapshot. HashMap iteration
        // order is not defined, so the order of the ids is not fixed.
        Set<Map.Entry<String, String>> entries = goodsMap.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            if (shop_comment.contains(entry.getValue())) {
                sb2.append(entry.getKey());
                sb2.append(",");
            }
        }
        String ware_ids = sb2.toString();
        if (!TextUtils.isEmpty(ware_ids) && ware_ids.contains(",")) {
            ware_ids = ware_ids.substring(0, ware_ids.length() - 1);
        }
        params.put("ware_ids", ware_ids);

        StringBuffer sb3 = new StringBuffer();
        // Skips the "" entries left by failed uploads, so only uploaded URLs are joined, separated
        // by commas.
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            if (!TextUtils.isEmpty(url)) {

                sb3.append(url);
                sb3.append(",");
            }
        }
        String shop_pic = sb3.toString();
        if (!TextUtils.isEmpty(shop_pic) && shop_pic.contains(",")) {
            shop_pic = shop_pic.substring(0, shop_pic.length() - 1);
        }
        params.put("shop_pic", shop_pic);
        // The server's answer arrives in result() as flag 1.
        impl.foodordercommemt(this, params, this);
    }

    //上传图片
    private void uploadfile(File file) {
        IOther other = new OtherImpl();
        RequestParams params = new RequestParams();
        params.addBodyParameter("file", file);
        params.addParameter("filetype", "img");
        params.addParameter("filename", file.getName());
        params.addParameter("format", "jpg");
        other.uploadfile(this, params, this);
    }

    @OnClick({R.id.ivStoreTel, R.id.tvLeft, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivStoreTel:
                // The tag is set only when an order was received.
                if (ivStoreTel.getTag() == null) {
                    return;
                }

                final String phones = (String) ivStoreTel.getTag();
                if (TextUtils.isEmpty(phones)) {
                    return;
                }
                // Several numbers separated by commas open a chooser dialog; a single number is
                // dialled directly once the call permission is granted.
                if (phones.contains(",")) {
                    String[] divisionPhones = phones.split(",");
                    ChoiceListTextDialog choiceListTextDialog = new ChoiceListTextDialog(EditCommentActivity.this, R.style.myDialog, new ChoiceListTextDialog.IChoiceListItem() {
                        @Override
                        public void backValue(final String value) {
                            requestPermission(EditCommentActivity.this, new IPermissionsCallback() {
                                @Override
                                public void permissionsCallBackSuc() {
                                    if (!TextUtils.isEmpty(value)) {
                                        CommonUtil.callPhone(EditCommentActivity.this, value);
                                    }
                                }

                                @Override
                                public void permissionsCallBackFaile() {

                                }
                            }, Manifest.permission.CALL_PHONE);
                        }
                    }, divisionPhones);
                    choiceListTextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    choiceListTextDialog.setCanceledOnTouchOutside(true);
                    choiceListTextDialog.setCancelable(true);
                    choiceListTextDialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
                    choiceListTextDialog.show();
                    // The dialog is widened to the window width after show(), when its window
                    // attributes are in use.
                    WindowManager.LayoutParams layoutParams = choiceListTextDialog.getWindow().getAttributes();
                    layoutParams.width = getWindowWidth();
                    choiceListTextDialog.getWindow().setAttributes(layoutParams);
                } else {
                    requestPermission(EditCommentActivity.this, new IPermissionsCallback() {
                        @Override
                        public void permissionsCallBackSuc() {
                            if (!TextUtils.isEmpty(phones)) {
                                CommonUtil.callPhone(EditCommentActivity.this, phones);
                            }
                        }

                        @Override
                        public void permissionsCallBackFaile() {

                        }
                    }, Manifest.permission.CALL_PHONE);
                }

                break;
            case R.id.tvLeft:
                finish();
                break;

            case R.id.tvSubmit:
                // Checks the rider text first and then the shop text, storing both in fields. Each
                // empty text stops the submit with a toast before anything is uploaded.
                rider_comment = etQSInfo.getText().toString();
                if (TextUtils.isEmpty(rider_comment)) {
                    ToastUtil.getToastUtil().showToast(this, "请输入骑手评价内容");
                    return;
                }
                if (TextUtils.isEmpty(shop_comment = etFoodsInfo.getText().toString())) {
                    ToastUtil.getToastUtil().showToast(this, "请输入店铺评价内容");
                    return;
                }

                //先判断是否添加图片
                if (picAdapter.mList != null && picAdapter.mList.size() > 1) {
                    showProgressToast(this);
                    urls.clear();
                    for (String model : picAdapter.mList
                            ) {
                        if (!TextUtils.isEmpty(model)) {
                            //上传图片
                            uploadfile(new File(model));
                        }
                    }
                } else {//没有传图片
                    // With no photos the comment is sent at once, with an empty shop_pic.
                    showProgressToast(this);
                    foodordercommemt(rider_comment, shop_comment);
                }
                break;
        }
    }

    /**
     * 选取成功
     *
     * @param result 返回父类将返回所选择的结果
     */
    @Override
    public void takeSuccess(TResult result) {
        // For each picked image, the add tile is removed, the compressed path is appended, and the
        // tile is put back only while the list is below MAXSIZE. For example, [""] plus two images
        // becomes ["a", ""] and then ["a", "b", ""].
        super.takeSuccess(result);
        List<TImage> images = result.getImages();
        for (TImage model : images) {
            String mOriginalPath = model.getCompressPath();
            picAdapter.mList.remove("");
            picAdapter.mList.add(mOriginalPath);

            if (picAdapter.mList.size() < MAXSIZE) {
                picAdapter.mList.add("");
            }
        }
        picAdapter.notifyListDataSetChanged();
        picAdapter.notifyDataSetInvalidated();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void result(Object... objs) {
        // objs holds the HTTP success flag, the request flag (1 for the submit, 10 for an upload)
        // and, on success, a map whose "jsonBean" entry carries the server code, message and data.
        boolean isHttpSucc = (boolean) objs[0];
        int flag = (int) objs[1];
        if (isHttpSucc) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) objs[2];
            switch (flag) {
                case 1://提交评价
                    if (map != null && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        // Code "0" means the comment was accepted: result 111 goes back to the
                        // opener and the screen closes. The server message is shown as a toast in
                        // either case.
                        if ("0".equals(jsonBean.getCode())) {
                            //评价成功  返回并刷新页面
                            setResult(111);
                            finish();
                        }
                        ToastUtil.getToastUtil().showToast(this, jsonBean.getMsg() + "");
                    }
                    break;
                case 10://上传图片
                    if (map != null && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        // For an upload, data is the stored photo's URL. Any other code records ""
                        // so the count still reaches the number of photos.
                        String data = "0".equals(jsonBean.getCode()) ? jsonBean.getData() : null;
                        urls.add(TextUtils.isEmpty(data) ? "" : data);
                        // Finished uploads are counted against the pictures only, leaving the
                        // placeholder in the list.
                        if (urls.size() == picAdapter.mList.size() - (picAdapter.mList.contains("") ? 1 : 0)) {//所有图片上传结束后提交评价内容
                            foodordercommemt(rider_comment, shop_comment);
                        }
                    }
                    break;

            }
        } else {
            // A failed upload request is counted the same way as an unusable reply, so the
            // remaining uploads can still trigger the submit. A failed submit request only hides
            // the progress indicator.
            switch (flag) {
                case 10:
                    urls.add("");
                    if (urls.size() == picAdapter.mList.size() - (picAdapter.mList.contains("") ? 1 : 0)) {//所有图片上传结束后提交评价内容
                        foodordercommemt(rider_comment, shop_comment);
                    }
                    break;
            }
        }
        // Hidden once the comment submit has answered, not on each upload response.
        if (flag == 1) {
            hideProgressToast();
        }
    }
}
