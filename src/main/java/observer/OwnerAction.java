/*
 * One Function0 type serves several screens. kind picks the branch, and owner and arg are cast to
 * the types that branch expects, so a mismatched pair throws ClassCastException only when invoked.
 * Every kind not listed, not only 3, goes to the saved-texts branch. The object keeps only
 * references and always returns Unit.
 */
package observer;

import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.garveria.czi.common.ext.ViewModelExtKt;
import com.garveria.czi.setting.fragment.SettingUnregisterFragment;
import com.garveria.czi.user.fragment.ForgetPwdHomeFragment;
import com.lktop.R;

import app.account.AuthViewModel;
import app.account.UnregisterJobKt;
import app.account.RequestFailure508Handler;
import app.databinding.RecordBinding;
import app.databinding.UnregisterBinding;
import app.localmusic.upload.RecordFragment;
import app.popup.TtsRecordBottomSheet;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/**
 * A no-argument callback, by kind. 2: the record page's listen playback ended (owner RecordFragment,
 * arg its RecordBinding): listening stops and the waveform refresh is cancelled. 3: the saved-texts
 * sheet's list changed (owner TtsRecordBottomSheet, arg its title): the count is shown again.
 * 4: the unregister confirmation's action (owner SettingUnregisterFragment, arg its UnregisterBinding): sends the
 * unregister request with the code typed in (AuthViewModel.unregisterJob; the answer comes as event 8 on
 * resultLiveData). 5: the reset code was sent from the forgot-password page (owner ForgetPwdHomeFragment, arg the
 * phone, already stored as the view model's mobile): go on to the reset page.
 */
public final class OwnerAction implements Function0<Unit> {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public OwnerAction(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 2: {
                RecordFragment fragment = (RecordFragment) owner;
                fragment.isListening = false;
                Job refresh = ((RecordBinding) arg).visualizer.pcmSource;
                // pcmSource may be null when no refresh was started; when present it is cancelled
                // without a cause.
                if (refresh != null) refresh.cancel(null);
                fragment.setListenState(false);
                break;
            }
            case 4: {
                AuthViewModel viewModel = ((SettingUnregisterFragment) owner).getViewModel();
                // The code is read when the action runs, not when it was built, so later edits to
                // the field count.
                String code = ((UnregisterBinding) arg).setUnregisterCode.getText().toString();
                // RequestFailure508Handler gets the request's failures; the lambda becomes the
                // suspend block, capturing viewModel and that code.
                ViewModelExtKt.requestHandle(viewModel, new RequestFailure508Handler(viewModel, null),
                        continuation -> UnregisterJobKt.unregisterJob(viewModel, code, continuation));
                break;
            }
            case 5: {
                // Uses the fragment's own NavController, so the fragment has to be inside a
                // NavHost when this runs.
                NavHostFragment.findNavController((ForgetPwdHomeFragment) owner)
                        .navigate(R.id.action_forgetPwdHomeFragment_to_userForgetPwdFragment);
                break;
            }
            default: {
                TtsRecordBottomSheet sheet = (TtsRecordBottomSheet) owner;
                ((TextView) arg).setText(String.format("文本记录 共%d条", Arrays.copyOf(new Object[]{sheet.records.size()}, 1)));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
