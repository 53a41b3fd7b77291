package app.device.callbacks

import com.garveria.czi.dev.main.Mp120Activity

/** The playback start run for mp120 (ServiceConnectionHandler's call form of PlaybackStartTask). */
suspend fun playbackStartTask(activity: Mp120Activity) = PlaybackStartTask(activity).run()
