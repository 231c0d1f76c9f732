package com.alsaria.zap.fuel.fulltanklimit

import android.os.Parcelable
import com.alsaria.zap.model.launchdarkly.MultilingualText
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * Both fields default to null, so a missing key yields an option whose enabled state is unknown
 * rather than false.
 */
@Parcelize
data class FullTankTopupOption(
    @c_2("enabled")
    val enabled: Boolean? = null,
    @c_2("title")
    val title: MultilingualText? = null,
) : Parcelable
