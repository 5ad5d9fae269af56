package com.welverex.ykf.common.tools

import android.os.Build
import androidx.cardview.widget.CardView

/**
 * Tints CardView shadows. The platform draws a card's shadow from its elevation, in the outline
 * shadow colours from Android 9 on; on older systems the shadow stays the system grey.
 */
object CardUtils {

    private var canTintShadow = false

    /**
     * Checks once, at start, whether this system can tint shadows. Until it runs, cards keep the
     * system shadow.
     */
    fun init() {
        canTintShadow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    /**
     * The shadow starts in startColor at the card's edge; a transparent startColor hides it, as
     * for a selected card. endColor is the colour it fades to: the platform always fades to
     * transparent, which is what the callers pass.
     */
    fun setCardShadowColor(cardView: CardView, startColor: Int, endColor: Int) {
        if (!canTintShadow) return
        cardView.outlineAmbientShadowColor = startColor
        cardView.outlineSpotShadowColor = startColor
    }
}
