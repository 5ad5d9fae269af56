/*
 * Extension functions that load images into an ImageView through Glide. Most delegate to
 * GlideUtils with the view's own context, while loadRoundCornerImage builds its own request with
 * rounded corners.
 */
package com.talrator.kotlin.extensions

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import cn.talrator.utils.app.QMUIDisplayHelper
import cn.talrator.utils.glide.CornerType
import cn.talrator.utils.glide.GlideApp
import cn.talrator.utils.glide.GlideUtils
import cn.talrator.utils.glide.RoundCornersTransformation2
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.util.Util

fun ImageView.load(url: String?) = GlideUtils.loadImage2(this.context, url, this)

fun ImageView.loadUri(uri: Uri?) = GlideUtils.loadUri(this.context, uri, this)

fun ImageView.loadHolder(url: String?, resourceId: Int) = GlideUtils.loadImageByHolder(this.context, url, this, resourceId)

fun ImageView.loadNotHolder(url: String?) = GlideUtils.loadImageDefault(this.context, url, this)
fun ImageView.loadNotHolder(url: Int) = GlideUtils.loadImageDefault(this.context, url, this)
fun ImageView.loadSkipMemory(url: String?) = GlideUtils.loadImage(this.context, url, this)

fun ImageView.loadRoundCornerImage(url: String?, radius: Int, type: CornerType = CornerType.ALL) {
    // Glide requests are only started from the main thread
    if (Util.isOnMainThread()) {

        // The radius is given in dp and converted to pixels here; type chooses which corners are
        // rounded and defaults to all of them.
        val transformation: Transformation<Bitmap> =
                RoundCornersTransformation2(
                    QMUIDisplayHelper.dp2px(this.context, radius),
                    type
                )
        // The memory cache is skipped, so the result is neither read from nor stored in Glide's
        // memory cache.
        GlideApp.with(this.context).load(url).skipMemoryCache(true).transform(transformation).into(this)
    }
}
