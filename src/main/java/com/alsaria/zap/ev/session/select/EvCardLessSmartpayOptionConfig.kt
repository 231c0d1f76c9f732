package com.alsaria.zap.ev.session.select

import android.os.Parcelable
import com.alsaria.zap.model.launchdarkly.MultilingualText
import json.JsonKey
import kotlinx.parcelize.Parcelize

/**
 * Configuration for EV Card-less SmartPay payment option
 */
@Parcelize
data class EvCardLessSmartpayOptionConfig(
    @JsonKey("enable")
    val isEnabled: Boolean = false,
    @JsonKey("message")
    val message: MultilingualText? = null,
) : Parcelable
