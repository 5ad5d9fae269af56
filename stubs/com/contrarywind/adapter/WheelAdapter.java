// Stand-in for the WheelView library's adapter interface (com.contrarywind:wheelview, which no
// registry serves): the items a WheelView shows. getItemText gives the text drawn for an item.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);

    String getItemText(int index);
}
