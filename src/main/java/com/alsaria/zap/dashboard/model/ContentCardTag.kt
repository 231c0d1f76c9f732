/*
 * Parcelable sealed tags that mark a content card as EV or fuel station info; every field has a
 * default, so a tag can be built empty.
 */
package com.alsaria.zap.dashboard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ContentCardTag : Parcelable {
    @Parcelize
    data class EvStationInfo(val evStation: Int? = null) : ContentCardTag()

    @Parcelize
    data class StationInfo(
        val station: Int? = null,
        val isFuellingOutage: Boolean = false,
        val hasActiveFuelOrder: Boolean = false,
        val isFuellingDisabled: Boolean = false,
    ) : ContentCardTag()
}
