/*
 * Builds and fills one page of a ConvenientBanner carousel, showing either a JzvdStd video player
 * or an ImageView depending on whether the Banner item has a video url. createView inflates the
 * page layout and keeps both views in fields. UpdateUI then receives a position and item, toggles
 * which view is visible and loads the link url image through GlideUtils into either the image view
 * or the player's thumbnail. The fullscreen button carries the page position as its tag, and a
 * click forwards it to GoodsInfoActivity when the banner sits in that screen.
 */
package com.sytavo.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bigkoo.convenientbanner.holder.Holder;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.GoodsInfoActivity;
import com.sytavo.mall.bean.Banner;

public class BannerHolderView implements Holder<Banner> {
    public ImageView imageView;
    public JzvdStd videoPlayer;
    /**
     * When true, createView switches the image to CENTER_CROP; when false, the scale type from the
     * layout stays.
     */
    boolean isFit_Xy = true;

    public BannerHolderView(boolean isFit_Xy) {
        this.isFit_Xy = isFit_Xy;
    }

    @Override
    public View createView(Context context) {
        View view = LinearLayout.inflate(context, R.layout.item_banner, null);
        imageView = (ImageView) view.findViewById(R.id.ivBanner);
        videoPlayer = (JzvdStd) view.findViewById(R.id.videoPlayer);
        // SAVE_PROGRESS is a static Jzvd setting, so this affects every player in the process, not
        // only this page.
        Jzvd.SAVE_PROGRESS = false;//不保存播放进度
        videoPlayer.backButton.setVisibility(View.GONE);
        videoPlayer.batteryLevel.setVisibility(View.GONE);
        videoPlayer.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag stays null until UpdateUI has run for this page, so earlier clicks are
                // ignored.
                if (v.getTag() != null) {
                    int position = (int) v.getTag();
                    // Checking the local class name guards the cast to GoodsInfoActivity;
                    // getLocalClassName itself requires the context to be an Activity.
                    if ("activity.GoodsInfoActivity".equals(((Activity) context).getLocalClassName())) {//商品详情
                        ((GoodsInfoActivity) context).onItemClick(position);
                    }
                }
            }
        });
        if (isFit_Xy) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, Banner data) {
        // The click listener set in createView reads this tag to learn which page was tapped.
        videoPlayer.fullscreenButton.setTag(position);
        boolean isFit = isFit_Xy;
        String imageUrl = data.getLinkurl();
        String videoUrl = data.getVideoUrl();

        Logger.i("linkUrl--", data.getLinkurl() + "_" + videoPlayer.isCurrentPlay() + "__" + videoUrl);
        if (!TextUtils.isEmpty(videoUrl)) {
            // Pauses whatever video is playing before this player is set up with the new url.
            JzvdStd.goOnPlayOnPause();
            videoPlayer.startButton.setTag(videoUrl);
            videoPlayer.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            videoPlayer.setUp(videoUrl, "", 0);
            try {
                // The position comes from the shared media manager; if it is positive, the new
                // player resumes from there via seekToInAdvance. Any exception skips resuming, and
                // playback starts from the beginning.
                long position2 = JZMediaManager.instance().getCurrentPosition();
                if (position2>0){
                    videoPlayer.seekToInAdvance=position2;
                }
            } catch (Exception e) {
            }
            GlideUtils.getGlideUtils().loadGlide(context.getApplicationContext(), imageUrl,
                    R.mipmap.bg_223, videoPlayer.thumbImageView);

        } else {
            // Items without a video hide the player and load the link url image straight into the
            // ImageView.
            videoPlayer.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.getGlideUtils().loadGlide(context.getApplicationContext(), imageUrl,
                    R.mipmap.bg_223, imageView);
        }
    }
}
