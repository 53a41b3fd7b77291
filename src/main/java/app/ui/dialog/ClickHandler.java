/*
 * Routes clicks from many screens through one View.OnClickListener: each instance stores a kind
 * number and two objects, and onClick switches on kind, casts both objects to the types that
 * branch expects and runs that screen's action. Branches dismiss dialogs and hand entered text to
 * callbacks, update adapter selections and lists, toggle recording, navigate, or start view-model
 * requests and coroutines. State lives in the cast objects, such as adapter fields and fragment
 * flags, which the branches read and write directly. Any kind outside 0 to 17 falls to the
 * registration branch under default.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.click.IndexedCallback;
import androidx.lifecycle.ViewModelLazy;

import app.account.AuthViewModel;
import app.account.RequestFailure505Handler;
import app.account.SendResetPwdCodeJob;
import app.adapter.ImageListAdapter;
import app.adapter.LocalFileAdapter;
import app.adapter.LocalFileHolder;
import app.adapter.TextLibTitleHolder;
import app.adapter.TtsSetAdapter;
import app.adapter.TtsSetHolder;
import app.aiconfig.ui.CoverAdapter;
import app.aiconfig.ui.CoverViewHolder;
import app.aiconfig.ui.DetailAdapter;
import app.aiconfig.ui.DetailViewHolder;
import app.aiconfig.ui.FeedbackImageViewHolder;
import app.databinding.CenterHomeBinding;
import app.databinding.DevAddBinding;
import app.databinding.ForgetPwdHomeBinding;
import app.databinding.FragmentLocalMusicBinding;
import app.databinding.LoginCodeBinding;
import app.databinding.RegisterHomeBinding;
import app.databinding.SettingFeedbackDetailBinding;
import app.databinding.SheetBinding;
import app.databinding.TextLibDetailBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.dev.tasks.AddDevTask;
import app.device.CenterHomeNameCallback;
import kotlinx.coroutines.Dispatchers;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Pair;
import observer.OwnerAction;
import app.localmusic.upload.RealShotFragment;
import app.localmusic.upload.StartUploadAction;
import app.localmusic.upload.UploadRequest;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import api.ReportApi;
import app.popup.EditTextBottomSheet;
import app.setting.viewmodel.SpeechViewModel;
import app.user.ui.ResendButtonReset;
import app.user.ui.ResendCountdownUpdater;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.core.view.WindowInsetsControllerCompat;

import androidx.lifecycle.LifecycleOwnerKt;
import com.garveria.czi.common.entity.AiConfigEntity;
import com.garveria.czi.common.entity.Content;
import com.garveria.czi.common.entity.LocalMusicInfo;
import com.garveria.czi.common.entity.ReportBodyEntity;
import com.garveria.czi.common.entity.UrlData;
import com.garveria.czi.common.ext.PermissionExtKt;
import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.common.ext.ViewModelExtKt;
import com.garveria.czi.dev.common.activity.DevAddActivity;
import com.garveria.czi.dev.common.fragment.CenterHomeFragment;
import com.garveria.czi.dev.main.fragment.LocalMusicFragment;
import com.garveria.czi.dev.main.fragment.TextLibDetailFragment;
import com.garveria.czi.dev.service.V2CommandHandlerService;
import com.garveria.czi.setting.fragment.SettingCommonFragment;
import com.garveria.czi.setting.fragment.SettingFeedbackDetailFragment;
import com.garveria.czi.user.fragment.ForgetPwdHomeFragment;
import com.garveria.czi.user.fragment.LoginCodeFragment;
import com.garveria.czi.user.fragment.RegisterHomeFragment;
import com.lktop.R;

import firmware.FirmwareViewModel;
import firmware.ReportCoroutine;
import firmware.ReportUploadCoroutine;

import app.network.ServerAddress;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;

// Shared click listener; kind selects which screen's handler runs.
public final class ClickHandler implements View.OnClickListener {

    /**
     * Holds the first object the selected branch casts. Its type depends on kind; for
     * example, it is a binding in cases 15–17 and a dialog or adapter in others.
     */
    public final Object target;

    /**
     * Selects the branch in onClick. Values 0 to 17 each have a case, and every other value runs
     * the default registration branch, so an unexpected kind is not ignored but cast as a binding
     * and fragment pair.
     */
    public final int kind;

    /**
     * Holds the second object the branch casts, which is a holder, binding, view or fragment
     * depending on kind. It may be null only where the branch checks for it (case 8).
     */
    public final Object extra;

    /**
     * Nothing is checked here. A pair that does not match the types kind expects fails with
     * ClassCastException on the first click, not at construction.
     */
    public ClickHandler(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Case 0 dismisses before invoking, so the callback runs with the dialog already
                // closed. editCallback is declared as Object and cast to Function1, which matches
                // only dialogs built with EditDialog's eight-argument constructor. That dialog's
                // confirmAction is not called here.
                EditDialog editDialog = (EditDialog) target;
                EditText editText = (EditText) extra;
                editDialog.dismiss();
                Function1 editCallback = (Function1) editDialog.editCallback;
                // The text is passed as it is, including an empty string; this branch does no
                // trimming or validation.
                String text = editText.getText().toString();
                editCallback.invoke(text);
                break;
            }
            case 1: {
                LoadingDialog loadingDialog = (LoadingDialog) target;
                LoadingDialogBuilder builder = (LoadingDialogBuilder) extra;
                loadingDialog.dismiss();
                // onClose is optional; when it is null the click only dismisses the loading
                // dialog.
                Function0 callback = builder.onClose;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            case 2: {
                DevAddActivity activity = (DevAddActivity) target;
                DevAddBinding binding = (DevAddBinding) extra;
                // AddDevTask runs on the IO dispatcher inside the activity's lifecycle scope, so
                // its work is bound to that activity's lifecycle.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddDevTask(binding, activity, null));
                break;
            }
            case 3: {
                LocalFileAdapter adapter = (LocalFileAdapter) target;
                LocalFileHolder holder = (LocalFileHolder) extra;
                // Without a listener on the adapter the click does nothing.
                UploadRequest uploadRequest = adapter.listener;
                if (uploadRequest != null) {
                    // The row's entry is a Pair whose first element is the index into
                    // uploadRequest.files, not the row position itself. For example, if row 2
                    // holds a Pair whose first value is 5, file 5 is the one offered for upload.
                    int intValue = ((Number) ((Pair) adapter.entries.get(holder.getAdapterPosition())).getFirst()).intValue();
                    LocalMusicFragment fragment = uploadRequest.fragment;
                    // Upload is refused with a warning toast when playStatusLive holds any byte
                    // other than -16. If the first read is null, the check is skipped and the
                    // confirm dialog opens.
                    if (fragment.getViewModel().playStatusLive.getValue() != null) {
                        Byte value = (Byte) fragment.getViewModel().playStatusLive.getValue();
                        if (value == null || value.byteValue() != -16) {
                            ToastExtKt.showWarnToast(fragment, "上传失败，请先停止播放");
                            break;
                        }
                    }
                    List files = uploadRequest.files;
                    String name = ((LocalMusicInfo) files.get(intValue)).getName();
                    String question = "确认是否将文件" + name + "上传至设备？";
                    Context requireContext = fragment.requireContext();
                    // Only the question and title are set before showing; onConfirm gets a
                    // StartUploadAction built from the fragment, the same files list and the
                    // chosen index.
                    ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(requireContext, question);
                    confirmDialogBuilder.title = "上传文件";
                    confirmDialogBuilder.onConfirm = new StartUploadAction(fragment, files, intValue);
                    confirmDialogBuilder.build().show();
                    break;
                }
                break;
            }
            case 4: {
                ImageListAdapter adapter = (ImageListAdapter) target;
                TextLibTitleHolder holder = (TextLibTitleHolder) extra;
                Function1 onPick = adapter.onPick;
                if (onPick != null) {
                    // Passes the title of the item at the holder's layout position; nothing
                    // happens while onPick is unset.
                    onPick.invoke(((UrlData) adapter.items.get(holder.getLayoutPosition())).getTitle());
                    break;
                }
                break;
            }
            case 5: {
                TtsSetAdapter adapter = (TtsSetAdapter) target;
                TtsSetHolder viewHolder = (TtsSetHolder) extra;
                // A click on the row that is already selected does nothing. Otherwise the old
                // holder is shown unselected, the clicked holder becomes the selection, and
                // onSelect receives the item and its position.
                if (adapter.selectedIndex != viewHolder.getAdapterPosition()) {
                    TtsSetHolder ttsSetHolder = adapter.selectedHolder;
                    TtsSetAdapter.applySelection(false, ttsSetHolder);
                    // selectedHolder and selectedIndex are updated together, so the next click
                    // compares against this row and can unmark its holder.
                    adapter.selectedHolder = viewHolder;
                    adapter.selectedIndex = viewHolder.getAdapterPosition();
                    TtsSetAdapter.applySelection(true, viewHolder);
                    Function2 onSelect = adapter.onSelect;
                    if (onSelect != null) {
                        onSelect.invoke(adapter.items.get(viewHolder.getAdapterPosition()), viewHolder.getAdapterPosition());
                        break;
                    }
                }
                break;
            }
            case 6: {
                CenterHomeFragment fragment = (CenterHomeFragment) target;
                CenterHomeBinding binding = (CenterHomeBinding) extra;
                Context context = fragment.requireContext();
                // Opens an EditDialog prefilled with the current nickname, limited to 10
                // characters, with the no-op UnitLambda as confirmAction. Its confirm button goes
                // through case 0 of this class, which passes the entered text to
                // CenterHomeNameCallback.
                new EditDialog(context, "更改呢称", "确定", "取消", binding.nickname.getText().toString(), 10, UnitLambda.INSTANCE, new CenterHomeNameCallback(fragment, 0)).show();
                break;
            }
            case 7: {
                LocalMusicFragment fragment = (LocalMusicFragment) target;
                FragmentLocalMusicBinding binding = (FragmentLocalMusicBinding) extra;
                SpeechViewModel viewModel = fragment.getViewModel();
                Context requireContext = fragment.requireContext();
                // Reloads the local music list through the view model, then empties the search
                // field.
                viewModel.loadLocalMusic(requireContext);
                binding.localUploadSearchEdt.setText("");
                break;
            }
            case 8: {
                RealShotFragment fragment = (RealShotFragment) target;
                V2CommandHandlerService v2CommandHandlerService = (V2CommandHandlerService) extra;
                String[] permissions = fragment.permissions;
                // Without microphone permission the click only asks for it with a tip;
                // clickOnPause and recording stay unchanged, so another click is needed after the
                // grant.
                if (PermissionExtKt.hasPermissions(fragment, permissions)) {
                    // Each click with permission flips clickOnPause. True starts recording and
                    // false stops it. When a service is present, its liveTalking mirrors the new
                    // state.
                    boolean toggled = !fragment.clickOnPause;
                    fragment.clickOnPause = toggled;
                    if (toggled) {
                        fragment.startRecording();
                        if (v2CommandHandlerService != null) {
                            v2CommandHandlerService.liveTalking = true;
                        }
                    } else {
                        fragment.stopRecording();
                        if (v2CommandHandlerService != null) {
                            v2CommandHandlerService.liveTalking = false;
                        }
                    }
                } else {
                    String string = fragment.getString(R.string.permission_microphone);
                    String string2 = fragment.getString(R.string.request_microphone_power_tip);
                    PermissionExtKt.requestPermissionWithTip(fragment, string, string2, permissions, 3);
                    break;
                }
                break;
            }
            case 9: {
                TextLibDetailFragment fragment = (TextLibDetailFragment) target;
                TextLibDetailBinding binding = (TextLibDetailBinding) extra;
                // Publishes the text of the page currently shown in the pager to statusLiveData,
                // then navigates to the device home destination.
                SpeechViewModel viewModel = fragment.viewModel.getValue();
                List contents = fragment.contents;
                String content = ((Content) contents.get(binding.pager.getCurrentItem())).getContent();
                viewModel.statusLiveData.setValue(content);
                // The positional NavOptions set popUpTo devHomeFragment with inclusive true, so
                // that entry and everything above it leave the back stack before the new
                // destination is pushed; the four -1 values mean no animations.
                NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_textLibDetailFragment_to_devHomeFragment2, null,
                        new NavOptions(false, false, R.id.devHomeFragment, true, false, -1, -1, -1, -1));
                break;
            }
            case 10: {
                EditTextBottomSheet sheet = (EditTextBottomSheet) target;
                SheetBinding binding = (SheetBinding) extra;
                // The sheet's text goes to onResult when it is set; this branch does not dismiss
                // the sheet.
                Function1 onResult = sheet.onResult;
                if (onResult != null) {
                    onResult.invoke(binding.sheetEdit.getText().toString());
                    break;
                }
                break;
            }
            case 11: {
                CoverAdapter adapter = (CoverAdapter) target;
                CoverViewHolder holder = (CoverViewHolder) extra;
                ArrayList selectedIndices = adapter.selectedIndices;
                // An unselected index is added. A selected one is removed only while another stays
                // selected. The last one cannot be removed, and onDeselectRefused runs instead. For
                // example, with [2] selected, tapping 2 leaves [2] and calls onDeselectRefused.
                if (!selectedIndices.contains(holder.getLayoutPosition())) {
                    selectedIndices.add(Integer.valueOf(holder.getLayoutPosition()));
                } else if (selectedIndices.size() > 1) {
                    // Integer.valueOf is needed here: passing the int would call List.remove(int
                    // index) and drop the element at that position instead of the matching value.
                    selectedIndices.remove(Integer.valueOf(holder.getLayoutPosition()));
                } else {
                    Function0 callback = adapter.onDeselectRefused;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                // onSelectionChanged receives the adapter's own list on every tap, whether or not it
                // changed.
                Function1 onSelection = adapter.onSelectionChanged;
                if (onSelection != null) {
                    onSelection.invoke(selectedIndices);
                }
                // Only the tapped row is redrawn; other rows keep their current selection look
                // until rebound.
                adapter.notifyItemChanged(holder.getLayoutPosition());
                break;
            }
            case 12: {
                DetailAdapter adapter = (DetailAdapter) target;
                DetailViewHolder holder = (DetailViewHolder) extra;
                Function2 itemCallback = adapter.onEditClick;
                if (itemCallback != null) {
                    // onEditClick receives the layout position and that model's content; nothing
                    // happens while it is unset.
                    itemCallback.invoke(Integer.valueOf(holder.getLayoutPosition()), ((AiConfigEntity.ModelTt) adapter.models.get(holder.getLayoutPosition())).getContent());
                    break;
                }
                break;
            }
            case 13: {
                ImageListAdapter adapter = (ImageListAdapter) target;
                FeedbackImageViewHolder holder = (FeedbackImageViewHolder) extra;
                // Both position reads happen before notifyItemRemoved, so they refer to the same
                // row.
                int adapterPosition = holder.getAdapterPosition();
                List items = adapter.items;
                items.remove(adapterPosition);
                int removedPosition = holder.getAdapterPosition();
                adapter.notifyItemRemoved(removedPosition);
                // Here onPick receives the remaining item count, while case 4 passes a title to
                // the same field. For example, removing one of three images passes 2.
                Function1 onPick = adapter.onPick;
                if (onPick != null) {
                    onPick.invoke(items.size());
                    break;
                }
                break;
            }
            case 14: {
                SettingCommonFragment fragment = (SettingCommonFragment) target;
                NavController controller = (NavController) extra;
                WindowInsetsControllerCompat windowInsetsHelper = fragment.insetsController;
                // Turns off the light status-bar appearance before popping the back stack, so the
                // change is made while this fragment is still shown.
                windowInsetsHelper.setAppearanceLightStatusBars(false);
                controller.popBackStack();
                break;
            }
            case 15: {
                SettingFeedbackDetailBinding binding = (SettingFeedbackDetailBinding) target;
                SettingFeedbackDetailFragment fragment = (SettingFeedbackDetailFragment) extra;
                String detail = binding.feedbackDetailDescEdit.getText().toString();
                String contact = binding.feedbackDetailContact.getText().toString();
                ImageListAdapter imageListAdapter = fragment.adapter;
                // The loading dialog is built, stored on the fragment and shown only when images
                // are attached; a report without images is sent with no dialog.
                if (!imageListAdapter.items.isEmpty()) {
                    Context requireContext = fragment.requireContext();
                    LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(requireContext);
                    loadingDialogBuilder.message = "提交中...";
                    LoadingDialog create = loadingDialogBuilder.build();
                    fragment.loadingDialog = create;
                    create.show();
                }
                FirmwareViewModel viewModel = (FirmwareViewModel) fragment.viewModel.getValue();
                ImageListAdapter currentAdapter = fragment.adapter;
                List imageUriList = currentAdapter.items;
                // A new Retrofit client with a Gson converter is built on every submit.
                ReportApi apiService = new Retrofit.Builder().baseUrl(ServerAddress.of("https://api.vendor.example/")).addConverterFactory(GsonConverterFactory.create()).build().create(ReportApi.class);
                ReportBodyEntity.ReportVO reportVO = new ReportBodyEntity.ReportVO(contact, detail);
                // The body carries the contact and description, with null as its second argument.
                // The upload coroutine also receives the image list and a new empty list.
                ReportBodyEntity requestBody = new ReportBodyEntity(reportVO, null);
                ArrayList list = new ArrayList<>();
                // ReportCoroutine and ReportUploadCoroutine are both handed to requestHandle with
                // the same view model, so both report through it.
                ViewModelExtKt.requestHandle(viewModel, new ReportCoroutine(viewModel, null), new ReportUploadCoroutine(imageUriList, requestBody, list, apiService, viewModel, null));
                break;
            }
            case 16: {
                ForgetPwdHomeBinding binding = (ForgetPwdHomeBinding) target;
                ForgetPwdHomeFragment fragment = (ForgetPwdHomeFragment) extra;
                String phone = binding.account.getText().toString();
                ViewModelLazy viewModelLazy = fragment.viewModel;
                ((AuthViewModel) viewModelLazy.getValue()).setMobile(phone);
                AuthViewModel authViewModel = (AuthViewModel) viewModelLazy.getValue();
                OwnerAction nextPageAction = new OwnerAction(fragment, 5, phone);
                ViewModelExtKt.requestHandle(authViewModel, new RequestFailure505Handler(authViewModel, null), new SendResetPwdCodeJob(phone, authViewModel, nextPageAction, null));
                break;
            }
            case 17: {
                LoginCodeBinding binding = (LoginCodeBinding) target;
                LoginCodeFragment fragment = (LoginCodeFragment) extra;
                // The resend control is disabled at once. The code request uses the mobile already
                // held by the view model, not any field text, and passes 1. ResendCountdownUpdater
                // and ResendButtonReset are handed to the fragment's countdown.
                binding.timeCount.setEnabled(false);
                fragment.getViewModel().sendCode(fragment.getViewModel().mobile, 1, null);
                fragment.startCountdown(new ResendCountdownUpdater(binding, 1), new ResendButtonReset(binding, 1));
                break;
            }
            default: {
                RegisterHomeBinding binding = (RegisterHomeBinding) target;
                RegisterHomeFragment fragment = (RegisterHomeFragment) extra;
                // Nothing is sent until the agreement radio is checked; otherwise only a warning
                // toast appears. When checked, the account text is stored as mobile and sendCode
                // gets 0 and an IndexedCallback of kind 14 for this fragment.
                if (binding.agreementRadio.checked) {
                    String account = binding.account.getText().toString();
                    ViewModelLazy viewModelLazy = fragment.viewModel;
                    ((AuthViewModel) viewModelLazy.getValue()).setMobile(account);
                    ((AuthViewModel) viewModelLazy.getValue()).sendCode(account, 0, new IndexedCallback(14, fragment));
                    break;
                } else {
                    ToastExtKt.showWarnToast(fragment, "请先同意用户协议");
                    break;
                }
            }
        }
    }

}
