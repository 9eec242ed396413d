// Stand-in for Android-PickerView 4.x (not served): com.contrarywind.adapter.WheelAdapter.
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
