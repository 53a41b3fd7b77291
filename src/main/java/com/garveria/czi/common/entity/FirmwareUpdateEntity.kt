/*
 * Immutable record of four non-null strings with no defaults, so every field must be passed.
 */
package com.garveria.czi.common.entity

data class FirmwareUpdateEntity(
    val newUrl:String,
    val oldUrl:String,
    val sn:String,
    val imei:String

)
