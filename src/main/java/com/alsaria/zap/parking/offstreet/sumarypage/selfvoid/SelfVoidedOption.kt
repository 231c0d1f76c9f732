/*
 * Describes one selectable void reason, with text in several languages. Gson reads it from JSON
 * under the named keys, and it is parcelable so it can go into Android bundles.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.alsaria.zap.model.launchdarkly.MultilingualText

import com.google.gson.annotations.SerializedName

@Parcelize
data class SelfVoidedOption(
    @SerializedName("message")
    val message: MultilingualText? = null,
    @SerializedName("isOtherReason")
    val isOtherReason: Boolean? = false,
) : Parcelable
