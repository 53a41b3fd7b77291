/*
 * Navigation for the success page's buttons. Kind 0 goes back one destination with navigateUp; any
 * other kind follows the action to the password login fragment.
 */
package ui;

import android.view.View;

import androidx.navigation.NavController;

import com.lktop.R;

/** The success page's buttons: 0 back, 1 on to the password login. */
public final class SuccessClickListener implements View.OnClickListener {
    public final NavController navController;
    public final int kind;

    public SuccessClickListener(NavController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            navController.navigateUp();
        } else {
            // navigate throws IllegalArgumentException if this action cannot be reached from the
            // current destination in the nav graph.
            navController.navigate(R.id.action_userSuccessFragment_to_userLoginPwdFragment);
        }
    }
}
