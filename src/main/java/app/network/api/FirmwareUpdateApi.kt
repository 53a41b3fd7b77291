/*
 * Declares one suspending Retrofit POST: the caller supplies the Authorization header value and a
 * FirmwareUpdateEntity body, then reads the code of the returned HttpResponse.
 */
package app.network.api

import com.garveria.czi.common.entity.FirmwareUpdateEntity
import com.garveria.czi.common.entity.HttpResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The device server's firmware upgrade request (the device fetches the new image itself); success is code 0. */
interface FirmwareUpdateApi {
    @POST("device/firmware/update")
    suspend fun updateFirmware(@Header("Authorization") token: String, @Body entity: FirmwareUpdateEntity): HttpResponse<Any?>
}
