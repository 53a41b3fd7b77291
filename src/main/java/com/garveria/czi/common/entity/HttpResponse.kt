/*
 * Generic envelope of an integer code, a message and a payload typed by T.
 */
package com.garveria.czi.common.entity

data class HttpResponse <T>(
    val code: Int,
    val message: String,
    val data: T
)
