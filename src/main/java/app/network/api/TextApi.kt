/*
 * Declares two suspending Retrofit GETs whose paths resolve against the service's base URL, each
 * wrapping its items in a ResultList.
 */
package app.network.api

import com.garveria.czi.common.entity.Content
import com.garveria.czi.common.entity.ResultList
import com.garveria.czi.common.entity.UrlData
import retrofit2.http.GET
import retrofit2.http.Query

/** The text library server (base internationalTxtLib/): the titles, and the texts of one title; success is code 1. */
interface TextApi {
    @GET("title")
    suspend fun requestTextTitle(): ResultList<UrlData>

    /**
     * The id goes out as a query parameter, e.g. content?id=7.
     */
    @GET("content")
    suspend fun requestTextContent(@Query("id") id: String): ResultList<Content>
}
