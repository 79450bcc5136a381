/*
 * Adapts Uri models to a loader for g_2. It handles only the http and https schemes and forwards
 * each request with the Uri's string form wrapped in g_2, passing size and options through
 * unchanged.
 */
package k;

import android.net.Uri;

import androidx.annotation.NonNull;

import j.g_2;
import j.n_2;
import j.o_2;
import j.r_2;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class b_2 implements n_2 {
    /**
     * The lookup is an exact set match, so a scheme written HTTP is not handled, and a null scheme
     * gives false.
     */
    public static final Set<String> b = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    public final n_2<g_2, InputStream> a;

    public b_2(n_2<g_2, InputStream> wrappedLoader) {
        this.a = wrappedLoader;
    }

    @Override
    public n_2.a_2 a(@NonNull Object model, int width, int height, @NonNull c.d_2 options) {
        Uri url = (Uri) model;
        return this.a.a(new g_2(url.toString()), width, height, options);

    }

    @Override
    public boolean b(@NonNull Object model) {
        Uri url = (Uri) model;
        return b.contains(url.getScheme());
    }

    public static class a_2 implements o_2<Uri, InputStream> {

        @NonNull
        @Override
        public n_2<Uri, InputStream> a(r_2 multiFactory) {
            // The wrapped loader is the one the multi-factory returns for g_2 to InputStream.
            return new b_2(multiFactory.b(g_2.class, InputStream.class));
        }

    }

}
