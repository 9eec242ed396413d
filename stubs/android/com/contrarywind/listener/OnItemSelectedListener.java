// Stand-in for Android-PickerView 4.x (not served): com.contrarywind.listener.OnItemSelectedListener.
package com.contrarywind.listener;

/** Told the index a WheelView came to rest on after the user scrolled it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
