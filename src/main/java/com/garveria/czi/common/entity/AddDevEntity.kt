/*
 * Pairs a serial string sn with a password; neither may be null.
 */
package com.garveria.czi.common.entity

data class AddDevEntity(
    val password: String,
    val sn: String
)
