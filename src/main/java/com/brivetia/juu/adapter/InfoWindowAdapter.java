package com.brivetia.juu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.brivetia.juu.R;

/**
 * Info window of a map marker: shows the text given to the constructor (the house address) above
 * the marker.
 */
public class InfoWindowAdapter implements AMap.InfoWindowAdapter {

    private Activity mActivity;
    private String title;

    public InfoWindowAdapter(Activity activity, String title) {
        this.mActivity = activity;
        this.title = title;
    }

    /**
     * Returns the whole window, so the map draws no default frame around it.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.map_info_window, null);
        TextView info_title = view.findViewById(R.id.info_title);
        info_title.setText(title);
        return view;
    }

    /**
     * getInfoWindow already supplies the whole window, so there is no separate content view.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
