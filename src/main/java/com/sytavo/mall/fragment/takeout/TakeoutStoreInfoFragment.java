/*
 * Shows the shop's information tab: a horizontal strip of shop pictures, the delivery service and
 * delivery time, and a link to the food-safety archive. All of these values are read once, in
 * initView, from the bean field of the host OrderingFoodIndexActivity. If that bean is null,
 * nothing is filled in. Tapping a picture opens a zoomable preview of the whole strip. Tapping
 * tvDAN opens a web page whose URL is kept in that view's tag.
 */
package com.sytavo.mall.fragment.takeout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.WebLoadStrPublicActivity;
import com.sytavo.mall.activity.takeout.OrderingFoodIndexActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.view.takeout_view.BaseDetailFrag;
import com.sytavo.mall.zoom_preview_image.PreviewImage;
import com.sytavo.mall.zoom_preview_image.ZoomPreviewImageLoader;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 外卖 - 商家(信息)
 */
public class TakeoutStoreInfoFragment extends BaseDetailFrag implements IHttpResult {
    /**
     * Set in onAttach(Activity) and cast to OrderingFoodIndexActivity to read the shop bean; it
     * also starts the preview and the web page.
     */
    private Activity mActivity;
    private Context context;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvDAN)
    TextView tvDAN;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Adapter for the picture strip; the click handler reads its mList to build the preview.
     */
    BaseRecyclerAdapter<String> mAdapter = null;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Takes no arguments, because all the data comes from the host activity's bean.
     */
    public static TakeoutStoreInfoFragment newInstance() {
        return new TakeoutStoreInfoFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        View rootView = LinearLayout.inflate(context, R.layout.fragment_takeout_storeinfo, null);
        setContentView(rootView);
        // Binding must precede initView, which uses scrollView, rv and the three TextViews.
        ButterKnife.bind(this, rootView);
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        Log.d("cccc", "HomeFragment 显示 " + this);
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        Log.d("cccc", "HomeFragment 掩藏 " + this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    void initView() {
        // The listener comes from BaseDetailFrag, so scrolling is reported to the enclosing detail
        // page.
        scrollView.setOnScrollChangeListener(getNestedScrollListener());

        ZoomMediaLoader.getInstance().init(new ZoomPreviewImageLoader());   //图片预览工具类

        //门店外卖资质
        if (((OrderingFoodIndexActivity) mActivity).bean != null) {
            String pic = ((OrderingFoodIndexActivity) mActivity).bean.getPic();
            String food_security = ((OrderingFoodIndexActivity) mActivity).bean.getFood_security();
            // A null or empty service value leaves only the label "配送服务：".
            String service = "配送服务：" + (TextUtils.isEmpty(((OrderingFoodIndexActivity) mActivity).bean.getFood_distribution_service()) ? "" : ((OrderingFoodIndexActivity) mActivity).bean.getFood_distribution_service());
            String time = "配送时间：" + (TextUtils.isEmpty(((OrderingFoodIndexActivity) mActivity).bean.getFood_delivery_time()) ? "" : ((OrderingFoodIndexActivity) mActivity).bean.getFood_delivery_time());
            //加载的图片集
            final ArrayList<String> list = new ArrayList<>();
            // Comma-separated paths are split into separate entries; a null or empty pic leaves
            // the list empty.
            if (!TextUtils.isEmpty(pic)) {
                if (pic.contains(",")) {
                    String[] split = pic.split(",");
                    for (String url : split) {
                        list.add(url);
                    }
                } else {
                    list.add(pic);
                }
            }
            rv.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(layoutManager);
            mAdapter = new BaseRecyclerAdapter<String>(R.layout.item_takeout_store_pic) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, final String model, int position) {
                    ImageView ivTs = holder.findViewById(R.id.ivTs);
                    // Loads each entry exactly as stored, with no root path added.
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), model, R.mipmap.bg_334, ivTs);
                }
            };
            rv.setAdapter(mAdapter);
            mAdapter.refresh(list);
            mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    List<PreviewImage> urlList = new ArrayList<>();
                    for (int j = 0; j < mAdapter.mList.size(); j++) {
                        String picUrl = "";
                        // Entries containing neither "https" nor "http" get the stored image root
                        // in front: "shop/1.jpg" becomes root plus "shop/1.jpg". Full URLs are
                        // kept, and empty entries become "".
                        if (!TextUtils.isEmpty(mAdapter.mList.get(j)) && !mAdapter.mList.get(j).contains("https") && !mAdapter.mList.get(j).contains("http")) {
                            picUrl = SystemPreferences.getString(MyConfig.KEY_IMAGEROOTPATH) + mAdapter.mList.get(j);
                        } else if (!TextUtils.isEmpty(mAdapter.mList.get(j))) {
                            // 已是完整地址
                            picUrl = mAdapter.mList.get(j);
                        }
                        Rect bounds = new Rect();
                        // Every entry gets the bounds of the tapped view, so the preview animates
                        // from the cell that was clicked.
                        view.getGlobalVisibleRect(bounds);
                        PreviewImage imageDate = new PreviewImage(picUrl, bounds);
                        urlList.add(imageDate);
                    }
                    GPreviewBuilder.from(mActivity).setData(urlList)
                            .setCurrentIndex(i)
                            .setSingleFling(true)
                            .setDrag(false)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            });

            // The food-safety value is kept as the tag, not shown as text; onViewClicked reads it
            // as the URL.
            tvDAN.setTag(food_security);
            tvService.setText(service);
            tvTime.setText(time);
        }



    }

    @Override
    public void result(Object... obj) {
        boolean flag = (boolean) obj[0];
        int type = (int) obj[1];
        if (flag) {
            Map<String, Object> map = (Map<String, Object>) obj[2];
        }
    }

    /**
     * Opens the archive page only when the tag holds a non-empty string.
     */
    @OnClick(R.id.tvDAN)
    public void onViewClicked() {
        //食品安全档案
        if (tvDAN.getTag() != null){
            String url = (String) tvDAN.getTag();
            if (!TextUtils.isEmpty(url))
            WebLoadStrPublicActivity.startActivity(mActivity, url, "食品安全档案");
        }
    }
}
