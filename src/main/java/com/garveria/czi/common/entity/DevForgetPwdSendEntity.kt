/*
 * Pairs a required mobile string with an optional, nullable serial sn.
 */
package com.garveria.czi.common.entity

data class DevForgetPwdSendEntity(
    val mobile: String,
    val sn: String?
)
