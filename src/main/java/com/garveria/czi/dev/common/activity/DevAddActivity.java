/*
 * Screen for adding a device by serial number. onCreate inflates activity_dev_add, looks up each
 * required child, throwing if one is missing, and wraps them in DevAddBinding. It then reads the
 * saved login info from the cziAppDev preferences and wires the back, scan, confirm and
 * text-change handlers. Both result launchers are registered in the constructor, since the
 * Activity Result API needs registration before the activity reaches the started state.
 */
package com.garveria.czi.dev.common.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;


import com.garveria.czi.common.entity.UserTokenInfo;
import com.google.gson.Gson;
import com.lktop.R;


import app.databinding.DevAddBinding;

import app.dev.tasks.DevAddResultHandler;
import app.dev.tasks.DevAddClickListener;
import app.dev.tasks.FormTextWatcher;
import app.dev.tasks.SingletonProvider;

import insets.InsetsListener;

import app.ui.dialog.ClickHandler;


import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 用于添加设备
 */
public final class DevAddActivity extends AppCompatActivity {
    public DevAddBinding binding;
    public UserTokenInfo userTokenInfo;
    /**
     * Resolved through SingletonProvider.DEVICE_API only on first access, not when the activity is
     * built.
     */
    public final Lazy deviceApi;
    public final String[] permissions;
    public final ActivityResultLauncher scanLauncher;
    public final ActivityResultLauncher galleryLauncher;

    public DevAddActivity() {
        deviceApi = LazyKt.lazy(SingletonProvider.DEVICE_API);
        permissions = new String[]{Manifest.permission.CAMERA};
        // Starts another activity and passes its result to DevAddResultHandler in mode 0.
        scanLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new DevAddResultHandler(this,0));
        // Requests one runtime permission and hands the granted flag to the same handler class in
        // mode 1.
        galleryLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new DevAddResultHandler(this,1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Enabled before super.onCreate so the window draws behind the system bars; the insets
        // listener below then adjusts the nav bar.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_dev_add, null, false);
        ImageView back = findRequiredView(root, R.id.back);
        Button confirmBtn = findRequiredView(root, R.id.confirm_btn);
        // Looked up only to confirm the view exists; the binding does not keep it.
        findRequiredView(root, R.id.container);
        ConstraintLayout devListNav = findRequiredView(root, R.id.dev_list_nav);
        ImageView scanCode = findRequiredView(root, R.id.scanCode);
        EditText snEdt = findRequiredView(root, R.id.snEdt);
        findRequiredView(root, R.id.title);
        binding = new DevAddBinding((ConstraintLayout) root, back, confirmBtn, devListNav, scanCode, snEdt);

        // With a null default, a missing entry skips the parse below and leaves userTokenInfo
        // null.
        String userTokenInfoJson = getSharedPreferences("cziAppDev",MODE_PRIVATE)
                .getString("userTokenInfo",null);

        if (userTokenInfoJson != null) {
            userTokenInfo = new Gson().fromJson(userTokenInfoJson, UserTokenInfo.class);
        }

        setContentView(binding.rootView);
        // Window insets for the nav bar go to InsetsListener, needed because the content is drawn
        // edge to edge.
        ViewCompat.setOnApplyWindowInsetsListener(binding.devListNav, new InsetsListener(9));

        binding.back.setOnClickListener(new DevAddClickListener(this, 0));
        // Each edit of the serial field is passed to FormTextWatcher together with the whole
        // binding.
        binding.snEdt.addTextChangedListener(new FormTextWatcher(0,binding));
        binding.confirmBtn.setOnClickListener(new ClickHandler(this, 2,binding));
        binding.scanCode.setOnClickListener(new DevAddClickListener(this,1));
    }

    // 在根视图中查找必需的子视图，缺失时抛出 NullPointerException
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        // findChildViewById searches the root's descendants by id and returns null when nothing
        // matches, which is turned into an exception naming the resource.
        View child = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return (T) child;
    }
}
