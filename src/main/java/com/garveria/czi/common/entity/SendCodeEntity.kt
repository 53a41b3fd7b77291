/*
 * Pairs a mobile number with a scene code that defaults to SCENE_REGISTER (0) when omitted.
 */
package com.garveria.czi.common.entity

data class SendCodeEntity(
    val mobile: String,
    val scene: Int = SCENE_REGISTER
) {

    companion object {

        // 触发场景
        const val SCENE_REGISTER = 0 // 注册
        const val SCENE_LOGIN = 1 // 登录
        const val UNREGISTER = 5 // 注销

    }

}
