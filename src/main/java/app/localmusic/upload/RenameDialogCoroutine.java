/*
 * Coroutine body that opens a rename dialog for the entry at position in names, prefilled with
 * that entry's current text. Confirming hands the typed text to NameInputHandler variant 0, which
 * sends the rename to the device and updates the adapter row. create and invoke build a new
 * instance bound to the given continuation and run it at once. invokeSuspend has no suspension
 * point, so it finishes in one step.
 */
package app.localmusic.upload;

import android.content.Context;

import app.ui.dialog.EditDialog;
import app.ui.dialog.UnitLambda;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RenameDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ MusicFragment fragment;
    public final /* synthetic */ List names;
    public final /* synthetic */ int position;

    public RenameDialogCoroutine(MusicFragment fragment, List names, int position, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.names = names;
        this.position = position;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RenameDialogCoroutine(this.fragment, this.names, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is not used beyond the cast; only the captured fragment, list and
        // position carry over.
        return ((RenameDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, it is rethrown before any UI work.
        kotlin.ResultKt.throwOnFailure(obj);
        MusicFragment musicFragment = this.fragment;
        Context requireContext = musicFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        UnitLambda unitLambda = UnitLambda.INSTANCE;
        List list = this.names;
        int i = this.position;
        // position must be a valid index into names, or get throws IndexOutOfBoundsException and
        // no dialog appears.
        String str = (String) list.get(i);
        Intrinsics.checkNotNullParameter(str, "defaultEditValue");
        // The handler gets the same position, so the packet and the adapter update target the row
        // that was shown.
        new EditDialog(requireContext, "重命名", "确定", "取消", str, null, unitLambda, new NameInputHandler(musicFragment, i, 0)).show();
        return Unit.INSTANCE;
    }
}
