package com.brivetia.juu.util.jcoder;

/**
 * Result of JDCityPicker: the picked province, city and district (district is null when the
 * picker stops at the city), or onCancel when it is closed without a pick.
 */
public interface OnCityItemClickListener {
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
