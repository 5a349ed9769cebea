/*
 * A callback that receives one AMapLocation from the AMap location SDK per call.
 */
package com.sytavo.mall.api;

import com.amap.api.location.AMapLocation;

public interface ILocation {
    //获取定位信息的回调
    void getLocation(AMapLocation aMapLocation);
}
