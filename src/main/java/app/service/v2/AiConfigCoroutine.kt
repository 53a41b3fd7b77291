/*
 * Parses the JSON with a fresh Gson into an AiConfigEntity and passes it to the service's
 * listener; when no listener is set, the parsed config is discarded.
 */
package app.service.v2

import com.garveria.czi.common.entity.AiConfigEntity
import com.garveria.czi.dev.service.V2CommandHandlerService
import com.google.gson.Gson

/** The device's AI configuration (0x30 01 00 + JSON) handed to the service's listener. */
suspend fun aiConfigCoroutine(json: String, service: V2CommandHandlerService) {
    val config = Gson().fromJson(json, AiConfigEntity::class.java)
    service.aiConfigListener?.invoke(config)
}
