/*
 * A no-argument Kotlin function whose result depends on mode, which is fixed at construction: mode
 * 0 returns a new TtsRecordAdapter, and every other mode shows the sheet's empty icon and returns
 * Unit. Both branches read the sheet's fields only when invoked, never in the constructor.
 */
package app.popup;

import android.view.View;
import android.widget.ImageView;

import app.adapter.TtsRecordAdapter;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * One class serves two roles. TtsRecordBottomSheet uses mode 0 as the adapter factory and mode 1
 * as the adapter's on-empty callback.
 */
public final class RecordSheetLambda extends Lambda implements Function0 {
    public final int mode;
    public final TtsRecordBottomSheet owner;

    public RecordSheetLambda(TtsRecordBottomSheet ttsRecordBottomSheet, int mode) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.mode = mode;
        this.owner = ttsRecordBottomSheet;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        TtsRecordBottomSheet ttsRecordBottomSheet = this.owner;
        // mode 0 builds the record adapter, any other mode shows the empty icon
        switch (mode) {
            case 0:
                // Each call builds a new adapter over whatever list records holds at that moment.
                return new TtsRecordAdapter(ttsRecordBottomSheet.records);
            default:
                {
                    ImageView imageView = ttsRecordBottomSheet.emptyIcon;
                    // Null only if this runs before the sheet constructor assigns emptyIcon; that
                    // case reports an uninitialized property.
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emptyIcon");
                        throw null;
                    }
                    // The icon is only shown here; this class never hides it again.
                    imageView.setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }
        }
    }
}
