package com.garveria.czi.common.entity

/** What the play control panel shows: the mode index of the source and the item's name. */
data class PlayControlPanelEntity(val mode: Int = 0, var name: String? = null)
