/*
 * Delays a navigation until a result arrives. The callback marks a shared holder as done, then
 * asks the navigator to move to the stored destination with the stored arguments, the received
 * result and an empty extra value.
 */
package app.nav;

import android.os.Bundle;

import app.callback.ByteCallback;
import app.collect.AbstractLambda;
import app.collect.BooleanHolder;
import app.event.VoidResult;
import app.util.EmptyResult;

public final class NavigateAction extends AbstractLambda implements ByteCallback {

    public final Bundle args;
    public final NavDestination destination;
    public final BooleanHolder loaded;
    public final FragmentNavController navigator;

    public NavigateAction(BooleanHolder booleanHolder, FragmentNavController fragmentNavController, NavDestination navDestination, Bundle bundle) {
        // Arity 1, matching the single result passed to invoke.
        super(1);
        this.loaded = booleanHolder;
        this.navigator = fragmentNavController;
        this.destination = navDestination;
        this.args = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        NavResult navResult = (NavResult) obj;
        // The flag is set before navigating, so anyone reading the holder sees true even if
        // navigate throws.
        this.loaded.value = true;
        EmptyResult emptyResult = EmptyResult.INSTANCE;
        NavDestination navDestination = this.destination;
        Bundle bundle = this.args;
        this.navigator.navigate(navDestination, bundle, navResult, emptyResult);
        return VoidResult.INSTANCE;
    }
}
