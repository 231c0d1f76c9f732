/*
 * Carries one video's identity, title, playback URL and optional description and deeplink fields,
 * and makes it Parcelable so Android components can pass it around. writeToParcel and CREATOR use
 * the same field order, so any change to one must be matched in the other.
 */
package com.alsaria.zap.domain.entity.alrovio

import android.os.Parcel
import android.os.Parcelable

data class Video(
    val id: String,
    val name: String,
    val description: String? = null,
    val url: String,
    val deeplinkLabel: String? = null,
    val deeplinkUrl: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = object : Parcelable.Creator<Video> {
            // Rebuilds a Video by reading the strings in write order; the !! on id, name and url
            // makes a null in any of those slots throw NullPointerException.
            override fun createFromParcel(
                parcel: Parcel
            ) = Video(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Video>(size)
        }
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(url)
        dest.writeString(deeplinkLabel)
        dest.writeString(deeplinkUrl)
    }

    override fun describeContents() = 0
}
