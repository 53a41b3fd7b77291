package com.garveria.czi.dev.common.fragment

import androidx.core.view.WindowInsetsControllerCompat

/** The status bar's icons: dark (light bar) when visible is true. */
fun WindowInsetsControllerCompat.setHomeVisible(visible: Boolean) {
    isAppearanceLightStatusBars = visible
}
