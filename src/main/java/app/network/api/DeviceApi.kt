/*
 * Retrofit suspend declarations for the device endpoints. Each takes the token as its
 * Authorization header and returns the shared HttpResponse wrapper. The list and the reset token
 * come back in data, while the other calls send JSON bodies or an sn query parameter.
 */
package app.network.api

import com.garveria.czi.common.entity.AddDevEntity
import com.garveria.czi.common.entity.DevForgetPwdEntity
import com.garveria.czi.common.entity.DevForgetPwdSendEntity
import com.garveria.czi.common.entity.DevListItemInfo
import com.garveria.czi.common.entity.HttpResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The device server (port 8099): the user's devices and the device password reset. The token goes in Authorization. */
interface DeviceApi {
    @POST("device/add")
    suspend fun addDevice(@Header("Authorization") token: String, @Body entity: AddDevEntity): HttpResponse<Any?>

    /**
     * data holds the user's devices as a list of DevListItemInfo.
     */
    @GET("device/list")
    suspend fun listDevices(@Header("Authorization") token: String): HttpResponse<List<DevListItemInfo>>

    @POST("device/delete")
    suspend fun deleteDevice(@Header("Authorization") token: String, @Query("sn") sn: String): HttpResponse<Any?>

    @GET("device/pwd/token")
    suspend fun fetchResetToken(@Header("Authorization") token: String, @Query("userName") userName: String): HttpResponse<String>

    @POST("device/pwd/code")
    suspend fun sendForgetPwdCode(@Header("Authorization") token: String, @Body entity: DevForgetPwdSendEntity): HttpResponse<Any?>

    /**
     * data carries the reset's Boolean result, separate from the wrapper's code.
     */
    @POST("device/pwd/reset")
    suspend fun submitForgetPwd(@Header("Authorization") token: String, @Body entity: DevForgetPwdEntity): HttpResponse<Boolean>

    /**
     * A GET that sends the device serial as the sn query parameter, with the response data left
     * untyped.
     */
    @GET("device/sim")
    suspend fun simRequest(@Header("Authorization") token: String, @Query("sn") sn: String): HttpResponse<Any?>
}
