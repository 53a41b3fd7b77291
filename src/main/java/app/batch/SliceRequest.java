/*
 * Immutable holder that adds an enabled flag, a count and a limit to a base interceptor built over
 * a chain.
 */
package app.batch;

import intercept.BaseInterceptor;

import intercept.Interceptor2;

import chain.Chain;

public final class SliceRequest extends BaseInterceptor {
    public final boolean enabled;
    public final int count;
    public final int limit;

    public SliceRequest(Chain chain, Interceptor2[] interceptors, boolean enabled, int count, int limit) {
        // The base class always receives 1 as its middle argument here.
        super(chain, 1, interceptors);
        this.enabled = enabled;
        this.count = count;
        this.limit = limit;
    }
}
