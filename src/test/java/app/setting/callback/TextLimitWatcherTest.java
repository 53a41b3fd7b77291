/*
 * Builds the feedback detail form outside any fragment and gives each of its two text fields a
 * TextLimitWatcher. It then types and deletes text to check the counter and the submit button.
 * Both watchers hold the same binding, so a change in either field sets the button from the
 * current contents of both.
 */
package app.setting.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.databinding.SettingFeedbackDetailBinding;
import com.lktop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feedback form's limits: the N/500 counter, and submit enabled while both fields hold text. */
@RunWith(RobolectricTestRunner.class)
public class TextLimitWatcherTest {
    private SettingFeedbackDetailBinding form() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The theme is set before inflating so that attributes in the layout resolve against
        // Theme_Czi.
        ctx.setTheme(R.style.Theme_Czi);
        // With no parent, the inflated root itself is returned, so it can be cast to
        // ConstraintLayout.
        View root = LayoutInflater.from(ctx).inflate(R.layout.fragment_setting_feedback_detail, null);
        // The binding is built by hand from the inflated views, passed in the order of its
        // constructor's parameters.
        SettingFeedbackDetailBinding b = new SettingFeedbackDetailBinding((ConstraintLayout) root,
                root.findViewById(R.id.clear_text), root.findViewById(R.id.feedback_detail_add_image),
                root.findViewById(R.id.feedback_detail_add_image_icon), root.findViewById(R.id.feedback_detail_back),
                root.findViewById(R.id.feedback_detail_contact), root.findViewById(R.id.feedback_detail_desc_edit),
                root.findViewById(R.id.feedback_detail_images), root.findViewById(R.id.feedback_detail_submit),
                root.findViewById(R.id.feedback_detail_type), root.findViewById(R.id.feedback_detail_words_count));
        // The second argument is 0 for the description watcher and 1 for the contact watcher.
        b.feedbackDetailDescEdit.addTextChangedListener(new TextLimitWatcher(b, 0));
        b.feedbackDetailContact.addTextChangedListener(new TextLimitWatcher(b, 1));
        return b;
    }

    @Test
    public void counterAndSubmitFollowBothFields() {
        SettingFeedbackDetailBinding b = form();
        // Three characters give "3/500", so each Chinese character counts once.
        b.feedbackDetailDescEdit.setText("灯不亮");
        assertEquals("3/500", b.feedbackDetailWordsCount.getText().toString());
        // Submit stays off while the contact field is still empty.
        assertFalse(b.feedbackDetailSubmit.isEnabled());
        b.feedbackDetailContact.setText("13600000001");
        assertTrue(b.feedbackDetailSubmit.isEnabled());
        // deleting a character keeps submit enabled while both fields still hold text
        b.feedbackDetailDescEdit.getText().delete(2, 3);
        assertEquals("2/500", b.feedbackDetailWordsCount.getText().toString());
        assertTrue(b.feedbackDetailSubmit.isEnabled());
        // The 11-digit number loses its last digit and still holds 10, so submit stays on. Only
        // emptying the field turns it off.
        b.feedbackDetailContact.getText().delete(10, 11);
        assertTrue(b.feedbackDetailSubmit.isEnabled());
        b.feedbackDetailContact.setText("");
        assertFalse(b.feedbackDetailSubmit.isEnabled());
    }
}
