/*
 * Loads image Uris from the media store. It handles media-store Uris whose path has no video
 * segment, and builds a fetcher only when DpUtils accepts the requested size.
 */
package k;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import util.DpUtils;

import j.n_2;
import j.o_2;
import j.r_2;

import java.io.InputStream;

public class c_2 implements n_2 {

    public final Context a;

    public c_2(Context context) {
        // Keeps the application context rather than the passed one, so the loader does not hold an
        // activity.
        this.a = context.getApplicationContext();
    }

    @Override
    public n_2.a_2 a(@NonNull Object model, int width, int height, @NonNull c.d_2 options) {
        Uri mediaStoreUri = (Uri) model;
        // Returns null for a size isValidSize rejects; otherwise the Uri is wrapped in y.d_2 and
        // the fetcher uses e.b_2.a_2 with the content resolver.
        return DpUtils.isValidSize(width, height) ? new n_2.a_2<>(new y.d_2(mediaStoreUri), e.b_2.d(a, mediaStoreUri, new e.b_2.a_2(a.getContentResolver()))) : null;
    }

    @Override
    public boolean b(@NonNull Object model) {
        Uri mediaStoreUri = (Uri) model;
        // Segments must equal video exactly, so a segment such as videos does not count.
        return DpUtils.isMediaStoreUri(mediaStoreUri) && !mediaStoreUri.getPathSegments().contains("video");
    }

    public static class a_2 implements o_2<Uri, InputStream> {

        public final Context a;

        public a_2(Context context) {
            this.a = context;
        }

        @NonNull
        @Override
        public n_2<Uri, InputStream> a(r_2 multiFactory) {
            return new c_2(a);
        }

    }

}
