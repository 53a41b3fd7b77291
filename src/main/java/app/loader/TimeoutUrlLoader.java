/*
 * Model loader for URL models that builds LoadData whose fetcher gets a timeout read from the
 * decode options. When a cache is present, equal URLs are mapped through its LRU cache, so
 * repeated loads share one model instance.
 */
package app.loader;

import app.cache.CacheWrapper;
import app.codec.UrlCache;
import app.model.LoadData;
import app.model.ModelLoader;
import app.model.UrlKey;
import app.model.UrlModel;
import app.options.DecodeOption;
import app.options.DecodeOptions;

import com.bumptech.glide.load.data.l_2;

import java.util.ArrayDeque;

public final class TimeoutUrlLoader implements ModelLoader {

    /**
     * Option created with 2500 and its key string; buildLoadData reads it back as an Integer.
     */
    public static final DecodeOption TIMEOUT =
            DecodeOption.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final CacheWrapper cache;

    public TimeoutUrlLoader(CacheWrapper cache) {
        this.cache = cache;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, DecodeOptions options) {
        UrlModel url = (UrlModel) model;
        if (cache != null) {
            UrlKey urlKey = UrlKey.get(url);
            UrlCache urlCache = (UrlCache) cache.lruCache;
            // The key borrowed from UrlKey.get goes back to the shared pool right after the
            // lookup, under a lock because the pool is static. A miss therefore stores the URL
            // under a freshly obtained key, not the returned one.
            Object cached = urlCache.get(urlKey);
            // Hand the lookup key back to the shared pool.
            ArrayDeque pool = UrlKey.POOL;
            synchronized (pool) {
                pool.offer(urlKey);
            }
            if (cached == null) {
                urlCache.put(UrlKey.get(url), url);
            } else {
                url = (UrlModel) cached;
            }
        }
        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadData(url, new l_2(url, timeout));
    }

    @Override
    public final boolean handles(Object model) {
        return true;
    }
}
