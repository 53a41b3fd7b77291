/*
 * Holds textId and titleId, serialized under text_id and title_id, plus required content text.
 */
package com.garveria.czi.common.entity

import com.google.gson.annotations.SerializedName

data class RankData(

    @SerializedName("text_id")
    var textId: Int = 0,

    @SerializedName("title_id")
    var titleId: Int = 0,

    var content: String


)
