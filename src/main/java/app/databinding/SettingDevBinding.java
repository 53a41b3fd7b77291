/*
 * Wraps the device-settings page. It holds a back button, TextViews for the serial number,
 * software, hardware and version text, and two ConstraintLayout rows for the firmware check and
 * the common settings. Control flows from inflate to bind to the constructor. bind is the single
 * place where ids are matched to fields, so adding a view means changing the field, the
 * constructor and bind together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lktop.R;

/** View binding of fragment_setting_dev. */
public final class SettingDevBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final TextView snText;
    public final TextView softwareVersionText;
    public final TextView hardwareVersionText;
    public final ConstraintLayout checkFirmwareLayout;
    public final TextView versionText;
    public final ConstraintLayout commonLayout;

    public SettingDevBinding(ConstraintLayout rootView, ImageView backButton, TextView snText, TextView softwareVersionText, TextView hardwareVersionText, ConstraintLayout checkFirmwareLayout, TextView versionText, ConstraintLayout commonLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.snText = snText;
        this.softwareVersionText = softwareVersionText;
        this.hardwareVersionText = hardwareVersionText;
        this.checkFirmwareLayout = checkFirmwareLayout;
        this.versionText = versionText;
        this.commonLayout = commonLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates fragment_setting_dev unattached and adds it to parent only on request. That way the
     * binding's root is always the inflated view, whatever the flag.
     */
    public static SettingDevBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_dev, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Looks up each child by id under root. A missing id leaves its field null rather than failing
     * here.
     */
    public static SettingDevBinding bind(View root) {
        ImageView backButton = ViewBindings.findChildViewById(root, R.id.back_button);
        TextView snText = ViewBindings.findChildViewById(root, R.id.sn_text);
        TextView softwareVersionText = ViewBindings.findChildViewById(root, R.id.software_version_text);
        TextView hardwareVersionText = ViewBindings.findChildViewById(root, R.id.hardware_version_text);
        ConstraintLayout checkFirmwareLayout = ViewBindings.findChildViewById(root, R.id.check_firmware_layout);
        TextView versionText = ViewBindings.findChildViewById(root, R.id.version_text);
        ConstraintLayout commonLayout = ViewBindings.findChildViewById(root, R.id.common_layout);
        // Root must be a ConstraintLayout for the cast to succeed. The four TextViews share a
        // type, so their argument order matters.
        return new SettingDevBinding((ConstraintLayout) root, backButton, snText, softwareVersionText, hardwareVersionText, checkFirmwareLayout, versionText, commonLayout);
    }
}
