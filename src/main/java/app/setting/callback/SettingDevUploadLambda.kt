/*
 * Builds a FirmwareUpdateEntity from both URLs, the trimmed sn and deviceAddress, and posts it
 * with the user's access token. The call goes through a fresh OkHttp client with 90-second
 * timeouts backing a Gson-based Retrofit FirmwareUpdateApi. A result code of 0 posts 99 to
 * upgradeProgress. Any other code invokes FileErrorCoroutine on the main thread and posts 255. In
 * both cases processingJob is cancelled and cleared. Any exception instead invokes
 * ConnectTimeoutCoroutine on the main thread.
 */
package app.setting.callback

import app.network.ServerAddress
import app.databinding.SettingDevBinding
import app.network.api.FirmwareUpdateApi
import com.garveria.czi.common.entity.FirmwareUpdateEntity
import com.garveria.czi.setting.fragment.SettingDevFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

suspend fun uploadFirmware(
    newUrl: String,
    oldUrl: String,
    dialogBinding: SettingDevBinding?,
    fragment: SettingDevFragment) {
    val entry = FirmwareUpdateEntity(
        newUrl = newUrl,
        oldUrl = oldUrl,
        sn = fragment.viewModel.topInfo!!.sn.trim('\u0000'),
        imei = fragment.viewModel.deviceAddress
    )
    try {
        val client = OkHttpClient.Builder()
            .connectTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(ServerAddress.of("http://203.0.113.10:8099/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(FirmwareUpdateApi::class.java)

        val userInfo = fragment.userTokenInfo!!
        val token = userInfo.accessToken

        val result = retrofit.updateFirmware(token, entry)

        if (result.code == 0) {
            fragment.viewModel.upgradeProgress.postValue(99)
        } else {
            withContext(Dispatchers.Main) {
                FileErrorCoroutine(fragment, null).invoke(this, null)
            }
            fragment.viewModel.upgradeProgress.postValue(255)
        }
        fragment.processingJob?.cancel()
        fragment.processingJob = null
    } catch (ee: java.lang.Exception) {
        withContext(Dispatchers.Main) {
            ConnectTimeoutCoroutine(fragment, null).invoke(this, null)
        }

    }
}
