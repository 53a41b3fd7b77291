/*
 * Inflates activity_new_setting as its whole content; the activity keeps no state and handles no
 * input of its own.
 */
package com.garveria.czi.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lktop.R

/** The settings screens outside a device (started from the device type selector's menu). */
class NewSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_setting)
    }
}
