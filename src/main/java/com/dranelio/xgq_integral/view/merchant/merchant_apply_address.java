/*
 * Lets the user pick a point on an AMap map as a merchant address and submits its coordinates.
 * Once permissions are granted, initLocate sets up the map. A one-shot, high-accuracy location
 * client moves the camera to the device position, and a pin is placed at the screen centre once
 * the map has loaded. Each time a camera move finishes, the centre is reverse-geocoded and the pin
 * jumps; a successful result stores the centre coordinates in map, which the save button sends
 * with user_apply_address before closing. A static flag keeps show_view from opening a second
 * screen while one is alive.
 */
package com.dranelio.xgq_integral.view.merchant;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zentarel.base.common.ComCompleteWaitViewObserver;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.databinding.MerchantApplyAddressBinding;

import java.util.HashMap;
import java.util.Map;

import pers.lizechao.android_lib.support.aop.manager.PermissionHelper;
import pers.lizechao.android_lib.ui.common.BaseActivity;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;
import pers.lizechao.android_lib.utils.DialogUtil;

public class merchant_apply_address extends BaseActivity<MerchantApplyAddressBinding> implements AMapLocationListener,
        AMap.OnMyLocationChangeListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Taken from mapView in initLocate, so it stays null until permission is granted.
     */
    private AMap aMap;
    private MapView mapView = null;

    /**
     * Set by activate. Successful positions are forwarded to it so AMap can show the device
     * location.
     */
    private LocationSource.OnLocationChangedListener listener;
    /**
     * Created in activate, and released and nulled in deactivate, so a later activate builds a new
     * client.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    float locateZoom = 17;

    /**
     * The point to reverse-geocode. It is set from each location result and from the camera target
     * when a move finishes, and it is the coordinate saved when geocoding succeeds.
     */
    private LatLonPoint searchLatLonPoint;
    private UiSettings mUiSettings;
    private GeocodeSearch geocodeSearch;

    // 选中位置的经纬度
    private Map map =new HashMap();

    /**
     * Created in addCenterMarkersToMap once the map has loaded; startJumpAnimation does nothing
     * while it is null.
     */
    private Marker screenMarker = null;// 屏幕中心的Marker
    /**
     * Static, so it is shared by all instances; it guards show_view until onDestroy resets it.
     */
    private static boolean _show = false;

    @Override
    protected int getLayoutId() {
        return R.layout.merchant_apply_address;
    }

    @Override
    protected StatusBarManager.BarState getBarState() {
        return StatusBarManager.BarState.Normal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = viewBind.map;
        // MapView must receive onCreate with the saved state before use. onResume, onPause,
        // onSaveInstanceState and onDestroy forward to it in the same way.
        mapView.onCreate(savedInstanceState);
        requestPermission();
        viewBind.btnSave.setOnClickListener(v -> {
            // Nothing is sent until a reverse-geocode has succeeded and filled in both
            // coordinates.
            if (map.isEmpty()) {
                return;
            }
            // The coordinates are sent as strings from Double.toString, so 30.25 becomes "30.25".
            // The screen closes only in onComplete, after the request completes.
            NetHelper.getApi()
                    .user_apply_address(map.get("addressLat").toString(), map.get("addressLon").toString())
                    .subscribe(new ComCompleteWaitViewObserver(activity) {
                        @Override
                         public void onComplete() {
                            super.onComplete();
                            finish();
                        }
                    });
        });
        // Returning false leaves touches on the decor view unconsumed, so they are handled as
        // usual.
        getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    private void requestPermission() {
        // Storage and coarse location are requested together. The whole map setup runs from
        // succeed; on fail only a toast is shown and the map stays unconfigured.
        PermissionHelper.getInstance()
                .request(getActivity(), 65222,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_COARSE_LOCATION,//位置，无法获取位置
                        },
                        new PermissionHelper.CallBack() {
                            @Override
                            public void succeed() {
                                initLocate();
                            }

                            @Override
                            public void fail(String[] permissions) {
                                DialogUtil.ShowToast("没有关键权限，请给予关键权限后重新启动！");
                            }
                        });


    }

    private void initLocate() {
        // The map is fetched and configured only once, but a repeat call still replaces the
        // listeners and the geocoder below.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        // The pin needs the map's camera and projection, so it is added only after the map has
        // loaded.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // 添加一个大头针
                addCenterMarkersToMap();

            }
        });

        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent ev) {
                loseFocus();
            }
        });
        // Only finished camera moves start a geocode and the jump; onCameraChange is left empty,
        // so dragging sends no queries.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // ----地图状态改变完成----
                searchLatLonPoint = new LatLonPoint(cameraPosition.target.latitude,
                        cameraPosition.target.longitude);
                geoAddress(); // 根据经纬度点获取地址信息

                // 开始jump动画
                startJumpAnimation();

            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        if (mUiSettings == null) {
            mUiSettings = aMap.getUiSettings();
        }
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setScrollGesturesEnabled(true);

        // With this activity as the location source, enabling my-location on the next line makes
        // AMap call activate, which starts the location client.
        aMap.setLocationSource(this);// 设置定位监听
        mUiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);
        // 设置定位蓝点的Style
        MyLocationStyle myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类

        // The built-in dot is hidden, and the centre pin marks the chosen spot instead.
        myLocationStyle.showMyLocation(false);// 隐藏默认定位小点

        // 设置定位的类型
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style

    }

    private void geoAddress() {

        if (searchLatLonPoint != null) {
            // Searches within a 200 m radius in AMap coordinates. The answer arrives
            // asynchronously in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(this.searchLatLonPoint,
                    200.0f, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求

        }
    }

    private void startJumpAnimation() {

        if (screenMarker == null) {
            return;

        }

        // The jump target is the screen point 125 dp above the pin, converted back to a map
        // position. At density 3 that is 375 px up.
        LatLng latLng = this.screenMarker.getPosition();
        Point point = aMap.getProjection().toScreenLocation(latLng);
        point.y -= dip2px(this, 125);
        LatLng target = aMap.getProjection().fromScreenLocation(point);
        // 使用TranslateAnimation,填写一个需要移动的目标点
        Animation animation = new TranslateAnimation(target);
        // Maps time to the fraction of the way toward the target. Input 0 gives 0, 0.25 gives
        // 0.375, 0.5 gives 0.5, 0.75 gives about 0.067 and 1 gives 0. So the pin rises about half
        // of 125 dp and falls back to its place over the 600 ms.
        animation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // 模拟重加速度的interpolator
                if (input <= 0.5) {
                    return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                } else {
                    return (float) (0.5f - Math.sqrt((input - 0.5f)
                            * (1.5f - input)));
                }

            }
        });
        // 整个移动所需要的时间
        animation.setDuration(600);
        // 设置动画
        this.screenMarker.setAnimation(animation);
        // 开始动画
        this.screenMarker.startAnimation();

    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 125 dp at density 2.75 is
        // 343.75, plus 0.5 is 344.25, which casts to 344 px.
        return (int) (dpValue * scale + 0.5f);
    }

    private void addCenterMarkersToMap() {
        // 获取屏幕的中心点
        LatLng latLng = aMap.getCameraPosition().target;
        // The camera target's screen point is the map centre. The marker is fixed to those pixels,
        // so it stays at the centre while the map moves under it.
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);

        this.screenMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f) // 设置锚点为图标中心
                .icon(BitmapDescriptorFactory // 设置自定义图标
                        .fromResource(R.drawable.purple_pin)));
        this.screenMarker.setPositionByPixels(screenPosition.x,
                screenPosition.y);

        this.screenMarker.setZIndex(1.0f);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Pausing also stops and releases the location client, so a later activate call builds a
        // new one.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Failed results are only logged and leave the camera and the point to geocode as they
        // were.
        if (listener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                listener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // 获取经纬度
                LatLng cameraLatLng = new LatLng(amapLocation.getLatitude(),
                        amapLocation.getLongitude());
                searchLatLonPoint = new LatLonPoint(cameraLatLng.latitude,
                        cameraLatLng.longitude);

                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraLatLng, locateZoom)); // 设置当前地图显示为当前位置
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ",errInfo:"
                        + amapLocation.getErrorInfo());

            }
        }
    }

    /**
     * 定位激活方法
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        this.listener = listener;
        // The null check lets repeated activate calls reuse a running client.
        // setOnceLocation(true) gives one result per client.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mLocationClient.setLocationListener(this);
            // 单次定位
            mLocationOption.setOnceLocation(true);
            // 设置为高精度定位模式
            mLocationOption
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Nulling the client after stopLocation and onDestroy lets activate create a fresh one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            Log.e("amap",
                    " 定位成功， lat: " + location.getLatitude() + " lon: "
                            + location.getLongitude());

        } else {
            Log.e("amap", "定位失败");
        }
    }

    // --------------解析经纬度代码-----------------------------------------------
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // On any code but success, the stored address coordinates stay unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Province, city and district joined together form the prefix that is removed from the
            // formatted address, leaving the part after the district.
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            String  cityCode = regeocodeAddress.getProvince()+regeocodeAddress.getCity()+regeocodeAddress.getDistrict();
            String address = regeocodeAddress.getFormatAddress();
            if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(cityCode)) {
                address = address.replace(cityCode, "");
            }
            // The stored coordinates come from searchLatLonPoint, not from the result, and replace
            // any earlier pair under the same keys.
            map.put("addressLat",searchLatLonPoint.getLatitude());
            map.put("addressLon",searchLatLonPoint.getLongitude());
        }
    }
    private boolean isTouchPointInView(View v, int x, int y) {
        if (v == null) {
            return false;
        }

        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        int left = loc[0];
        int top = loc[1];

        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();

        return !(y < top || y > bottom || x < left || x > right);

    }
    private void loseFocus() {

    }
    @Override
    protected void onDestroy() {
        // Clearing _show lets show_view open this screen again.
        super.onDestroy();
        _show =false;
        mapView.onDestroy();
    }
    /**
     * Being static synchronized, calls lock on the class, so two concurrent calls cannot both see
     * _show as false and start two screens.
     */
    public static synchronized void show_view(Context context) {
        if (_show) {
            return;
        }

        _show =true;
        Intent intent = new Intent(context, merchant_apply_address.class);
        context.startActivity(intent);
    }

}
