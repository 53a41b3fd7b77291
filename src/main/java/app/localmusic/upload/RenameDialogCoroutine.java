package app.localmusic.upload;

import android.content.Context;

import app.ui.dialog.EditDialog;
import app.ui.dialog.UnitLambda;

import java.util.List;

/**
 * Opens a rename dialog prefilled with names[position]. The confirmed text goes to
 * NameInputHandler variant 0 for the same position.
 */
public final class RenameDialogCoroutine extends c9.g_2 implements h9.p_2 {
    public final /* synthetic */ MusicFragment fragment;
    public final /* synthetic */ List names;
    public final /* synthetic */ int position;

    public RenameDialogCoroutine(MusicFragment musicFragment, List list, int i, a9.e_2 continuation) {
        super(2, continuation);
        this.fragment = musicFragment;
        this.names = list;
        this.position = i;
    }

    @Override
    public final a9.e_2 create(Object obj, a9.e_2 continuation) {
        // Each start gets a fresh instance carrying the same fragment, list and position.
        return new RenameDialogCoroutine(this.fragment, this.names, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RenameDialogCoroutine) create((q9.w_2) obj, (a9.e_2) obj2)).invokeSuspend(x8.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.p0(obj);
        MusicFragment musicFragment = this.fragment;
        Context requireContext = musicFragment.requireContext();
        u7.a_2.h(requireContext, "requireContext(...)");
        String.valueOf(System.currentTimeMillis());
        UnitLambda unitLambda = UnitLambda.instance;
        List list = this.names;
        int i = this.position;
        // position must be a valid index into names, or get throws before any dialog is shown.
        String str = (String) list.get(i);
        u7.a_2.i(str, "defaultEditValue");
        new EditDialog(requireContext, "重命名", "确定", "取消", str, null, unitLambda, new NameInputHandler(musicFragment, i, 0)).show();
        return x8.j_2.a;
    }
}
