/*
 * Handles a dialog's dismissal for one of four owners: kind decides both how owner is cast and
 * what runs. Kind 0 clears offlineDialogShown on Mp120Activity, kind 1 empties the feedback form
 * of SettingFeedbackDetailFragment, kind 2 opens UserActivity from SettingModifyPwdFragment, and
 * any other kind opens it from SettingUnregisterFragment and also finishes the host activity.
 */
package app.device.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.garveria.czi.dev.main.Mp120Activity;
import com.garveria.czi.setting.fragment.SettingFeedbackDetailFragment;
import com.garveria.czi.setting.fragment.SettingModifyPwdFragment;
import com.garveria.czi.setting.fragment.SettingUnregisterFragment;
import com.garveria.czi.user.UserActivity;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.SettingFeedbackDetailBinding;

import app.adapter.ImageListAdapter;

// Dismiss listener shared by several screens; kind selects what the owner does.
public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * A kind that does not match the owner's type makes onDismiss throw ClassCastException at the
     * cast.
     */
    public final int kind;
    /**
     * Held as Object and cast per kind; checkNotNullParameter rejects null.
     */
    public final Object owner;

    public DismissListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                Mp120Activity activity = (Mp120Activity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Clearing the flag lets DeviceEventHandler kind 0 open the offline dialog again.
                activity.offlineDialogShown = false;
                break;
            }
            case 1: {
                SettingFeedbackDetailFragment fragment = (SettingFeedbackDetailFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingFeedbackDetailBinding binding = fragment.binding;
                // checkNotNull throws NullPointerException when the fragment's binding is null.
                Intrinsics.checkNotNull(binding);
                binding.feedbackDetailDescEdit.setText("");
                binding.feedbackDetailContact.setText("");
                ImageListAdapter adapter = fragment.adapter;
                // An adapter never assigned raises UninitializedPropertyAccessException; the throw
                // null after it is not reached.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Items are cleared first and notifyDataSetChanged then redraws the list empty;
                // the add-image controls are made visible again.
                adapter.items.clear();
                RecyclerView.Adapter adapter2 = fragment.adapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter2.notifyDataSetChanged();
                binding.feedbackDetailAddImage.setVisibility(View.VISIBLE);
                binding.feedbackDetailAddImageIcon.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                SettingModifyPwdFragment fragment = (SettingModifyPwdFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.requireContext(), UserActivity.class);
                // NO_HISTORY keeps UserActivity out of the back stack once left, and CLEAR_TOP
                // removes activities above an existing UserActivity instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.requireActivity().startActivity(intent);
                break;
            }
            default: {
                SettingUnregisterFragment fragment = (SettingUnregisterFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.requireActivity(), UserActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.requireActivity().startActivity(intent);
                // Unlike kind 2, the host activity is also finished after the launch.
                fragment.requireActivity().finish();
                break;
            }
        }
    }
}
