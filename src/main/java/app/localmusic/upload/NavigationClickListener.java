/*
 * Click listener that moves a NavController according to an action code fixed at construction.
 * Each branch first checks the captured controller for null, which throws before any navigation,
 * then either goes back with navigateUp or follows one navigation action. Codes 8 to 13 also pass
 * a Bundle. Codes 1, 3, 4, 6, 7, 14 and 21 go back, and so does any code without its own case.
 */
package app.localmusic.upload;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import com.lktop.R;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener
        implements android.view.View.OnClickListener {

    /**
     * Selects exactly one switch branch on every click; being final, it can't change after
     * construction.
     */
    public final int action;
    public final NavController controller;

    public NavigationClickListener(NavController
                                                       controller, int action) {
        this.action = action;
        this.controller = controller;
    }


    @Override
    public final void onClick(View buttonView) {
        int currentAction = action;
        NavController navCtrl = controller;
        switch (currentAction) {
            default: {
                // Codes outside 0 to 28 land here and go back, like the explicit back codes.
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigateUp();
            }
            break;
            // Codes 26 to 28 start from the password login screen and lead to the register,
            // forgot-password and phone login screens.
            case 28: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_userLoginPwdFragment_to_registerHomeFragment, null, null);
            }
            break;
            case 27: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_userLoginPwdFragment_to_forgetPwdHomeFragment, null, null);
            }
            break;
            case 26: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_userLoginPwdFragment_to_userLoginPhoneFragment, null, null);
            }
            break;


            // Codes 24 and 25 start from the phone login screen.
            case 25: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_userLoginPhoneFragment_to_registerHomeFragment, null, null);
            }
            break;
            case 24: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_userLoginPhoneFragment_to_userLoginPwdFragment, null, null);
            }
            break;
            case 23: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_settingUserFragment_to_settingModifyPwdFragment, null, null);
            }
            break;
            // Codes 22 and 23 start from the user settings screen.
            case 22: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_settingUserFragment_to_settingUnregisterFragment, null, null);
            }
            break;
            case 21: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigateUp();
            }
            break;
            // Codes 15 to 20 each lead to one destination reachable from the settings home screen.
            case 20: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_settingHomeFragment_to_aiConfigFragment, null, null);
            }
            break;
            case 19: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_settingHomeFragment_to_settingDevFragment, null, null);
            }
            break;
            case 18: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_settingHomeFragment_to_settingCziFragment, null, null);
            }
            break;
            case 17: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_settingHomeFragment_to_settingFeedbackFragment, null, null);
            }
            break;
            case 16: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_settingHomeFragment_to_settingCommonFragment, null, null);
            }
            break;
            case 15: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_settingHomeFragment_to_settingUserFragment, null, null);
            }
            break;
            case 14: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigateUp();
            }
            break;
            // Codes 8 to 13 share one destination, the feedback detail screen, and differ only in
            // the category label sent under the key typename. Code 8 has no case in the inner
            // switch, so it takes the default label.
            case 13:
            case 12:
            case 11:
            case 10:
            case 9:
            case 8: {
                String typename;
                switch (currentAction) {
                    case 13:
                        typename = "其他问题";
                    break;
                    case 12:
                        typename = "文件广播";
                    break;
                    case 11:
                        typename =  "录音广播";
                    break;
                    case 10:
                        typename = "实时广播";
                    break;
                    case 9:
                        typename = "文字转语音";
                    break;
                    default:
                        typename = "警灯";
                }
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                // A new Bundle is built on every click, so the label sent always matches this
                // listener's code.
                Bundle args = new Bundle();
                args.putString("typename", typename);
                // Unlike the other branches, this navigate call passes arguments; navigation
                // options stay null.
                navCtrl.navigate(R.id.action_settingFeedbackFragment_to_settingFeedbackDetailFragment, args, null);
            }
            break;
            case 7: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigateUp();
            }
            break;
            case 6: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigateUp();
            }
            break;
            case 5: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_settingDevFragment_to_settingCommonFragment, null, null);
            }
            break;
            case 4: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigateUp();
            }
            break;
            case 3: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigateUp();
            }
            break;
            // Code 2 goes from the AI configuration screen to its detail screen.
            case 2: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_aiConfigFragment_to_aiConfigDetailFragment, null, null);
            }
            break;
            case 1: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigateUp();
            }
            break;
            // Code 0 leaves the dev home screen for the dev info navigation destination.
            case 0: {
                Intrinsics.checkNotNullParameter(navCtrl, "$controller");
                navCtrl.navigate(R.id.action_devHomeFragment_to_dev_info_navigation, null, null);
            }
        }
    }
}
