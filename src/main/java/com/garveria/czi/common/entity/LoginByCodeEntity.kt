package com.garveria.czi.common.entity

/** Login request by mobile and SMS code. */
data class LoginByCodeEntity(
    val appId: String,
    val mobile: String,
    val code: String
)
