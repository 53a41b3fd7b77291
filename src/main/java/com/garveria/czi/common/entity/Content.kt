/*
 * Pairs a content text with its submitter; both are mutable, non-null strings.
 */
package com.garveria.czi.common.entity

data class Content(
    var content: String,
    var submitter: String
)
