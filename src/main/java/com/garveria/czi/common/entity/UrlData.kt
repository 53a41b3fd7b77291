/*
 * Holds id (default 0), title, and coverUrl, serialized under the key cover_url.
 */
package com.garveria.czi.common.entity

import com.google.gson.annotations.SerializedName

data class UrlData(
    val id: Int = 0,

    var title: String,

    @SerializedName("cover_url")
    var coverUrl: String


)
