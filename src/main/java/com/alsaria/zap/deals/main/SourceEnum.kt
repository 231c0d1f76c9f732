/*
 * Lists entry sources, each with a lower-case string value and a mapping to an analytics
 * EventValue, and makes each constant Parcelable.
 */
package com.alsaria.zap.deals.main

import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.analytics.EventValue

enum class SourceEnum(val value: String) : Parcelable {
    QUICKLAUNCH_REWARD("quicklaunch_reward"),
    DEEPLINK("deeplink"),
    VIEW_MORE("view_more"),
    CATALOGUE_ICON("catalogue_icon"),
    CATALOGUE_PAGE("catalogue_page"),
    DEALS_MAIN_PAGE("deals_main_page"),
    FLASH_DEALS("flash_deals"),
    SEARCH_RESULTS("search_results"),
    ;

    /**
     * The when covers every constant with no else branch, so a new constant fails to compile until
     * it gets an EventValue.
     */
    fun toEventValue(): EventValue = when (this) {
        QUICKLAUNCH_REWARD -> EventValue.SOURCE_QUICKLAUNCH_REWARD
        DEEPLINK -> EventValue.SOURCE_DEEPLINK
        VIEW_MORE -> EventValue.SOURCE_VIEW_MORE
        CATALOGUE_ICON -> EventValue.SOURCE_CATALOGUE_ICON
        CATALOGUE_PAGE -> EventValue.SOURCE_CATALOGUE_PAGE
        DEALS_MAIN_PAGE -> EventValue.SOURCE_DEALS_MAIN_PAGE
        FLASH_DEALS -> EventValue.SOURCE_FLASH_DEALS
        SEARCH_RESULTS -> EventValue.SOURCE_SEARCH_RESULTS
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the constant's name, not its value; createFromParcel reads it back with valueOf,
     * which throws if the string is null or matches no constant.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild parcelled values.
     */
    companion object CREATOR : Parcelable.Creator<SourceEnum> {
        override fun createFromParcel(parcel: Parcel): SourceEnum {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SourceEnum?> {
            return arrayOfNulls(size)
        }
    }
}
