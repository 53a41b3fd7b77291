/*
 * Observer callbacks for ListAndCenterActivity, where kind chooses the observed value handled. The
 * values are a progress value for the update dialog's button, device list updates, request error
 * codes, connection status, and a string value. Each branch reads state the activity holds, such
 * as its dialogs and its active and resumed flags, then returns Unit. The connection branch hands
 * off to ConnectDeviceContinuation on the main dispatcher, which clears active on success.
 */
package app.dev.tasks;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.garveria.czi.common.custom.DownLoadButton;
import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.dev.common.activity.ListAndCenterActivity;

import app.account.AuthViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import app.text.StringExtKt;
import app.util.AppLogger;
import app.ui.dialog.EditDialog;
import app.ui.dialog.LoadingDialog;

import java.util.List;

public final class ListActivityCallback extends Lambda implements Function1 {
    // selects which observed value of the activity this callback handles
    public final int kind;
    public final ListAndCenterActivity activity;

    public ListActivityCallback(ListAndCenterActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Integer percent = (Integer) obj;
                EditDialog editDialog = this.activity.updateDialog;
                if (editDialog != null) {
                    // The dialog's editCallback is cast to DownLoadButton. Nothing is updated when
                    // the dialog or that button is missing, and a null percent fails the
                    // checkNotNull below.
                    DownLoadButton downLoadButton = (DownLoadButton) editDialog.editCallback;
                    if (downLoadButton != null) {
                        Intrinsics.checkNotNull(percent);
                        downLoadButton.updateProgress(percent.intValue(), "%d%%");
                    }
                }
                return unit;
            case 1:
                List data = (List) obj;
                ListAndCenterActivity listAndCenterActivity = this.activity;
                // While active is true, list updates leave the loading dialog open, and the list
                // contents are never read here.
                if (listAndCenterActivity.active) {
                    return unit;
                }
                Dialog dialog = listAndCenterActivity.loadingDialog;
                // Dismissal needs the dialog to exist and be showing, so a list update with no
                // visible dialog does nothing.
                if (dialog != null && dialog.isShowing()) {
                    AppLogger.log("devList", "dismiss 3");
                    LoadingDialog loadingDialog = listAndCenterActivity.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    return unit;
                }
                return unit;
            case 2:
                // The Pair's first value is the error code, and its second value is not used.
                int code = ((Number) ((Pair) obj).getFirst()).intValue();
                // Code 1 shows a network failure toast. Code 2 shows a parameter warning built
                // from errorMessage. All other codes are ignored.
                if (code != 1) {
                    if (code != 2) {
                        return unit;
                    }
                    ListAndCenterActivity listAndCenterActivity2 = this.activity;
                    ToastExtKt.showWarnToast(listAndCenterActivity2, StringExtKt.wrap(((AuthViewModel) listAndCenterActivity2.accountViewModel.getValue()).errorMessage, "请求参数不正确: ", ""));
                    return unit;
                }
                ToastExtKt.showShortToast(this.activity, "网络请求失败！");
                return unit;
            case 3:
                byte b = ((Number) obj).byteValue();
                ListAndCenterActivity listAndCenterActivity3 = this.activity;
                // Connection results that arrive while the activity is not resumed are dropped, so
                // no toast or new screen starts from the background.
                if (listAndCenterActivity3.resumed) {
                    LifecycleCoroutineScopeImpl scopeOf = (LifecycleCoroutineScopeImpl) androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(listAndCenterActivity3);
                    // Launched on the main dispatcher because the continuation touches dialogs,
                    // toasts and startActivity.
                    kotlinx.coroutines.BuildersKt.launch(scopeOf, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ConnectDeviceContinuation(b, listAndCenterActivity3, null));
                    return unit;
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                ListAndCenterActivity listAndCenterActivity4 = this.activity;
                listAndCenterActivity4.getClass();
                return unit;
        }
    }
}
