/*
 * Captures the four arguments of uploadFirmware so the call can run as a launched coroutine: run
 * forwards them with this job as the continuation, and copy carries them unchanged into each fresh
 * instance the builder creates.
 */
package app.setting.callback;

import app.databinding.SettingDevBinding;
import com.garveria.czi.setting.fragment.SettingDevFragment;
import kotlin.coroutines.Continuation;

/** The firmware upgrade request (uploadFirmware) as a coroutine block. */
public final class FirmwareDownloadCoroutine extends SuspendJob {
    public final String newUrl;
    public final String oldUrl;
    public final SettingDevBinding binding;
    public final SettingDevFragment fragment;

    public FirmwareDownloadCoroutine(String newUrl, String oldUrl, SettingDevBinding binding, SettingDevFragment fragment, Continuation completion) {
        super(completion);
        this.newUrl = newUrl;
        this.oldUrl = oldUrl;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    protected Object run(Continuation<Object> continuation) {
        // The result is returned as is, so a suspension marker from uploadFirmware reaches
        // SuspendJob, which then waits to be resumed.
        return SettingDevUploadLambdaKt.uploadFirmware(newUrl, oldUrl, binding, fragment, continuation);
    }

    @Override
    protected SuspendJob copy(Continuation<Object> completion) {
        return new FirmwareDownloadCoroutine(newUrl, oldUrl, binding, fragment, completion);
    }
}
