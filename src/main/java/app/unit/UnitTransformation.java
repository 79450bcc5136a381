/*
 * Returns each resource unchanged as a Glide transformation, through one shared instance typed
 * with a wildcard.
 */
package app.unit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A no-op {@link Transformation}.
 *
 * @param <T> The type of resource being transformed.
 */
public final class UnitTransformation<T> implements Transformation<T> {
    public static final Transformation<?> INSTANCE = new UnitTransformation<>();

    /**
     * Nothing is written, so this transformation adds no bytes to the disk cache key.
     */
    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @NonNull
    @Override public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
                                           int outHeight) {
        // The same resource object is returned as is: no new Resource is allocated, and the output
        // width and height are ignored.
        return resource;
    }
}
