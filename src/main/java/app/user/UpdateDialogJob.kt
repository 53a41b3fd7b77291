/*
 * Shows the update dialog by handing the activity and updateInfo to UserActivity.showUpdateDialog.
 */
package app.user

import com.garveria.czi.common.entity.LatestUpdateInfo
import com.garveria.czi.user.UserActivity

suspend fun updateDialogJob(activity: UserActivity, updateInfo: LatestUpdateInfo) {
    UserActivity.showUpdateDialog(activity, updateInfo)
}
