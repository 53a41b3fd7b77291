/*
 * Asks the device for its status, shows loadingDialog if it is set, waits 800 ms, then resends any
 * stored volume.
 */
package app.localmusic.upload

import kotlinx.coroutines.delay

suspend fun MusicFragment.showLoading(){
    getViewModel().sendStatusQuery()
    val dialog = loadingDialog
    if(dialog != null){
        dialog.show()
    }
    delay(800)
    getViewModel().loopModeLive.value?.let { vol ->
        getViewModel().sendVolume(vol as Int)
    }
}
