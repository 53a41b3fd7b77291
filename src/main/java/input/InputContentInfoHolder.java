/*
 * Adapts a platform InputContentInfo to the g_2 interface: each getter forwards to the wrapped
 * object, c returns the object as it is, and e requests its permission.
 */
package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import input.g_2;

public final class InputContentInfoHolder implements g_2 {
    public final InputContentInfo info;

    public InputContentInfoHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    /**
     * Casts the given object, so anything other than an InputContentInfo throws
     * ClassCastException.
     */
    public InputContentInfoHolder(Object rawInfo) {
        this.info = (InputContentInfo) rawInfo;
    }

    @Override
    public final Uri d() {
        Uri uri = this.info.getContentUri();
        return uri;
    }

    @Override
    public final ClipDescription a() {
        ClipDescription clipDescription = this.info.getDescription();
        return clipDescription;
    }

    @Override
    public final Uri f() {
        Uri uri = this.info.getLinkUri();
        return uri;
    }

    @Override
    public final Object c() {
        Object object = this.info;
        return object;
    }

    @Override
    public final void e() {
        // Asks the platform for temporary read access to the content URI.
        this.info.requestPermission();
    }
}
