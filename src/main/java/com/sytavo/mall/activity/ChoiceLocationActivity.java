/*
 * Shows the device's current place from a one-shot location fix and returns it to the starting
 * screen when the place line is tapped. locate() resets the labels and asks BaseActivity for a
 * fix. The callback stops the client and stores a good fix in location, which the tap handler
 * reads to fill the result extras. Re-locating runs the same path again.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.sytavo.mall.R;
import com.sytavo.mall.api.ILocation;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;

/**
 * 选择地址: locates the device and hands the located address back. The caller gets result code 22
 * on request code 2 with the extras address, lat, lng, pro, city and area.
 */
public class ChoiceLocationActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvLocationInfo)
    TextView tvLocationInfo;
    @BindView(R.id.tvReLocation)
    TextView tvReLocation;

    /**
     * The fix of the latest locate; null until it arrives or when it fails.
     */
    AMapLocation location = null;

    public static final void startActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ChoiceLocationActivity.class), 2);
    }

    /**
     * The fragment starts it, so the result comes back to the fragment's onActivityResult.
     */
    public static final void startActivity(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ChoiceLocationActivity.class), 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_location);
        ButterKnife.bind(this);
        // Replaces the status-bar helper that BaseActivity created, so onDestroy destroys this
        // one.
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("选择地址");
        locate();
    }

    private void locate() {
        tvLocation.setText("正在定位...");
        // Drops the old fix so that a tap during re-locating is refused until the new fix arrives.
        location = null;
        tvLocationInfo.setText("");
        startLocation(new ILocation() {
            @Override
            public void getLocation(AMapLocation aMapLocation) {
                // Stops the client after any answer, success or failure.
                stopLocation();
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    location = aMapLocation;
                    String name = aMapLocation.getPoiName();
                    // The POI name is preferred and the full address is used when it is empty; the
                    // second line always shows the full address.
                    tvLocation.setText(TextUtils.isEmpty(name) ? aMapLocation.getAddress() : name);
                    tvLocationInfo.setText(aMapLocation.getAddress());
                } else {
                    // location stays null here, so a tap on the line gives the locate-first toast.
                    tvLocation.setText("定位失败，请重新定位");
                }
            }
        });
    }

    @OnClick({R.id.tvLeft, R.id.tvLocation, R.id.tvReLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvLocation:
                if (location == null) {
                    ToastUtil.getToastUtil().showToast(this, "请先定位");
                    return;
                }
                Intent intent = new Intent();
                // The address extra is the label's text, so it is the POI name when one was found.
                intent.putExtra("address", tvLocation.getText().toString());
                // lat and lng go back as doubles, while pro, city and area are strings.
                intent.putExtra("lat", location.getLatitude());
                intent.putExtra("lng", location.getLongitude());
                intent.putExtra("pro", location.getProvince());
                intent.putExtra("city", location.getCity());
                intent.putExtra("area", location.getDistrict());
                setResult(22, intent);
                finish();
                break;
            case R.id.tvReLocation:
                locate();
                break;
        }
    }
}
