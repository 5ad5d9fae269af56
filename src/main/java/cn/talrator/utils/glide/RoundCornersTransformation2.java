/*
 * A Glide bitmap transformation that clips the decoded image to a rounded rectangle of its own
 * size, without using the requested output size. equals, hashCode and the disk cache key are all
 * built from the same radius and corner type, so Glide treats two instances with equal values as
 * one transformation.
 */
package cn.talrator.utils.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of the decoded bitmap with radius px; the bitmap keeps its size and the
 * cut-off corners become transparent.
 */
public class RoundCornersTransformation2 extends BitmapTransformation {
    private static final String ID = "cn.talrator.utils.glide.RoundCornersTransformation2";

    private final int radius;
    private final CornerType cornerType;

    public RoundCornersTransformation2(int radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output bitmap comes from Glide's pool at the source's size in ARGB_8888, since the
        // corners need an alpha channel; outWidth and outHeight are not consulted.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader paints the source pixels at their own coordinates, so a round rect from
        // 0,0 to width,height redraws the whole image with only the corners cut.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    /**
     * Radius and corner type are part of the cache key, so each variant is cached apart.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + cornerType).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornersTransformation2
                && ((RoundCornersTransformation2) o).radius == radius
                && ((RoundCornersTransformation2) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return (ID + radius + cornerType).hashCode();
    }
}
