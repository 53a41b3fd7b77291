/*
 * Holds the SIM screen's state: a device API and an SIM-status API, the signed-in token, and
 * LiveData outputs. refreshSimStatus lists the user's devices, asks the SIM API about their serial
 * numbers, copies each SIM's dates and status onto the matching device, then posts the device list
 * to result. sendSnCommand builds a byte frame around a serial number and sends it through the
 * shared AuthSession.
 */
package app.account2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.network.api.DeviceApi
import app.network.api.OaApi
import app.network.ServerAddress
import socket.AuthSession
import com.garveria.czi.common.entity.SimStatusEntity
import com.garveria.czi.common.entity.UserTokenInfo
import com.garveria.czi.common.ext.requestHandle
import com.google.gson.Gson
import app.command.CommandEncoder
import kotlinx.coroutines.Job
import app.util.AppLogger
import kotlin.jvm.internal.ByteSpreadBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SimViewModel : ViewModel() {

    @JvmField
    val result = MutableLiveData<Any>()

    /**
     * Each API gets its own Retrofit instance with a Gson converter, built once per view model.
     */
    val deviceApi = Retrofit.Builder()
        .baseUrl(ServerAddress.of("http://203.0.113.10:8099/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(DeviceApi::class.java)

    val oaApi = Retrofit.Builder()
        .baseUrl(ServerAddress.of("https://sim-service.example/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(OaApi::class.java)

    @JvmField
    var userTokenInfo: UserTokenInfo? = null
    @JvmField
    var pollJob: Job? = null
    /**
     * Commands from sendSnCommand go out through this session.
     */
    val repository: AuthSession = AuthSession.instance
    @JvmField
    val simStatusResult = MutableLiveData<Any>()
    @JvmField
    val pollResult = MutableLiveData<Any>()

    fun sendSnCommand(sn: String) {
        // The argument counts the four parts added below (one byte, one spread, two bytes), not
        // the byte length.
        val builder = ByteSpreadBuilder(4)
        builder.add(0x03)
        builder.addSpread(sn.toByteArray(Charsets.UTF_8))
        // Example: serial "AB" gives the five bytes 0x03, 'A', 'B', 0x00, 0x00 before encoding.
        builder.add(0x00)
        builder.add(0x00)
        val encoded = CommandEncoder.encode(builder.toArray())
        repository.send(encoded)
    }

    fun refreshSimStatus() {
        requestHandle {
            val bearer = userTokenInfo?.let { it.accessToken }.orEmpty()
            val devicesResponse = deviceApi.listDevices(bearer)
            // A failed device listing leaves result untouched.
            if (devicesResponse.code != 0) return@requestHandle

            val deviceList = devicesResponse.data
            val snList = ArrayList<String>(deviceList.size)
            for (device in deviceList) {
                snList.add(device.sn)
            }
            AppLogger.log("SIM", "snList = $snList")

            val simResponse = oaApi.fetchSimStatus(snList)
            // The SIM API signals success with 200, unlike the device API's 0.
            if (simResponse.code == 200) {
                AppLogger.log("SIM", "simRes = ${Gson().toJson(simResponse)}")
                // Same list as deviceList, so the loop below updates the devices in place.
                val deviceItems = devicesResponse.data
                val simItems = simResponse.data
                val count = deviceItems.size
                for (i in 0 until count) {
                    val device = deviceItems[i]
                    // A shorter SIM list yields null here and falls through to the search by
                    // serial number.
                    val simAtIndex = simItems.getOrNull(i)
                    // Example: devices [A, B] and SIMs [B, A] miss at index 0, and the search
                    // finds A at index 1.
                    if (simAtIndex == null || device.sn != simAtIndex.sn) {
                        // Entries are not aligned by index; look the device up by serial number.
                        var matchedSim: SimStatusEntity? = null
                        for (sim in simItems) {
                            if (sim.sn == device.sn) {
                                matchedSim = sim
                                break
                            }
                        }
                        // A device with no SIM entry keeps its previous dates and status.
                        if (matchedSim != null) {
                            device.failureTime = matchedSim.failureTime
                            device.effectTime = matchedSim.effectTime
                            device.serviceStatus = matchedSim.status
                        }
                    } else {
                        val sim = simItems[i]
                        device.failureTime = sim.failureTime
                        device.effectTime = sim.effectTime
                        device.serviceStatus = sim.status
                    }
                }
            }
            // Posted even when the SIM lookup fails, so the devices still show without SIM data.
            result.postValue(devicesResponse.data)
        }
    }
}
