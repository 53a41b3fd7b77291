/*
 * Holds a concurrent entry cache, an atomic slot that starts out null, and one shared default
 * DefaultsConfig built from Object types with a single entry that has an empty list and an
 * EmptyCallback.
 */
package app.config;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import cache.ConcurrentCache;
import callback.EmptyCallback;
import defaults.DefaultsConfig;
import defaults.DefaultsEntry;

public final class DefaultsHolder {
    public final ConcurrentCache entries = new ConcurrentCache();
    public final AtomicReference pendingRef = new AtomicReference((Object)null);
    public static final DefaultsConfig DEFAULT_CONFIG = new DefaultsConfig(Object.class, Object.class, Object.class, Collections.singletonList(new DefaultsEntry(Object.class, Object.class, Object.class, Collections.emptyList(), new EmptyCallback(), null)), null);
}
