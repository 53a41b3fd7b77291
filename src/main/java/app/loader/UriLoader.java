/*
 * Model loader for content URIs. It keys each load by the URI and hands the actual fetching to
 * UriDataFetcher. The fetcher receives the file loader, stream loader, requested size, options and
 * data class.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.cache.key.ObjectKey;
import app.model.LoadData;
import app.model.ModelLoader;
import app.options.DecodeOptions;
import app.util.UriUtils;

public final class UriLoader implements ModelLoader {

    public final Context context;
    public final ModelLoader fileLoader, streamLoader;
    public final Class dataClass;

    public UriLoader(Context context, ModelLoader fileLoader, ModelLoader streamLoader, Class dataClass) {
        // Keeps the application context rather than the passed one, so the loader does not hold on
        // to an activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, DecodeOptions options) {
        Uri uri = (Uri) model;
        return new LoadData(
                new ObjectKey(uri),
                new UriDataFetcher(context, fileLoader, streamLoader,
                        uri,
                        width,
                        height,
                        options,
                        dataClass));
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && UriUtils.isMediaStoreUri(uri);
    }

}
