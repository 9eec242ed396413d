/*
 * Call init before showCityPicker, because the activity supplies the asset, the layout and the
 * dialog. showCityPicker loads the regions and builds the dialog only on first use, then resets
 * the chosen path and shows the province list. Each list tap goes to onItemPicked, which either
 * opens the next level through showLevel or ends in finish. level, selectProvince and selectCity
 * record the path taken so far and are shared by these methods.
 */
package com.brivetia.juu.util.jcoder;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivetia.juu.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that picks province, city and (with ShowType.PRO_CITY_DIS) district, one list per
 * level, with a tab per level to go back. The regions are read once from the app's asset
 * {@link #CITY_DATA_FILE}: a JSON array of provinces {id, name, cityList: [cities {id, name,
 * cityList: [districts {id, name}]}]}. The result goes to OnCityItemClickListener; closing the
 * sheet without a pick calls onCancel.
 */
public class JDCityPicker {
    public static final String CITY_DATA_FILE = "china_city_data.json";
    private static final String TAG = "JDCityPicker";

    private Activity mContext;
    /**
     * Defaults to three levels unless setConfig replaces it.
     */
    private JDCityConfig mConfig = new JDCityConfig.Builder().build();
    private OnCityItemClickListener mListener;
    /**
     * Cached after the first load for the life of this picker; a failed load leaves an empty list,
     * and that load is not retried.
     */
    private List<ProvinceBean> mProvinces;

    private Dialog mDialog;
    private TextView provinceTv;
    private TextView cityTv;
    private TextView districtTv;
    private ListView listView;

    /**
     * 0 province list, 1 city list, 2 district list
     */
    private int level;
    private ProvinceBean selectProvince;
    private CityBean selectCity;
    /**
     * Set only by finish and cleared by showCityPicker; while it is false, the dismiss listener
     * reports onCancel.
     */
    private boolean selected;

    public void init(Activity context) {
        this.mContext = context;
    }

    public void setConfig(JDCityConfig config) {
        this.mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.mListener = listener;
    }

    private List<ProvinceBean> loadProvinces() {
        List<ProvinceBean> list = null;
        try (Reader reader = new InputStreamReader(mContext.getAssets().open(CITY_DATA_FILE), "UTF-8")) {
            list = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
            }.getType());
        } catch (IOException e) {
            Log.e(TAG, "读取城市数据失败: " + CITY_DATA_FILE, e);
        }
        // A missing asset and an empty file (for which Gson returns null) both end as an empty
        // list, so the picker opens with no provinces.
        return list == null ? new ArrayList<ProvinceBean>() : list;
    }

    public void showCityPicker() {
        if (mProvinces == null) {
            mProvinces = loadProvinces();
        }
        if (mDialog == null) {
            initDialog();
        }
        // Reset on every show, so a reopened picker starts at the province list and a close after
        // an earlier pick is reported as a cancel.
        selected = false;
        selectProvince = null;
        selectCity = null;
        showLevel(0);
        mDialog.show();
    }

    private void initDialog() {
        mDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.jdcity_picker, null);
        mDialog.setContentView(contentView);
        provinceTv = contentView.findViewById(R.id.jdcity_province_tv);
        cityTv = contentView.findViewById(R.id.jdcity_city_tv);
        districtTv = contentView.findViewById(R.id.jdcity_district_tv);
        listView = contentView.findViewById(R.id.jdcity_listview);
        contentView.findViewById(R.id.jdcity_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // The province tab always reopens the province list; the city tab does so only after a
        // province was chosen; the district tab has no click handler.
        provinceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLevel(0);
            }
        });
        cityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectProvince != null) {
                    showLevel(1);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemPicked(position);
            }
        });
        // Runs for every dismissal: the close button, an outside tap, the back key and finish.
        // selected tells these cases apart.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!selected && mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // Layout params exist only after setContentView has attached the parentless view; the
        // sheet spans the full screen width.
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * position indexes the list that showLevel put in the adapter. The adapter copies the data
     * list in order, so position maps straight into that list.
     */
    private void onItemPicked(int position) {
        if (level == 0) {
            selectProvince = mProvinces.get(position);
            selectCity = null;
            if (isEmpty(selectProvince.getCityList())) {
                finish(selectProvince, null, null);
            } else {
                showLevel(1);
            }
        } else if (level == 1) {
            selectCity = selectProvince.getCityList().get(position);
            // With PRO_CITY, or with a city that has no districts, the pick ends here with
            // district null; for example, a city whose cityList is empty yields (province, city,
            // null).
            if (mConfig.getShowType() == JDCityConfig.ShowType.PRO_CITY || isEmpty(selectCity.getCityList())) {
                finish(selectProvince, selectCity, null);
            } else {
                showLevel(2);
            }
        } else {
            finish(selectProvince, selectCity, selectCity.getCityList().get(position));
        }
    }

    private void finish(ProvinceBean province, CityBean city, DistrictBean district) {
        // selected must be true before dismiss, or the dismiss listener would also call onCancel.
        selected = true;
        mDialog.dismiss();
        if (mListener != null) {
            mListener.onSelected(province, city, district);
        }
    }

    /**
     * Levels 1 and 2 are only entered after their list was found non-empty, so items is not null
     * here.
     */
    private void showLevel(int level) {
        this.level = level;
        List<?> items;
        if (level == 0) {
            items = mProvinces;
        } else if (level == 1) {
            items = selectProvince.getCityList();
        } else {
            items = selectCity.getCityList();
        }
        listView.setAdapter(new ArrayAdapter<Object>(mContext, android.R.layout.simple_list_item_1, new ArrayList<Object>(items)));
        // Tabs above the current level show the chosen names and the current tab shows "请选择", so
        // at level 2 the tabs read province name, city name and "请选择". The current tab gets the
        // first colour and the others get the second.
        provinceTv.setText(selectProvince == null || level == 0 ? "请选择" : selectProvince.getName());
        provinceTv.setTextColor(level == 0 ? 0xff0ea4ff : 0xff333333);
        cityTv.setVisibility(level >= 1 ? View.VISIBLE : View.GONE);
        cityTv.setText(selectCity == null || level == 1 ? "请选择" : selectCity.getName());
        cityTv.setTextColor(level == 1 ? 0xff0ea4ff : 0xff333333);
        districtTv.setVisibility(level == 2 ? View.VISIBLE : View.INVISIBLE);
        districtTv.setText("请选择");
        districtTv.setTextColor(level == 2 ? 0xff0ea4ff : 0xff333333);
    }

    private static boolean isEmpty(List<?> list) {
        // A missing JSON key leaves the list null, which counts as empty.
        return list == null || list.isEmpty();
    }
}
