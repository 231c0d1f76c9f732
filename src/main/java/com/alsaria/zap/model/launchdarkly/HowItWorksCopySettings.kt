package com.alsaria.zap.model.launchdarkly

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The three steps of the family wallet's "how it works" sheet; the first and third hold a format
 * placeholder for the member count and the amount.
 */
@Parcelize
data class HowItWorksCopySettings(
    @SerializedName("step_one") val stepOne: MultilingualText,
    @SerializedName("step_two") val stepTwo: MultilingualText,
    @SerializedName("step_three") val stepThree: MultilingualText,
) : Parcelable
