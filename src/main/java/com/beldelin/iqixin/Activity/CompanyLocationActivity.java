/*
 * Shows where a company or job is on an AMap map with one titled marker. onCreate binds the
 * MapView and forwards its lifecycle calls. init reads the name, address and coordinates from the
 * Intent and picks one of three paths: mark the given coordinates, geocode the address text
 * through GeocodeHelper with a CompanyLocationCallback, or mark a fixed fallback point when there
 * is no address. A progress dialog shown at the start of init is dismissed on the two direct paths
 * and in onDestroy. The activity is also the map's LocationSource, so the map calls activate to
 * start location updates and deactivate to stop them.
 */
package com.beldelin.iqixin.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.location.GeocodeHelper;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

public class CompanyLocationActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener,
        AMap.InfoWindowAdapter, LocationSource {
    private MapView mapView; //绑定地图容器
    private AMap aMap; // 地图链接对象
    /**
     * Non-null only between activate and deactivate; deactivate resets it to null, so a later
     * activate builds a fresh proxy.
     */
    private LocationManagerProxy locationProxy;
    private CommonTitleBar titleBar; // 标题栏
    private Marker marker;
    private String companyName;
    private String jobLocation;
    /**
     * Raw values from the Intent, 0 when an extra is missing, which init treats as having no
     * coordinates.
     */
    private double longitude, latitude;
    LatLng position;
    ProgressDialog progressDialog;

    // 设置地图样式
    private void setupMap() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.search_map_point_on));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationRotateAngle(180);
        // setLocationSource comes before setMyLocationEnabled(true), since enabling the layer is
        // what makes the map call activate on this source.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位的类型为定位模式，可以由定位、跟随或地图根据面向方向旋转几种
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        //设置缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.setInfoWindowAdapter(this);
    }

    // 在给定坐标添加标记并将镜头移到该处
    final void showLocation(LatLng position) {
        // anchor(0.5f, 1) pins the icon's bottom centre on the coordinate. The title and snippet
        // carry companyName and jobLocation into the info window, which showInfoWindow opens at
        // once.
        MarkerOptions ops = new MarkerOptions().anchor(0.5f, 1).icon(BitmapDescriptorFactory.fromResource(R.drawable.search_map_point_on)).position(position).title(companyName).snippet(jobLocation);
        marker = aMap.addMarker(ops);
        marker.showInfoWindow();
        // Centres on the marker at zoom 15, the same zoom setupMap sets, with tilt 0 and bearing
        // 0.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 15, 0, 0));
        aMap.moveCamera(update);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The guard keeps repeated activate calls from registering a second proxy and a second
        // stream of updates.
        if (locationProxy == null) {
            locationProxy = LocationManagerProxy.getInstance(this);
            /*定位方式，最低定位间隔2000ms，最小更新距离10m*/
            locationProxy.requestLocationUpdates("lbs", 2000, 10, this);
        }
    }

    @Override
    public void deactivate() {
        if (locationProxy != null) {
            locationProxy.removeUpdates(this);
            locationProxy.destroy();
        }
        locationProxy = null;
    }

    // 标记被触发
    @Override
    public View getInfoContents(Marker marker) {
        // Returning null from both InfoWindowAdapter methods leaves the map's default info window
        // in use, and that window shows the marker's title and snippet.
        return null;
    }

    // 自定义标记窗
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void init() {
        super.init();
        ActivityStack.getInstance().addActivity(this);

        titleBar = new CommonTitleBar(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载企业位置，请稍候...");
        progressDialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before any path is chosen; setCanceledOnTouchOutside lets the user
        // close it while geocoding runs.
        progressDialog.show();

        Intent intent = this.getIntent();
        // 传入值
        if (this.getIntent().getExtras() != null) {
            // Name and address are read only when the Intent has extras; otherwise both stay null.
            companyName = intent.getStringExtra("fullName");
            jobLocation = intent.getStringExtra("jobLoc");
        }
        titleBar.setCenterText(companyName);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon); // 设置左侧图片
        titleBar.setLeftImageClickListener(this);
        // aMap is null on the first run, so setup and the choice of position happen once per
        // instance. mapView must already be assigned, which onCreate does before calling init.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
            // 定位坐标。
            Logger.info("logName", "(getIntent().getExtras())" + latitude + "  " + longitude);
            longitude = getIntent().getDoubleExtra("longitude", 0);
            latitude = getIntent().getDoubleExtra("latitude", 0);
            // A coordinate at 0 or below counts as missing: latitude 31.2 with longitude 0 still
            // takes the address path.
            if (longitude <= 0 || latitude <= 0) {
                Logger.info("BELDELIN", "CompanyLocationActivity if (longitude <= 0 || latitude <= 0) {");
                // 工作位置不存在经度和纬度
                if (!StringUtils.isEmpty(this.getIntent().getStringExtra("jobLoc"))) {
                    // No marker is placed and the dialog is left open on this path; the geocoded
                    // result goes to CompanyLocationCallback instead.
                    GeocodeHelper helper = new GeocodeHelper(this);
                    helper.geocode(this.getIntent().getStringExtra("jobLoc"), "", new CompanyLocationCallback(this));
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Fixed fallback point, used when there is neither a usable coordinate pair
                    // nor an address.
                    position = new LatLng(39.904030, 116.407525);
                    // 标记定位坐标
                    showLocation(position);
                }
            } else {
                Logger.info("BELDELIN", "CompanyLocationActivity else (longitude <= 0 || latitude <= 0) { 经度为" + latitude + "纬度为" + longitude);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // LatLng takes latitude first, so the pair is built in that order.
                position = new LatLng(latitude, longitude);
                // 标记定位坐标
                showLocation(position);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Only the title bar's left image registers this listener, so any click here means going
        // back.
        ActivityStack.getInstance().finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_location);
        mapView = (MapView) findViewById(R.id.mv_mapCompany);
        // MapView needs the saved state here and the matching onResume, onPause,
        // onSaveInstanceState and onDestroy forwards below; skipping any of them leaves the map
        // out of step with the activity.
        mapView.onCreate(savedInstanceState);// 绑定地图容器对象
        init();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // This covers the geocoding path, where init leaves the dialog showing, if the screen
        // closes first.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Removes the registration made in init.
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onProviderDisabled(String s) {

    }



    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }
}
