package com.garveria.czi.common.entity

/**
 * The version server's latest app release (VersionApi.getLatestVersion). version is the release's
 * number, compared with the built-in 8.
 */
data class LatestUpdateInfo(
    val version: Int? = null,
    val versionName: String? = null,
    val force: Boolean? = null,
    val updateInfo: String? = null,
    val apkUrl: String? = null
)
