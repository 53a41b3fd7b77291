/*
 * Supplies an activity's default view model creation extras as a no-argument callback. The mode
 * selects a switch branch in both methods, but every branch, including default, returns the same
 * call on the same activity, so mode never changes the result. Nothing is cached: each invoke asks
 * the activity again.
 */
package app.click;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasProvider extends Lambda implements Function0 {
    public final int mode;
    public final ComponentActivity activity;

    public ViewModelExtrasProvider(ComponentActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Every branch returns the same value; mode 6, which has no case, falls into default with the
     * same outcome.
     */
    public final CreationExtras getCreationExtras() {
        switch (this.mode) {
            case 0:
                return this.activity.getDefaultViewModelCreationExtras();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelCreationExtras();
            case 4:
                return this.activity.getDefaultViewModelCreationExtras();
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            case 7:
                return this.activity.getDefaultViewModelCreationExtras();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return getCreationExtras();
            case 1:
                return getCreationExtras();
            case 2:
                return getCreationExtras();
            case 3:
                return getCreationExtras();
            case 4:
                return getCreationExtras();
            case 5:
                return getCreationExtras();
            case 7:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }
}
