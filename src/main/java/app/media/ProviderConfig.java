package app.media;

import android.content.ContentResolver;

import java.util.List;

import app.session.SessionState;

public final class ProviderConfig {
    public final MediaHandler handler;
    public final SessionState session;
    public final ContentResolver resolver;
    public final List items;

    /**
     * Arguments arrive in a different order from the fields; the list is stored by reference, not
     * copied.
     */
    public ProviderConfig(List list, MediaHandler mediaHandler, SessionState sessionState, ContentResolver contentResolver) {
        this.handler = mediaHandler;
        this.session = sessionState;
        this.resolver = contentResolver;
        this.items = list;
    }
}
