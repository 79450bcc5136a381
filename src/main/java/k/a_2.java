/*
 * Implements n_2 by turning a g_2 model into an n_2.a_2 holding the model and a j_2 built from it
 * with a timeout read from the options. When a model cache is present, the model is looked up in
 * cache.a under a key made from it and 0, 0. A hit replaces the model with the stored instance; a
 * miss stores the model itself under a fresh key.
 */
package k;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d.j_2;

import j.g_2;
import j.m_2;
import j.n_2;
import j.o_2;
import j.r_2;

import java.io.InputStream;
import java.util.Objects;

public class a_2 implements n_2 {

    public static final c.c_2<Integer> b = c.c_2.a("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    @Nullable
    public final m_2<g_2, g_2> a;

    public a_2(@Nullable m_2<g_2, g_2> modelCache) {
        this.a = modelCache;
    }

    @Override
    public n_2.a_2 a(@NonNull Object model, int width, int height, @NonNull c.d_2 options) {
        g_2 url = (g_2) model;
        m_2<g_2, g_2> cache = a;
        if (cache != null) {
            m_2.b_2 key = m_2.b_2.a(url, 0, 0);
            g_2 cached = (g_2) cache.a.a(key);
            key.b();
            if (cached == null) {
                m_2<g_2, g_2> cache1 = a;
                Objects.requireNonNull(cache1);
                m_2.b_2 k = m_2.b_2.a(url, 0, 0);
                cache1.a.d(k, url);
            } else {
                url = cached;
            }
        }
        // The value comes from options under option b, which is built from a key string and the
        // number 2500.
        int timeout = options.c(b);
        return new n_2.a_2<>(url, new j_2(url, timeout));
    }

    @Override
    public boolean b(@NonNull Object model) {
        // Accepts every model it is asked about.
        return true;
    }

    public static class a_3 implements o_2<g_2, InputStream> {
        /**
         * One cache per factory, shared by every a_2 this factory builds.
         */
        public final m_2<g_2, g_2> a = new m_2<>(500L);


        @NonNull
        @Override
        public n_2<g_2, InputStream> a(r_2 multiFactory) {
            return new a_2(a);
        }

    }

}
