/*
 * Groups code, mobile, password and sn; every field is nullable and read-only.
 */
package com.garveria.czi.common.entity

data class DevForgetPwdEntity(
    val code: String?,
    val mobile: String?,
    val password: String?,
    val sn: String?
)
