/*
 * A thin setter on the window's insets controller; the setting holds until it is set again.
 */
package com.garveria.czi.dev.common.fragment

import androidx.core.view.WindowInsetsControllerCompat

/** The status bar's icons: dark (light bar) when light is true. */
fun WindowInsetsControllerCompat.setLightStatusBars(light: Boolean) {
    isAppearanceLightStatusBars = light
}
