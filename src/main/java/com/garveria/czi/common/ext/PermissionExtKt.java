/*
 * Checks runtime permissions, opens this app's system settings page, and asks for permissions
 * behind a confirmation dialog. Each requestPermissionWithTip fills a
 * SecondaryConfirmDialogBuilder with the tip, the name as subtitle and texts from string
 * resources, stores one of three Function0 callbacks as onConfirm and shows the dialog. Only when
 * that callback is invoked does it call the launcher, the activity or the fragment's host
 * activity, so showing the dialog requests nothing by itself. The launcher overload sends results
 * to the launcher's registered callback; the other two send them to the activity with a request
 * code.
 */
package com.garveria.czi.common.ext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lktop.R;

import app.ui.dialog.SecondaryConfirmDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.theme.ThemeColors;

public final class PermissionExtKt {
    /**
     * Returns true only when every listed permission is granted and stops at the first missing
     * one; an empty array gives true.
     */
    public static final boolean hasPermissions(Activity activity, String[] permissions) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        String[] list = permissions;
        int count = permissions.length;

        for(int index = 0; index < count; ++index) {
            String it = list[index];
            if(ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static final void openSettingOption(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package: URI from this app's package name, which selects this app's page in the
        // system app-details screen.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public static final boolean hasPermissions(Fragment fragment, String[] permissions) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        String[] list = permissions;
        int count = permissions.length;

        for(int index = 0; index < count; ++index) {
            String it = list[index];
            // requireContext runs once per permission and throws IllegalStateException if the
            // fragment is detached; an empty array never calls it and returns true.
            Context context = fragment.requireContext();
            if(ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static final void openSettingOption(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package name comes from the host activity, but the intent is started from the
        // fragment, which must be attached.
        Uri uri = Uri.fromParts("package", fragment.requireActivity().getPackageName(), null);
        intent.setData(uri);
        fragment.startActivity(intent);
    }

    public static final void requestPermissionWithTip(Activity activity, String name, String tip, String permission, ActivityResultLauncher launcher) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(tip, "tip");
        Intrinsics.checkNotNullParameter(permission, "permission");
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        // The tip goes to the builder's constructor and the name to subtitle, while the title and
        // button texts come from string resources.
        SecondaryConfirmDialogBuilder dialog = new SecondaryConfirmDialogBuilder(activity, tip);
        dialog.subtitle = name;
        String title = activity.getString(R.string.request_permission);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        dialog.title = title;
        // Both Activity overloads use colorGray for the cancel button; the Fragment overload uses
        // colorBorderGray.
        dialog.cancelColor = ThemeColors.colorGray;
        title = activity.getString(R.string.permission_confirm);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        dialog.confirmText = title;
        title = activity.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        dialog.cancelText = title;
        // The launcher is given one permission String when launched, so it has to have been
        // registered for a String input, such as a single-permission request contract.
        dialog.onConfirm = new LauncherRequestCallback(launcher, permission);
        dialog.build().show();
    }

    public static final void requestPermissionWithTip(Activity activity, String name, String tip, String[] permissions, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(tip, "tip");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        SecondaryConfirmDialogBuilder dialog = new SecondaryConfirmDialogBuilder(activity, tip);
        dialog.subtitle = name;
        String title = activity.getString(R.string.request_permission);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        dialog.title = title;
        dialog.cancelColor = ThemeColors.colorGray;
        title = activity.getString(R.string.permission_confirm);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        dialog.confirmText = title;
        title = activity.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        dialog.cancelText = title;
        // On confirm, Activity.requestPermissions, available from API 23, delivers the result to
        // the activity's onRequestPermissionsResult with this requestCode.
        dialog.onConfirm = new ActivityRequestCallback(activity, permissions, requestCode);
        dialog.build().show();
    }

    public static final void requestPermissionWithTip(Fragment fragment, String name, String tip, String[] permissions, int requestCode) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(tip, "tip");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // requireContext throws IllegalStateException if the fragment is detached; the dialog uses
        // the fragment's context.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        SecondaryConfirmDialogBuilder dialog = new SecondaryConfirmDialogBuilder(context, tip);
        dialog.subtitle = name;
        String title = fragment.getString(R.string.request_permission);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        dialog.title = title;
        dialog.cancelColor = ThemeColors.colorBorderGray;
        title = fragment.getString(R.string.permission_confirm);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        dialog.confirmText = title;
        title = fragment.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        dialog.cancelText = title;
        // The callback asks through the host activity, so the result arrives at the activity's
        // onRequestPermissionsResult rather than the fragment's.
        dialog.onConfirm = new FragmentRequestCallback(fragment, permissions, requestCode);
        dialog.build().show();
    }

    /**
     * Zero-argument callback, arity 0 from super(0), that launches the stored permission when
     * invoked and returns Unit so it can stand as a () -> Unit value.
     */
    private static final class LauncherRequestCallback extends Lambda implements Function0 {
        final ActivityResultLauncher launcher;
        final String permission;

        @Override
        public Object invoke() {
            this.launch();
            return Unit.INSTANCE;
        }

        public void launch() {
            this.launcher.launch(this.permission);
        }

        LauncherRequestCallback(ActivityResultLauncher launcher, String permission) {
            super(0);
            this.launcher = launcher;
            this.permission = permission;
        }
    }

    /**
     * Zero-argument callback that asks the stored activity for the stored permissions with the
     * stored requestCode when invoked.
     */
    private static final class ActivityRequestCallback extends Lambda implements Function0 {
        final Activity activity;
        final String[] permissions;
        final int requestCode;

        @Override
        public Object invoke() {
            this.request();
            return Unit.INSTANCE;
        }

        public void request() {
            this.activity.requestPermissions(this.permissions, this.requestCode);
        }

        ActivityRequestCallback(Activity activity, String[] permissions, int requestCode) {
            super(0);
            this.activity = activity;
            this.permissions = permissions;
            this.requestCode = requestCode;
        }
    }

    private static final class FragmentRequestCallback extends Lambda implements Function0 {
        final Fragment fragment;
        final String[] permissions;
        final int requestCode;

        @Override
        public Object invoke() {
            this.request();
            return Unit.INSTANCE;
        }

        public void request() {
            // requireActivity runs at confirm time, so if the fragment has been detached by then,
            // this throws IllegalStateException.
            this.fragment.requireActivity().requestPermissions(this.permissions, this.requestCode);
        }

        FragmentRequestCallback(Fragment fragment, String[] permissions, int requestCode) {
            super(0);
            this.fragment = fragment;
            this.permissions = permissions;
            this.requestCode = requestCode;
        }
    }
}
