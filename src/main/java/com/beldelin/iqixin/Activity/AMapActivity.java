/*
 * Shows a map that searches job positions inside the visible map area and pages through the
 * results forty at a time. A search tap packs the keyword, two screen-corner coordinates and the
 * user's position into jobRequest and opens JobListActivity; the result it returns under request
 * code 10 replaces the cached list, redraws numbered markers and sets the page counter. A finished
 * camera move calls loadPositions unless ignoreCameraChange is set, and loadPositions sends
 * jobRequest to BeldeLinService with a callback chosen by isJobSearch. displayedPositions, markers
 * and poiItems are built in one loop, so a marker's period minus one is its index in all three,
 * which lets marker taps and pager swipes find each other.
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
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.CompanyPagerAdapter;
import com.beldelin.iqixin.adapter.PositionPagerAdapter;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.JobRequest;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.location.CoordinateUtils;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 岗位搜索/企业搜索地图界面
 */
@SuppressWarnings("deprecation")
public class AMapActivity extends BaseActivity implements OnPageChangeListener,
		OnClickListener, LocationSource, AMapLocationListener,
		OnCameraChangeListener, OnMapClickListener, OnMapLoadedListener,
		OnMarkerClickListener {
	/**
	 * Taken from mapView once in init; the my-location click fetches it again only if it is still
	 * null.
	 */
	private AMap aMap;
	private MapView mapView;
	CommonTitleBar titleBar;
	ProgressDialog progressDialog;
	CompanyPagerAdapter companyAdapter;
	PositionPagerAdapter positionAdapter;
	ViewPager companyPager;
	ViewPager positionPager;
	private View searchPanel;
	TextView companyCountText;
	private TextView inABatchText, nextGroupText;
	private LinearLayout inABatchLayout, nextGroupLayout;
	private ImageView compassIcon, myLocationIcon, inABatchIcon, nextGroupIcon;
	private EditText searchEdit;
	ImageView searchIcon;
	/**
	 * Set by activate and cleared by deactivate, so it is non-null only while the map has location
	 * display active; onLocationChanged forwards fixes through it to draw the location dot.
	 */
	private LocationSource.OnLocationChangedListener locationListener;
	/**
	 * Recorded with cameraTarget on every settled camera move and passed to JobListActivity as the
	 * "mZoom" and "mTarget" extras.
	 */
	private float cameraZoom;
	private LatLng cameraTarget;
	private float cameraBearing;// 摄像机相对于正北方向的方位角
	private LocationManagerProxy locationManager;
	/**
	 * Kept in degrees as the location fix reports them; they are multiplied into radians only when
	 * copied into jobRequest.
	 */
	private double userLatitude, userLongitude;// 用户当前经纬度
	/**
	 * Chooses which pager marker taps and page changes drive, and which callback loadPositions
	 * uses. It starts true, and a result from JobListActivity sets it to false.
	 */
	private boolean isJobSearch = true;
	/**
	 * The code changes this list in place and then calls notifyDataSetChanged on both adapters
	 * that were built with it, so the field is never reassigned.
	 */
	List<JobPosition> displayedPositions;// 主界面当前显示的数据
	/**
	 * Cache that the previous and next buttons slice by jobRequest's startIndex and getNum before
	 * asking the server for more.
	 */
	List<JobPosition> allPositions;// 存放所有的取得的数据
	private List<PoiItem> poiItems;
	private List<Marker> markers;
	/**
	 * Starts true so the first camera settle after start-up is not treated as a user pan. Marker
	 * clicks and page selection do not move the camera, so they leave it alone.
	 */
	private boolean ignoreCameraChange = true;// 为true时下一次镜头变化不触发重新加载
	private boolean needsReload = false;//当前是否再加载
	/**
	 * Set by both paging buttons and set back to false in onCameraChangeFinish.
	 */
	boolean isPaging = false;//是否分页过程中
	/**
	 * Id of the most recently sent task, taken from that task's hash code in loadPositions.
	 */
	int uniqueTaskId = 0;
	/**
	 * Carries the paging cursor (startIndex) and group size (getNum) between the search tap, the
	 * paging buttons and loadPositions, as well as the query bounds.
	 */
	JobRequest jobRequest;
	int reservedM = 0;
	int reservedN = 0;
	// 总页数
	int pageCount = 0;
	// 当前范围内的企业总数，及已取得企业的职位总数
	int totalCount = 0;
	int totalJobCount = 0;
	private int reservedP = 0;

	private String locationKey = "location";
	LinearLayout infoSearchLayout;

	/**
	 * Forwards onCreate to mapView before init, because init calls mapView.getMap and the map must
	 * already exist.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_search);

		mapView = (MapView) findViewById(R.id.map);
		// 此方法必须重写，完成MapView的各项生命周期
		mapView.onCreate(savedInstanceState);
		init();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// Stops location updates and destroys the location manager while the screen is paused.
		deactivate();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		// The dialog is dismissed before the window goes away; a showing dialog would otherwise
		// outlive its window.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
		mapView.onDestroy();
		// Pairs with the addActivity call in init.
		ActivityStack.getInstance().removeActivity(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void init() {
		super.init();
		// Registers with ActivityStack, which the back key and title-bar return icon later use to
		// finish this screen.
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setCenterTextRes(R.string.around);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setRightImage(R.drawable.search_map_titlebar_icon);

		progressDialog = new ProgressDialog(this);

		companyPager = (ViewPager) findViewById(R.id.vp_company);
		positionPager = (ViewPager) findViewById(R.id.vp_position);
		searchPanel = findViewById(R.id.map_search);
		// Hidden at start; the title bar's right icon toggles it and map taps or the back key hide
		// it.
		searchPanel.setVisibility(View.GONE);
		companyCountText = (TextView) findViewById(R.id.tv_companyCount);
		inABatchText = (TextView) findViewById(R.id.tv_inABatch);
		nextGroupText = (TextView) findViewById(R.id.tv_nextGroup);
		inABatchLayout = (LinearLayout) findViewById(R.id.ll_inABatch);
		nextGroupLayout = (LinearLayout) findViewById(R.id.ll_nextGroup);
		compassIcon = (ImageView) findViewById(R.id.iv_compass);
		compassIcon.setVisibility(View.GONE);
		myLocationIcon = (ImageView) findViewById(R.id.iv_myLocation);
		inABatchIcon = (ImageView) findViewById(R.id.iv_inABatch);
		nextGroupIcon = (ImageView) findViewById(R.id.iv_nextGroup);
		searchEdit = (EditText) findViewById(R.id.edit_Common_InfoSearch);
		searchIcon = (ImageView) findViewById(R.id.imgv_Common_InfoSearch);
		infoSearchLayout = (LinearLayout) findViewById(R.id.linel_Common_InfoSearch);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		titleBar.setLeftImageClickListener(this);
		titleBar.setRightImageClickListener(this);
		companyPager.setOnPageChangeListener(this);
		positionPager.setOnPageChangeListener(this);
		inABatchLayout.setOnClickListener(this);
		nextGroupLayout.setOnClickListener(this);
		infoSearchLayout.setOnClickListener(this);
		compassIcon.setOnClickListener(this);
		myLocationIcon.setOnClickListener(this);

		progressDialog.setMessage("正在为您加载数据，请稍候...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		poiItems = new ArrayList<PoiItem>();
		markers = new ArrayList<Marker>();
		// 岗位信息
		displayedPositions = new ArrayList<JobPosition>();
		allPositions = new ArrayList<JobPosition>();

		companyPager.setCurrentItem(0);
		positionPager.setCurrentItem(0);

		// Both adapters receive the same displayedPositions list, and both pagers stay hidden
		// until a marker is tapped.
		companyAdapter = new CompanyPagerAdapter(AMapActivity.this,
				displayedPositions, companyPager);
		companyPager.setAdapter(companyAdapter);
		companyPager.setVisibility(View.GONE);

		positionAdapter = new PositionPagerAdapter(AMapActivity.this,
				displayedPositions, positionPager);
		positionPager.setAdapter(positionAdapter);
		positionPager.setVisibility(View.GONE);

		// The null check keeps the map listeners and UI settings from being set up a second time.
		if (aMap == null) {
			aMap = mapView.getMap();
			// This starting angle is replaced by the camera bearing on each location fix.
			aMap.setMyLocationRotateAngle(180);
			aMap.setLocationSource(this);// 设置定位监听
			aMap.getUiSettings().setMyLocationButtonEnabled(false);
			aMap.getUiSettings().setZoomControlsEnabled(false);
			aMap.getUiSettings().setCompassEnabled(false);
			aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
			aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
			aMap.setOnMarkerClickListener(this);
			aMap.setOnMapClickListener(this);
			aMap.setOnMapLoadedListener(this);
			aMap.setOnCameraChangeListener(this);
		}

		jobRequest = new JobRequest();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.info("logName", "onActivityResult==>" + "resultCode="
				+ resultCode + "RESULT_OK=" + RESULT_OK);
		// Code 10 is the request code used when the search tap opens JobListActivity.
		switch (requestCode) {
		case 10:
			Logger.info("logName", "intent.getExtras()" + data);
			searchPanel.setVisibility(View.GONE);
			positionPager.setVisibility(View.GONE);

			if (data != null) {

				// The list and count come back as the "ListPosition" and "JobNum" extras; a
				// missing count reads as 0.
				List<JobPosition> jobPositions = (List<JobPosition>) data.getExtras().get("ListPosition");
				int jobNum = data.getIntExtra("JobNum", 0);
				Logger.info("BELDELIN", "职位数为："+jobNum);
				// An empty or absent list leaves every cache, marker and label as it was and only
				// logs.
				if (poiItems != null && jobPositions != null&& jobPositions.size() > 0) {
					companyPager.setVisibility(View.GONE);
					// 岗位信息
					displayedPositions.removeAll(displayedPositions);
					
					displayedPositions.addAll(jobPositions);
					
					markers.removeAll(markers);
					poiItems.clear();
					// aMap.clear removes every overlay, markers included, which is why the markers
					// list is only emptied here rather than each marker being removed.
					aMap.clear();
					allPositions.clear();
					allPositions.addAll(displayedPositions);
					for (int i = 0; i < displayedPositions.size(); i++) {
						// Positions store coordinates in radians; dividing by 0.017453292519943295
						// (π/180) turns them back into degrees for LatLng.
						LatLng latLng = new LatLng(displayedPositions.get(i).getLatitude()/ 0.017453292519943295,
								displayedPositions.get(i).getLongitude()/ 0.017453292519943295);
						PoiItem poiItem = new PoiItem(displayedPositions.get(i).getNickName(),
								CoordinateUtils.toLatLonPoint(latLng),
								displayedPositions.get(i).getDutyTitle(),
								displayedPositions.get(i).getNickName());
						MarkerOptions markOptions = new MarkerOptions()
								.position(latLng)
								.icon(
										BitmapDescriptorFactory
												.fromResource(R.drawable.search_map_point_off))
								.period(i + 1);
						markers.add(aMap.addMarker((markOptions)));
						poiItems.add(poiItem);
					}
					// 设置标题 总职位数
					titleBar.setCenterBottomText(jobNum+"个"+"“"+jobRequest.getKeyWord()+"”"+"职位");
					// 如果职位为40的倍数：
					if (jobNum % 40 == 0) {
						pageCount = jobNum / 40;
					} else {
						pageCount = jobNum / 40 + 1;
					}
					// The jobNum check below runs afterwards, so with more than 40 results both
					// buttons end up enabled even when this disables the previous button.
					if (jobRequest.getStartIndex() <= 0) {
						disableInABatchButton();
					}
					if (jobNum <=40) {
						Logger.info("logName", "(jobNum <= 40) {");
						disableInABatchButton();
						disableNextGroupButton();
					} else {
						Logger.info("logName", "} else {");
						enableInABatchButton();
						enableNextGroupButton();
					}
					// Example: startIndex 40 gives 40/40 + 1 = 2, shown as "2/3" when pageCount is
					// 3.
					companyCountText.setText(jobRequest.getStartIndex()/40+1+"/"+pageCount);
					
					// 将标志位改为职位搜索
					isJobSearch = false;
					positionAdapter.notifyDataSetChanged();
					Logger.info("BELDELIN",
							"MapSearchActivity onActivityResult 得到数据成功");
				} else {
					Logger.info("BELDELIN",
							"MapSearchActivity REQUEST_CODE_POSITON 强转失败");
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// 关闭当前页面
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.linel_Common_InfoSearch:
			/**
			 * 搜索功能被点击时地图可视范围及用户的经纬度
			 */

			jobRequest.setStartIndex(0);
			jobRequest.setGetNum(40);
			jobRequest.setKeyWord(searchEdit.getText().toString());

			// Both corners come from fixed screen points through the map projection, and every
			// coordinate is multiplied by π/180 so the request holds radians.
			jobRequest.setLatitude1(getTopLeftLatLng(aMap.getProjection(), this).latitude
				*0.017453292519943295);
			jobRequest.setLongitude1(getTopLeftLatLng(aMap.getProjection(), this).longitude
				*0.017453292519943295);
			jobRequest.setLatitude2(getBottomRightLatLng(aMap.getProjection(), this).latitude
				*0.017453292519943295);
			jobRequest.setLongitude2(getBottomRightLatLng(aMap.getProjection(), this).longitude
				*0.017453292519943295);
			jobRequest.setUserLatitude(userLatitude
					*0.017453292519943295);
			jobRequest.setUserLongitude(userLongitude
					*0.017453292519943295);

			Intent intent = new Intent(this, JobListActivity.class);
			intent.putExtra("JobRequest", jobRequest);
			intent.putExtra("mZoom", cameraZoom);
			intent.putExtra("mTarget", cameraTarget);
			/**
			 * 根据搜索关键字和bound范围
			 */
			startActivityForResult(intent, 10);
			break;
		// 显示或隐藏搜索框列表
		case R.id.imgv_RightInfo:
			// Toggles the search panel and shows or hides the soft keyboard with it.
			if (searchPanel.getVisibility() == View.VISIBLE) {
				searchPanel.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						searchEdit.getWindowToken(),
						InputMethodManager.RESULT_UNCHANGED_SHOWN);
			} else {
				searchPanel.setVisibility(View.VISIBLE);
				searchEdit.requestFocus();
				// 打开键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(searchEdit, 0);
			}
			break;
		// 前翻一组
		case R.id.ll_inABatch:
			//开启翻页锁  
			isPaging = true;
			// Only cached data is used here; no request is sent. Example: startIndex 80 and getNum
			// 40 copy indices 40 to 79 from allPositions, then startIndex becomes 40.
			if (jobRequest.getStartIndex() > 0) {
				displayedPositions.clear();
				for (int i = jobRequest.getStartIndex() - jobRequest.getGetNum(); i < jobRequest
						.getStartIndex(); i++) {
					if (allPositions.size() > i) {
						displayedPositions.add(allPositions.get(i));
					}
				}
				jobRequest.setStartIndex(jobRequest.getStartIndex() - jobRequest.getGetNum());
				// Clamps the cursor so it never goes below the first group.
				if (jobRequest.getStartIndex() < 0) {
					jobRequest.setStartIndex(0);
				}
				// Both branches show the same text: startIndex 40 gives 40/40 + 2 − 1 = 2.
				if (isJobSearch) {
					companyCountText.setText((jobRequest.getStartIndex()
							/ 40 + 2 - 1)
							+ "/" + pageCount);
				} else {
					companyCountText.setText((jobRequest.getStartIndex()
							/ 40 + 2 - 1)
							+ "/" + pageCount);
				}
				// Rebuilds the markers for the new group, so their periods restart at 1 and line
				// up with the pager again.
				showPositionMarkers(displayedPositions);
				if (jobRequest.getStartIndex() <= 0) {
					disableInABatchButton();
				}

				enableNextGroupButton();
				this.companyAdapter.notifyDataSetChanged();
				positionAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(getApplicationContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
				disableInABatchButton();
			}
			break;
		// 后翻一组
		case R.id.ll_nextGroup:
			//开启翻页锁
			isPaging = true;
			// When the cache does not reach past the next group, the group is fetched instead.
			// loadPositions(true, false) advances startIndex by getNum itself, so it is not
			// advanced here.
			if (jobRequest.getStartIndex() + jobRequest.getGetNum() >= allPositions.size()) {
				progressDialog.setMessage("正在为您加载数据，请稍候...");
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setCancelable(false);
				progressDialog.show();
				companyPager.setVisibility(View.GONE);
				positionPager.setVisibility(View.GONE);
				loadPositions(true,false);
			} else {
				// Serves the next group from cache. Example: startIndex 0, getNum 40 and 100
				// cached give startIndex 40, indices 40 to 79, and the label 40/40 + 1 = 2.
				displayedPositions.clear();
				jobRequest.setStartIndex(jobRequest.getStartIndex() + jobRequest.getGetNum());
				for (int i = jobRequest.getStartIndex(); i < jobRequest
						.getStartIndex() + jobRequest.getGetNum(); i++) {
					if (allPositions.size() > i) {
						displayedPositions.add(allPositions.get(i));
					}
				}
				// 更改页码
				companyCountText.setText(jobRequest.getStartIndex()/40 + 1 + "/" + pageCount);
				
				// The startIndex terms cancel, so this tests whether fewer than getNum items were
				// copied; with 100 cached and startIndex 80 only 20 are copied, and next is
				// disabled.
				if (jobRequest.getStartIndex() + displayedPositions.size()
						- jobRequest.getStartIndex() < jobRequest.getGetNum()) {
					disableNextGroupButton();
				}
				showPositionMarkers(displayedPositions);
				enableInABatchButton();
				this.companyAdapter.notifyDataSetChanged();
				positionAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.iv_compass:
			// Turns the map back to north; the camera-finish handler then hides the compass
			// because the bearing is 0.
			aMap.moveCamera(CameraUpdateFactory.changeBearing(0));
			break;
		case R.id.iv_myLocation:
			// AppUtils.checkNetwork gates the whole action; when it returns false nothing happens.
			if (AppUtils.checkNetwork(this, true)) {
				if (aMap == null) {
					aMap = mapView.getMap();
				}
				aMap.moveCamera(CameraUpdateFactory.changeBearing(0));
				Logger.info("logName", "(aMap.getMyLocation() != null)--》执行了密达");
				// With a known fix the camera centres on it. Without one, the same map setup as in
				// init is applied again together with the location style.
				if (aMap.getMyLocation() != null) {
					Logger.info("logName", "(aMap.getMyLocation() != null) {"
							+ (aMap.getMyLocation() == null ? false : true));
					aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(
							aMap.getMyLocation().getLatitude(), aMap
									.getMyLocation().getLongitude())));
					Logger.info(
							"logName",
							"iv_myLocation\u3000\u3000" + aMap.getMyLocation().getLatitude()
									+ "   "
									+ aMap.getMyLocation().getLongitude());

				} else {
					aMap.setLocationSource(this); // 设置定位监听
					aMap.getUiSettings().setMyLocationButtonEnabled(false);
					aMap.getUiSettings().setZoomControlsEnabled(false);
					aMap.getUiSettings().setCompassEnabled(false);
					aMap.setMyLocationEnabled(true); // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
					aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
					aMap.setOnMarkerClickListener(this);
					aMap.setOnMapClickListener(this);
					aMap.setOnMapLoadedListener(this);
					aMap.setOnCameraChangeListener(this);
					applyMyLocationStyle();
				}
			}
			break;
		}

	}

	/**
	 * Keeps the map in step with the pager. The marker whose 1-based period matches the page is
	 * highlighted and all others are reset. No camera move is caused here, so ignoreCameraChange
	 * is left as it is and the user's next pan still reloads.
	 */
	@Override
	public void onPageSelected(int position) {
		// 高亮当前页对应的Marker
		for (int i = 0; i < markers.size(); i++) {
			// Periods are 1-based, so the marker with period position + 1 belongs to this page.
			if (markers.get(i).getPeriod() - 1 == position) {
				markers.get(i).setIcon(BitmapDescriptorFactory
						.fromResource(R.drawable.search_map_point_on));
			} else {
				markers.get(i).setIcon(BitmapDescriptorFactory
						.fromResource(R.drawable.search_map_point_off));
			}
		}
		if (isJobSearch) {
			// The marker at this index is brought to the top and moved to the position's degree
			// coordinates when the matching poiItem has a point; this relies on markers, poiItems
			// and displayedPositions sharing indices.
			LatLonPoint latLonPoint = poiItems.get(companyPager.getCurrentItem()).getLatLonPoint();
			LatLng latLng = new LatLng(displayedPositions.get(position).getLatitude()
					/ 0.017453292519943295, displayedPositions.get(position)
					.getLongitude() / 0.017453292519943295);
			if (latLonPoint != null) {
				markers.get(position).setToTop();
				markers.get(position).setPosition(latLng);
			}
		} else if (poiItems.get(positionPager.getCurrentItem()).getLatLonPoint() != null) {
			markers.get(position).setToTop();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onMapClick(LatLng arg0) {
		// Hides the pager for the current mode, and the other pager too when the current one was
		// showing, then closes the search panel and keyboard.
		if (isJobSearch) {
			if (companyPager.getVisibility() == View.VISIBLE) {
				companyPager.setVisibility(View.GONE);
				positionPager.setVisibility(View.GONE);
			} else {
				companyPager.setVisibility(View.GONE);
			}

		} else {
			if (positionPager.getVisibility() == View.VISIBLE) {
				positionPager.setVisibility(View.GONE);
				companyPager.setVisibility(View.GONE);
			} else {
				positionPager.setVisibility(View.GONE);
			}
		}
		searchPanel.setVisibility(View.GONE);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(
				searchEdit.getWindowToken(),
				InputMethodManager.RESULT_UNCHANGED_SHOWN);
	}

	@Override
	public void onMapLoaded() {
		Logger.info("logName", "当前经纬度是：" + userLatitude + "  " + userLongitude);
		// The corner coordinates here are computed only for the log.
		LatLng bottomLeft = CoordinateUtils.getBottomLeft(aMap.getProjection(), this);
		double bottomLeftLatitude = bottomLeft.latitude;
		double bottomLeftLongitude = bottomLeft.longitude;
		LatLng bottomLeftLatLng = new LatLng(bottomLeftLatitude, bottomLeftLongitude);
		LatLng topRight = CoordinateUtils.getTopRight(aMap.getProjection(), this);
		double topRightLatitude = topRight.latitude;
		double topRightLongitude = topRight.longitude;
		LatLng topRightLatLng = new LatLng(topRightLatitude, topRightLongitude);
		Logger.info("logName", "左下角经纬度" + bottomLeftLatLng + "   右上角经纬度" + topRightLatLng);
		applyMyLocationStyle();
		// Sets the starting zoom level of 17 once the map has loaded.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
		Logger.info("BELDELIN", "public void onMapLoaded() { 方执行了");
	}

	/**
	 * Shows the pager for the current mode at the marker's page (period − 1). Returning true
	 * consumes the click so the map's default marker handling does not run, and the camera does
	 * not move.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		Logger.info("logName", "((Integer)marker.getPeriod()" + marker.getPeriod());
		// 显示点击的Marker对应的页面
		if (isJobSearch) {
			companyPager.setVisibility(View.VISIBLE);
			positionPager.setVisibility(View.GONE);
			companyPager.setCurrentItem(marker.getPeriod() - 1);
		} else {
			positionPager.setVisibility(View.VISIBLE);
			companyPager.setVisibility(View.GONE);
			positionPager.setCurrentItem(marker.getPeriod() - 1);
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed: it closes a visible search panel first and otherwise
		// finishes the screen through ActivityStack.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (searchPanel.getVisibility() == View.VISIBLE) {
				searchPanel.setVisibility(View.GONE);
			} else if (searchPanel.getVisibility() == View.GONE) {
				ActivityStack.getInstance().finishActivity(this);//关闭位置界面
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		// Fixes reach the map's location dot only while activated. The dot is turned to the
		// current camera bearing so it matches the rotated map.
		if (locationListener != null && aLocation != null) {
			locationListener.onLocationChanged(aLocation);// 显示系统小蓝点
			float bearing = aMap.getCameraPosition().bearing;
			aMap.setMyLocationRotateAngle(bearing);// 设置小蓝点旋转角度
		}
		// The user position is recorded for any non-null fix, so later requests carry the latest
		// coordinates.
		if (aLocation != null) {
			userLatitude = aLocation.getLatitude();
			userLongitude = aLocation.getLongitude();
		}
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		locationListener = listener;
		// One location manager is created per activation; deactivate nulls it so the next activate
		// makes a new one.
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);

			/*
			 * 设置定位监听，并设置定位周期以及最短距离（周期为2000ms，最小距离为10米）
			 */
			locationManager.requestLocationUpdates("lbs", 2000, 10, this);
		}
	}

	@Override
	public void deactivate() {
		locationListener = null;
		// Updates are removed before the manager is destroyed, and the field is nulled afterwards
		// so activate creates a new one.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// Runs after any settled camera move, including moves made by the compass and my-location
		// buttons.
		isPaging = false;//翻页完成
		cameraZoom = aMap.getCameraPosition().zoom;
		Logger.info("logName", "Zoom mZoom："+cameraZoom);
		
		cameraTarget = aMap.getCameraPosition().target;
		Logger.info("logName", "Zoom mTarget："+cameraTarget);
		// After the first settle, every finished move reloads from index 0 with the new bounds
		// through loadPositions(false, true).
		if (!ignoreCameraChange) {
			// 按新的可视范围重新加载
			needsReload = true;
			ignoreCameraChange = false;
			loadPositions(false,true);
		} else{
			ignoreCameraChange = false;
		}
		// 获取当前地图旋转角度，正北0～360
		cameraBearing = aMap.getCameraPosition().bearing;

		// The compass icon is shown only while the map is rotated away from north.
		if (cameraBearing != 0) {
			compassIcon.setVisibility(View.VISIBLE);
		} else {
			compassIcon.setVisibility(View.GONE);
		}
	
	}

	/**
	 * 根据当前地图可视范围加载岗位数据
	 * */
	private void loadPositions(boolean powerSave, boolean isStableScreen) {
		titleBar.setLoadingVisibility(View.VISIBLE);
		//重新加载时从0开始，否则取下一组
		if (isStableScreen) {
			jobRequest.setStartIndex(0);
		}else {
			jobRequest.setStartIndex(jobRequest.getGetNum()+jobRequest.getStartIndex());
		}
		jobRequest.setGetNum(40);
		jobRequest.setKeyWord(searchEdit.getText().toString());// 关键词搜索
		// Same corner points and π/180 degree-to-radian conversion as the search tap, so loaded
		// and searched requests describe the area the same way.
		jobRequest.setLatitude1(getTopLeftLatLng(aMap.getProjection(), this).latitude*0.017453292519943295);
		jobRequest.setLongitude1(getTopLeftLatLng(aMap.getProjection(), this).longitude*0.017453292519943295);
		jobRequest.setLatitude2(getBottomRightLatLng(aMap.getProjection(), this).latitude*0.017453292519943295);
		jobRequest.setLongitude2(getBottomRightLatLng(aMap.getProjection(), this).longitude*0.017453292519943295);
		jobRequest.setUserLatitude(userLatitude*0.017453292519943295);
		jobRequest.setUserLongitude(userLongitude*0.017453292519943295);
		// Both branches send the same jobRequest as JSON under "JobRequest"; they differ only in
		// the task code and the callback class, which receives this activity and both flags.
		if (isJobSearch) {
			//封装Task
			Map<String, Object> datas = new HashMap<String, Object>();
			datas.put("JobRequest", JSON.toJSONString(jobRequest));
			Task task = new Task(1003111, datas);
			// The task's id is the absolute value of its hash code and is also kept in
			// uniqueTaskId.
			task.setUniqueID(Math.abs(task.hashCode()));
			uniqueTaskId = task.getUniqueID();
			
			BeldeLinService.getData(task, new AMapDataCallback(this, powerSave, isStableScreen));
		} else {
			Logger.info("BELDELIN", "else (isCompany) {");
			
			//封装Task
			Map<String, Object> datas = new HashMap<String, Object>();
			datas.put("JobRequest", JSON.toJSONString(jobRequest));
			Task task = new Task(1003110, datas);
			task.setUniqueID(Math.abs(task.hashCode()));
			uniqueTaskId = task.getUniqueID();
			
			BeldeLinService.getData(task, new AMapJobListCallback(this, powerSave, isStableScreen));
		}
	}

	/**
	 * 添加对应岗位Marker
	 */
	void showPositionMarkers(List<JobPosition> allJobPositions) {
		// Each old marker is removed from the map and destroyed before the list is emptied;
		// otherwise old markers would remain on the map.
		for (int i = 0; i < markers.size(); i++) {
			markers.get(i).remove();
			markers.get(i).destroy();
		}
		markers.removeAll(markers);
		poiItems.clear();
		// Builds markers, poiItems and the given list in the same order, with 1-based periods, the
		// same way onActivityResult does.
		for (int i = 0; i < allJobPositions.size(); i++) {
			LatLng latLng = new LatLng(allJobPositions.get(i).getLatitude()
					/ 0.017453292519943295, allJobPositions
					.get(i).getLongitude()
					/ 0.017453292519943295);
			
			PoiItem poiItem = new PoiItem(
					allJobPositions.get(i).getNickName(), CoordinateUtils
							.toLatLonPoint(latLng),
					allJobPositions.get(i).getDutyTitle(), allJobPositions.get(
							i).getNickName());
			MarkerOptions markOptions = new MarkerOptions()
					.position(latLng)
					.icon(
							BitmapDescriptorFactory
									.fromResource(R.drawable.search_map_point_off))
					.period(i + 1);

			markers.add(aMap.addMarker((markOptions)));
			poiItems.add(poiItem);

		}
	}

	/**
	 * Sets the own-location icon and a white stroke and accuracy fill at alpha 100 of 255.
	 */
	private void applyMyLocationStyle() {
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.search_map_point_me));
		myLocationStyle.strokeColor(Color.argb(100, 255, 255, 255));
		myLocationStyle.strokeWidth(0.1f);
		myLocationStyle.radiusFillColor(Color.argb(100, 255, 255, 255));
		aMap.setMyLocationStyle(myLocationStyle);
	}

	/**
	 * 得到屏幕窗体左下角经纬度
	 */
	public LatLng getTopLeftLatLng(Projection projection, Context context) {
		// Maps the screen point 40 px from the left edge and 200 px above the bottom (height from
		// index 1 of AppUtils.getScreenSize) to map coordinates in degrees.
		Point southwestPoint = new Point();
		southwestPoint.set(40,
				AppUtils.getScreenSize(context)[1]- 200);
		LatLng southwestLatLng = projection.fromScreenLocation(southwestPoint);
		return southwestLatLng;
	}

	/**
	 * 得到屏幕窗体右上角经纬度
	 */
	public LatLng getBottomRightLatLng(Projection projection, Context context) {
		// Maps the screen point 40 px from the right edge (width from index 0 of
		// AppUtils.getScreenSize) and 200 px from the top to map coordinates in degrees.
		Point southwestPoint = new Point();
		southwestPoint.set(AppUtils.getScreenSize(context)[0]- 40,
		200);
		LatLng southwestLatLng = projection.fromScreenLocation(southwestPoint);
		return southwestLatLng;
	}

	/**
	 * The layout, icon and text colour are switched together: orange when enabled, grey (204, 204,
	 * 204) when disabled, the same as for the next-group button.
	 */
	public void enableInABatchButton() {
		inABatchLayout.setEnabled(true);
		inABatchIcon.setEnabled(true);
		inABatchText.setTextColor(Color.rgb(251, 111, 56));
	}

	public void disableInABatchButton() {
		inABatchLayout.setEnabled(false);
		inABatchIcon.setEnabled(false);
		inABatchText.setTextColor(Color.rgb(204, 204, 204));//灰色
	}
	public void enableNextGroupButton() {
		nextGroupLayout.setEnabled(true);
		nextGroupIcon.setEnabled(true);
		nextGroupText.setTextColor(Color.rgb(251, 111, 56));
	}

	public void disableNextGroupButton() {
		nextGroupLayout.setEnabled(false);
		nextGroupIcon.setEnabled(false);
		nextGroupText.setTextColor(Color.rgb(204, 204, 204));//灰色
	}
}
