/*
 * A suspending GET to an absolute URL given per call; the raw Response keeps the headers alongside
 * an unparsed body.
 */
package app.network.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** The update host: asked for the APK only to read its Content-Length. */
interface UpdateApiService {
    @GET
    suspend fun download(@Url url: String): Response<ResponseBody>
}
