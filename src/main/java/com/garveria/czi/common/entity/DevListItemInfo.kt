/*
 * Holds one device listing row; the timing fields and serviceStatus stay mutable, and
 * serviceStatus starts at 4.
 */
package com.garveria.czi.common.entity

data class DevListItemInfo(
    val signal: Int,
    val sn: String,
    val status: Int,
    val symbol: String,
    val usedTime: Long?,
    var effectTime: Int? = null,
    var failureTime: Int? = null,
    var serviceStatus: Int = 4
) {

    /**
     * Compile-time Int codes 0, 1 and 2 for online, offline and busy.
     */
    companion object {

        /**
         * 在线
         */
        const val ONLINE = 0

        /**
         * 离线
         */
        const val OFFLINE = 1

        /**
         * 忙碌
         */
        const val BUSY = 2
    }
}
