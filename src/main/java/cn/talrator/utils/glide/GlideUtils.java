package cn.talrator.utils.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * One-line image loads into an ImageView. A null url or uri clears the view.
 */
public class GlideUtils {

    public static void loadImage2(Context context, String url, ImageView imageView) {
        loadImageDefault(context, url, imageView);
    }

    public static void loadImageDefault(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).into(imageView);
    }

    public static void loadImageDefault(Context context, int resId, ImageView imageView) {
        GlideApp.with(context).load(resId).into(imageView);
    }

    public static void loadUri(Context context, Uri uri, ImageView imageView) {
        GlideApp.with(context).load(uri).into(imageView);
    }

    /**
     * resId shows while loading and stays when the load fails.
     */
    public static void loadImageByHolder(Context context, String url, ImageView imageView, int resId) {
        GlideApp.with(context).load(url).placeholder(resId).error(resId).into(imageView);
    }

    /**
     * Bypasses the memory cache, so an image changed on the server under the same url shows
     * once the disk cache is refreshed.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).skipMemoryCache(true).into(imageView);
    }
}
