/*
 * Shows each shared dialog on a bare Activity and clicks its buttons directly. Kotlin callbacks
 * are set from Java as lambdas returning Unit.INSTANCE, and one-element arrays count how often
 * they run. The confirm dialog is cancelled and then shown again on the same instance, so cancel
 * must neither run the action nor spoil a later confirm. The loading dialog's close button, the
 * tip and success texts, and the agreement dialog's privacy link and sure button are checked the
 * same way.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import android.content.Intent;

import app.network.ServerAddress;
import app.ui.success.SuccessDialogBuilder;

import com.garveria.czi.common.activity.WebViewActivity;

import com.lktop.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shared dialogs: confirm runs its action only from the confirm button; the tips show their text. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    @Test
    public void confirmRunsOnConfirmOnlyFromTheConfirmButton() {
        // A plain Activity that has been set up gives the dialogs a window to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] runs = {0};
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity, "确认是否将文件a.mp3上传至设备？");
        builder.title = "上传文件";
        // A Kotlin () -> Unit used from Java must return Unit.INSTANCE, and the counter sits in an
        // array because a lambda can only capture effectively final locals.
        builder.onConfirm = () -> { runs[0]++; return Unit.INSTANCE; };
        CommonDialog dialog = builder.build();
        dialog.show();
        assertEquals("上传文件", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Cancel must dismiss the dialog and leave the counter at 0.
        dialog.findViewById(R.id.v2_op_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, runs[0]);
        // Showing the same instance again proves that cancel left it usable.
        dialog.show();
        dialog.findViewById(R.id.v2_op_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, runs[0]);
    }

    @Test
    public void loadingCloseDismissesThenRunsOnClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] closed = {0};
        LoadingDialogBuilder builder = new LoadingDialogBuilder(activity);
        builder.message = "准备中...";
        builder.showClose = true;
        builder.onClose = () -> { closed[0]++; return Unit.INSTANCE; };
        LoadingDialog dialog = builder.build();
        dialog.show();
        assertEquals("准备中...", dialog.messageView.getText().toString());
        dialog.findViewById(R.id.close_iv).performClick();
        assertFalse(dialog.isShowing());
        // The count is already 1 right after the click, so onClose runs synchronously with the
        // dismissal.
        assertEquals(1, closed[0]);
    }

    @Test
    public void tipsShowFailureAndSuccessText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TipDialogBuilder fail = new TipDialogBuilder(activity);
        fail.data = "修改失败";
        // The tip is created with createTipDialog rather than build. With only data set, the
        // second text line stays hidden.
        CommonDialog failDialog = fail.createTipDialog();
        failDialog.show();
        assertEquals("修改失败", ((TextView) failDialog.findViewById(R.id.tip_com_main_text)).getText().toString());
        assertEquals(View.GONE, failDialog.findViewById(R.id.tip_com_second_text).getVisibility());
        SuccessDialogBuilder ok = new SuccessDialogBuilder(activity);
        ok.message = "修改成功";
        // The success dialog shows its message in the same tip_com_main_text view that the tip
        // uses.
        CommonDialog okDialog = ok.build();
        okDialog.show();
        assertTrue(okDialog.isShowing());
        assertEquals("修改成功", ((TextView) okDialog.findViewById(R.id.tip_com_main_text)).getText().toString());
    }

    @Test
    public void agreementLinksOpenTheirPagesAndSureRunsOnSure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] sure = {0};
        AgreementDialog dialog = new AgreementDialog(activity);
        dialog.onSure = () -> { sure[0]++; return Unit.INSTANCE; };
        dialog.show();
        dialog.findViewById(R.id.privacy).performClick();
        // The privacy link starts an activity, and getNextStartedActivity reads the intent the
        // shadow recorded.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The extra key is vebViewUrl, spelt exactly as here, and the expected URL is built
        // through ServerAddress.of.
        assertEquals(ServerAddress.of("http://www.vendor.example/clause/index.html"), intent.getStringExtra("vebViewUrl"));
        assertEquals("隐私条款", intent.getStringExtra("webViewTitle"));
        // Sure must run onSure exactly once. Whether it also dismisses the dialog is not checked.
        dialog.findViewById(R.id.sure).performClick();
        assertEquals(1, sure[0]);
    }
}
