// Stand-in for FloatingX's FxTagActivityLifecycleImpl (io.github.petterpx:floatingx, which no
// registry serves): told when an activity that will carry the floating view is created.
package com.petterp.floatingx.impl.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public class FxTagActivityLifecycleImpl {
    public void onCreated(Activity activity, Bundle savedInstanceState) {
    }
}
