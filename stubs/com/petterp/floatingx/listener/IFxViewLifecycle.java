// Stand-in for FloatingX's IFxViewLifecycle (io.github.petterpx:floatingx, which no registry
// serves): told once when the floating view has been inflated.
package com.petterp.floatingx.listener;

import android.view.View;

public interface IFxViewLifecycle {
    void initView(View view);
}
