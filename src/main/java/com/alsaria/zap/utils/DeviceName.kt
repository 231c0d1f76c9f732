package com.alsaria.zap.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * The name the user gave the device in its settings, or its maker and model when there is none.
 */
fun getDeviceName(context: Context): String =
    Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
        ?.takeIf { it.isNotBlank() }
        ?: "${Build.MANUFACTURER} ${Build.MODEL}"
