/*
 * Holds a state code, 0 by default, and an activation time read from activation_time.
 */
package com.garveria.czi.common.entity

import com.google.gson.annotations.SerializedName

data class CareState(
    var state: Int = 0,
    @SerializedName("activation_time")
    var activationTime: String = ""
)
