package com.garveria.czi.common.entity

import java.io.Serializable

/**
 * 最新固件升级信息列表
 * @param firmwareUrl 下载固件包文件地址
 * @param createTime 创建时间
 * @param force 是否静默升级
 * @param model 固件包类型
 * @param type 固件包类型
 * @param updateInfo 升级描述
 * @param version 版本号
 * @param versionName versionName
 */
data class LatestFirmwareUpdateInfo(
    val firmwareUrl: String? = null,
    val version: String? = null,
    val versionName: String? = null,
    val model: String? = null,
    val type: Int? = null,
    val updateInfo: String? = null,
    val createTime: String? = null,
    val force: Boolean? = null,
    val englishUpdateInfo: String? = null
) : Serializable
