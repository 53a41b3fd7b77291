/*
 * Provides one shared one-argument Kotlin callback that ignores its argument and returns Unit, for
 * callers that need a result handler that does nothing.
 */
package app.user.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 忽略参数，直接返回 {@code Unit.INSTANCE} */
public final class IgnoreResultFunction extends Lambda implements Function1 {

  public static final IgnoreResultFunction instance = new IgnoreResultFunction(1);

  public IgnoreResultFunction(int arity) {
    super(arity);
  }

  @Override
  public Object invoke(Object p1) {
    // The cast accepts only a kotlin.Pair or null; any other type throws ClassCastException.
    kotlin.Pair it = (kotlin.Pair) p1;
    return Unit.INSTANCE;
  }
}
