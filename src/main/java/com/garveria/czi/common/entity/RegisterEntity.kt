/*
 * Carries appId, code, mobile and password, all required non-null strings.
 */
package com.garveria.czi.common.entity

data class RegisterEntity(
    val appId: String,
    val code: String,
    val mobile: String,
    val password: String
)
