/*
 * Describes a named playlist of Video items and makes it Parcelable. writeToParcel writes five
 * strings, then the video count, then each video through Video's own writer. createFromParcel
 * reads in that exact order and hands each entry to Video.CREATOR.
 */
package com.alsaria.zap.domain.entity.alrovio

import android.os.Parcel
import android.os.Parcelable

data class VideoPlaylist(
    val id: String,
    val playlistKey: String,
    val name: String,
    val description: String?,
    val thumbnailUrl: String?,
    val videos: List<Video>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlaylist> = object : Parcelable.Creator<VideoPlaylist> {
            override fun createFromParcel(
                parcel: Parcel
            ) = VideoPlaylist(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { last ->
                    ArrayList<Video>(last).apply {
                        // The count read from the parcel both presizes the list and bounds the
                        // loop. With 0 no videos are read, and a negative count makes the
                        // ArrayList constructor throw before the loop starts.
                        var count = 0
                        while (count != last) {
                            add(Video.CREATOR.createFromParcel(parcel))
                            count++
                        }
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<VideoPlaylist>(size)
        }
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(id)
        dest.writeString(playlistKey)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(thumbnailUrl)
        // Writing the size first is what tells the reader how many Video records follow.
        dest.writeInt(videos.size)
        videos.forEach { video ->
            video.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0
}
