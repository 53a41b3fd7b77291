package app.account2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import app.network.api.DeviceApi
import app.network.api.OaApi
import socket.AuthSession
import com.garveria.czi.common.entity.SimStatusEntity
import com.garveria.czi.common.entity.UserTokenInfo
import com.garveria.czi.common.ext.requestHandle
import com.google.gson.Gson
import command.CommandEncoder
import app.eventloop.AudioPlayer
import events.SessionProvider
import logging.AppLogger
import packet.PacketBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SimViewModel : ViewModel() {

    val result = e0_2<Any>()

    val deviceApi = Retrofit.Builder()
        .baseUrl("http://203.0.113.10:8099/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(DeviceApi::class.java)

    val oaApi = Retrofit.Builder()
        .baseUrl("https://sim-service.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(OaApi::class.java)

    var userTokenInfo: UserTokenInfo? = null
    var scope: AudioPlayer? = null
    val repository: AuthSession = SessionProvider.authSession()
    val simStatusResult = e0_2<Any>()
    val pollResult = e0_2<Any>()

    fun sendSnCommand(sn: String) {
        val builder = PacketBuilder(4)
        builder.add(0x03)
        builder.addAll(sn.toByteArray(Charsets.UTF_8))
        builder.add(0x00)
        builder.add(0x00)
        val encoded = CommandEncoder.encode(builder.build())
        repository.send(encoded)
    }

    fun refreshSimStatus() {
        requestHandle {
            val bearer = userTokenInfo?.let { it.accessToken }.orEmpty()
            val devicesResponse = deviceApi.listDevices(bearer)
            if (devicesResponse.code != 0) return@requestHandle

            val deviceList = devicesResponse.data
            val snList = ArrayList<String>(deviceList.size)
            for (device in deviceList) {
                snList.add(device.sn)
            }
            AppLogger.log("SIM", "snList = $snList")

            val simResponse = oaApi.fetchSimStatus(snList)
            if (simResponse.code == 200) {
                AppLogger.log("SIM", "simRes = ${Gson().toJson(simResponse)}")
                val deviceItems = devicesResponse.data
                val simItems = simResponse.data
                val count = deviceItems.size
                for (i in 0 until count) {
                    val device = deviceItems[i]
                    val simAtIndex = simItems.getOrNull(i)
                    if (simAtIndex == null || device.sn != simAtIndex.sn) {
                        // Entries are not aligned by index; look the device up by serial number.
                        var matchedSim: SimStatusEntity? = null
                        for (sim in simItems) {
                            if (sim.sn == device.sn) {
                                matchedSim = sim
                                break
                            }
                        }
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
            result.h(devicesResponse.data)
        }
    }
}
