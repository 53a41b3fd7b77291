/*
 * Decodes a fixed-layout byte block into an LKTopInfo. The block holds text fields, single-byte
 * settings, two 8-byte capacities and a name, each at a fixed offset. parse reads these offsets in
 * order and then builds the object.
 */
package com.garveria.czi.common.entity

import com.garveria.czi.common.ext.toLong
import com.garveria.czi.common.ext.wrapInt

data class LKTopInfo(
    var sn: String,
    var softwareVersion: String,//软件版本号
    var hardwareVersion: String,//硬件版本号
    var lightSwitch: Int,//照明灯开关
    var lightCode: Int,//照明灯灯号
    var masterVolume: Int,//主音量
    var megaphoneSwitch: Int,//扩音开关
    var megaphoneModel: Int,//扩音模式
    var loopModel: Int,//循环模式
    var startupMute: Int,//开机静音
    var lossAction: Int,//录音丢失处理
    var totalCapacity: Long,
    var remainCapacity: Long,
    var playName: String,
    val mode: String = "MP110"
) {
    companion object {
        @JvmStatic
        fun parse(bytes: ByteArray): LKTopInfo {
            // The input must be at least 116 bytes long, since copyOfRange throws if the end index
            // exceeds the size. The String constructor uses the platform default charset and does
            // not trim padding bytes.
            val sn = String(bytes.copyOfRange(0, 12))
            val softwareVersion = String(bytes.copyOfRange(12, 24))
            val hardwareVersion = String(bytes.copyOfRange(24, 28))
            // Offsets 28 through 35 each hold one setting in a single byte.
            val lightSwitch = bytes[28].wrapInt()
            val lightCode = bytes[29].wrapInt()
            val masterVolume = bytes[30].wrapInt()
            val megaphoneSwitch = bytes[31].wrapInt()
            val megaphoneModel = bytes[32].wrapInt()
            val loopModel = bytes[33].wrapInt()
            val startupMute = bytes[34].wrapInt()
            val lossAction = bytes[35].wrapInt()
            // Bytes 36–43 and 44–51 each convert to a Long through toLong.
            val totalCapacity = bytes.copyOfRange(36, 44).toLong()
            val remainCapacity = bytes.copyOfRange(44, 52).toLong()
            // The name occupies bytes 52–115, which is 64 bytes.
            val playName = String(bytes.copyOfRange(52, 116))
            // mode is not passed here, so it keeps its default value.
            return LKTopInfo(
                sn,
                softwareVersion,
                hardwareVersion,
                lightSwitch,
                lightCode,
                masterVolume,
                megaphoneSwitch,
                megaphoneModel,
                loopModel,
                startupMute,
                lossAction,
                totalCapacity,
                remainCapacity,
                playName
            )
        }
    }
}
