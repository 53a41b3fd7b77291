package app.setting.callback;

import android.content.Context;

import com.garveria.czi.setting.fragment.AiConfigDetailFragment;

import databinding.AiConfigDetailBinding;

import app.popup.EditTextBottomSheet;

import app.localmusic.upload.NameInputHandler;

/**
 * Takes an item index and its current text, then opens the edit sheet for that item at the bottom
 * of the container.
 */
public final class AiConfigPopupLambda extends i9.i_2 implements h9.p_2 {
    public final AiConfigDetailFragment fragment;
    public final AiConfigDetailBinding binding;

    public AiConfigPopupLambda(AiConfigDetailFragment fragment, AiConfigDetailBinding binding) {
        super(2);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = ((Number) p1).intValue();
        String text = (String) p2;
        u7.a_2.i(text, "content");
        AiConfigDetailFragment fragment = this.fragment;
        // The sheet is built once and reused. Its text argument is passed only when the sheet is
        // first created.
        if (fragment.detailAdapter == null) {
            Context context = fragment.requireContext();
            u7.a_2.h(context, "requireContext(...)");
            fragment.detailAdapter = new EditTextBottomSheet(context, text);
        }
        EditTextBottomSheet editTextBottomSheet = fragment.detailAdapter;
        u7.a_2.f(editTextBottomSheet);
        // The result handler is replaced on every call so an edit applies to this call's index.
        editTextBottomSheet.onResult = new NameInputHandler(fragment, index, 1);
        EditTextBottomSheet editTextBottomSheet2 = fragment.detailAdapter;
        u7.a_2.f(editTextBottomSheet2);
        // 80 = Gravity.BOTTOM
        editTextBottomSheet2.showAtLocation(this.binding.container, 80, 0, 0);
        return x8.j_2.a;
    }
}
