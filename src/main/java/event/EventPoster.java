/*
 * Wraps code and payload in one Pair and posts it with postValue, so it can be called from any
 * thread; postResult is the same call.
 */
package event;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

/** Posts a result to the screens as Pair(code, payload). */
public final class EventPoster {
    private EventPoster() {}

    @SuppressWarnings("unchecked")
    public static void post(int code, Object payload, MutableLiveData liveData) {
        liveData.postValue(new Pair<>(code, payload));
    }

    public static void postResult(int code, Object payload, MutableLiveData liveData) {
        post(code, payload, liveData);
    }
}
