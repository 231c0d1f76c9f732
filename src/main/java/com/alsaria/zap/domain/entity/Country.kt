/*
 * Country record read by Gson from the JSON keys id, name and iso3, and made Parcelable for
 * Android.
 */
package com.alsaria.zap.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Country(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("iso3")
    val iso3: String,
) : Parcelable
