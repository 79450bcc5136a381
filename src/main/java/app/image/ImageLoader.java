package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image from its URL into a view, through Glide.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(Context context, String url, ImageView imageView) {
        // Glide cancels any earlier request still pending on the same view.
        Glide.with(context).load(url).into(imageView);
    }
}
