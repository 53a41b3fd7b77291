/*
 * One TextWatcher type serves many form screens. kind, fixed at construction, selects the screen
 * and the class target is cast to, so a wrong pairing fails with a ClassCastException on the first
 * edit. Several kinds enable or disable a button from field lengths in onTextChanged, while kind 7
 * and unlisted kinds do their check in afterTextChanged. Kind 1 filters a song list as the user
 * types. beforeTextChanged does nothing beyond null checks.
 */
package app.dev.tasks;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.garveria.czi.dev.main.fragment.LocalMusicFragment;
import com.garveria.czi.setting.fragment.SettingModifyPwdFragment;
import com.garveria.czi.user.fragment.UserForgetPwdFragment;
import com.garveria.czi.user.fragment.UserLoginPwdFragment;
import com.garveria.czi.user.fragment.UserRegisterFragment;

import app.adapter.LocalFileAdapter;
import kotlin.Pair;
import app.databinding.ForgetPwdHomeBinding;
import app.databinding.ForgetPwdBinding;
import app.databinding.DevAddBinding;
import app.databinding.TtsBinding;
import app.databinding.LoginPhoneBinding;
import app.databinding.LoginPwdBinding;
import app.databinding.ModifyPwdBinding;
import app.databinding.RegisterBinding;
import app.databinding.RegisterHomeBinding;
import app.databinding.UnregisterBinding;
import app.localmusic.CountHolder;
import app.text.StringExtKt;
import app.util.TextJoiner;

import java.util.ArrayList;
import java.util.Arrays;

public final class FormTextWatcher implements TextWatcher {
    // selects which screen this watcher serves and how target is cast
    public final int kind;
    /**
     * For kinds 0, 2, 4, 5, 6 and 8 this is a binding. For kinds 1, 3, 7, 9 and any other value it
     * is a fragment, whose binding or adapter field is null-checked and the update skipped when
     * null.
     */
    public final Object target;

    public FormTextWatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only kind 7 and kinds outside 0 to 9 do anything here, and that is just rejecting null
        // text.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                break;
            case 7:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            case 8:
            case 9:
                break;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                View view = ((DevAddBinding) obj).confirmBtn;
                int length = charSequence.length();
                // Ten or eleven characters enable confirm, while 9 or 12 leave it disabled.
                boolean enabled = 10 <= length && length < 12;
                view.setEnabled(enabled);
                return;
            case 1:
                LocalFileAdapter localFileAdapter = ((LocalMusicFragment) obj).adapter;
                if (localFileAdapter != null) {
                    Intrinsics.checkNotNull(charSequence);
                    String key = charSequence.toString();
                    Intrinsics.checkNotNullParameter(key, "key");
                    // keep only the names containing the typed text, remembering their original positions
                    ArrayList matches = localFileAdapter.filtered;
                    // filtered is cleared and rebuilt in place on every change, so the adapter
                    // holds matches for the current text only. Each Pair holds the position in
                    // names and the name.
                    matches.clear();
                    int index = 0;
                    for (Object item : localFileAdapter.names) {
                        String name = (String) item;
                        if (StringExtKt.contains(name, key)) {
                            matches.add(new Pair(Integer.valueOf(index), name));
                        }
                        // index counts every name, matched or not, so a match at position 3 of
                        // names is stored as 3 even if it is the first match.
                        index++;
                    }
                    // refresh runs after filtered is rebuilt, and the count label is set only when
                    // countHolder is present.
                    localFileAdapter.refresh();
                    CountHolder countHolder = localFileAdapter.countHolder;
                    if (countHolder != null) {
                        int size = matches.size();
                        TextView countView = countHolder.views.countText;
                        String countText = String.format(TextJoiner.join("(共", size, "首)"), Arrays.copyOf(new Object[0], 0));
                        Intrinsics.checkNotNullExpressionValue(countText, "format(...)");
                        countView.setText(countText);
                    }
                    return;
                }
                return;
            case 2:
                TextView textView = ((TtsBinding) obj).v2TtsWordsCount;
                Intrinsics.checkNotNull(charSequence);
                // The counter shows the current length over a fixed limit, for example 25
                // characters as 25/300.
                String format = String.format(charSequence.length() + "/300", Arrays.copyOf(new Object[0], 0));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                textView.setText(format);
                return;
            case 3:
                SettingModifyPwdFragment settingModifyPwdFragment = (SettingModifyPwdFragment) obj;
                ModifyPwdBinding binding = settingModifyPwdFragment.binding;
                if (binding != null) {
                    String code = binding.setModifyPwdCode.getText().toString();
                    String pwd = binding.setModifyPwdRepwd.getText().toString();
                    String confirmPwd = binding.setModifyPwdRepwd2.getText().toString();
                    // Confirm needs a code of exactly four characters and both password fields
                    // non-empty, and the two passwords are not compared here.
                    binding.setModifyPwdSure.setEnabled(!(code.length() != 4) && pwd.length() > 0 && confirmPwd.length() > 0);
                    return;
                }
                return;
            case 4:
                // Null text counts as incomplete. Exactly four characters enables confirm and
                // switches to the stronger colour, and any other length dims it.
                boolean codeComplete = charSequence != null && charSequence.length() == 4;
                String color = codeComplete ? "#FFFA4040" : "#FFFDADA4";
                UnregisterBinding binding2 = (UnregisterBinding) obj;
                binding2.setUnregisterConfirm.setEnabled(codeComplete);
                binding2.setUnregisterConfirm.setTextColor(Color.parseColor(color));
                return;
            case 5:
                ((ForgetPwdHomeBinding) obj).sendCode.setEnabled(charSequence != null && charSequence.length() == 11);
                return;
            case 6:
                ((RegisterHomeBinding) obj).sendCode.setEnabled(charSequence != null && charSequence.length() == 11);
                return;
            case 7:
                // Kind 7 only rejects null here, and its form check runs in afterTextChanged once
                // the edit is applied.
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 8:
                ((LoginPhoneBinding) obj).userLoginPhoneBtn.setEnabled(charSequence != null && charSequence.length() == 11);
                return;
            case 9:
                UserLoginPwdFragment userLoginPwdFragment = (UserLoginPwdFragment) obj;
                LoginPwdBinding binding3 = userLoginPwdFragment.binding;
                if (binding3 != null) {
                    // Both lengths are read from the fields, so the watcher sees the other field's
                    // current text. For example, lengths 11 and 5 keep login disabled, while 11
                    // and 6 enable it.
                    int phoneLength = binding3.userLoginPwdAccount.getText().length();
                    int pwdLength = binding3.userLoginPwdPassword.getText().length();
                    boolean disabled = true;
                    // disabled holds the inverse: login is enabled only when the phone has exactly 11
                    // characters and the password has at least 6.
                    if (!(phoneLength != 11) && pwdLength >= 6) {
                        disabled = false;
                    }
                    binding3.userLoginPwdBtn.setEnabled(!disabled);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return;
            case 7:
                Intrinsics.checkNotNullParameter(editable, "s");
                UserForgetPwdFragment userForgetPwdFragment = (UserForgetPwdFragment) obj;
                // All three fields reflect the edit by now. The check needs a four-character code
                // and two non-empty passwords, without comparing them.
                ForgetPwdBinding binding = userForgetPwdFragment.binding;
                if (binding != null) {
                    String code = binding.userLoginForgetCode.getText().toString();
                    String pwd = binding.userLoginForgetRepwd.getText().toString();
                    String confirmPwd = binding.userLoginForgetRepwd2.getText().toString();
                    binding.userLoginForgetBtn.setEnabled(code.length() == 4 && pwd.length() > 0 && confirmPwd.length() > 0);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(editable, "s");
                UserRegisterFragment userRegisterFragment = (UserRegisterFragment) obj;
                RegisterBinding binding2 = userRegisterFragment.binding;
                if (binding2 != null) {
                    String code = binding2.userRegisterCode.getText().toString();
                    String pwd = binding2.userRegisterPwd.getText().toString();
                    String phone = binding2.userRegisterEdt.getText().toString();
                    // Register needs a four-character code, a non-empty password and a non-empty
                    // phone, and the phone's length is not checked here.
                    binding2.userRegisterBtn.setEnabled((code.length() != 4 || pwd.length() <= 0 || phone.length() <= 0) ? false : true);
                    return;
                }
                return;
            // Kinds 8 and 9 do their work in onTextChanged, so nothing remains after the change.
            case 8:
            case 9:
                return;
        }
    }
}
