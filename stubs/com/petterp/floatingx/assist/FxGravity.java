// Stand-in for FloatingX's FxGravity (io.github.petterpx:floatingx, which no registry serves): where
// the floating view first sits in the activity.
package com.petterp.floatingx.assist;

import android.view.Gravity;

public enum FxGravity {
    RIGHT_OR_TOP(Gravity.END | Gravity.TOP);

    public final int gravity;

    FxGravity(int gravity) {
        this.gravity = gravity;
    }
}
