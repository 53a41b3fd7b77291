/*
 * Reads the task from the shared Ref at dismiss time, so a download stored after the listener was
 * attached still gets cancelled; a null element does nothing.
 */
package app.dev.tasks

import android.content.DialogInterface
import app.download.DownloadTask
import kotlin.jvm.internal.Ref

/** Closing the update dialog cancels its download, if one started. */
class DialogDismissListener(private val ref: Ref.ObjectRef<Any>) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        (ref.element as DownloadTask?)?.cancel()
    }
}
