/*
 * Opens PayTipDialog on a bare Activity after StandIn.start and presses save twice. The first
 * press comes before the contact picture arrives and must give the invalid-picture toast. The
 * second press comes after polling until the image view has a drawable and must give the saved
 * toast and close the dialog.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** The SIM renewal dialog (PayTipDialog): the contact picture comes from the server and "save" stores it. */
@RunWith(RobolectricTestRunner.class)
public class PayTipDialogTest {
    @Test
    public void contactPictureLoadsAndSaveStoresIt() throws Exception {
        StandIn.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayTipDialog dialog = new PayTipDialog(activity);
        dialog.show();
        // The picture is still loading at this point, so save has nothing to store.
        dialog.binding.save.performClick(); // before the picture has come
        assertEquals("图片无效", ShadowToast.getTextOfLatestToast());
        // Up to 300 rounds of running the main looper and sleeping 10 ms give the background load
        // about three seconds to post the image.
        for (int i = 0; i < 300 && dialog.binding.codeImage.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(dialog.binding.codeImage.getDrawable());
        dialog.binding.save.performClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // A successful save also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
