/*
 * Two-argument function that stores an integer on the fragment's view model, choosing the target
 * field by kind, and returns Unit.
 */
package app.localmusic.upload;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntSettingSetter extends Lambda implements Function2 {

    public final int kind;

    public final TtsFragment fragment;

    public IntSettingSetter(TtsFragment fragment, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object name, Object value) {
        // The outer switch has no effect: both paths run the same inner switch. Kind 0 writes
        // voiceIndex, and any other kind writes speed.
        switch (this.kind) {
            default: {
                // name must be a String and is only null-checked, never used; value may be any
                // Number and is truncated by intValue, so 1.9 is stored as 1.
                String key = (String) name;
                int index = ((Number) value).intValue();
                Unit unit = Unit.INSTANCE;
                switch (this.kind) {
                    default: {
                        Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                        this.fragment.getViewModel().speed = index;
                        return unit;
                    }
                    case 0: 
                }
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                        this.fragment.getViewModel().voiceIndex = index;
                return unit;
            }
            case 0: 
        }
        String key = (String) name;
        int index = ((Number) value).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            default: {
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                        this.fragment.getViewModel().speed = index;
                return unit;
            }
            case 0: 
        }
        // Kind 0 gets here by falling out of both switches; the inner default branch returns
        // before this line for every other kind.
        Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
        this.fragment.getViewModel().voiceIndex = index;
        return unit;
    }
}
