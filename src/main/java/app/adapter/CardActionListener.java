/*
 * Serves as one click listener for two unrelated screens, choosing the branch by action: 0 moves
 * the selection in a DevListAdapter device list, and any other value runs the send-code step of
 * the phone login. The three Object fields are cast differently in each branch, so the caller must
 * pass owner, target and extra in the types that branch expects. A mismatch fails with
 * ClassCastException on the click, not at construction.
 */
package app.adapter;

import android.view.View;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.user.fragment.UserLoginPhoneFragment;

import app.account.AuthViewModel;
import app.databinding.LoginPhoneBinding;
import app.user.ui.LoginPhoneCodeAction;

public final class CardActionListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object target;
    public final Object extra;

    public CardActionListener(Object owner, Object target, Object extra, int action) {
        this.action = action;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                DevListAdapter adapter = (DevListAdapter) this.owner;
                DevCardHolder clicked = (DevCardHolder) this.target;
                DevCardHolder holder = (DevCardHolder) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clicked, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                // Tapping the card that is already selected does nothing, so a tap cannot close
                // it. Because selectedPos starts at 0, a first tap on row 0 is ignored.
                if (adapter.selectedPos != clicked.getAdapterPosition()) {
                    DevCardHolder previous = adapter.selectedHolder;
                    if (previous != null) {
                        previous.deselect(true);
                    }

                    clicked.select(true);
                    // DevListAdapter passes the same holder as both target and extra, so both
                    // stores refer to the tapped card.
                    adapter.selectedHolder = holder;
                    adapter.selectedPos = clicked.getAdapterPosition();
                }

                return;
            }
            default: {
                LoginPhoneBinding binding = (LoginPhoneBinding) this.owner;
                UserLoginPhoneFragment fragment = (UserLoginPhoneFragment) this.target;
                androidx.navigation.NavController controller = (androidx.navigation.NavController) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "$controller");
                // If the agreement box is not checked, only a warning toast appears and no code is
                // requested.
                if (!binding.agreementRadio.checked) {
                    ToastExtKt.showWarnToast(fragment, "请先同意用户协议");
                } else {
                    final String phone = binding.userLoginPhoneEdt.getText().toString();
                    ((AuthViewModel) fragment.viewModel.getValue()).sendCode(phone, 1, new LoginPhoneCodeAction(fragment, phone, controller));
                }

                return;
            }
        }
    }
}
