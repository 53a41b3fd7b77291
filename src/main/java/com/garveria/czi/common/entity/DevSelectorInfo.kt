/*
 * Immutable record of two integer ids and two strings, all defaulted.
 */
package com.garveria.czi.common.entity

data class DevSelectorInfo(
    val iconId: Int = 0,
    val iconBgId: Int = 0,
    val name: String = "",
    val des: String = ""
)
