/*
 * Holds an optional primary and secondary CtaType, both null when absent, mapped by Gson and
 * passable as a Parcelable.
 */
package my.setel.client.model.orders

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the Parcelable code from both constructor properties, so CtaType must itself
 * be parcelable.
 */
@Parcelize
data class Cta(
    @field:SerializedName("primary") val primary: CtaType? = null,
    @field:SerializedName("secondary") val secondary: CtaType? = null
) : Parcelable
