/*
 * Reacts to a toggled switch in one of two ways, chosen by the index: for the common settings
 * screen it sends a device command over the view model's connection, and for a chip it passes the
 * event on.
 */
package app.setting.callback;

import android.widget.CompoundButton;

import com.garveria.czi.setting.fragment.SettingCommonFragment;
import com.google.android.material.chip.Chip;

import command.CommandEncoder;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final Object target;

    /**
     * target must be a SettingCommonFragment for index 0 and a Chip for any other index, or the
     * cast in onCheckedChanged throws ClassCastException.
     */
    public CheckedChangeListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch(this.index) {
            case 0:
                SettingCommonFragment fragment = (SettingCommonFragment) this.target;
                u7.a_2.i(fragment, "this$0");
                // Both states send command type 85 and differ only in the second byte, -15 when
                // checked and -16 when not, the same pair SettingCommonClickListener sends with
                // type 84.
                if (isChecked) {
                    fragment.getViewModel().getConnection().send(CommandEncoder.encode((byte) 85, (byte) -15));
                } else {
                    fragment.getViewModel().getConnection().send(CommandEncoder.encode((byte) 85, (byte) -16));
                }
                break;
            default:
                // Forward to the chip's own listener, if any
                Chip this$0 = (Chip) this.target;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this$0.i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
                break;
        }
    }
}
