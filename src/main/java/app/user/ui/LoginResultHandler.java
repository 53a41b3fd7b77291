/*
 * Runs once per login attempt on a Pair of status code and payload. The kind picks which fragment
 * cast supplies the AuthViewModel. On the success pair it writes the token JSON to preferences,
 * starts the hub and finishes the login activity. Code 2 warns with the model's errorMessage and
 * code 1 with a fixed network text. Any other code, or code 0 with a non-matching payload, does
 * nothing and still returns Unit.
 */
package app.user.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.dev.common.activity.ListAndCenterActivity;
import com.garveria.czi.user.fragment.LoginCodeFragment;
import com.garveria.czi.user.fragment.UserLoginPwdFragment;
import com.google.gson.Gson;

import app.account.AuthViewModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Login results on the code screen (kind 17, success (0,7)) and the password screen (kind 18,
 * success (0,0)): success stores the token as the splash does and opens the hub; a refusal shows
 * the job's message, a failed request the network toast.
 */
public final class LoginResultHandler extends Lambda implements Function1 {
    public final int kind;
    public final Fragment fragment;

    public LoginResultHandler(int kind, Fragment fragment) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        Pair result = (Pair) p1;
        // The first element must be a Number, or the cast throws.
        int code = ((Number) result.getFirst()).intValue();
        Object payload = result.getSecond();
        // Only 17 selects LoginCodeFragment; every other kind is cast to UserLoginPwdFragment, so
        // a mismatched kind and fragment throws ClassCastException.
        AuthViewModel viewModel = kind == 17 ? ((LoginCodeFragment) fragment).getViewModel()
                : (AuthViewModel) ((UserLoginPwdFragment) fragment).viewModel.getValue();
        // Kind 17 needs payload 7, any other kind 0; e.g. kind 18 with Pair(0, 7) fails here, and
        // with code 0 no later branch runs.
        if (code == 0 && payload instanceof Integer && (Integer) payload == (kind == 17 ? 7 : 0)) {
            FragmentActivity activity = fragment.requireActivity();
            // Written to the same preferences file and key that ListAndCenterActivity's onCreate
            // reads the token from.
            activity.getSharedPreferences("cziAppDev", Context.MODE_PRIVATE).edit()
                    .putString("userTokenInfo", new Gson().toJson(viewModel.tokenInfo)).apply();
            activity.startActivity(new Intent(activity, ListAndCenterActivity.class));
            // Finishing drops the login screen, so back from the hub does not return to it.
            activity.finish();
        } else if (code == 2) {
            ToastExtKt.showWarnToast(fragment, viewModel.errorMessage);
        } else if (code == 1) {
            ToastExtKt.showWarnToast(fragment, "网络开小差了");
        }
        return Unit.INSTANCE;
    }
}
