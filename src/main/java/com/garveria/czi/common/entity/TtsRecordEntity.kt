/*
 * Holds a time string and a content string, both required and read-only.
 */
package com.garveria.czi.common.entity

data class TtsRecordEntity(
    val time: String,
    val content: String
)
