/*
 * Declares one suspending Retrofit POST that sends a list of serial numbers as the JSON body and
 * gets SimStatusEntity items back in an HttpResponse.
 */
package app.network.api

import com.garveria.czi.common.entity.HttpResponse
import com.garveria.czi.common.entity.SimStatusEntity
import retrofit2.http.Body
import retrofit2.http.POST

/** The SIM service: validity of the devices' SIM cards, code 200 = ok. */
interface OaApi {
    @POST("sim/status")
    suspend fun fetchSimStatus(@Body snList: List<String>): HttpResponse<List<SimStatusEntity>>
}
