/*
 * Shows a popup that lists ConductAssemble entries for one ware id and loads them page by page
 * from ProductImpl. The constructor binds the views, installs the list adapter, close button and
 * load-more listener, then requests page 1. Each load-more raises page and requests again. Every
 * reply comes back through result(), which reads page to choose between replacing the list and
 * appending to it, and sets the footer's no-more-data state. A failed later page steps page back
 * so the same page is asked for again.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.bean.GoodsInfo;
import com.sytavo.mall.bean.MassembleList;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.TextViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class PinTuanMorePopup extends BasePopupWindow implements View.OnClickListener, IHttpResult {

    Activity mActivity;

    SmartRefreshLayout refreshLayout;
    ListView lv;
    ImageView ivClose;

    /**
     * Sent unchanged as the "wareid" request parameter on every page request.
     */
    String wareid = "";

    /**
     * Page numbers start at 1. onLoadMore raises this before each request, and result() lowers it
     * again when a later page fails, so it always names the last page asked for.
     */
    int page = 1;

    BaseRecyclerAdapter<GoodsInfo.ConductAssemble> pinTuanAdapter = null;

    /**
     * Overwritten from every reply that result() handles.
     */
    String imageRootPath = "";

    public PinTuanMorePopup(Activity context,String wareid) {
        super(context);
        mActivity = context;
        this.wareid = wareid;

        refreshLayout = findViewById(R.id.refreshLayout);
        lv = findViewById(R.id.lv);
        ivClose = findViewById(R.id.ivClose);

        pinTuanAdapter = new BaseRecyclerAdapter<GoodsInfo.ConductAssemble>(R.layout.item_pintuan_goodsinfo) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, GoodsInfo.ConductAssemble model, int position) {
                RoundedImageView ivHead = holder.findViewById(R.id.iv);
                TextView tvName = holder.findViewById(R.id.tvName);
                TextView tvPNum = holder.findViewById(R.id.tvPNum);
                TextView tvBtn = holder.findViewById(R.id.tvBtn);

                String headImage = model.getColonelheadimg();
                String name = model.getColonelnickname();
               // A null or empty difference is shown as "0", so the text below always has a count
               // between its prefix and suffix.
               String pNum = (!TextUtils.isEmpty(model.getDifference())?model.getDifference():"0");
                String num = "差"+(pNum) +"拼团成功";

                GlideUtils.getGlideUtils().loadGlide(context,headImage,R.mipmap.touxinag_wo,ivHead);
                tvName.setText(""+name);
                // The span runs from 1 to length-4, which skips the one-character prefix and the
                // four-character suffix. For a difference of "12", num has length 7 and the range
                // is 1..3, covering just "12".
                tvPNum.setText(TextViewUtil.setForegroundColorSpan(num,1,num.length()-4, "#eb5d2a"));
                tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };

        lv.setAdapter(pinTuanAdapter);

        // Pull-to-refresh is off, so the only way to fetch is load-more, and auto load-more starts
        // it when the list bottom is reached.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The increment must come before massemblelist(), because the request reads page
                // and result() relies on it being above 1 for appended pages.
                page += 1;
                massemblelist();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {dismiss();}
        });

        refreshLayout.setFooterHeight(40.f);

        // Page 1 is requested during construction, so its reply can arrive before the popup is
        // shown.
        massemblelist();
    }

    /**
     * Sends wareid, a fixed status of "0" and the current page, and names this popup as the
     * receiver, so the reply arrives in result().
     */
    private void massemblelist(){
        IProduct iProduct = new ProductImpl();

        LinkedHashMap<String,String> map = new LinkedHashMap<>();

        map.put("wareid",wareid);
        map.put("status","0");
        map.put("page",String.valueOf(page));

        iProduct.massemblelist(mActivity,map,this);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        // A 400 ms scale from the anim resource plays together with the default alpha fade.
        // Dismissal returns no animation, so the popup closes at once.
        Animation scale = AnimationUtils.loadAnimation(BaseActivity.mContext, R.anim.pop_enter_anim);
        scale.setDuration(400);
        set.addAnimation(getDefaultAlphaAnimation());
        set.addAnimation(scale);
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_pintuan_info_more);
    }

    /**
     * objects[0] is the success flag, objects[1] the mark and objects[2] a map holding
     * "massembleList". Only mark 1 with a non-empty map is handled. Failures and all other replies
     * on a later page stop the footer spinner and step page back so the page is requested again.
     */
    @Override
    public void result(Object... objects) {
        if ((boolean)objects[0]) {
            int mark = (int) objects[1];
            Map<String, Object> result = (Map<String, Object>) objects[2];
            if (mark == 1 && result != null && result.size() != 0) {
                MassembleList massembleList = (MassembleList) result.get("massembleList");

                ArrayList<GoodsInfo.ConductAssemble> assemblelist = massembleList.getAssemblelist();
                imageRootPath = massembleList.getImageRootPath();
                 if (page == 1) {
                    // A first page with no list, or one shorter than PAGE_SIZE, means nothing more
                    // can come. Otherwise the no-more flag is cleared so load-more works again.
                    if (assemblelist == null || assemblelist.size() < MyConfig.PAGE_SIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setNoMoreData(false);
                    }
                    pinTuanAdapter.refresh(assemblelist);

                } else {

                    // A later page with no list only stops the footer spinner and keeps the raised
                    // page value.
                    if (assemblelist != null) {

                        pinTuanAdapter.loadMore(assemblelist);
                        // Appended items fewer than PAGE_SIZE mark the end of the data, and no
                        // further load-more is triggered.
                        if (assemblelist.size() < MyConfig.PAGE_SIZE) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }else{
                        refreshLayout.finishLoadMore();
                    }
                }
                // Returning here keeps the page rollback below for failures and unhandled replies
                // only.
                return;
            }
        }
        // A failed first page leaves page at 1 and leaves the footer alone, because no load-more
        // was running.
        if (page > 1) {
            page -= 1;
            refreshLayout.finishLoadMore();
        }

    }

    @Override
    public void onClick(View view) {

    }

    public interface IChoicePhotoPopCallBack {
        void popupCallBack(String img);
    }

}
