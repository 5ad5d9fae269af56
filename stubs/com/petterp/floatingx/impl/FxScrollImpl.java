// Stand-in for FloatingX's FxScrollImpl (io.github.petterpx:floatingx, which no registry serves):
// told of touches on the floating view: down(), eventIng() for every event, dragIng() with the
// offset of each move, up().
package com.petterp.floatingx.impl;

import android.view.MotionEvent;

public class FxScrollImpl {
    public void down() {
    }

    public void up() {
    }

    public void eventIng(MotionEvent event) {
    }

    public void dragIng(MotionEvent event, float offsetX, float offsetY) {
    }
}
