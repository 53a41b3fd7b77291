/*
 * Retrofit service for the feedback server: an image goes up as a single multipart part and the
 * report as a request body. Both calls suspend until the server answers.
 */
package api

import com.garveria.czi.common.entity.FileDataEntity
import com.garveria.czi.common.entity.HttpResponse
import com.garveria.czi.common.entity.ReportBodyEntity
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The feedback server: image upload (multipart field "file") and the report; success is code 200. */
interface ReportApi {
    @Multipart
    @POST("file/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): FileDataEntity

    @POST("report")
    suspend fun report(@Body body: ReportBodyEntity): HttpResponse<Any?>
}
