/*
 * Configures the process-wide Universal Image Loader singleton and displays icon URLs into image
 * views with placeholder drawables. Each IconLoader passes its configuration to
 * ImageLoader.getInstance().init, so every IconLoader shares that one loader.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class IconLoader {
    private Context context;
    private ImageLoadingListener listener;
    private File cacheDir;

    private ImageLoaderConfiguration loaderConfig;
    private DisplayImageOptions displayOptions;

    public IconLoader(Context context, ImageLoadingListener listener) {
        this.context = context;
        this.listener = listener;
        initImageLoader();
    }

    /**
     * Runs from the constructor; a second call builds fresh configuration objects and passes them
     * to init again.
     */
    public void initImageLoader() {
        // The disk cache is an UnlimitedDiskCache in the app cache folder from StorageUtils, with
        // file names from hash codes. Images kept in memory are limited to 480 by 800 pixels, and
        // up to three threads load them in first-in, first-out order.
        cacheDir = StorageUtils.getCacheDirectory(context);
        // Configuration of the shared image loader
        loaderConfig = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(3)
                .threadPriority(3)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context))
                .imageDecoder(new BaseImageDecoder(true))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .writeDebugLogs()
                .build();
        // Display options for the app icons
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(AppResources.DrawableRes.ic_gift)
                .showImageForEmptyUri(AppResources.DrawableRes.ic_gift)
                .showImageOnFail(AppResources.DrawableRes.ic_close)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        // The display options built above show the gift drawable while loading or for an empty URL
        // and the close drawable on failure, and cache each icon in memory and on disk.
        ImageLoader.getInstance().init(loaderConfig);
    }

    /**
     * Passes the listener only when one was given; a null listener takes the overload without one.
     */
    public void displayImage(String url, ImageView imageView) {
        if (listener != null) {
            ImageLoader.getInstance().displayImage(url, imageView, displayOptions, listener);
        }else{
            ImageLoader.getInstance().displayImage(url, imageView, displayOptions);
        }
    }

}
