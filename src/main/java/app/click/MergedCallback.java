/*
 * A no-argument callback that shows a short toast on the target fragment each time it is invoked.
 */
package app.click;

import androidx.fragment.app.Fragment;

import com.garveria.czi.common.ext.ToastExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 11: the AI cover grid refuses to drop its last selected scene and says so. */
public final class MergedCallback implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public MergedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        // target must be a Fragment, or the cast throws ClassCastException before anything is
        // shown.
        ToastExtKt.showShortToast((Fragment) target, "至少选择一个场景");
        return Unit.INSTANCE;
    }
}
