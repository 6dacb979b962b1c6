/*
 * Wraps an AMap location client that asks for battery-saving fixes every 2000 ms and turns its
 * callbacks into a three-method listener. The first successful fix after construction, or after
 * haveSucceed is reset, fires locationSucceed and saves its coordinate through Storage. Later
 * successes fire onChange, and an error or a null result fires locationFail. Every success also
 * updates the latest location and the static province and city shared by all instances. Callers
 * construct the helper, set the listener and call start, then end with stop or destroy.
 */
package com.zentarel.base.helper;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;

import pers.lizechao.android_lib.storage.db.Storage;
import pers.lizechao.android_lib.utils.StrUtils;

public class GetLocationHelper implements AMapLocationListener {
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption;
    private Context context;
    private AMapLocation aMapLocation;

    private onLocationSucceed onLocationSucceed;
    private boolean haveSucceed = false;

    /**
     * The stored context field holds the application context, while the client is built with the
     * context as passed in.
     */
    public GetLocationHelper(Context context) {
        this.context = context.getApplicationContext();
        mlocationClient = new AMapLocationClient(context);//初始化定位
        mLocationOption = new AMapLocationClientOption(); //初始化AMapLocationClientOption对象
        mlocationClient.setLocationListener(this);//设置定位监听
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置为低功耗定位模式
        mLocationOption.setInterval(2000);//设置定位间隔为2000ms
        mlocationClient.setLocationOption(mLocationOption);//设置定位参数
    }

    /**
     * Fixes arrive through onLocationChanged until stop is called; the listener that stop removed
     * is set again here.
     */
    public void start(){
        mlocationClient.setLocationListener(this);//设置定位监听
        mlocationClient.startLocation();//启动定位
    }

    public void stop(){
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.unRegisterLocationListener(this);
        }
    }

    /**
     * Stops updates and releases the client, for a helper that is done with; it cannot start again.
     */
    public void destroy(){
        stop();
        mlocationClient.onDestroy();
    }

    /**
     * Shared by every instance and never cleared; both stay null until a successful fix arrives in
     * any helper.
     */
    public static String lastProvince;
    public static String lastCity;
    /**
     * Returns the coordinate stored by saveLastSaveLatLng, or null when either part is missing
     * or not a number. Values are parsed as float, so precision drops to about seven significant
     * digits.
     */
    public static LatLng getLastSaveLatLng(Context context){
        String latLng1= Storage.getStaticInstance().load(String.class,"latLng1");
        String latLng2= Storage.getStaticInstance().load(String.class,"latLng2");
        if(!StrUtils.CheckNull(latLng1)&&!StrUtils.CheckNull(latLng2)){
            float lat=0,lng=0;
            try {
                lat=Float.valueOf(latLng1);
                lng=Float.valueOf(latLng2);
            }catch (NumberFormatException e){
                e.printStackTrace();
                return null;
            }
            return new LatLng(lat,lng);
        }else {
            return null;
        }
    }
    /**
     * Writes latitude and longitude as decimal strings under the two keys that getLastSaveLatLng
     * reads; a null latLng throws NullPointerException.
     */
    public void saveLastSaveLatLng(Context context,LatLng latLng){
        Storage.getStaticInstance().store(latLng.latitude+"","latLng1");
        Storage.getStaticInstance().store(latLng.longitude+"","latLng2");
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (null != loc && loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            this.aMapLocation=loc;
            //解析定位结果
            lastProvince=loc.getProvince();
            lastCity=loc.getCity();

            // locationSucceed runs before haveSucceed is set and before the coordinate is saved.
            // Inside that callback getLastSaveLatLng still returns the earlier saved value, while
            // getaMapLocation already returns this fix.
            if(!haveSucceed) {
                if(onLocationSucceed!=null){
                    onLocationSucceed.locationSucceed();
                }
                haveSucceed=true;
                saveLastSaveLatLng(context,new LatLng(loc.getLatitude(),loc.getLongitude()));
            }else {
                if(onLocationSucceed!=null){
                    onLocationSucceed.onChange(loc);
                }
            }

            if (loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                loc.getLocationType();
                loc.getLatitude();
                loc.getLongitude();
                loc.getAccuracy();
            } else {
                //定位失败
                Log.e("lzc", "location Error, ErrCode:"
                        + loc.getErrorCode() + ", errInfo:"
                        + loc.getErrorInfo());
            }
        }else{
            // A null result logs nothing but still reports locationFail; failures leave
            // haveSucceed and the last good location unchanged.
            if(loc!=null){
                Log.i("lzc",""+loc.getErrorCode());
                Log.i("lzc",""+loc.getErrorInfo());
            }
            if(onLocationSucceed!=null){
                onLocationSucceed.locationFail();
            }
        }
    }

    /**
     * Null until the first successful fix; later failures keep the last good one.
     */
    public AMapLocation getaMapLocation() {
        return aMapLocation;
    }

    /**
     * locationSucceed gets no argument, so read the fix from getaMapLocation; onChange receives
     * each later fix directly.
     */
    public interface onLocationSucceed{
        void locationSucceed();
        void locationFail();
        void onChange(AMapLocation aMapLocation);
    }

    public GetLocationHelper.onLocationSucceed getOnLocationSucceed() {
        return onLocationSucceed;
    }

    public void setOnLocationSucceed(GetLocationHelper.onLocationSucceed onLocationSucceed) {
        this.onLocationSucceed = onLocationSucceed;
    }

    public boolean isHaveSucceed() {
        return haveSucceed;
    }

    /**
     * Setting false makes the next fix fire locationSucceed again and overwrite the saved
     * coordinate.
     */
    public void setHaveSucceed(boolean haveSucceed) {
        this.haveSucceed = haveSucceed;
    }
}
