package app.ui.dialog;

import app.callback.Callback;
import app.collect.BaseLambda;
import app.event.EmptyResult;

/**
 * A Callback whose invoke only returns EmptyResult.INSTANCE, serving as a no-op action.
 */
public final class UnitLambda extends BaseLambda implements Callback {
    public static final UnitLambda INSTANCE = new UnitLambda(0);

    public UnitLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return EmptyResult.INSTANCE;
    }
}
