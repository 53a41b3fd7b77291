/*
 * Holds an sn string, a required status code matching the companion constants 0 to 4, and nullable
 * effect and failure times.
 */
package com.garveria.czi.common.entity

data class SimStatusEntity(

    var sn: String,

    var effectTime: Int? = null,

    var failureTime: Int? = null,

    var status: Int

) {

    companion object {
        const val INACTIVE = 0 // 未激活
        const val IN_SERVICE = 1 // 服务中
        const val RETENTION = 2 // 保留期
        const val EXPIRED = 3 // 已过期
        const val NO_SIM_DATA = 4 // 无SIM-DATA
    }

}
