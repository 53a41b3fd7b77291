/*
 * Immutable pairing of an integer count with a list of firmware update entries.
 */
package com.garveria.czi.common.entity

data class FirmwareAllEntity(
    val count: Int,
    val list: List<LatestFirmwareUpdateInfo>
)
