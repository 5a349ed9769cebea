/*
 * Stands in for the preview screen of the ZoomPreviewPicture library, which no registry here
 * serves: the activity that GPreviewBuilder.start() opens.
 */
package com.previewlibrary;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;

/**
 * Shows the pictures full screen on black, one page each, loaded through ZoomMediaLoader's loader,
 * with a dot or number indicator. A video's cover has a play button that opens the video.
 */
public class GPreviewActivity extends FragmentActivity {

    private ArrayList<IThumbViewInfo> mData;
    private GPreviewBuilder.IndicatorType mType;
    private TextView mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mData = intent.getParcelableArrayListExtra(GPreviewBuilder.KEY_DATA);
        mType = (GPreviewBuilder.IndicatorType) intent.getSerializableExtra(GPreviewBuilder.KEY_TYPE);
        int index = intent.getIntExtra(GPreviewBuilder.KEY_INDEX, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return PageFragment.newInstance(mData.get(position),
                        getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false));
            }

            @Override
            public int getCount() {
                return mData.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(mIndicator, lp);
        setContentView(root);
        pager.setCurrentItem(index, false);
        showIndicator(index);
    }

    private void showIndicator(int position) {
        if (mData.size() < 2) {
            mIndicator.setVisibility(View.GONE);
            return;
        }
        if (mType == GPreviewBuilder.IndicatorType.Number) {
            mIndicator.setText((position + 1) + "/" + mData.size());
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < mData.size(); i++) {
                dots.append(i == position ? '●' : '○');
            }
            mIndicator.setText(dots);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
    }

    /**
     * One picture of the preview.
     */
    public static class PageFragment extends Fragment {

        private static final String KEY_INFO = "info";
        private static final String KEY_SINGLE_FLING = "singleFling";

        static PageFragment newInstance(IThumbViewInfo info, boolean singleFling) {
            Bundle args = new Bundle();
            args.putParcelable(KEY_INFO, info);
            args.putBoolean(KEY_SINGLE_FLING, singleFling);
            PageFragment fragment = new PageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final IThumbViewInfo info = getArguments().getParcelable(KEY_INFO);
            FrameLayout page = new FrameLayout(getActivity());
            // A plain ImageView scaled to fit, so pictures cannot be pinch-zoomed and open without
            // an animation from the thumbnail's getBounds, unlike the ZoomPreviewPicture library,
            // whose preview zooms and animates from those bounds.
            ImageView image = new ImageView(getActivity());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            final ProgressBar progress = new ProgressBar(getActivity());
            page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            if (getArguments().getBoolean(KEY_SINGLE_FLING)) {
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            }
            if (!TextUtils.isEmpty(info.getVideoUrl())) {
                TextView play = new TextView(getActivity());
                play.setText("▶");
                play.setTextSize(48);
                play.setTextColor(Color.WHITE);
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Intent.ACTION_VIEW)
                                .setDataAndType(Uri.parse(info.getVideoUrl()), "video/*"));
                    }
                });
                page.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, info.getUrl(), image,
                    new MySimpleTarget() {
                        @Override
                        public void onResourceReady() {
                            progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            progress.setVisibility(View.GONE);
                            if (errorDrawable != null) {
                                image.setImageDrawable(errorDrawable);
                            }
                        }
                    });
            return page;
        }

        @Override
        public void onStop() {
            super.onStop();
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
        }
    }
}
