/*
 * Lets the user pick a location on a Baidu map and hands it back to the calling screen as the
 * activity result. Device fixes from the location client update the my-location marker, centre the
 * map once, and start a nearby search on each fix; compass readings update the marker's heading.
 * Whenever the map stops moving, its centre is reverse-geocoded, and the result fills the address
 * label and the fields that the confirm button returns. initWidget creates every SDK object that
 * the lifecycle and listener methods use.
 */
package com.quamevex.shop.mao.activity.above.map;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.frame.RootActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MapActivity extends RootActivity implements SensorEventListener,OnGetPoiSearchResultListener,
        BaiduMap.OnMapStatusChangeListener,
        OnGetGeoCoderResultListener, BDLocationListener
{

    /**
     * Intent extra keys under which rightBtnClick returns the chosen latitude, longitude and
     * address; the city code uses the literal key cityCode.
     */
    public static final String CURRENT_LAT = "mCurrentLat";
    public static final String CURRENT_LON = "mCurrentLon";
    public static final String CURRENT_ADDRESS = "mCurrentAddress";
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    private TextView mTvLocation;
    private String mCurrentAddress;
    private GeoCoder mSearch;
    private PoiSearch mPoiSearch;
    /**
     * Latitude and longitude of the last reverse geocode that succeeded (the map centre or the
     * first fix), not the device position; they stay 0.0 until a geocode succeeds.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private LocationClient mLocClient;
    private SensorManager mSensorManager;
    /**
     * Previous compass azimuth, compared in onSensorChanged so that changes of one degree or less
     * are skipped.
     */
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    /**
     * Device position and accuracy radius from the latest location fix, reused by onSensorChanged
     * when it rebuilds the marker data with a new heading.
     */
    private double mCurrentLantitude = 0.;
    private double mCurrentLongitude = 0.;
    private float mCurrentAccracy;
    private MyLocationData locData;
    /**
     * Holds the latest nearby search results; each non-empty result replaces the whole list.
     */
    private List<PoiInfo> nearList;
    /**
     * True until the first location fix, which alone moves the map to the device and starts the
     * first reverse geocode.
     */
    private boolean isFirstLoc = true;
    /**
     * Administrative area code from the last successful reverse geocode; 0 until then.
     */
    private int cityCode;

    @Override
    protected int getContentView() {
        return R.layout.activity_map;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        mTvLocation = (TextView) findViewById(R.id.tv_location);
        mMapView = (MapView) findViewById(R.id.bmapView);

        setTitleTV("商家位置地图设置");
        setRightTVShow(true);
        setRightTV("确认");

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The SDK and the location client (see setCoorType below) both use GCJ02, so fixes can be
        // drawn on the map without conversion.
        SDKInitializer.setCoordType(CoordType.GCJ02);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // Lets onMapStatusChangeFinish reverse-geocode the new centre after each pan or zoom.
        mBaiduMap.setOnMapStatusChangeListener(this);

        nearList = new ArrayList<>();
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("gcj02"); // 设置坐标类型
        // Requests a fix about every 1000 ms; each fix reaches onReceiveLocation until onDestroy
        // stops the client.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();

    }


    /**
     * Returns the last geocoded point as the result and closes the screen. If no geocode has
     * succeeded yet, the caller gets 0.0 for both coordinates, a null address and the city code
     * string "0".
     */
    @Override
    public void rightBtnClick() {
        Intent intent = new Intent();
        intent.putExtra(CURRENT_LAT, mCurrentLat);
        intent.putExtra(CURRENT_LON, mCurrentLon);
        intent.putExtra(CURRENT_ADDRESS, mCurrentAddress);
        intent.putExtra("cityCode", String.valueOf(cityCode));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 生命周期监听
     */

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        // Registers for orientation readings at UI rate each time the screen resumes; onStop
        // removes the listener.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop first because every fix calls into the geocoder and the POI
        // search, which are destroyed next.
        mLocClient.stop();
        mLocClient.unRegisterLocationListener(this);
        mSearch.destroy();
        mPoiSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // With the view nulled, any late onReceiveLocation returns at its null check.
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        double x = event.values[SensorManager.DATA_X];
        // lastX is set on every event, so the change is measured against the previous reading, not
        // the last applied one: readings 10.0 then 10.5 are skipped, while 10.5 then 12.0 rebuilds
        // the marker with heading 12.
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            // Uses the position and accuracy stored by onReceiveLocation, which stay at zero until
            // the first fix arrives.
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    .direction(mCurrentDirection).latitude(mCurrentLantitude)
                    .longitude(mCurrentLongitude).build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null or empty result leaves the previous list in place.
        if (result != null && result.getAllPoi() != null && result.getAllPoi().size() > 0) {
            List<PoiInfo> list = result.getAllPoi();

            nearList.clear();
            nearList.addAll(list);
            if (nearList != null) {
                final int size = nearList.size();
            }

        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {

    }

    @Override
    public void onMapStatusChange(MapStatus status) {

    }

    /**
     * 获得地图中心点坐标
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Reads the centre from the map itself; the reverse geocode answers asynchronously in
        // onGetReverseGeoCodeResult.
        LatLng ptCenter = mBaiduMap.getMapStatus().target;
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    /**
     * 获得地图中心点对应的address
     *
     * @param result
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On failure only the label is hidden; the previous coordinates, address and city code
        // stay, so confirming returns the last good result.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            mTvLocation.setVisibility(View.VISIBLE);
            // The label text is the formatted address followed directly by the semantic
            // description, with no separator.
            mCurrentAddress = result.getAddress() + result.getSematicDescription();
            mTvLocation.setText(mCurrentAddress);
            mCurrentLat = result.getLocation().latitude;
            mCurrentLon = result.getLocation().longitude;
            cityCode = result.getAddressDetail().adcode;

        } else {
            mTvLocation.setVisibility(View.GONE);
        }

    }

    /**
     * 获取地理位置函数
     *
     * @param location
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || mMapView == null) {
            return;
        }
        //得到当前位置经纬度
        mCurrentLantitude = location.getLatitude();
        mCurrentLongitude = location.getLongitude();
        mCurrentAccracy = location.getRadius();
        locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(mCurrentDirection)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(locData);
        // Only the first fix centres the map at zoom 18 and geocodes the fix directly; later fixes
        // move only the marker and leave the map where the user put it.
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            LatLng ptCenter = new LatLng(location.getLatitude(), location.getLongitude());
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
        }
        // Each fix, about once a second, starts a new thread that issues a nearby search for the
        // keyword below, nearest first, 20 results per page, around the stored device position;
        // results come back in onGetPoiResult.
        new Thread() {
            @Override
            public void run() {
                final PoiNearbySearchOption option = new PoiNearbySearchOption();
                option.keyword("餐饮");
                option.sortType(PoiSortType.distance_from_near_to_far);
                option.location(new LatLng(mCurrentLantitude, mCurrentLongitude));
                option.radius(android.R.attr.radius);
                option.pageCapacity(20);
                mPoiSearch.searchNearby(option);
            }
        }.start();

    }

    /**
     * 百度转GPS
     *
     * @return 地理位置对象
     */
    public static LatLng convertBaiDuToGPS(LatLng sourceLatLng) {
        // The converter maps sourceLatLng to desLatLng, shifting it by some offset.
        CoordinateConverter converter = new CoordinateConverter();
        converter.coord(sourceLatLng);
        //执行转换
        LatLng desLatLng = converter.convert();
        // Applies the same offset in the opposite direction: a source latitude of 30.000000
        // converted to 30.000500 gives 2 × 30.000000 − 30.000500 = 29.999500. This holds only as
        // far as the offset is nearly equal at both points.
        double latitude = sourceLatLng.latitude * 2 - desLatLng.latitude;
        double longitude = sourceLatLng.longitude * 2 - desLatLng.longitude;

        //保存六位小数
        BigDecimal bdLatitude = new BigDecimal(latitude).setScale(6, BigDecimal.ROUND_HALF_UP);
        BigDecimal bdLongitude = new BigDecimal(longitude).setScale(6, BigDecimal.ROUND_HALF_UP);
        return new LatLng(bdLatitude.doubleValue(), bdLongitude.doubleValue());
    }
}
