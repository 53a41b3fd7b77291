/*
 * Fetcher built on DescribedFetcher. Its data type depends on the constructor: a Context with a
 * kind, or a Source.
 */
package app.loader;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.support.v4.media.session.j_2;

import app.base.DescribedFetcher;
import app.error.LoadException;
import app.error.NotFoundException;
import app.source.Source;

import java.io.InputStream;

public final class StreamOrFdLoader extends DescribedFetcher {

    public StreamOrFdLoader(Context context, int kind) {
        // kind 1 selects InputStream; every other value selects ParcelFileDescriptor.
        super(context, kind == 1 ? InputStream.class : ParcelFileDescriptor.class);
    }

    @Override
    public String getDescription() throws LoadException, NotFoundException {
        StringBuilder builder = new StringBuilder();
        return ((j_2) describer).j(builder, 5);
    }

    public StreamOrFdLoader(Source source) {
        super(source);
    }
}
