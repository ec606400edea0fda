/*
 * Shows job positions on an AMap map. The positions, a JobRequest and a total count arrive as
 * Intent extras, and each position becomes a marker whose 1-based period matches its card index in
 * positionPager, so tapping a marker opens its card and swiping a card highlights its marker. The
 * previous and next buttons move jobRequest's startIndex by getNum, taking the window from
 * allPositions when those positions are already held and otherwise calling loadJobs, which sends
 * the visible map area to BeldeLinService. Finished camera moves record zoom and centre, and once
 * the map has loaded, moves past the fourth reload the first page for the new area. The search
 * button instead returns the keyword, area, zoom and centre to the caller with result code 10 and
 * closes.
 */
package com.beldelin.iqixin.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.PositionPagerAdapter;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.JobRequest;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.location.CoordinateUtils;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for pager, click, location, camera, map and marker events and as the
 * map's LocationSource, so all these callbacks read and change the same fields below.
 */
public class MarkerTOGetMapActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, AMapLocationListener, AMap.OnCameraChangeListener,
		AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, LocationSource {
	private MapView mapView;// 地图
	CommonTitleBar titleBar;// 标题
	private ViewPager companyPager;
	ViewPager positionPager;
	private TextView prevButtonText;
	TextView pageCountText;// 几页
	private TextView nextButtonText;
	private LinearLayout prevGroupLayout;
	private LinearLayout nextGroupLayout;
	ImageView searchIcon;// 搜索输入框 图标
	private View searchPanel;
	LinearLayout searchLayout;// 搜索按钮区域
	private EditText searchEdit;
	private ImageView compassIcon;
	private ImageView myLocationIcon;// 定位到当前位置
	private ImageView prevGroupIcon;
	private ImageView nextGroupIcon;
	PositionPagerAdapter positionAdapter;
	List<JobPosition> pagePositions;// 每 页显示的点 职位 对象
	/**
	 * Every position received, in order; after paging, pagePositions becomes a window of getNum
	 * items of this list starting at jobRequest's startIndex.
	 */
	List<JobPosition> allPositions;
	JobRequest jobRequest;
	ProgressDialog progressDialog;
	/**
	 * Parallel to markers: index i holds the POI built from the same position as the marker with
	 * period i + 1, and onPageSelected reads it by the pager's current item.
	 */
	private List<PoiItem> poiItems;
	private List<Marker> markers;// 地图上的 点
	private AMap aMap;
	private OnLocationChangedListener locationChangedListener;
	private LocationManagerProxy locationManager;
	/**
	 * Starts true so the first finished camera move is skipped; every assignment below sets it to
	 * false, so it is never set back to true.
	 */
	private boolean ignoreCameraChange = true;
	/**
	 * Cleared in onMapLoaded; until then finished camera moves never trigger a reload.
	 */
	private boolean mapNotLoaded = true;
	private boolean cameraMoved = false;
	/**
	 * Set true by the previous/next clicks and reset on each finished camera move.
	 */
	boolean userNavigating = false;
	/**
	 * Unique id of the latest Task sent by loadJobs.
	 */
	int requestId = 0;
	/**
	 * Ceiling of the total job count over 40, computed once in init.
	 */
	int pageCount = 0;
	private double userLongitude;// 经度
	private double userLatitude;// 纬度
	private float zoom;// 缩放级别
	private float bearing;
	/**
	 * Map centre in degrees: read from the mTarget extra, replaced after each finished camera move
	 * and returned by the search button.
	 */
	private LatLng targetCenter;
	private String locationKey = "location";
	String keyWord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_search);
		mapView = (MapView) findViewById(R.id.map);
		// The MapView needs its lifecycle calls forwarded, and onCreate must reach it before init
		// calls getMap.
		mapView.onCreate(savedInstanceState);
		init();
	}

	/**
	 * Counts finished camera moves; reloads start only once it passes 4.
	 */
	private int cameraChangeCount = 0;

	@Override
	public void init() {
		super.init();
		// Registered here and removed in onDestroy; the back and search actions close the screen
		// through the same ActivityStack.
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setCenterTextRes(R.string.around);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setRightImage(R.drawable.search_map_titlebar_icon);
		progressDialog = new ProgressDialog(this);
		companyPager = (ViewPager) findViewById(R.id.vp_company);
		companyPager.setVisibility(View.GONE);
		positionPager = (ViewPager) findViewById(R.id.vp_position);
		searchPanel = findViewById(R.id.map_search);
		searchPanel.setVisibility(View.GONE);
		pageCountText = (TextView) findViewById(R.id.tv_companyCount);
		prevButtonText = (TextView) findViewById(R.id.tv_inABatch);
		nextButtonText = (TextView) findViewById(R.id.tv_nextGroup);
		prevGroupLayout = (LinearLayout) findViewById(R.id.ll_inABatch);
		nextGroupLayout = (LinearLayout) findViewById(R.id.ll_nextGroup);
		compassIcon = (ImageView) findViewById(R.id.iv_compass);
		compassIcon.setVisibility(View.GONE);
		myLocationIcon = (ImageView) findViewById(R.id.iv_myLocation);
		prevGroupIcon = (ImageView) findViewById(R.id.iv_inABatch);
		nextGroupIcon = (ImageView) findViewById(R.id.iv_nextGroup);
		searchEdit = (EditText) findViewById(R.id.edit_Common_InfoSearch);
		searchIcon = (ImageView) findViewById(R.id.imgv_Common_InfoSearch);
		searchLayout = (LinearLayout) findViewById(R.id.linel_Common_InfoSearch);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		titleBar.setLeftImageClickListener(this);
		titleBar.setRightImageClickListener(this);
		companyPager.setOnPageChangeListener(this);
		positionPager.setOnPageChangeListener(this);
		prevGroupLayout.setOnClickListener(this);
		nextGroupLayout.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		compassIcon.setOnClickListener(this);
		myLocationIcon.setOnClickListener(this);
		progressDialog.setMessage("正在为您加载数据，请稍候...");
		progressDialog.setCanceledOnTouchOutside(false);
		// Dismissed at the end of init once the Intent data is laid out; the next-group button
		// reuses the same dialog.
		progressDialog.show();
		poiItems = new ArrayList<PoiItem>();
		markers = new ArrayList<Marker>();
		pagePositions = new ArrayList<JobPosition>();
		allPositions = new ArrayList<JobPosition>();
		positionPager.setCurrentItem(0);
		// pagePositions is only edited in place and never reassigned, so the list handed to this
		// adapter stays the one the paging code changes; each change is followed by
		// notifyDataSetChanged.
		positionAdapter = new PositionPagerAdapter(this, pagePositions, positionPager);
		positionPager.setAdapter(positionAdapter);
		// Cards stay hidden until a marker is tapped.
		positionPager.setVisibility(View.GONE);

		if (aMap == null) {
			aMap = mapView.getMap();
			aMap.setMyLocationRotateAngle(180);
			// 设置定位监听
			aMap.setLocationSource(this);
			// 设置默认定位按钮是否显示
			aMap.getUiSettings().setMyLocationButtonEnabled(false);
			// 设置缩放按钮是否显示
			aMap.getUiSettings().setZoomControlsEnabled(false);
			aMap.getUiSettings().setCompassEnabled(false);
			// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
			aMap.setMyLocationEnabled(false);
			// 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
			aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
			aMap.setOnMarkerClickListener(this);
			aMap.setOnMapClickListener(this);
			aMap.setOnMapLoadedListener(this);
			// Registering this activity for marker, map-click, load and camera events drives the
			// card, reload and restore logic below.
			aMap.setOnCameraChangeListener(this);
		}
		jobRequest = new JobRequest();

		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("mZoom") != null) {
				// The fallback of 10 only applies if the key holds a non-float value; without the
				// key, zoom keeps its field default of 0.
				zoom = getIntent().getFloatExtra("mZoom", 10.0f);
			}
		}

		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("mTarget") != null) {
				targetCenter = (LatLng) getIntent().getExtras().get("mTarget");
			}
		}

		// Requires the Intent to carry a JobRequest extra; its keyword and startIndex drive the
		// title and paging state below.
		jobRequest = (JobRequest) getIntent().getExtras().get("JobRequest");
		jobRequest.setLatitude1(jobRequest.getLatitude1());
		jobRequest.setLongitude1(jobRequest.getLongitude1());
		jobRequest.setLatitude2(jobRequest.getLatitude2());
		jobRequest.setLongitude2(jobRequest.getLongitude2());

		@SuppressWarnings("unchecked")
		List<JobPosition> jobList = (List<JobPosition>) getIntent().getExtras().get("ListPosition");
		Logger.info("logName", "jobList执行了" + JSON.toJSONString(jobList));
		// JobNum is the caller's total count, kept apart from jobList.size(); it sets the title
		// and page count.
		int jobNum = getIntent().getIntExtra("JobNum", 0);
		Logger.info("BELDELIN", "职位数为：" + jobNum);

		// A missing or empty list only logs: the map stays empty, the pager buttons keep their
		// default state and the dialog is still dismissed below.
		if (poiItems == null || jobList == null || jobList.size() <= 0) {
			Logger.info("BELDELIN", "MapSearchActivity REQUEST_CODE_POSITON 强转失败");
		} else {
			pagePositions.removeAll(pagePositions);
			pagePositions.addAll(jobList);
			Logger.info("logName", "jobList数据：" + JSON.toJSONString(jobList));
			markers.removeAll(markers);
			aMap.clear();
			allPositions.clear();
			// Both lists start as the full received list; the paging buttons later replace
			// pagePositions with windows of allPositions.
			allPositions.addAll(pagePositions);
			for (int i = 0; i < pagePositions.size(); i++) {
				// Positions carry radians; dividing by pi/180 gives degrees, e.g. 0.5236 /
				// 0.0174533 ≈ 30.0.
				double latitude = pagePositions.get(i).getLatitude() / 0.017453292519943295;
				double longitude = pagePositions.get(i).getLongitude() / 0.017453292519943295;
				LatLng latLng = new LatLng(latitude, longitude);
				PoiItem poiItem = new PoiItem(pagePositions.get(i).getNickName(),
						CoordinateUtils.toLatLonPoint(latLng), pagePositions.get(i).getDutyTitle(), pagePositions.get(i)
								.getNickName());
				MarkerOptions options = new MarkerOptions().position(latLng)
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.search_map_point_off)).period(i + 1);
				markers.add(aMap.addMarker(options));
				poiItems.add(poiItem);
			}

			keyWord = jobRequest.getKeyWord();
			if (!StringUtils.isEmpty(jobRequest.getKeyWord()))
				titleBar.setCenterBottomText(jobNum + "个" + "“" + jobRequest.getKeyWord() + "”" + "职位");
			else
				titleBar.setCenterBottomText(jobNum + "个职位");
			// Ceiling of jobNum / 40: 85 jobs give 85 / 40 + 1 = 3 pages, 80 give exactly 2.
			if (jobNum % 40 == 0)
				pageCount = jobNum / 40;
			else
				pageCount = jobNum / 40 + 1;
			if (jobRequest.getStartIndex() <= 0) {
				disablePreviousGroup();
			}
			// With at most one page, both buttons are disabled whatever startIndex is; otherwise
			// next is enabled, and previous is enabled only past the first page.
			if (jobNum <= 40) {
				Logger.info("logName", "(jobNum <= 40) {");
				disablePreviousGroup();
				disableNextGroup();
			} else {
				Logger.info("logName", "} else {");
				if (jobRequest.getStartIndex() > 0)
					enablePreviousGroup();
				enableNextGroup();
			}
			// The current page is startIndex / 40 + 1, so startIndex 40 with 85 jobs shows 2/3.
			pageCountText.setText((jobRequest.getStartIndex() / 40 + 1) + "/" + pageCount);
			positionAdapter.notifyDataSetChanged();
			Logger.info("BELDELIN", "MapSearchActivity onActivityResult 得到数据成功");
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Sends a position search for the current visible area. reset restarts at index 0; otherwise
	 * startIndex advances by the previous getNum, e.g. 40 + 40 = 80. The reply goes to
	 * MarkerJobLoadCallback together with the nextPage and reset flags.
	 */
	private void loadJobs(boolean nextPage, boolean reset) {
		titleBar.setLoadingVisibility(View.VISIBLE);

		if (reset) {
			jobRequest.setStartIndex(0);
		} else {
			jobRequest.setStartIndex(jobRequest.getGetNum() + jobRequest.getStartIndex());
		}
		// getNum is set after startIndex has moved, so the step above uses the previous request's
		// size.
		jobRequest.setGetNum(40);
		jobRequest.setKeyWord(searchEdit.getText().toString());

		// Projection degrees are multiplied by pi/180 to match the radian coordinates of the
		// positions; corner 1 comes from the lower-left inset point and corner 2 from the
		// upper-right one.
		jobRequest.setLatitude1(getTopLeftLatLng(aMap.getProjection(), this).latitude * 0.017453292519943295);
		jobRequest.setLongitude1(getTopLeftLatLng(aMap.getProjection(), this).longitude * 0.017453292519943295);
		jobRequest.setLatitude2(getBottomRightLatLng(aMap.getProjection(), this).latitude * 0.017453292519943295);
		jobRequest.setLongitude2(getBottomRightLatLng(aMap.getProjection(), this).longitude * 0.017453292519943295);

		jobRequest.setUserLatitude(userLatitude * 0.017453292519943295);
		jobRequest.setUserLongitude(userLongitude * 0.017453292519943295);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("JobRequest", JSON.toJSONString(jobRequest));
		Task task = new Task(1003110, params);
		// The id is derived from the task's hash and recorded in requestId.
		task.setUniqueID(Math.abs(task.hashCode()));
		requestId = task.getUniqueID();
		BeldeLinService.getData(task, new MarkerJobLoadCallback(this, nextPage, reset));
	}

	/**
	 * Each lifecycle method forwards to mapView, which needs these calls to render and keep its
	 * state.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		deactivate(); // 停止定位
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before the window goes away so it does not outlive the activity.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
		mapView.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Forwards the fix to the map's location layer only while activate has supplied a
		// listener, and turns the location icon to the camera bearing.
		if (locationChangedListener != null && amapLocation != null) {
			locationChangedListener.onLocationChanged(amapLocation);
			float bearing = aMap.getCameraPosition().bearing;
			aMap.setMyLocationRotateAngle(bearing);
		}
		// The user's position is kept in degrees even while the layer is inactive; loadJobs and
		// the search button convert it to radians.
		if (amapLocation != null) {
			userLatitude = amapLocation.getLatitude();
			userLongitude = amapLocation.getLongitude();
		}
	}

	@Override
	public void onCameraChange(CameraPosition arg0) {
	}

	/**
	 * Runs after each finished camera move: it records zoom and centre for the search result,
	 * decides whether the move reloads jobs, then shows the compass only while the map is rotated.
	 */
	@Override
	public void onCameraChangeFinish(CameraPosition arg0) {
		cameraChangeCount++;
		userNavigating = false;
		zoom = aMap.getCameraPosition().zoom;
		Logger.info("logName", "mZoom中心点的坐标是Zoom：" + zoom);
		targetCenter = aMap.getCameraPosition().target;// 地图中心点
		Logger.info("logName", "mTarget中心点的坐标是Zoom：" + targetCenter);
		// ignoreCameraChange starts true, so the first finished move never triggers a reload and
		// only clears the flag.
		if (!ignoreCameraChange) {
			cameraMoved = true;
			ignoreCameraChange = false;

			// Example: moves 1 to 4 never reload; from the fifth on, each finished move after
			// onMapLoaded calls loadJobs(false, true), restarting at index 0.
			if (!mapNotLoaded && cameraChangeCount > 4) {
				loadJobs(false, true);// 地图加载后移动超过 4 次，按新的可视区域重新搜索
			}
		} else {
			ignoreCameraChange = false;
		}
		// 设置罗盘是否出现
		bearing = aMap.getCameraPosition().bearing;
		// Any non-zero bearing, however small, shows the compass; the compass button sets it back
		// to 0.
		if (bearing != 0)
			compassIcon.setVisibility(View.VISIBLE);
		else
			compassIcon.setVisibility(View.GONE);
		Logger.info("BELDELIN", "public void onCameraChangeFinish(CameraPosition arg0) {");
	}

	@Override
	public void onMapClick(LatLng arg0) {
		// Tapping bare map hides the card pager in both branches, closes the search panel and
		// hides the keyboard.
		if (positionPager.getVisibility() == View.VISIBLE) {
			positionPager.setVisibility(View.GONE);
		} else {
			positionPager.setVisibility(View.GONE);
		}
		searchPanel.setVisibility(View.GONE);
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				searchEdit.getWindowToken(), 0);
	}

	/**
	 * 获取可视区域左下角附近（距左 40、距底 200 像素）的地图坐标
	 */
	public LatLng getTopLeftLatLng(Projection projection, Context context) {
		// The screen point is (40, height - 200), with index 1 of AppUtils.getScreenSize as the
		// vertical extent; for a size array of {1080, 1920} that is (40, 1720).
		Point point = new Point();
		int barHeightAndLinearLayoutHeight = 200;
		point.set(40, AppUtils.getScreenSize(context)[1] - barHeightAndLinearLayoutHeight);
		return projection.fromScreenLocation(point);
	}

	/**
	 * Despite the name, converts the point 40 px from the right and 200 px from the top, e.g.
	 * (1040, 200) for {1080, 1920}, so it gives the upper-right corner of the search box.
	 */
	public LatLng getBottomRightLatLng(Projection projection, Context context) {
		Point point = new Point();
		int barHeightAndLinearLayoutHeight = 200;
		int dis = 40;
		point.set(AppUtils.getScreenSize(context)[0] - dis, barHeightAndLinearLayoutHeight);
		return projection.fromScreenLocation(point);
	}

	/**
	 * Clearing mapNotLoaded here lets later finished camera moves reload jobs.
	 */
	@Override
	public void onMapLoaded() {
		// 地图加载完成后恢复传入的缩放级别和中心点
		mapNotLoaded = false;
		Logger.info("BELDELIN", "public void onMapLoaded() {");
		// Both corner coordinates are computed only for the log line below.
		LatLng bottomLeft = CoordinateUtils.getBottomLeft(aMap.getProjection(), this);
		double bottomLeftLatitude = bottomLeft.latitude;
		double bottomLeftLongitude = bottomLeft.longitude;
		LatLng bottomLeftLatLng = new LatLng(bottomLeftLatitude, bottomLeftLongitude);

		LatLng topRight = CoordinateUtils.getTopRight(aMap.getProjection(), this);
		double topRightLatitude = topRight.latitude;
		double topRightLongitude = topRight.longitude;
		LatLng topRightLatLng = new LatLng(topRightLatitude, topRightLongitude);
		Logger.info("logName", "左下角经纬度" + bottomLeftLatLng + "   " + "右上角经纬度" + topRightLatLng);
		// Zoom is applied before the centre; both come from the mZoom and mTarget extras read in
		// init.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
		Logger.info("logName", "mZoom changeLatLng(Zoom)：" + zoom);
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(targetCenter));
		Logger.info("logName", "mTarget  changeLatLng(Zoom)：" + targetCenter);

	}

	@Override
	public boolean onMarkerClick(Marker arg0) {
		// The click is consumed and does not move the camera, so the next pan is not skipped.
		ignoreCameraChange = false;
		// The card index is the marker's period minus 1; when it differs from the current card,
		// ViewPager calls onPageSelected, which switches the marker icons.
		positionPager.setVisibility(View.VISIBLE);
		positionPager.setCurrentItem(arg0.getPeriod() - 1);
		return true;
	}

	/**
	 * Replaces every marker with one per given position and rebuilds poiItems in step, numbering
	 * periods from 1 again, so marker i, poiItems i and card i all refer to the same position.
	 */
	void refreshMarkers(List<JobPosition> pagePositions2) {
		for (int i = 0; i < markers.size(); i++) {
			// remove takes the marker off the map and destroy frees it; the list is emptied only
			// after the loop, so the indices stay valid.
			markers.get(i).remove();
			markers.get(i).destroy();
		}
		markers.removeAll(markers);
		poiItems.clear();
		for (int i = 0; i < pagePositions2.size(); i++) {
			double latitude = pagePositions2.get(i).getLatitude() / 0.017453292519943295;
			double longitude = pagePositions2.get(i).getLongitude() / 0.017453292519943295;
			LatLng latLng = new LatLng(latitude, longitude);
			PoiItem poiItem = new PoiItem(pagePositions2.get(i).getNickName(), CoordinateUtils.toLatLonPoint(latLng),
					pagePositions2.get(i).getDutyTitle(), pagePositions2.get(i).getNickName());
			MarkerOptions options = new MarkerOptions().position(latLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.search_map_point_off)).period(i + 1);
			markers.add(aMap.addMarker(options));
			poiItems.add(poiItem);
		}
	}

	// 激活定位
	@Override
	public void activate(OnLocationChangedListener listener) {
		// The map hands over its listener here; the location manager is created only while none
		// exists, so repeated activations keep the running updates.
		locationChangedListener = listener;
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			// 每隔 2000ms 或移动 10 米请求一次定位
			locationManager.requestLocationUpdates("lbs", 2000, 10, this);
		}
	}

	// 关闭定位
	@Override
	public void deactivate() {
		// Also called from onPause. Dropping the listener stops onLocationChanged from forwarding
		// fixes, and nulling locationManager lets activate create a fresh one.
		locationChangedListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
	}

	// 自定义定位图标
	private void initLocationStyle() {
		// Used only when the my-location button switches the location layer on.
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.search_map_point_me));
		aMap.setMyLocationStyle(myLocationStyle);
	}

	// 变灰色 不可点状态
	public void disablePreviousGroup() {
		// Disabled state: the layout and icon stop responding and the text turns grey
		// (204,204,204); the enable methods restore orange (251,111,56).
		prevGroupLayout.setEnabled(false);
		prevGroupIcon.setEnabled(false);
		prevButtonText.setTextColor(Color.rgb(204, 204, 204));
	}

	public void enablePreviousGroup() {
		prevGroupLayout.setEnabled(true);
		prevGroupIcon.setEnabled(true);
		prevButtonText.setTextColor(Color.rgb(251, 111, 56));
	}

	public void enableNextGroup() {
		nextGroupLayout.setEnabled(true);
		nextGroupIcon.setEnabled(true);
		nextButtonText.setTextColor(Color.rgb(251, 111, 56));
	}

	public void disableNextGroup() {
		nextGroupLayout.setEnabled(false);
		nextGroupIcon.setEnabled(false);
		nextButtonText.setTextColor(Color.rgb(204, 204, 204));
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// 翻页时切换地图上选中点的图标
		ignoreCameraChange = false;
		// The marker with period arg0 + 1 gets the "on" icon and all others "off"; periods are
		// unique, so exactly the card's marker stands out.
		for (int i = 0; i < markers.size(); i++) {
			if (markers.get(i).getPeriod() - 1 == arg0) {
				markers.get(i).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.search_map_point_on));
			} else {
				markers.get(i).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.search_map_point_off));
			}
		}

		// 选中点置顶
		if (poiItems.get(positionPager.getCurrentItem()).getLatLonPoint() != null) {
			// Indexes markers by arg0 directly, which relies on markers having been added in
			// period order; poiItems is checked at the pager's current item.
			markers.get(arg0).setToTop();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Previous group is rebuilt locally from allPositions, without a server call.
		case R.id.ll_inABatch:
			userNavigating = true;
			if (jobRequest.getStartIndex() > 0) {
				pagePositions.clear();

				// 向前翻页
				for (int i = jobRequest.getStartIndex() - jobRequest.getGetNum(); i < jobRequest.getStartIndex(); i++) {
					if (allPositions.size() > i)
						pagePositions.add(allPositions.get(i));
				}
				jobRequest.setStartIndex(jobRequest.getStartIndex() - jobRequest.getGetNum());
				if (jobRequest.getStartIndex() < 0) {
					jobRequest.setStartIndex(0);
				}
				pageCountText.setText((jobRequest.getStartIndex() / 40 + 2 - 1) + "/" + pageCount);
				refreshMarkers(pagePositions);
				if (jobRequest.getStartIndex() <= 0) {
					disablePreviousGroup();
				}
				enableNextGroup();
				positionAdapter.notifyDataSetChanged();
			} else {
				// At the first group a click only shows a toast and keeps the button disabled.
				Toast.makeText(getApplicationContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
				disablePreviousGroup();
			}
			break;
		case R.id.ll_nextGroup:
			userNavigating = true;

			// Local data runs out when the next window would start at or past allPositions.size():
			// with 40 held and startIndex 0, 0 + 40 >= 40, so the server is asked.
			if ((jobRequest.getStartIndex() + jobRequest.getGetNum()) >= allPositions.size()) {
				// 本地数据已用完，向服务器请求下一页
				progressDialog.setMessage("正在为您加载数据，请稍候...");
				progressDialog.setCanceledOnTouchOutside(false);
				// Not cancelable, unlike the dialog in init, so the user waits for the reply.
				progressDialog.setCancelable(false);
				progressDialog.show();

				companyPager.setVisibility(View.GONE);
				positionPager.setVisibility(View.GONE);
				// loadJobs(true, false) advances startIndex by getNum itself, so it is not
				// advanced here.
				loadJobs(true, false);
			} else {
				pagePositions.clear();
				// Example with 85 held: startIndex 0 becomes 40 and indices 40..79 are copied;
				// from 40 it becomes 80, and only 80..84 exist.
				jobRequest.setStartIndex(jobRequest.getStartIndex() + jobRequest.getGetNum());

				for (int i = jobRequest.getStartIndex(); i < jobRequest.getStartIndex() + jobRequest.getGetNum(); i++) {
					if (allPositions.size() > i)
						pagePositions.add(allPositions.get(i));
				}

				pageCountText.setText((jobRequest.getStartIndex() / 40 + 1) + "/" + pageCount);

				// The expression reduces to pagePositions.size() < getNum: a short window, such as
				// 5 of 40 at index 80, disables next, while a full window leaves it enabled so the
				// next click goes to the server.
				if (jobRequest.getStartIndex() + pagePositions.size() - jobRequest.getStartIndex() < jobRequest
						.getGetNum())
					disableNextGroup();
				refreshMarkers(pagePositions);
				enablePreviousGroup();
				positionAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.iv_compass:
			// Resets rotation to north; a bearing of 0 makes onCameraChangeFinish hide the icon.
			aMap.moveCamera(CameraUpdateFactory.changeBearing(0));
			break;
		case R.id.iv_myLocation:
			if (AppUtils.checkNetwork(this, true)) {
				if (aMap == null) {
					aMap = mapView.getMap();
				}
				Logger.info("logName", "if (aMap == null) {执行了" + "密达");
				aMap.moveCamera(CameraUpdateFactory.changeBearing(0));
				// With a known fix the camera only recentres. Otherwise the location layer is
				// switched on with this activity as LocationSource, which brings activate and the
				// updates, so a later tap can recentre.
				if (aMap.getMyLocation() != null) {
					aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMap.getMyLocation().getLatitude(),
							aMap.getMyLocation().getLongitude())));
					Logger.info("logName", "if (aMap.getMyLocation() != null) {执行了" + "密达");
				} else {
					// 设置定位监听
					aMap.setLocationSource(this);
					aMap.getUiSettings().setMyLocationButtonEnabled(false);
					// 设置缩放按钮是否显示
					aMap.getUiSettings().setZoomControlsEnabled(false);
					aMap.getUiSettings().setCompassEnabled(false);
					// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
					aMap.setMyLocationEnabled(true);
					aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
					aMap.setOnMarkerClickListener(this);
					aMap.setOnMapClickListener(this);
					aMap.setOnMapLoadedListener(this);
					aMap.setOnCameraChangeListener(this);
					initLocationStyle();
					Logger.info("logName", "} else {执行了" + "密达");
				}
			}
			break;
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.imgv_RightInfo:
			// Toggles the search panel together with the soft keyboard.
			if (searchPanel.getVisibility() == View.VISIBLE) {
				searchPanel.setVisibility(View.GONE);
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
						searchEdit.getWindowToken(), 0);
			} else {
				searchPanel.setVisibility(View.VISIBLE);
				searchEdit.requestFocus();
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchEdit, 0);
			}
			break;
		case R.id.linel_Common_InfoSearch:// 以关键字和当前可视区域作为搜索条件回传
			// Builds the request fresh for the first page of the visible area, in radians as
			// loadJobs does, but returns it instead of sending it.
			jobRequest.setStartIndex(0);
			jobRequest.setGetNum(40);
			jobRequest.setKeyWord(searchEdit.getText().toString());
			jobRequest.setLatitude1(getTopLeftLatLng(aMap.getProjection(), MarkerTOGetMapActivity.this).latitude
					* 0.017453292519943295);
			jobRequest.setLongitude1(getTopLeftLatLng(aMap.getProjection(), MarkerTOGetMapActivity.this).longitude
					* 0.017453292519943295);
			jobRequest.setLatitude2(getBottomRightLatLng(aMap.getProjection(), MarkerTOGetMapActivity.this).latitude
					* 0.017453292519943295);
			jobRequest.setLongitude2(getBottomRightLatLng(aMap.getProjection(), MarkerTOGetMapActivity.this).longitude
					* 0.017453292519943295);

			jobRequest.setUserLatitude(userLatitude * 0.017453292519943295);
			jobRequest.setUserLongitude(userLongitude * 0.017453292519943295);

			Intent intent = new Intent();
			intent.putExtra("JobRequest", jobRequest);
			intent.putExtra("mZoom", zoom);
			intent.putExtra("mTarget", targetCenter);
			Logger.info("logName", "MarkerTOGetMapActivity的中心点为mTarget：" + targetCenter);
			// Result code 10 carries the same extra keys init reads: JobRequest, mZoom and
			// mTarget.
			setResult(10, intent);
			ActivityStack.getInstance().finishActivity(this);
			Logger.info("logName", "我传的。" + JSON.toJSONString(jobRequest));

			break;
		}
	}

	/**
	 * This and the three callbacks below are left empty; fixes are handled only in
	 * onLocationChanged(AMapLocation).
	 */
	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
	}

	@Override
	public void onProviderEnabled(String arg0) {
	}

	@Override
	public void onProviderDisabled(String arg0) {
	}

	@Override
	public void onLocationChanged(Location arg0) {
	}

}
