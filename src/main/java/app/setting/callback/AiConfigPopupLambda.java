/*
 * Opens the bottom-sheet editor for one scene, given the item's index and its current text. The
 * sheet is kept in the fragment's editSheet field, so it is created on first use only; each call
 * then replaces its text and result handler before showing it at the bottom of the binding's root
 * view.
 */
package app.setting.callback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.Gravity;

import com.garveria.czi.setting.fragment.AiConfigDetailFragment;

import app.databinding.AiConfigDetailBinding;

import app.popup.EditTextBottomSheet;

import app.localmusic.upload.NameInputHandler;

public final class AiConfigPopupLambda extends Lambda implements Function2 {
    public final AiConfigDetailFragment fragment;
    public final AiConfigDetailBinding binding;

    public AiConfigPopupLambda(AiConfigDetailFragment fragment, AiConfigDetailBinding binding) {
        super(2);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a boxed Number and p2 the content String; a null content fails the Kotlin
        // null check and throws.
        int index = ((Number) p1).intValue();
        String text = (String) p2;
        Intrinsics.checkNotNullParameter(text, "content");
        AiConfigDetailFragment fragment = this.fragment;
        // The sheet is built once and reused; each call shows the text of the scene being edited
        // (set below).
        if (fragment.editSheet == null) {
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            fragment.editSheet = new EditTextBottomSheet(context, text);
        }
        EditTextBottomSheet editTextBottomSheet = fragment.editSheet;
        Intrinsics.checkNotNull(editTextBottomSheet);
        editTextBottomSheet.setText(text);
        // A new NameInputHandler on each call carries this call's index, so a save from the sheet
        // applies to the item just opened, not to one opened earlier.
        editTextBottomSheet.onResult = new NameInputHandler(fragment, index, 1);
        EditTextBottomSheet editTextBottomSheet2 = fragment.editSheet;
        Intrinsics.checkNotNull(editTextBottomSheet2);
        // Gravity.BOTTOM with offsets 0 and 0 places the sheet flush at the bottom of the window
        // that holds rootView.
        editTextBottomSheet2.showAtLocation(this.binding.rootView, Gravity.BOTTOM, 0, 0);
        return Unit.INSTANCE;
    }
}
