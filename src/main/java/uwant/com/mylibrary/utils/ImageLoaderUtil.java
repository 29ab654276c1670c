package uwant.com.mylibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Universal Image Loader set-up and display calls.
 */
public class ImageLoaderUtil {
    private static DisplayImageOptions uncachedOptions;

    /**
     * Makes the library's own display options; the loader's configuration is the app's to init.
     */
    public static void initImageLoad(Context context) {
        uncachedOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .build();
    }

    /**
     * Shows a network image, cached in memory and on disk.
     */
    public static void imageLoader(ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /**
     * Shows a local image (e.g. "file://..."), uncached, so a new file at the same path is shown.
     */
    public static void LoadImage(ImageView imageView, String uri) {
        ImageLoader.getInstance().displayImage(uri, imageView, uncachedOptions);
    }
}
