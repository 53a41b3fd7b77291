/*
 * Forwards each onChanged value unchanged, null included, to callback.invoke, on the main thread
 * where LiveData delivers it.
 */
package observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each value of a LiveData on to a callback. The kind only tells the call sites apart. */
public final class LiveDataObserver implements Observer<Object> {
    public final int kind;
    public final Function1 callback;

    public LiveDataObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        callback.invoke(value);
    }
}
