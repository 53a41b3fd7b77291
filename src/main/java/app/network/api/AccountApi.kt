/*
 * Declares the account endpoints as Retrofit suspend functions, each a POST answered by the shared
 * HttpResponse wrapper, whose code the caller checks. Login, registration, code sends and password
 * reset carry JSON bodies. The session calls take the authorization string as a header. Refresh,
 * unregister and password validation put their values in the query string.
 */
package app.network.api

import com.garveria.czi.common.entity.HttpResponse
import com.garveria.czi.common.entity.LoginByCodeEntity
import com.garveria.czi.common.entity.LoginPwdEntity
import com.garveria.czi.common.entity.RegisterEntity
import com.garveria.czi.common.entity.ResetPwdEntity
import com.garveria.czi.common.entity.SendCodeEntity
import com.garveria.czi.common.entity.SendResetPwdCodeEntity
import com.garveria.czi.common.entity.UserTokenInfo
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The account server (ApiServiceFactory's base URL). Success is code 0; auth values already hold "Bearer ". */
interface AccountApi {
    /**
     * Needs no Authorization header, because the app id and refresh token travel in the query.
     */
    @POST("user/refresh-token")
    suspend fun refreshToken(@Query("appId") appId: String, @Query("refreshToken") refreshToken: String): HttpResponse<UserTokenInfo>

    @POST("user/login-by-password")
    suspend fun loginByPassword(@Body body: LoginPwdEntity): HttpResponse<UserTokenInfo>

    @POST("user/login-by-code")
    suspend fun loginByCode(@Body body: LoginByCodeEntity): HttpResponse<UserTokenInfo>

    @POST("user/register")
    suspend fun register(@Body body: RegisterEntity): HttpResponse<Any?>

    @POST("user/send-code")
    suspend fun sendCode(@Body body: SendCodeEntity): HttpResponse<Any?>

    @POST("user/send-reset-code")
    suspend fun sendResetPwdCode(@Body body: SendResetPwdCodeEntity): HttpResponse<Any?>

    @POST("user/reset-password")
    suspend fun resetPwd(@Body body: ResetPwdEntity): HttpResponse<Any?>

    @POST("user/logout")
    suspend fun logout(@Header("Authorization") auth: String): HttpResponse<Any?>

    /**
     * Sends the confirmation code as a query parameter alongside the authorization header.
     */
    @POST("user/unregister")
    suspend fun unregister(@Header("Authorization") auth: String, @Query("code") code: String): HttpResponse<Any?>

    /**
     * The token comes back in data, declared nullable, so callers must handle an absent value.
     */
    @POST("user/password-token")
    suspend fun loadPasswordToken(@Header("Authorization") auth: String): HttpResponse<String?>

    @POST("user/validate-password")
    suspend fun validatePassword(@Header("Authorization") auth: String, @Query("password") password: String): HttpResponse<Any?>
}
