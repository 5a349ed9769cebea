/*
 * Shows a store's position on an AMap map, with its logo, name and address, and hands route
 * guidance off to an external map app or a web page. The store detail arrives serialized in the
 * launching intent and is read in onCreate before init. setUpMap then places a pin and animates
 * the camera to it. Enabling my-location makes the map call activate, which starts a one-shot fix;
 * the first successful fix stores the user's position and zooms to the store a second later. The
 * route label opens MapChoiceDialog, whose choice comes back through backMap, and onPause calls
 * deactivate, which stops and discards the location client.
 */
package com.sytavo.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.sytavo.mall.R;
import com.sytavo.mall.bean.ShopdetailNew;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.AMAPUtils;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.MapChoiceDialog;

/**
 * Registered as the map's LocationSource in setUpMap, so the map calls activate and deactivate,
 * and fixes from the client reach the map through onLocationChanged forwarding them to mListener.
 */
public class AdrsLocationInfoActivity extends BaseActivity implements LocationSource,
        AMapLocationListener, AMap.OnMapTouchListener, MapChoiceDialog.IChoiceMap {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.ivStore)
    ImageView ivStore;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvLine)
    TextView tvLine;
    private AMap aMap;
    /**
     * Listener handed in by the map in activate; onLocationChanged forwards fixes only while it is
     * non-null, and deactivate clears it.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created in activate and set back to null in deactivate, so the next activate builds a new
     * client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    boolean useMoveToLocationWithMapMode = true;
    /**
     * A single callback reused for every camera animation; it holds only the most recent target.
     */
    MyCancelCallback myCancelCallback = new MyCancelCallback();
    /**
     * Cleared after the first successful fix, so the delayed zoom to the store runs once per
     * activity instance.
     */
    boolean isFirst = true;
    Projection projection;
    /**
     * Pin that MyCancelCallback moves to the animation target when the camera move ends or is
     * cancelled.
     */
    Marker adrsMarker;

    /**
     * Launcher; onCreate reads the detail back with getSerializableExtra under the same "detail"
     * key, so the two keys must match.
     */
    public static final void startActivity(Context context, ShopdetailNew.DetailNew detail) {
        Intent intent = new Intent(context, AdrsLocationInfoActivity.class);
        intent.putExtra("detail", detail);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adrs_location_info);
        ButterKnife.bind(this);
        // The MapView must get onCreate with the saved state before getMap is used in init, and
        // the other lifecycle methods forward to it in the same way.
        map.onCreate(savedInstanceState);

        // Read before init because setUpMap needs detail to place the pin; without the extra it
        // stays null and the map shows only the user's location.
        detail= (ShopdetailNew.DetailNew) getIntent().getSerializableExtra("detail");
        init();
    }

    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this,
                R.color.white, true, true);
        tvTitle.setText("地图");
        tvLeft.setVisibility(View.VISIBLE);
        if (aMap == null) {
            aMap = map.getMap();
            setUpMap();
        }
    }

    private void setUpMap() {
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapTouchListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //设置定位的类型为定位模式
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // Alpha 0 for stroke and fill hides the accuracy circle around the location dot while the
        // dot itself still shows.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);

        if (detail != null) {
            Logger.i("storePos", detail.getLatitude() + "_" + detail.getLongitude());
            // Coordinates arrive as strings; a null or non-numeric latitude or longitude throws
            // here, and setUpMap stops before the labels are filled.
            latLng = new LatLng(Double.parseDouble(detail.getLatitude()),
                    Double.parseDouble(detail.getLongitude()));
            // Anchor 0.5,0.5 centres the pin image on the coordinate.
            Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)).anchor(0.5f,
                    0.5f));
            startMoveLocationAndMap(latLng, marker);

            String store_name = detail.getStore_name();
            String address = detail.getCompany_position();
            String logo = detail.getLogo();

            if (!TextUtils.isEmpty(logo)) {
                GlideUtils.getGlideUtils().loadGlide(this, logo, R.mipmap.bg_334, ivStore);
            }
            // Concatenating with "" makes a null address or name show the text "null".
            tvAddress.setText("" + address);
            tvStoreName.setText("" + store_name);

        }
    }

    @Override
    protected void onResume() {
        map.onResume();
        useMoveToLocationWithMapMode = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        map.onPause();
        // Stops and destroys the location client on every pause; a new one is created only when
        // the map calls activate again.
        deactivate();
        useMoveToLocationWithMapMode = false;
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        // deactivate in onPause normally nulls the client already; this covers a client that is
        // still alive at destroy.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }

    }

    @OnClick({R.id.tvLeft, R.id.tvLine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvLine:
                dialogChoiceMap();
                break;
        }
    }

    /**
     * The dialog gets this activity as its IChoiceMap, so the picked label returns through
     * backMap; the two labels passed here are the exact strings backMap compares against.
     */
    private void dialogChoiceMap() {
        MapChoiceDialog deleteOrderDialog = new MapChoiceDialog(this, R.style.myDialog, this,
                "百度地图", "高德地图");
        deleteOrderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteOrderDialog.setCanceledOnTouchOutside(true);
        deleteOrderDialog.setCancelable(true);
        deleteOrderDialog.getWindow().setWindowAnimations(R.style
                .umeng_socialize_dialog_animations);
        deleteOrderDialog.show();
        // The width is set on the window's attributes after show(), stretching the dialog to
        // getWindowWidth.
        WindowManager.LayoutParams params = deleteOrderDialog.getWindow().getAttributes();
        params.width = getWindowWidth();
        deleteOrderDialog.getWindow().setAttributes(params);
    }

    /**
     * 定位结果回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes arriving after deactivate has cleared mListener are dropped.
        if (mListener != null && amapLocation != null) {
            // An error code of 0 means success; any other code is only logged.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // Kept for the web route in backMap, which needs the user's position as its start.
                mylatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                if (isFirst) {
                    if (latLng != null) {
                        // The 1000 ms delay equals the length of the camera animation started from
                        // setUpMap; the zoom of 15 is applied after it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                            }
                        }, 1000);
                    }
                    isFirst = false;
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation
                        .getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Camera callback for startMoveLocationAndMap: whether the animation finishes or is
     * interrupted, it moves adrsMarker to targetLatlng, so the pin ends on the store either way.
     */
    class MyCancelCallback implements AMap.CancelableCallback {
        LatLng targetLatlng;

        public void setTargetLatlng(LatLng targetLatlng) {
            this.targetLatlng = targetLatlng;
        }

        @Override
        public void onFinish() {
            if (adrsMarker != null && targetLatlng != null)
                adrsMarker.setPosition(targetLatlng);
        }

        @Override
        public void onCancel() {
            if (adrsMarker != null && targetLatlng != null)
                adrsMarker.setPosition(targetLatlng);
        }

    }

    private void startChangeLocation(LatLng target) {
    }

    ShopdetailNew.DetailNew detail = null;
    LatLng latLng = null;
    LatLng mylatLng = null;

    /**
     * Pins the marker to its current screen pixel position, so it stays fixed on screen while the
     * camera pans, then animates the camera to target over 1000 ms; MyCancelCallback then puts the
     * marker back at the geographic target.
     */
    private void startMoveLocationAndMap(LatLng target, Marker adrsMarker) {
        this.adrsMarker = adrsMarker;
        if (projection == null) {
            projection = aMap.getProjection();
        }
        if (adrsMarker != null && projection != null) {
            LatLng markerLocation = adrsMarker.getPosition();
            Point screenPosition = aMap.getProjection().toScreenLocation(markerLocation);
            adrsMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        }
        myCancelCallback.setTargetLatlng(target);
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(target),
                1000, myCancelCallback);
    }

    /**
     * name is one of the dialog's two labels, and any value other than the first takes the AMap
     * branch; title is the "desc" extra of the map's last location, or null when there is no fix
     * or no extras.
     */
    @Override
    public void backMap(String name) {
        AMAPUtils amapUtils = AMAPUtils.getInstance();
        Location myLocation = aMap.getMyLocation();
        String title = myLocation != null && myLocation.getExtras() != null
                ? myLocation.getExtras().getString("desc") : null;
        if (name.equals("百度地图")) {
            if (amapUtils.isHaveBaiduMap()) {
                amapUtils.openBaiduMap(this, title, detail.getCompany_position(), detail
                        .getLatitude(), detail.getLongitude());
            } else {
                ToastUtil.getToastUtil().showToast(this, "未安装百度地图");
            }
        } else {
            if (amapUtils.isHaveGaodeMap()) {
                amapUtils.openGaoDeMap(this, title, detail.getCompany_position(), detail
                        .getLatitude(), detail.getLongitude());
            } else {
                // Without the AMap app a web route page opens instead, but only after a fix has
                // set mylatLng, otherwise the choice does nothing; coordinates go longitude first,
                // so a fix at latitude 39.9, longitude 116.4 becomes start=116.4,39.9, and the
                // store name is URI-encoded for spaces and non-ASCII text.
                if (detail != null && mylatLng != null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(MyConfig.H5_AMAP_URL)
                            .append("start=")
                            .append(mylatLng.longitude)
                            .append(",")
                            .append(mylatLng.latitude)
                            .append("&dest=")
                            .append(detail.getLongitude())
                            .append(",")
                            .append(detail.getLatitude())
                            .append("&destName=")
                            .append(Uri.encode(detail.getStore_name()))
                            .append("&naviBy=car&key=YOUR_AMAP_KEY&platform=mobile");
                    WebPublicActivity.startActivity(this, stringBuffer.toString(), 0);
                }
            }
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        Log.i("amap", "onTouch 关闭地图和小蓝点一起移动的模式");
        // Any map touch clears the flag until the next onResume sets it again.
        useMoveToLocationWithMapMode = false;
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // Only the first activate after creation or after deactivate builds and starts a client;
        // while a client exists, a new call just replaces mListener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener first turns any late fix into a no-op in onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the field lets the next activate build a fresh client.
        mlocationClient = null;
    }

}
