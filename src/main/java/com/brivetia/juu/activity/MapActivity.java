/*
 * Shows a single marker with a custom icon and info window at the coordinates passed in, and
 * centres the camera on it. initViews reads the extras into fields, onCreate builds the map from
 * them, and the lifecycle overrides pass each Activity event on to the MapView, as the AMap 2D
 * MapView requires.
 */
package com.brivetia.juu.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.InfoWindowAdapter;
import com.brivetia.juu.util.base.BaseActivity;

/**
 * Full-screen map of a house's position, opened from the house detail with the extras "lat",
 * "lng" and "title" (the address shown in the marker's info window).
 */
public class MapActivity extends BaseActivity {

    TextView page_title;
    //地图view
    MapView mMapView;
    AMap aMap;
    double lat, lng;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After this call the content view must be set and lat, lng and title already read,
        // because the lines below look up map_view and use those fields; if they were still unset,
        // the marker would sit at 0,0 with a null title.
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView = findViewById(R.id.map_view);
        mMapView.onCreate(savedInstanceState);
        // aMap is null on every fresh Activity instance, so the map is fetched here each time the
        // screen is created.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        LatLng latLng = new LatLng(lat, lng);
        // The info window adapter must be set before showInfoWindow below, so that the window
        // opened there uses it and shows the title.
        aMap.setInfoWindowAdapter(new InfoWindowAdapter(mActivity, title));
        //添加带图标的地图点
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title(title);
        // The marker bitmap is decoded from R.mipmap.map_icon each time the screen is created.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.map_icon)));
        markerOptions.draggable(false);//不可移动
        // showInfoWindow opens the window at once, without waiting for a tap on the marker.
        aMap.addMarker(markerOptions).showInfoWindow();
        // Centres on the house at zoom level 17, as the detail page's small map does.
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(latLng, 17);
        aMap.moveCamera(cu);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        page_title = findViewById(R.id.page_title);
        page_title.setText("位置");
        // A missing extra defaults to 0, so an absent position puts the marker at 0,0 and does not
        // throw.
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.page_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁地图
        mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The same Bundle goes to the map, so a recreated screen hands it back to
        // mMapView.onCreate through savedInstanceState.
        super.onSaveInstanceState(outState);
        //保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }
}
