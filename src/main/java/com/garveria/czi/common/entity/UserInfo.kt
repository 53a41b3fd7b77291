/*
 * Holds a user's profile fields; email is typed Any, the rest are plain values.
 */
package com.garveria.czi.common.entity

data class UserInfo(
    val avatar: String,
    val email: Any,
    val id: String,
    val mobile: String,
    val nickname: String,
    val status: Int,
    val username: String
)
