package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public class IconLoader {
    private Context context;
    private ez listener;
    private File cacheDir;

    private dy loaderConfig;
    private dw displayOptions;

    public IconLoader(Context context, ez listener) {
        this.context = context;
        this.listener = listener;
        initImageLoader();
    }

    public void initImageLoader() {
        cacheDir = fh.a(context);
        // Configuration of the shared image loader
        loaderConfig = new dy.a(context)
                .a(480, 800)
                .a(480, 800, null)
                .a(3)
                .b(3)
                .a(ej.FIFO)
                .a()
                .a(new dt(2 * 1024 * 1024))
                .c(2 * 1024 * 1024)
                .d(13)
                .a(new dk(cacheDir))
                .e(50 * 1024 * 1024)
                .f(100)
                .a(new dq())
                .a(new eu(context))
                .a(new ep(true))
                .a(dw.t())
                .b()
                .c();
        // Display options for the app icons
        displayOptions = new dw.a()
                .a(AppResources.DrawableRes.ic_gift)
                .b(AppResources.DrawableRes.ic_gift)
                .c(AppResources.DrawableRes.ic_close)
                .a(true)
                .b(true)
                .c(true)
                .a();
        dx imageLoader = dx.a();
        imageLoader.a(loaderConfig);
    }

    public void displayImage(String url, ImageView imageView) {
        if (listener != null) {
            dx.a().a(url, imageView, displayOptions, listener);
        }else{
            dx.a().a(url, imageView, displayOptions);
        }
    }

}
