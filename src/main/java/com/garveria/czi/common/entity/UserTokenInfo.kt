/*
 * Holds login tokens with their expiry; only accessToken can be reassigned after construction.
 */
package com.garveria.czi.common.entity

data class UserTokenInfo(
    var accessToken: String,
    val expiresTime: Long,
    val refreshToken: String,
    val userId: String
)
