/*
 * Wraps a single required username string and has no other fields.
 */
package com.garveria.czi.common.entity

data class SendResetPwdCodeEntity(
    val username: String
)
