package com.alsaria.zap.ev.session.select

import android.os.Parcelable
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Configuration for EV Card-less SmartPay payment option
 */
@Parcelize
data class EvCardLessSmartpayOptionConfig(
    @SerializedName("enable")
    val isEnabled: Boolean = false,
    @SerializedName("message")
    val message: MultilingualText? = null,
) : Parcelable
