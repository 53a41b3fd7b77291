/*
 * Click listener shared by the four options of a BottomSheetWarnPopup. The index fixed at
 * construction picks which option view is marked selected and which byte code goes to the popup's
 * listener. The popup and its binding are captured, so one class serves every option.
 */
package app.popup;

import android.view.View;

import kotlin.jvm.functions.Function1;

import databinding.RecordBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class SheetClickListener implements View.OnClickListener {
    public final int index;
    public final BottomSheetWarnPopup owner;
    public final RecordBinding2 binding;

    public SheetClickListener(BottomSheetWarnPopup bottomSheetWarnPopup, RecordBinding2 recordBinding2, int index) {
        this.index = index;
        this.owner = bottomSheetWarnPopup;
        this.binding = recordBinding2;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        RecordBinding2 binding = this.binding;
        BottomSheetWarnPopup bottomSheetWarnPopup = this.owner;
        // each option selects its own view and reports its own code
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(bottomSheetWarnPopup, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Selection happens before the callback and still happens when no listener is set;
                // the null check only skips the report.
                bottomSheetWarnPopup.selectItem(binding.thirdOption.getId());
                Function1 function1 = bottomSheetWarnPopup.listener;
                if (function1 != null) {
                    // invoke takes an Object, so the byte code arrives boxed as a Byte.
                    function1.invoke((byte) 0);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(bottomSheetWarnPopup, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                bottomSheetWarnPopup.selectItem(binding.firstOption.getId());
                Function1 function1_1 = bottomSheetWarnPopup.listener;
                if (function1_1 != null) {
                    function1_1.invoke((byte) 2);
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(bottomSheetWarnPopup, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                bottomSheetWarnPopup.selectItem(binding.fourthOption.getId());
                Function1 function1_2 = bottomSheetWarnPopup.listener;
                if (function1_2 != null) {
                    function1_2.invoke((byte) 1);
                }
                return;
            // Every index outside 0 to 2, negative ones included, lands here.
            default:
                Intrinsics.checkNotNullParameter(bottomSheetWarnPopup, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                bottomSheetWarnPopup.selectItem(binding.secondOption.getId());
                Function1 function1_3 = bottomSheetWarnPopup.listener;
                if (function1_3 != null) {
                    function1_3.invoke((byte) 4);
                }
                return;
        }
    }
}
