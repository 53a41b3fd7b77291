/*
 * A callback that can be called with no argument or with one. The no-argument form always restyles
 * a device card. The one-argument form picks its branch by kind: 3 returns a scanned SN, 6 shows a
 * nickname, 9 feeds a waveform, and any other kind goes from the settings home to the login
 * screen.
 */
package app.click;

import android.content.Intent;

import com.garveria.czi.setting.fragment.SettingHomeFragment;
import com.garveria.czi.user.UserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 9: the record page's waveform (RecordBinding). Kind 14: the settings home's account result (after logging out): back to the login screen, the
 * activity finished, as after unregistering.
 */
public final class MergedLambda implements Function1<Object, Unit>, kotlin.jvm.functions.Function0<Unit> {
    public final int kind;
    public final Object target;

    public MergedLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 5: a device card's collapse has ended: the closed look (grey SN, dark name, closed background). */
    @Override
    public Unit invoke() {
        // The no-argument form does not read kind, so target must be a DevCardHolder here.
        app.adapter.DevCardHolder holder = (app.adapter.DevCardHolder) target;
        holder.snText.setTextColor(app.theme.ThemeColors.colorBorderGray);
        holder.nameText.setTextColor(app.theme.ThemeColors.colorTextBlack);
        holder.cardLayout.setBackgroundResource(com.lktop.R.drawable.lk_bg_dev_card_close);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object event) {
        if (kind == 3) {
            // the scan screen's manual SN: handed back as the scan's result
            android.app.Activity activity = (android.app.Activity) target;
            // The result is set before finish so it is delivered to the screen that started the
            // scan. A non-String event throws ClassCastException.
            activity.setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", (String) event));
            activity.finish();
            return Unit.INSTANCE;
        }
        if (kind == 6) {
            // the account centre's loaded name, shown in its head
            String name = (String) event;
            // A null or empty name leaves the nickname view showing whatever text it already has.
            if (name != null && !name.isEmpty()) ((app.databinding.CenterHomeBinding) target).nickname.setText(name);
            return Unit.INSTANCE;
        }
        if (kind == 9) {
            // the record page's waveform: each recorded PCM block (16-bit LE) adds its peak, as a
            // share of the view's height (at most one half), and redraws
            byte[] pcm = (byte[]) event;
            int peak = 0;
            // The low byte is masked, the high byte keeps its sign, and a trailing odd byte is
            // skipped. For example, bytes 0x00 0x80 give -32768, and its absolute value 32768
            // becomes the 0.5 limit.
            for (int i = 0; i + 1 < pcm.length; i += 2) peak = Math.max(peak, Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))));
            app.databinding.RecordBinding binding = (app.databinding.RecordBinding) target;
            // For example, a peak of 16384 adds 0.25, and an empty block adds 0.
            binding.visualizer.samples.add(peak / 65536f);
            binding.visualizer.invalidate();
            return Unit.INSTANCE;
        }
        SettingHomeFragment fragment = (SettingHomeFragment) target;
        Intent intent = new Intent(fragment.requireActivity(), UserActivity.class);
        intent.setFlags(1140883456);
        // The settings activity is finished after the login screen is started, so it is no longer
        // on the stack beneath it.
        fragment.requireActivity().startActivity(intent);
        fragment.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
