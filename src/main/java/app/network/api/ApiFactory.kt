/*
 * The Retrofit instance is built on first use and then reused. Its base URL passes through
 * ServerAddress.of, so czi.server must be set before that first access to have any effect.
 */
package app.network.api

import app.network.ServerAddress
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The update server's Retrofit, shared by the version checks. */
object ApiFactory {
    @JvmStatic
    val retrofit: Retrofit by lazy {
        Retrofit.Builder().baseUrl(ServerAddress.of("http://dev.update.example:4543/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @JvmStatic
    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
