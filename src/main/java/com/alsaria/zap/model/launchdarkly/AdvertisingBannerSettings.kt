package com.alsaria.zap.model.launchdarkly

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import u5.c_2

@Parcelize
data class AdvertisingBannerSettings(
    @c_2("enable") val enable: Boolean? = false,
    @c_2("contents") val contents: List<AdvertisingBannerContent>? = null
) : Parcelable {

    @Parcelize
    data class AdvertisingBannerContent(
        @c_2("topic") val topic: String? = null,
        @c_2("imageUrl") val imageUrl: MultilingualText? = null,
        @c_2("actionUrl") val actionUrl: String? = null,
        @c_2("order") val order: Int = 0,
        @c_2("showAdsLogo") val showAdsLogo: Boolean? = false,
        val priority: Boolean? = false
    ) : Parcelable {
        /**
         * Derived from content fields, so equal banners get the same id across rebuilds; priority
         * is not part of it.
         */
        val stableId: Long
            get() {
                val raw = "$topic$actionUrl$imageUrl$order$showAdsLogo"
                // Name-based UUID makes the id deterministic for identical input strings.
                return UUID.nameUUIDFromBytes(raw.toByteArray()).mostSignificantBits
            }
    }
}
