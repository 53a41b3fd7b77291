/*
 * Opens the feedback fragment's image picker unless some permission came back denied; target is
 * cast on every answer.
 */
package resultcallback;

import androidx.activity.result.ActivityResultCallback;

import com.garveria.czi.setting.fragment.SettingFeedbackDetailFragment;

import java.util.Map;

/** Kind 5: the feedback form's media permission request answered: when all are granted, the image picker opens. */
public final class MediaPermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final Object target;

    public MediaPermissionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // An empty map holds no FALSE, so it counts as all granted and opens the picker too.
        if (!result.containsValue(Boolean.FALSE)) {
            ((SettingFeedbackDetailFragment) target).openImagePicker();
        }
    }
}
