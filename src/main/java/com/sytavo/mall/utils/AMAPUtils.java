/*
 * Opens an installed third-party map app with a driving route to one destination. Callers first
 * ask isHaveBaiduMap or isHaveGaodeMap, which query the package manager through the application
 * context. An open method then builds that app's own route URI and starts an ACTION_VIEW intent
 * limited to that app's package.
 */
package com.sytavo.mall.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.sytavo.mall.BaseApplication;

/**
 * 调起第三方地图（百度地图、高德地图）导航到一个地点，坐标为高德（GCJ-02）坐标
 */
public class AMAPUtils {
    private static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";
    private static final String PACKAGE_GAODE = "com.autonavi.minimap";

    /**
     * Created lazily on the first getInstance call and then reused; the object holds no state of
     * its own.
     */
    private static AMAPUtils instance;

    public static AMAPUtils getInstance() {
        if (instance == null) {
            instance = new AMAPUtils();
        }
        return instance;
    }

    public boolean isHaveBaiduMap() {
        return isInstalled(PACKAGE_BAIDU);
    }

    public boolean isHaveGaodeMap() {
        return isInstalled(PACKAGE_GAODE);
    }

    /**
     * The package manager throws NameNotFoundException for a package that is not installed, so
     * catching it is how a missing app yields false.
     */
    private boolean isInstalled(String packageName) {
        try {
            BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Driving route in Baidu Maps from startName (the current place) to destName at lat, lng.
     */
    public void openBaiduMap(Activity activity, String startName, String destName, String lat, String lng) {
        // A null startName becomes a fixed label for the current place. The destination packs the
        // coordinates and the name into one encoded value, so lat and lng are used as given.
        String uri = "baidumap://map/direction?origin=" + Uri.encode(startName == null ? "我的位置" : startName)
                + "&destination=" + Uri.encode("latlng:" + lat + "," + lng + "|name:" + destName)
                + "&coord_type=gcj02&mode=driving";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // With the package set, only that app can take the intent; if it is not installed,
        // startActivity fails with ActivityNotFoundException, so check first.
        intent.setPackage(PACKAGE_BAIDU);
        activity.startActivity(intent);
    }

    /**
     * Driving route in AMap from the current place to destName at lat, lng.
     */
    public void openGaoDeMap(Activity activity, String startName, String destName, String lat, String lng) {
        // Unlike the names, lat and lng go into this URI unencoded, so they must already be plain
        // decimal numbers.
        String uri = "androidamap://route?sourceApplication=" + Uri.encode(activity.getPackageName())
                + "&sname=" + Uri.encode(startName == null ? "我的位置" : startName)
                + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(destName) + "&dev=0&t=0";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(PACKAGE_GAODE);
        activity.startActivity(intent);
    }
}
