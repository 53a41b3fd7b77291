/*
 * Maps an AI configuration object through Gson, renaming snake_case keys to camelCase properties;
 * each ModelTt entry describes one TTS model.
 */
package com.garveria.czi.common.entity

import com.google.gson.annotations.SerializedName

data class AiConfigEntity(
    @SerializedName("current_model")
    val currentModel: List<Int>,
    @SerializedName("model_tts")
    val modelTts: List<ModelTt>
) {
    /**
     * Only content is var, so it can be edited after parsing.
     */
    data class ModelTt(
        var content: String,
        val model: String,
        @SerializedName("model_cn")
        val modelCn: String,
        val speed: Int,
        val type: Int,
        val voice: Int
    )
}
