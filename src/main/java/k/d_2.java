/*
 * Counterpart of c_2 for media-store Uris whose path contains a video segment. It serves a request
 * only when DpUtils accepts the size and the option u_2.d holds -1. In that case it builds the
 * same kind of pair as c_2, but with e.b_2.b_3 in place of e.b_2.a_2.
 */
package k;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.DpUtils;

import j.n_2;
import j.o_2;
import j.r_2;

import java.io.InputStream;

import m.u_2;

public class d_2 implements n_2 {

    public final Context a;

    public d_2(Context context) {
        // Keeps the application context rather than the passed one, so the loader does not hold an
        // activity.
        this.a = context.getApplicationContext();
    }

    @Nullable
    @Override
    public n_2.a_2 a(@NonNull Object model, int width, int height, @NonNull c.d_2 options) {
        Uri mediaStoreUri = (Uri) model;
        if (DpUtils.isValidSize(width, height)) {
            // A missing option comes back as null and falls through to the null return.
            Long frame = options.c(u_2.d);
            // only the default frame (-1) is served from the thumbnail store
            if (frame != null && frame == -1) {
                return new n_2.a_2<>(new y.d_2(mediaStoreUri), e.b_2.d(a, mediaStoreUri, new e.b_2.b_3(a.getContentResolver())));
            }
        }
        // An invalid size or any other frame value ends here, so this loader offers no load.
        return null;
    }

    @Override
    public boolean b(@NonNull Object model) {
        Uri mediaStoreUri = (Uri) model;
        return DpUtils.isMediaStoreUri(mediaStoreUri) && mediaStoreUri.getPathSegments().contains("video");
    }

    public static class a_2 implements o_2<Uri, InputStream> {
        public final Context a;

        public a_2(Context context) {
            this.a = context;
        }

        @NonNull
        @Override
        public n_2<Uri, InputStream> a(r_2 multiFactory) {
            return new d_2(a);
        }

    }

}
