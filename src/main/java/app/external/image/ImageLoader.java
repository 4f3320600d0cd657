/*
 * Static helpers over Glide that load a URL into an image view and clear Glide's disk cache.
 */
package app.external.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class ImageLoader {

    /**
     * Glide requires clearDiskCache to run off the main thread, so a new thread is started. The
     * method returns before the cache has been cleared.
     */
    public static void clearCache(Context context) {
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }

    public static void loadImage(Context context, AppCompatImageView imageView, String url, int placeholder, int errorImage) {
        DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder();
        // With cross-fade enabled, the placeholder fades out while the loaded image fades in.
        builder.setCrossFadeEnabled(true);
        DrawableCrossFadeFactory options = builder.build();

        RequestBuilder<Drawable> builder2 = Glide.with(context).load(url);
        builder2.transition(DrawableTransitionOptions.withCrossFade(options));
        // placeholder and errorImage are drawable resource ids, shown while loading and on
        // failure.
        builder2.placeholder(placeholder).error(errorImage).into(imageView);
    }
}
