/*
 * Builds a j_2 from the timeout wrapped in l0.d_2, the given Factory, the shared static dispatcher
 * and the value 17.
 */
package app.misc;

import android.support.v4.media.session.j_2;

import kotlinx.coroutines.scheduling.i_2;

public abstract class RequestFactory {
    public static final i_2 dispatcher = new i_2(18);

    public static j_2 create(int timeoutMs, Factory p) {
        j_2 scope = new j_2(new l0.d_2(timeoutMs), p, RequestFactory.dispatcher, 17);
        return scope;
    }
}
