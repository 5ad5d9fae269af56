// Stand-in for Android-PickerView's listener (com.contrarywind:Android-PickerView, which no
// registry serves): given the view inflated from the picker's custom layout, to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
