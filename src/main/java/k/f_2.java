/*
 * Adapts java.net.URL models by wrapping each in g_2 and delegating to the g_2 loader that the
 * multi-factory supplies.
 */
package k;

import androidx.annotation.NonNull;

import j.g_2;
import j.n_2;
import j.o_2;
import j.r_2;

import java.io.InputStream;
import java.net.URL;

public class f_2 implements n_2 {

    public final n_2<g_2, InputStream> a;

    public f_2(n_2<g_2, InputStream> wrappedLoader) {
        this.a = wrappedLoader;
    }

    @Override
    public n_2.a_2 a(@NonNull Object model, int width, int height, @NonNull c.d_2 options) {
        URL url = (URL) model;
        return this.a.a(new g_2(url), width, height, options);
    }

    @Override
    public boolean b(@NonNull Object model) {
        URL url = (URL) model;
        // Every URL is accepted; the cast only enforces the model type and throws for anything
        // else.
        return true;
    }

    public static class a_2 implements o_2<URL, InputStream> {

        @NonNull
        @Override
        public n_2<URL, InputStream> a(r_2 multiFactory) {
            // The wrapped loader is the one the multi-factory returns for g_2 to InputStream.
            return new f_2(multiFactory.b(g_2.class, InputStream.class));
        }

    }

}
