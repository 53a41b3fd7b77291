package com.garveria.czi.common.entity

import android.net.Uri

/** A phone audio file found in MediaStore (LocalMusicLoader): display name, content uri, size in bytes. */
data class LocalMusicInfo(
    var name: String = "",
    var uri: Uri? = null,
    var size: Long = 0L
)
