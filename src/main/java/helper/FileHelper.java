package helper;

import com.garveria.czi.common.ext.ViewModelExtKt;
import com.garveria.czi.setting.fragment.SettingUnregisterFragment;

import app.account.AuthViewModel;
import app.account.FetchUserTokenJobKt;
import app.account.RequestFailure508Handler;
import app.databinding.UnregisterBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 4: the unregister confirmation's action: sends the unregister request with the code typed
 * in (AuthViewModel.fetchUserTokenJob; the answer comes as event 8 on resultLiveData).
 */
public final class FileHelper implements Function0<Unit> {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public FileHelper(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Unit invoke() {
        AuthViewModel viewModel = ((SettingUnregisterFragment) owner).getViewModel();
        String code = ((UnregisterBinding) arg).setUnregisterCode.getText().toString();
        ViewModelExtKt.requestHandle(viewModel, new RequestFailure508Handler(viewModel, null),
                continuation -> FetchUserTokenJobKt.fetchUserTokenJob(viewModel, code, continuation));
        return Unit.INSTANCE;
    }
}
