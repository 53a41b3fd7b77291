/*
 * Declares four suspending Retrofit GETs against the update server, each answering with an
 * HttpResponse: app releases are keyed by an Int version, firmware by a model string.
 */
package app.network.api

import com.garveria.czi.common.entity.FirmwareAllEntity
import com.garveria.czi.common.entity.HttpResponse
import com.garveria.czi.common.entity.LatestFirmwareUpdateInfo
import com.garveria.czi.common.entity.LatestUpdateInfo
import retrofit2.http.GET
import retrofit2.http.Query

/** The update server (ApiFactory's base URL): app and firmware releases. Success is code 1. */
interface VersionApi {
    @GET("version/latest")
    suspend fun getLatestVersion(@Query("version") version: Int): HttpResponse<LatestUpdateInfo>

    @GET("firmware/all")
    suspend fun getAllFirmware(@Query("model") model: String): HttpResponse<FirmwareAllEntity>

    @GET("firmware/latest")
    suspend fun getVersionInfo(@Query("model") model: String): HttpResponse<LatestFirmwareUpdateInfo>

    /**
     * Takes the same version query as version/latest, but the data is a list of LatestUpdateInfo
     * rather than one.
     */
    @GET("version/list")
    suspend fun getVersionList(@Query("version") version: Int): HttpResponse<List<LatestUpdateInfo>>
}
