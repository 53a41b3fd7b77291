package com.garveria.czi.common.entity

/** Login request by mobile and password. */
data class LoginPwdEntity(
    val appId: String,
    val mobile: String,
    val password: String
)
