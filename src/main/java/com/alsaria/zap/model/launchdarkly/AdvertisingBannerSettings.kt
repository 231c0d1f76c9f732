/*
 * Parcelable banner configuration that Gson maps from JSON: a nullable enable flag and a nullable
 * list of banner entries. Each entry carries its topic, localized image, action link, order and
 * flags, and derives a stable id from those fields.
 */
package com.alsaria.zap.model.launchdarkly

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class AdvertisingBannerSettings(
    @SerializedName("enable") val enable: Boolean? = false,
    @SerializedName("contents") val contents: List<AdvertisingBannerContent>? = null
) : Parcelable {

    @Parcelize
    data class AdvertisingBannerContent(
        @SerializedName("topic") val topic: String? = null,
        @SerializedName("imageUrl") val imageUrl: MultilingualText? = null,
        @SerializedName("actionUrl") val actionUrl: String? = null,
        @SerializedName("order") val order: Int = 0,
        @SerializedName("showAdsLogo") val showAdsLogo: Boolean? = false,
        val priority: Boolean? = false
    ) : Parcelable {
        /**
         * The id is computed again on every read, so entries with equal fields get equal ids;
         * priority is not part of the input, so entries that differ only in priority share an id.
         */
        val stableId: Long
            get() {
                // A null field shows up as the text "null" in this string, so a null topic and an
                // empty topic give different ids.
                val raw = "$topic$actionUrl$imageUrl$order$showAdsLogo"
                // A version-3 (MD5) UUID is built from the string's UTF-8 bytes, and only its
                // upper 64 bits are kept.
                return UUID.nameUUIDFromBytes(raw.toByteArray()).mostSignificantBits
            }
    }
}
